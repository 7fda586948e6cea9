/*
 * Drives AdManager through the calls a game shell makes and checks two outputs: the callbacks the
 * game receives, recorded in gameCalls, and the events the SDK classes log under MobAdStub, read
 * by sdkEvents. Each test first sets fill through system properties, then runs the main looper so
 * that posted SDK answers are delivered. start rebuilds the singleton and a resumed activity
 * before every test, and clearFill removes all fill afterwards.
 */
package com.valrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrira.commonlib.interfaces.JsActions;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Each ad feature as the game's shell drives it, against the ad SDK's stand-in, whose fill for a
 * position id is the system property mobad.&lt;posId&gt;.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Each game callback is stored as a string in call order, so tests can compare whole sequences
     * such as ready, close, ready.
     */
    private final List<String> gameCalls = new ArrayList<>();
    private final JsActions game = new JsActions() {
        @Override
        public void onRewardedVideoReady(boolean ready) {
            gameCalls.add("ready " + ready);
        }

        @Override
        public void onRewardedVideoClose(boolean rewarded) {
            gameCalls.add("close " + rewarded);
        }

        @Override
        public void onNativeAdShow(JSONObject adData) {
            gameCalls.add("native " + adData);
        }
    };
    private AdManager adManager;
    private Activity activity;

    @Before
    public void start() throws ReflectiveOperationException {
        // Each test is a new start of the app, so the singleton's flags don't carry over.
        Field instance = AdManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        adManager = AdManager.getInstance();
        // setup() takes the activity through create, start and resume, so its content view exists
        // for the banner container that AdManager adds.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // init hands over the game callbacks before onCreate, the same order GameExample uses;
        // onCreate is what starts SplashActivity and adds the banner container.
        adManager.init(game);
        adManager.onCreate(activity);
    }

    /**
     * System properties belong to the whole JVM, so fill set by one test would otherwise reach the
     * next one.
     */
    @After
    public void clearFill() {
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("mobad.")) System.clearProperty(name);
        }
    }

    /**
     * Runs the main looper's tasks that are due now; SDK answers are posted there, so no callback
     * arrives until this is called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SDK's events, as the stand-in logs them: "posId event". */
    private static List<String> sdkEvents() {
        // The list covers the whole test in log order, which is why later assertions within a test
        // use contains or a filter instead of equality.
        return ShadowLog.getLogsForTag("MobAdStub").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startOpensSplash() {
        // onCreate in start has already launched the splash, so the next started intent is the one
        // for SplashActivity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void splashFinishesWhenDismissedOrUnfilled() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The property name is mobad. followed by SplashActivity's position id.
        System.setProperty("mobad.YOUR_SPLASH_POS_ID", "splash");
        // isFinishing is asserted right after setup() with no idle(), so the test relies on setup
        // having run the posted show and dismiss answers.
        assertTrue(Robolectric.buildActivity(SplashActivity.class, intent).setup().get().isFinishing());
        assertEquals(Arrays.asList("YOUR_SPLASH_POS_ID onAdShow", "YOUR_SPLASH_POS_ID onAdDismissed"), sdkEvents());

        // The same intent is used again without fill, so the failure answer alone must finish the
        // activity; contains is used because the first run's events stay in the log.
        System.clearProperty("mobad.YOUR_SPLASH_POS_ID");
        assertTrue(Robolectric.buildActivity(SplashActivity.class, intent).setup().get().isFinishing());
        assertTrue(sdkEvents().contains("YOUR_SPLASH_POS_ID onAdFailed"));
    }

    @Test
    public void bannerLoadsOnSecondShowAtTheBottomAndHides() {
        System.setProperty("mobad.501558", "Banner");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner container is the last child of the content view; onCreate in start added it,
        // placed at the bottom.
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);

        // The first showBanner makes no SDK request at all: after idle() there is no view and no
        // logged event.
        adManager.showBanner();
        idle();
        assertEquals(0, container.getChildCount());
        assertTrue(sdkEvents().isEmpty());

        // The second call loads and shows: the container gets the ad view, a TextView whose text
        // is the fill, and becomes visible.
        adManager.showBanner();
        idle();
        assertEquals("Banner", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, container.getVisibility());

        // Hiding sets the container to GONE.
        adManager.hideBanner();
        idle();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void bannerStaysEmptyWithoutFillAndRefreshesHiddenEvery20s() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        adManager.showBanner();
        // idleFor runs every task due within the next 20 s; the first showBanner makes no request,
        // so the one failure logged here comes from a refresh in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(Arrays.asList("501558 onAdFailed"), sdkEvents());
        assertEquals(0, container.getChildCount());

        // Once fill exists, the next refresh within 20 s loads an ad into the container, which
        // stays GONE because the banner was never shown.
        System.setProperty("mobad.501558", "Banner");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void nativeAdSendsFirstCodesAdAndReportsClick() throws Exception {
        // Both codes have fill; n1's fill has all three parts, while n2's has an empty desc and
        // image.
        System.setProperty("mobad.n1", "Title|Desc|img1.png");
        System.setProperty("mobad.n2", "Other||");
        adManager.createNativeAd(new String[]{"n1", "n2"});
        adManager.showNativeAd(0, 0);
        idle();
        // Only the first code's ad reaches the game, as one JSON object with the title, desc and
        // img keys in that order.
        assertEquals(Arrays.asList("native {\"title\":\"Title\",\"desc\":\"Desc\",\"img\":\"img1.png\"}"), gameCalls);

        // The click is reported to the SDK on n1's ad data, the ad the game was shown.
        adManager.clickNativeAd();
        assertTrue(sdkEvents().contains("n1 onAdClick reported"));
    }

    @Test
    public void nativeAdWithoutFillMovesToNextCodeAndStopsAtTheLast() {
        // Only n2 has fill: n1 fails and loading moves on to n2, whose empty parts leave only a
        // title in the JSON.
        System.setProperty("mobad.n2", "Other||");
        adManager.createNativeAd(new String[]{"n1", "n2", "n3"});
        adManager.showNativeAd(0, 0);
        idle();
        assertEquals(Arrays.asList("native {\"title\":\"Other\"}"), gameCalls);

        gameCalls.clear();
        // A second list with no fill at all: each code is tried once, in order, and after the last
        // failure nothing is sent to the game.
        adManager.createNativeAd(new String[]{"n3", "n4"});
        adManager.showNativeAd(0, 0);
        idle();
        assertEquals(Arrays.asList("n3 onAdFailed", "n4 onAdFailed"),
                sdkEvents().stream().filter(e -> e.startsWith("n3") || e.startsWith("n4")).collect(Collectors.toList()));
        assertTrue(gameCalls.isEmpty());
    }

    @Test
    public void interstitialIsShownOnceLoadedAndNotWithoutFill() {
        // Without fill the request fails and nothing is shown.
        adManager.showInterstitial("535062");
        idle();
        assertEquals(Arrays.asList("535062 onAdFailed"), sdkEvents());

        System.setProperty("mobad.535062", "interstitial");
        // With fill, the same call loads the ad, waits for onAdReady and then shows it once, all
        // within one idle().
        adManager.showInterstitial("535062");
        idle();
        assertEquals(Arrays.asList("535062 onAdFailed", "535062 onAdReady", "535062 onAdShow"), sdkEvents());
    }

    @Test
    public void rewardVideoReadyAfterPollClosesWithRewardOrEarlyAndReloads() {
        // Any fill other than close plays to the end and gives a reward.
        System.setProperty("mobad.535072", "reward");
        // The first poll returns 0 while the load is pending; after idle() the loaded video counts
        // as 1.
        assertEquals(0, adManager.getVideoCount("535072"));
        idle();
        assertEquals(1, adManager.getVideoCount("535072"));
        adManager.showRewardedVideo("535072", game);
        idle();
        // The game gets ready true from the load, close true for the reward, then ready true again
        // from the reload after the close.
        assertEquals(Arrays.asList("ready true", "close true", "ready true"), gameCalls);

        // Fill close makes the user close early: the game gets close false and then, after the
        // reload, ready true.
        System.setProperty("mobad.535072", "close");
        adManager.showRewardedVideo("535072", game);
        idle();
        assertEquals(Arrays.asList("ready true", "close true", "ready true", "close false", "ready true"), gameCalls);
    }

    @Test
    public void rewardVideoWithoutFillIsNeverReadyAndShowsNothing() {
        // Without fill both polls stay at 0, and the game is never told that a video is ready.
        assertEquals(0, adManager.getVideoCount("535072"));
        idle();
        assertEquals(0, adManager.getVideoCount("535072"));
        idle();
        adManager.showRewardedVideo("535072", game);
        idle();
        // Showing with nothing loaded still ends the game's request, with rewarded false.
        assertEquals(Arrays.asList("close false"), gameCalls);
        // Three failed loads are logged across the two polls and the show, and playback never
        // starts.
        assertEquals(3, Collections.frequency(sdkEvents(), "535072 onAdFailed"));
        assertFalse(sdkEvents().contains("535072 onVideoPlayStart"));
    }
}
