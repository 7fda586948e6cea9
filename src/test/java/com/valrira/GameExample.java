/*
 * Runs every ad feature once, in the order a game shell would, and prints both the game's
 * callbacks and all log output to standard output. The fill flags decide which ads appear; without
 * them each request fails and the printout shows the failure callbacks instead. Unlike
 * AdManagerTest, it asserts nothing and does not reset the AdManager singleton first.
 */
package com.valrira;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.valrira.commonlib.interfaces.JsActions;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game shell's part, once: a plain activity, the game's callbacks printed, then each ad call.
 * The ad network's fill comes from -Dmobad.&lt;posId&gt; flags (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() {
        // Sends every Log call, including the SDK's MobAdStub events and LogUtils output, to
        // standard output, in between the game: lines.
        ShadowLog.stream = System.out;
        JsActions game = new JsActions() {
            @Override
            public void onRewardedVideoReady(boolean ready) {
                System.out.println("game: onRewardedVideoReady " + ready);
            }

            @Override
            public void onRewardedVideoClose(boolean rewarded) {
                System.out.println("game: onRewardedVideoClose " + rewarded);
            }

            @Override
            public void onNativeAdShow(JSONObject adData) {
                System.out.println("game: onNativeAdShow " + adData);
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager adManager = AdManager.getInstance();
        adManager.init(game);
        adManager.onCreate(activity);
        // SplashActivity is built from the intent that onCreate started, and its finishing state
        // is printed.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        System.out.println("game: splash finished " + splash.isFinishing());

        // showBanner is called twice because the first call loads nothing; the second loads and
        // shows.
        adManager.showBanner();
        adManager.showBanner();
        idle();
        // The native codes here are native1 and native2, so their fill flags are mobad.native1 and
        // mobad.native2.
        adManager.createNativeAd(new String[]{"native1", "native2"});
        adManager.showNativeAd(0, 0);
        idle();
        adManager.clickNativeAd();
        adManager.showInterstitial("535062");
        idle();
        // The poll starts the rewarded video load, and idle() delivers the answer before the show.
        adManager.getVideoCount("535072");
        idle();
        adManager.showRewardedVideo("535072", game);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
