// Stand-in for the ad service's loader: a placeholder view, a solid colour with the ad id as its text,
// that reports itself closed when it is tapped.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class AdLoader {
    public interface Listener {
        void onLoaded(View view);

        void onFailed(int errorCode);

        void onClosed(View view);
    }

    public static void load(Context context, String id, Listener listener) {
        if (MiMoNewSdk.config == null || id == null || id.isEmpty()) {
            listener.onFailed(MiMoNewSdk.config == null ? 1 : 2);
            return;
        }
        if (MiMoNewSdk.config.debug) {
            Log.d("AdLoader", "load " + id);
        }
        TextView view = new TextView(context);
        view.setText(id);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(255, 105, 0));
        view.setOnClickListener(listener::onClosed);
        listener.onLoaded(view);
    }
}
