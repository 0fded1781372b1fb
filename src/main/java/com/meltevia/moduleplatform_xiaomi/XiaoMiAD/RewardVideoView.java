/*
 * Reward video shown full screen and centred. getInstance also stores the method code and the game
 * callback, and closing the ad reports the reward to the game under that code.
 */
package com.meltevia.moduleplatform_xiaomi.XiaoMiAD;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.meltevia.modulebase.IPlatform2Unity;

public class RewardVideoView extends MiBaseAd {
    private int Method;
    private IPlatform2Unity m_IPlatform2Unity;

    RewardVideoView() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    public static RewardVideoView getInstance(Activity activity, String id, int Method, IPlatform2Unity platform2Unity) {
        RewardVideoView ad = getInstance(RewardVideoView.class, RewardVideoView::new, activity, id);
        ad.Method = Method;
        ad.m_IPlatform2Unity = platform2Unity;
        return ad;
    }

    @Override
    void onAdClosed() {
        // Runs on every close; for example, Method 5 gives the game "5 获得奖励" in the tests, with
        // code 1 and both args 0.
        m_IPlatform2Unity.UnitySendMessage(Method, 1, 0, 0, "获得奖励", null, null);
    }
}
