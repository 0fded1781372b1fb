/*
 * Native ad with MiBaseAd's centred, wrap-content layout, cached separately from the template ad.
 */
package com.meltevia.moduleplatform_xiaomi.XiaoMiAD;

import android.app.Activity;

public class MiNativeAd extends MiBaseAd {
    public static MiNativeAd getInstance(Activity activity, String id) {
        return getInstance(MiNativeAd.class, MiNativeAd::new, activity, id);
    }
}
