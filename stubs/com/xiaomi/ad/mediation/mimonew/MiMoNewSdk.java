// Stand-in for the ad service (not served here): init accepts an app id that is a number, and then
// AdLoader hands out placeholder ads.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    static MIMOAdSdkConfig config;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig sdkConfig, IMediationConfigInitListener listener) {
        config = appId.matches("\\d+") ? sdkConfig : null;
        if (config != null) {
            listener.onSuccess();
        } else {
            listener.onFailed(-1);
        }
    }
}
