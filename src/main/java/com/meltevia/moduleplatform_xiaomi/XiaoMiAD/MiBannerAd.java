/*
 * Banner ad: a full-width, content-height view pinned to the bottom of the screen, kept as one
 * instance per activity through MiBaseAd.getInstance.
 */
package com.meltevia.moduleplatform_xiaomi.XiaoMiAD;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

public class MiBannerAd extends MiBaseAd {
    MiBannerAd() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    public static MiBannerAd getInstance(Activity activity, String id) {
        return getInstance(MiBannerAd.class, MiBannerAd::new, activity, id);
    }
}
