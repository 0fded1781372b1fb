/*
 * Base for platform bridges: init must run first to keep the activity and the callback to the
 * game, and readMethod, the entry point for method codes, only logs here.
 */
package com.meltevia.modulebase;

import android.app.Activity;
import android.util.Log;

public class PlatformBase {
    public Activity mactivity;
    public IPlatform2Unity m_IPlatform2Unity;

    public void init(Activity activity, IPlatform2Unity platform2Unity) {
        mactivity = activity;
        m_IPlatform2Unity = platform2Unity;
    }

    public void readMethod(int Method, String str) {
        Log.d("PlatformBase", "readMethod " + Method + " " + str);
    }
}
