/*
 * Interstitial ad with MiBaseAd's default layout: wrap-content size, centred, one instance per
 * activity.
 */
package com.meltevia.moduleplatform_xiaomi.XiaoMiAD;

import android.app.Activity;

public class MiInterstitialAd extends MiBaseAd {
    public static MiInterstitialAd getInstance(Activity activity, String id) {
        return getInstance(MiInterstitialAd.class, MiInterstitialAd::new, activity, id);
    }
}
