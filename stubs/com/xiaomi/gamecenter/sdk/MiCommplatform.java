// Stand-in for the game centre's sign-in service (not served here): it logs in once the user agreed.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Context context) {
        context.getSharedPreferences("MiCommplatform", 0).edit().putBoolean("agreed", true).apply();
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        boolean agreed = activity.getSharedPreferences("MiCommplatform", 0).getBoolean("agreed", false);
        new Handler(Looper.getMainLooper()).post(() -> listener.finishLoginProcess(agreed ? 0 : -1, agreed ? new MiAccountInfo() : null));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(10001))
                .setNegativeButton("取消", (dialog, which) -> listener.onExit(10002))
                .show();
    }
}
