/*
 * Activity that shows a splash ad full screen. It loads the id passed in the "splashid" extra and
 * makes the loaded view its whole content. It finishes itself when the ad fails to load or is
 * closed, which returns control to the activity that started it.
 */
package com.meltevia.moduleplatform_xiaomi.XiaoMiAD;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.xiaomi.ad.mediation.mimonew.AdLoader;

public class HorizonSplashAdActivity extends Activity {
    String TAG = "XM_AD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdLoader.load(this, getIntent().getStringExtra("splashid"), new AdLoader.Listener() {
            @Override
            public void onLoaded(View view) {
                setContentView(view);
            }

            @Override
            public void onFailed(int errorCode) {
                Log.d(TAG, "开屏广告加载失败===》" + errorCode);
                finish();
            }

            @Override
            public void onClosed(View view) {
                finish();
            }
        });
    }
}
