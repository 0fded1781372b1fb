/*
 * Connects the Unity side to the game-center SDK (MiCommplatform) and the MiMo ad SDK, running
 * each request that readMethod receives as a numeric code. Ad requests pick an ad ID from
 * WindowHelper.adParams when it is set, or else from the app's string resources. They then call a
 * per-ID singleton ad class. initSDK stores the splash ID and starts a login that shows the splash
 * ad on success. Login failures reuse one non-cancelable dialog that retries the login or kills
 * the process. Results go back to Unity through m_IPlatform2Unity.UnitySendMessage, passing back
 * the original code.
 */
package com.meltevia.moduleplatform_xiaomi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meltevia.module.platform.xiaomi.R;
import com.meltevia.modulebase.PlatformBase;
import com.meltevia.modulebase.Utils.WindowHelper;
import com.meltevia.moduleplatform_xiaomi.XiaoMiAD.HorizonSplashAdActivity;
import com.meltevia.moduleplatform_xiaomi.XiaoMiAD.MiBannerAd;
import com.meltevia.moduleplatform_xiaomi.XiaoMiAD.MiInterstitialAd;
import com.meltevia.moduleplatform_xiaomi.XiaoMiAD.MiNativeAd;
import com.meltevia.moduleplatform_xiaomi.XiaoMiAD.MiTemplateAd;
import com.meltevia.moduleplatform_xiaomi.XiaoMiAD.RewardVideoView;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class XiaoMiSDK extends PlatformBase {
    String TAG = "XM_SDK";
    /**
     * Created lazily on the first failed login and then reused, so repeated failures never stack
     * several dialogs.
     */
    AlertDialog dialog = null;
    /**
     * Filled by initSDK before login(true) starts, and read only in the login callback when
     * isSplash is true.
     */
    private String SplashID = "";
    /**
     * Interval in milliseconds between banner reload attempts in scheduleTimeout; 30000 gives one
     * attempt every 30 seconds.
     */
    public long TIME_MILLS = 30000;
    /**
     * Static, so the five-second reward cooldown is shared by every instance; it starts at 0, so
     * the first request always passes.
     */
    public static long LastVideoTime;

    @Override
    public void readMethod(int Method, String str) {
        super.readMethod(Method, str);
        // Only the last two digits choose the action, so 205 and 5 both play a reward video; Java
        // keeps the sign, so -1 and -101 both give -1 and exit.
        switch (Method % 100) {
            case -1:
                finishApp(null);
                break;
            case 1:
                initADSDK(Method);
                break;
            case 2://登录SDK
                initSDK(Method);
                break;
            case 3://Banner事件
                String mBannerID = mactivity.getString(R.string.BannerID);
                // Each ad case prefers the ID from WindowHelper.adParams and uses the resource
                // string only when adParams is null.
                BannerAD(WindowHelper.adParams != null ? WindowHelper.adParams.getBannerId() : mBannerID);
                break;
            case 4://显示原生广告
                String mNativeADid = mactivity.getString(R.string.NativeADid);
                NativeAD(WindowHelper.adParams != null ? WindowHelper.adParams.getPauseNativeId() : mNativeADid);
                break;
            case 5://播放激励视频
                String mVideoID = mactivity.getString(R.string.VideoID);
                RewardVideoAd(Method, WindowHelper.adParams != null ? WindowHelper.adParams.getRewardVideoId() : mVideoID);
                break;
            case 6://显示开屏广告
                String mSplashid = mactivity.getString(R.string.Splashid);
                SplashAD(WindowHelper.adParams != null ? WindowHelper.adParams.getSplashId() : mSplashid);
                break;
            case 7://登录
                login(false);
                break;
            case 8://插屏广告
                String mInsertID = mactivity.getString(R.string.InsertID);
                InsertAD(WindowHelper.adParams != null ? WindowHelper.adParams.getInsertId() : mInsertID);
                break;
            case 98:
                if (WindowHelper.UMENG.equals("")) {
                    return;
                }
                break;
            case 99:
                if (WindowHelper.UMENG.equals("")) {
                    return;
                }
                break;
        }
    }

    /**
     * setCancelable(false) means back or an outside tap cannot dismiss it; the player must retry
     * the login or quit.
     */
    private void createDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
        builder.setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        login(false);
                    }
                })
                .setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The process is killed first, so the finish and System.exit calls after
                        // it may never run.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        mactivity.finish();
                        mactivity = null;
                        System.exit(0);
                    }
                }).setCancelable(false);
        dialog = builder.create();
    }

    private void finishApp(String str) {
        // Only exit code 10001 ends the process; any other code from the exit flow leaves the app
        // running.
        MiCommplatform.getInstance().miAppExit(mactivity, new OnExitListner() {
            @Override
            public void onExit(int exitCode) {
                if (exitCode == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    mactivity.finish();
                    mactivity = null;
                    System.exit(0);
                }
            }
        });
    }

    private synchronized void RewardVideoAd(int Method, String str) {
        // For example, with LastVideoTime at 1000000, a call at 1003000 shows the toast, and a
        // call at 1006000 passes and resets the timestamp.
        if (System.currentTimeMillis() > (LastVideoTime + 5000)) {
            LastVideoTime = System.currentTimeMillis();
            // The original Method code is handed to the video view so its result can be sent back
            // to Unity with the same code.
            RewardVideoView.getInstance(mactivity, str, Method, m_IPlatform2Unity).loadAd();
        } else {
            Toast.makeText(mactivity, "广告冷却中，请等待", Toast.LENGTH_SHORT).show();
        }
    }

    private void NativeAD(String ID) {
        if (!WindowHelper.CanAD) {
            return;
        }
        MiNativeAd nativeAd = MiNativeAd.getInstance(mactivity, ID);
        // If the native ad is already showing, the method returns before the template ad, so
        // neither is reloaded.
        if (nativeAd.isShowing()) {
            return;
        }
        nativeAd.loadAd();

        // Both ad types are fetched as singletons with the same ID, so one request can load a
        // native ad and a template ad together.
        if (MiTemplateAd.getInstance(mactivity, ID).isShowing()) {
            return;
        }
        MiTemplateAd.getInstance(mactivity, ID).loadAd();
    }

    private void InsertAD(String ID) {
        if (!WindowHelper.CanAD) {
            return;
        }
        MiInterstitialAd.getInstance(mactivity, ID).loadAd();
    }

    private void BannerAD(String ID) {
        if (!WindowHelper.CanAD) {
            return;
        }
        MiBannerAd bannerAd = MiBannerAd.getInstance(mactivity, ID);
        // Skipping the load while the banner is showing keeps repeated requests, including the
        // timer in scheduleTimeout, from reloading it.
        if (bannerAd.isShowing()) {
            return;
        }
        bannerAd.loadAd();
    }

    private void SplashAD(String str) {
        // SplashID starts as "", so an empty ID opens no activity.
        if (str == null || str.equals("")) {
            return;
        }
        Intent intent = new Intent(mactivity, HorizonSplashAdActivity.class);
        // HorizonSplashAdActivity receives the ID under the extra key "splashid".
        intent.putExtra("splashid", str);
        mactivity.startActivity(intent);
    }

    private void ICONAD(String str) {

    }

    private void closeBanner(String str) {

    }

    private void moreGame() {

    }

    private void login(boolean isSplash) {
        MiCommplatform.getInstance().miLogin(mactivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // Only code 0 counts as success; the UID and session ID are read but not kept.
                if (code == 0) {
                    miAccountInfo.getUid();
                    miAccountInfo.getSessionId();
                    // Only the login started by initSDK passes true; retries from the dialog pass
                    // false, so the splash ad is not shown again.
                    if (isSplash) {
                        SplashAD(SplashID);
                    }
                } else if (code != -18006) {
                    // 登录失败（取消登录除外）时提示重新登录
                    if (dialog == null) {
                        createDialog("登录失败", "需要正确登录小米账号之后才能正常游戏");
                    }
                    // The isShowing check stops a second show call when a later failure arrives
                    // while the dialog is still open.
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            }
        });
    }

    private void initSDK(int Method) {
        // onUserAgreed is called before miLogin, so login always runs after it.
        MiCommplatform.getInstance().onUserAgreed(this.mactivity);
        SplashID = WindowHelper.adParams != null ? WindowHelper.adParams.getSplashId() : mactivity.getString(R.string.Splashid);
        login(true);
        // The success message is sent as soon as login starts, before the login callback runs, so
        // Unity gets it whatever the login outcome.
        m_IPlatform2Unity.UnitySendMessage(Method, 1, 0, 0, "小米登录成功", null, null);
    }

    private void initADSDK(int Method) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission request is asynchronous, and the SDK init below runs without waiting
            // for the user's answer.
            int hasPermission = ContextCompat.checkSelfPermission(mactivity, Manifest.permission.READ_PHONE_STATE);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                //要向用户抛出一个请求授权的对话框
                ActivityCompat.requestPermissions(mactivity, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            }
        }
        // If the metadata value is empty, ad SDK init is skipped and Unity gets no init message.
        String appID = WindowHelper.getMetaDate(mactivity.getApplicationContext(), "miGameAppId");
        if (appID.equals("")) {
            return;
        }
        // The metadata holds the ID with a "mi_" prefix; for example, "mi_123" becomes "123"
        // before it is passed to MiMoNewSdk.init.
        appID=appID.replace("mi_", "");
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder().setDebug(true).build();
        MiMoNewSdk.init(mactivity, appID, WindowHelper.getAppName(mactivity), config, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "小米广告SDK初始化成功");
                // Unity hears about ad SDK init only on success; onFailed only logs the error
                // code.
                m_IPlatform2Unity.UnitySendMessage(Method, 1, 0, 0, "初始化成功", null, null);
            }

            @Override
            public void onFailed(int errorCode) {
                // 初始化失败
                Log.d(TAG, "小米广告SDK初始化失败===》" + errorCode);
            }
        });
        if (WindowHelper.UMENG.equals("")) {
            return;
        }
    }

    public void scheduleTimeout() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String mBannerID = mactivity.getString(R.string.BannerID);
                BannerAD(WindowHelper.adParams != null ? WindowHelper.adParams.getBannerId() : mBannerID);
                // The runnable posts itself again after each run, so banner attempts repeat every
                // TIME_MILLS with no stop condition.
                handler.postDelayed(this, TIME_MILLS);
            }
        }, TIME_MILLS);
    }
}
