/*
 * Shared loader for the in-game ad kinds. Each subclass is kept as one instance per class and
 * reused while the activity stays the same. loadAd places the loaded view over the activity's
 * content, using the subclass's layout. Closing the ad removes the view and calls onAdClosed so
 * the subclass can react.
 */
package com.meltevia.moduleplatform_xiaomi.XiaoMiAD;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.mimonew.AdLoader;

import java.util.HashMap;
import java.util.function.Supplier;

public class MiBaseAd {
    private static final HashMap<Class<?>, MiBaseAd> instances = new HashMap<>();
    String TAG = "XM_AD";
    Activity activity;
    String id;
    private View view;
    private final FrameLayout.LayoutParams params;

    MiBaseAd() {
        this(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    MiBaseAd(int width, int height, int gravity) {
        params = new FrameLayout.LayoutParams(width, height, gravity);
    }

    /**
     * Builds a new instance when none exists or the activity differs, so an ad never adds views to
     * an old activity; id is replaced on every call, even when the instance is reused.
     */
    static <T extends MiBaseAd> T getInstance(Class<T> type, Supplier<T> create, Activity activity, String id) {
        MiBaseAd ad = instances.get(type);
        if (ad == null || ad.activity != activity) {
            ad = create.get();
            ad.activity = activity;
            instances.put(type, ad);
        }
        ad.id = id;
        return type.cast(ad);
    }

    /**
     * True only after a load has added the view, and until closing detaches it.
     */
    public boolean isShowing() {
        return view != null && view.getParent() != null;
    }

    public void loadAd() {
        AdLoader.load(activity, id, new AdLoader.Listener() {
            @Override
            public void onLoaded(View ad) {
                view = ad;
                activity.addContentView(ad, params);
            }

            @Override
            public void onFailed(int errorCode) {
                Log.d(TAG, "广告加载失败===》" + errorCode);
            }

            @Override
            public void onClosed(View ad) {
                ((ViewGroup) ad.getParent()).removeView(ad);
                onAdClosed();
            }
        });
    }

    /**
     * Hook run after the closed view is removed; empty here.
     */
    void onAdClosed() {
    }
}
