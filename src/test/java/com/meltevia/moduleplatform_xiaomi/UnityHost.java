/*
 * Robolectric runner that drives XiaoMiSDK the way the game would and prints every message sent
 * back, so method codes can be tried by hand rather than asserted.
 */
package com.meltevia.moduleplatform_xiaomi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Plays the game's part: calls readMethod with each code of -Dmethods, prints what the game is told.
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XiaoMiSDK sdk = new XiaoMiSDK();
        sdk.init(activity, (Method, code, arg1, arg2, msg, obj1, obj2) ->
                System.out.println("UnitySendMessage(" + Method + ", " + code + ", " + arg1 + ", " + arg2 + ", " + msg + ")"));
        // Codes come whitespace-separated, e.g. -Dmethods="1 3 5"; an unset property splits into
        // one empty string, which is skipped below.
        for (String code : System.getProperty("methods", "").trim().split("\\s+")) {
            if (!code.isEmpty()) {
                sdk.readMethod(Integer.parseInt(code), "");
                // Runs callbacks posted to the main looper so each code's results print before the
                // next code.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
