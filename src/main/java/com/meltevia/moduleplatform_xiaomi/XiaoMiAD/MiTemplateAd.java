/*
 * Template ad, centred and wrap-content; its own cache key lets it show alongside MiNativeAd.
 */
package com.meltevia.moduleplatform_xiaomi.XiaoMiAD;

import android.app.Activity;

public class MiTemplateAd extends MiBaseAd {
    public static MiTemplateAd getInstance(Activity activity, String id) {
        return getInstance(MiTemplateAd.class, MiTemplateAd::new, activity, id);
    }
}
