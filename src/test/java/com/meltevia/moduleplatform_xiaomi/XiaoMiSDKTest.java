/*
 * Robolectric tests that call XiaoMiSDK.readMethod with method codes on a fresh activity. They
 * check the messages sent to the game, the ad views in the content frame, dialogs, toasts and
 * started activities. Ads show as text views holding their id, so the content frame's texts list
 * which ads are up, in the order they were added.
 */
package com.meltevia.moduleplatform_xiaomi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltevia.modulebase.Utils.AdParams;
import com.meltevia.modulebase.Utils.WindowHelper;
import com.meltevia.moduleplatform_xiaomi.XiaoMiAD.HorizonSplashAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiaoMiSDKTest {
    /**
     * Each game message as "Method msg"; the code, args and objects are dropped.
     */
    private final List<String> messages = new ArrayList<>();
    /**
     * JUnit builds a new test object per test, so each test gets a fresh activity; that also makes
     * MiBaseAd.getInstance discard ad instances cached by earlier tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final XiaoMiSDK sdk = new XiaoMiSDK();

    @Before
    public void setUp() {
        // Static settings outlive a single test, so they are reset before init.
        WindowHelper.adParams = null;
        WindowHelper.CanAD = true;
        XiaoMiSDK.LastVideoTime = 0;
        sdk.init(activity, (Method, code, arg1, arg2, msg, obj1, obj2) -> messages.add(Method + " " + msg));
    }

    /**
     * Idling after each code runs posted work, such as a login result, before the next code.
     */
    private void call(int... codes) {
        for (int code : codes) {
            sdk.readMethod(code, "");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Casts each child, so any view that is not a TextView fails the test with a
     * ClassCastException.
     */
    private List<String> shown(Activity window) {
        ViewGroup content = window.findViewById(android.R.id.content);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            ids.add(((TextView) content.getChildAt(i)).getText().toString());
        }
        return ids;
    }

    private View ad(Activity window) {
        return ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void initAdSdk() {
        call(1);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(List.of("1 初始化成功"), messages);
    }

    @Test
    public void initWithIdThatIsNoNumberTellsNothingAndShowsNoAd() {
        // The first init is reported and then cleared; after the app id becomes non-numeric, a
        // second init and a banner request must yield no message and no view.
        call(1);
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("miGameAppId", "mi_abc");
        messages.clear();
        call(1, 3);
        assertEquals(List.of(), messages);
        assertEquals(List.of(), shown(activity));
    }

    @Test
    public void platformInitLogsIn() {
        call(2);
        assertEquals(List.of("2 小米登录成功"), messages);
        // Code 2 is expected to start the splash activity too, with the default splash id.
        assertEquals("splash_0001", shadowOf(activity).getNextStartedActivity().getStringExtra("splashid"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failedLoginDialogRetriesWithoutStacking() {
        call(7);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录失败", shadowOf(dialog).getTitle());
        // Retrying must reuse the same dialog: it stays the latest one, keeps showing, and is
        // shown twice in total.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(dialog.isShowing());
        assertEquals(2, shadowOf(dialog).getShownDialogs().size());
    }

    @Test
    public void exitDialogCancelKeepsGameRunning() {
        // Both exit codes open the confirmation; cancelling must not finish the activity.
        for (int code : new int[]{-1, -101}) {
            call(code);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void bannerAtBottomNotReloadedWhileShowing() {
        // The second banner request must be skipped while the first banner is showing.
        call(1, 3, 3);
        assertEquals(List.of("banner_0001"), shown(activity));
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad(activity).getLayoutParams()).gravity);
    }

    @Test
    public void bannerRefreshBringsClosedBannerBack() {
        call(1);
        // After two periods of TIME_MILLS one banner is up; tapping closes it, and one more period
        // must bring it back.
        sdk.scheduleTimeout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * sdk.TIME_MILLS));
        assertEquals(List.of("banner_0001"), shown(activity));
        ad(activity).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(sdk.TIME_MILLS));
        assertEquals(List.of("banner_0001"), shown(activity));
    }

    @Test
    public void nativeAndTemplateShowWithOneId() {
        call(1, 4);
        // Native and template are cached under different classes, so both views appear with the
        // same pause-native id.
        assertEquals(List.of("native_0001", "native_0001"), shown(activity));
    }

    @Test
    public void interstitialShows() {
        call(1, 8);
        assertEquals(List.of("insert_0001"), shown(activity));
    }

    @Test
    public void rewardVideoTellsGameWhenClosedAndCoolsDown() {
        // A second reward request within the cooldown only shows a toast; tapping the one video
        // closes it and sends "5 获得奖励" under method 5.
        call(1, 5, 5);
        assertEquals("广告冷却中，请等待", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("video_0001"), shown(activity));
        ad(activity).performClick();
        assertEquals(List.of("1 初始化成功", "5 获得奖励"), messages);
    }

    @Test
    public void splashActivityShowsAdAndFinishesWhenClosed() {
        call(1, 6);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Building the splash activity from the started intent loads the id in its extra; tapping
        // the ad must finish it.
        Activity splash = Robolectric.buildActivity(HorizonSplashAdActivity.class, intent).setup().get();
        assertEquals(List.of("splash_0001"), shown(splash));
        ad(splash).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adParamsIdsWinAndEmptySplashIdStartsNothing() {
        WindowHelper.adParams = new AdParams("b", "n", "v", "", "i");
        // With an empty splash id, code 6 starts nothing; the other codes show the AdParams ids in
        // call order, with native and template both using "n".
        call(6);
        assertNull(shadowOf(activity).getNextStartedActivity());
        call(1, 3, 4, 5, 8);
        assertEquals(List.of("b", "n", "n", "v", "i"), shown(activity));
    }

    @Test
    public void noAdWhenCanAdIsFalse() {
        // With CanAD false, init still runs, but banner, native and interstitial requests show
        // nothing.
        WindowHelper.CanAD = false;
        call(1, 3, 4, 8);
        assertEquals(List.of(), shown(activity));
    }
}
