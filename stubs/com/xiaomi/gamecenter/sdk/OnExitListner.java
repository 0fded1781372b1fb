// Stand-in for the sign-in service's exit callback.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int exitCode);
}
