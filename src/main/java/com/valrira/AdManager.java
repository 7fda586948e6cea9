/*
 * Acts as the single ad coordinator the game calls into. When the activity is created it builds
 * the interstitial, rewarded video and bottom banner helpers, and it keeps a fallback chain of
 * native ad slots. Results go back to the game through JsActions. init must store the callback
 * bridge and onCreate must store the activity before any show, load or create call, because those
 * calls use both fields. Two flags hold the rewarded video state: isToLoadVideo marks a request in
 * flight and isVideoLoading marks a fetched ad not yet finished. Together they decide whether
 * showRewardedVideo starts a new load.
 */
package com.valrira;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.valrira.commonlib.interfaces.ActivityLifecycleInterface;
import com.valrira.commonlib.interfaces.AdSdk;
import com.valrira.commonlib.interfaces.JsActions;
import com.valrira.commonlib.utils.LogUtils;

public class AdManager implements AdSdk, ActivityLifecycleInterface {
    private String Tag = "AdManager";

    final private String appKey = "YOUR_APP_KEY";

    /**
     * Game-side bridge stored by init. It is handed to each AdNative and receives
     * onRewardedVideoReady when a video is fetched.
     */
    private JsActions jsAction;

    /**
     * Set in onCreate. The splash intent, every ad constructor and every runOnUiThread call depend
     * on it, so it is null until then.
     */
    private Activity activity;

    // 单例模式
    private static AdManager sInstance;

    private boolean isShowInterstitial = false;
    private AdInterstitial adInterstitial;


    /*********************************/
    //----------BANNER 信息----------//
    /*********************************/

    private AdTempNative adTempNative;

    /**
     * The slot used by click and load calls. It starts at adNatives[0] and only moves forward
     * through NoNativeAd.
     */
    private AdNative curAdNative;
    private AdNative[] adNatives;

    /**
     * curNativeIdx indexes adNatives and maxNativeIdx is the number of codes, so the last usable
     * index is maxNativeIdx - 1.
     */
    private int curNativeIdx;
    private int maxNativeIdx;

    /*********************************/
    //-----------插屏这里----------//
    /*********************************/

    private InterstitialAd mInterstitialAd;
    /**
     * Interstitial video ads and their position ids are parallel arrays of two, so one index
     * selects both.
     */
    private InterstitialVideoAd[] mInterstitialVideoAd = new InterstitialVideoAd[2];
    private String[] mInterstitialAdPosAry = new String[2];

    /**
     * Interstitial state: Loading is set after a load request, Load when an ad is ready and Show
     * once it is displayed. A failure or a close clears all three.
     */
    private boolean isInterstitialLoading = false;
    private boolean isInterstitialLoad = false;
    private boolean isInterstitialShow = false;


    /*********************************/
    //-----------视频这里----------//
    /*********************************/

    // 视频是否正在加载中
    private boolean isVideoLoading = false;
    /**
     * Callback of the latest showRewardedVideo call that reached showAd. The reward and close
     * listeners report to it, so it must be set before the ad is shown.
     */
    private JsActions videoCallback = null;
    private boolean isVideoEnd = false;

    /**
     * True from a toLoadVideo request until the SDK reports success or failure.
     */
    private boolean isToLoadVideo = false;
    private RewardVideoAd[] mRewardVideoAd = new RewardVideoAd[1];
    /**
     * Position ids parallel to mRewardVideoAd. Slot 0 is filled in initAd before initVideoAd reads
     * it.
     */
    private String[] mRewardVideoAdPosAry = new String[1];

    private AdManager() {
    }

    /**
     * Lazily creates the one shared instance. The second null check inside the lock stops two
     * threads that both saw null from creating two managers.
     */
    public static AdManager getInstance() {
        if (sInstance == null) {
            synchronized (AdManager.class) {
                if (sInstance == null) {
                    sInstance = new AdManager();
                }
            }
        }
        return sInstance;
    }

    public void init(JsActions jsAction) {

        this.jsAction = jsAction;
    }

    // 显示开屏
    void showSplash() {
        Intent intent = new Intent(activity, SplashActivity.class);
        activity.startActivity(intent);
    }

    public void showBanner() {
        adTempNative.Show();
    }

    public void hideBanner() {
        LogUtils.d(Tag, "hideBanner");
        adTempNative.Hide();
    }

    /**
     * Builds one AdNative per code, in order, all sharing the activity and jsAction, and selects
     * the first. adcodes needs at least one entry because slot 0 is read unconditionally. Calling
     * it again replaces the whole chain and resets to the first code.
     */
    public void createNativeAd(String[] adcodes) {
        curNativeIdx = 0;
        maxNativeIdx = adcodes.length;
        adNatives = new AdNative[maxNativeIdx];
        for (int i = 0; i < maxNativeIdx; i++) {
            adNatives[i] = new AdNative();
            adNatives[i].InitData(activity, jsAction, adcodes[i]);
        }
        curAdNative = adNatives[0];
    }

    public void clickNativeAd() {
        curAdNative.OnClick();
    }

    /**
     * Only requests a load on the current slot; the ad reaches the game later through
     * AdNative.onAdSuccess.
     */
    public void showNativeAd(float x, float y) {
        curAdNative.LoadAd();
    }

    /**
     * Fallback called by AdNative.onAdFailed: it moves to the next code and loads it. With three
     * codes, failures advance 0 to 1 and then 1 to 2. A failure at 2 finds 2 < 2 false, so the
     * chain stops without retrying.
     */
    public void NoNativeAd() {
        if (curNativeIdx < (maxNativeIdx - 1)) {
            curAdNative = adNatives[++curNativeIdx];
            curAdNative.LoadAd();
        }
    }

    public void hideNativeAd() {
    }

    /**
     * Delegates to AdInterstitial.Show, which loads first and displays from its ready callback, so
     * the ad appears asynchronously.
     */
    public void showInterstitial(String posId) {
        LogUtils.e("showInterstitial");
        adInterstitial.Show();
    }

    // 获取广告索引
    private int getInterstitialIndex(String posId) {
        int i;
        for (i = 0; i < mInterstitialAdPosAry.length; i++) {
            if (mInterstitialAdPosAry[i].equals(posId)) {
                return i;
            }
        }
        return 0;
    }


    public void showRewardedVideo(String posId, JsActions videoCallback) {
        LogUtils.d(Tag, "播放视频广告" + posId);
        final int index = getVideoIndex(posId);
        LogUtils.d(Tag, "播放视频广告..." + index);
        // When nothing is ready it starts a load, unless one is pending, and tells the game that
        // this request closed without a reward.
        if (!mRewardVideoAd[index].isReady()) {
            if (!isVideoLoading && !isToLoadVideo) {
                LogUtils.d(Tag, "loadVideo");
                toLoadVideo(index);
            }
            videoCallback.onRewardedVideoClose(false);
            return;
        }

        // Stored only on the show path, so the listener's reward and close events report to the
        // caller that actually started playback.
        this.videoCallback = videoCallback;

        if (mRewardVideoAd[index] != null) {
            // showAd is posted to the UI thread. index is final so the runnable can capture it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d(Tag, "播放视频广告INDEX..." + index);
                    mRewardVideoAd[index].showAd();
                }
            });
        } else {
            LogUtils.d(Tag, "本地没有广告");
        }
    }

    // 获取广告索引
    private int getVideoIndex(String posId) {
        int i;
        for (i = 0; i < mRewardVideoAdPosAry.length; i++) {
            if (mRewardVideoAdPosAry[i].equals(posId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns 1 when the slot is ready. Otherwise it requests a load and returns 0, and unlike
     * showRewardedVideo it does not first check for a pending request.
     */
    public int getVideoCount(String posId) {
        int index = getVideoIndex(posId);
        if (mRewardVideoAd[index].isReady()) return 1;

        loadVideo();
        return 0;
    }

    /**
     * Always loads slot 0.
     */
    public void loadVideo() {
        toLoadVideo(0);
    }

    @Override
    public void onCreate(Activity activity) {
        // Stored first because showSplash and initAd both use it. The splash activity is launched
        // before the ads are set up.
        this.activity = activity;

        showSplash();

        initAd();
    }

    /**
     * Creates the helpers in order: interstitial, rewarded video, then banner container.
     * initVideoAd only constructs the ad, so the first video fetch waits for showRewardedVideo or
     * getVideoCount.
     */
    private void initAd() {
        adInterstitial = new AdInterstitial();

        adInterstitial.Init(activity);
        mRewardVideoAdPosAry[0] = "535072";

        // The bound of 1 matches the single rewarded slot in both video arrays.
        for (int i = 0; i < 1; i++) {
            initVideoAd(i);
        }

        initBanner();
    }

    private void initBanner() {
        createBanner();
    }

    /**
     * Builds and immediately loads the interstitial video at index. onAdReady shows it only when
     * isShowInterstitial is set. onAdClose clears every flag and reloads, so another ad is on its
     * way for the next request.
     */
    private void initInterstitialVideo(final int index) {
        mInterstitialVideoAd[index] = new InterstitialVideoAd(activity, mInterstitialAdPosAry[index], new IInterstitialVideoAdListener() {
            @Override
            public void onAdReady() {
                LogUtils.d(Tag, "onInitInterstitialAdReady");
                isInterstitialLoad = true;
                if (isShowInterstitial) {
                    isInterstitialLoading = false;
                    if (mInterstitialVideoAd != null) {
                        LogUtils.d(Tag, "mInterstitialVideoAd.showAd()...");
                        mInterstitialVideoAd[index].showAd();
                    }
                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                LogUtils.d(Tag, "onAdFailed:code=" + i + ", msg:" + s);
                isShowInterstitial = false;
                isInterstitialLoading = false;
                isInterstitialLoad = false;
                isInterstitialShow = false;
            }

            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onAdClose() {
                LogUtils.d(Tag, "onAdClosed");
                isShowInterstitial = false;
                isInterstitialLoading = false;
                isInterstitialLoad = false;
                isInterstitialShow = false;
                mInterstitialVideoAd[index].loadAd();
            }

            @Override
            public void onAdShow() {
                LogUtils.d(Tag, "onAdShow");
                isInterstitialLoad = false;
                isInterstitialShow = true;
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onVideoPlayComplete() {

            }
        });
        mInterstitialVideoAd[index].loadAd();

        isInterstitialLoading = true;
    }

    /**
     * Same flag handling as initInterstitialVideo, but for a plain interstitial. A loaded ad waits
     * until isShowInterstitial asks for it, and each close triggers a fresh load.
     */
    private void initInterstitial() {
        mInterstitialAd = new InterstitialAd(activity, "535062");

        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdShow() {
                LogUtils.d(Tag, "onAdShow");
                isInterstitialLoad = false;
                isInterstitialShow = true;
            }

            @Override
            public void onAdFailed(int i, String s) {
                LogUtils.d(Tag, "onAdFailed:code=" + i + ", msg:" + s);
                isShowInterstitial = false;
                isInterstitialLoading = false;
                isInterstitialLoad = false;
                isInterstitialShow = false;
            }

            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onAdReady() {
                LogUtils.d(Tag, "onInitInterstitialAdReady");
                isInterstitialLoad = true;
                if (isShowInterstitial) {
                    isInterstitialLoading = false;
                    if (mInterstitialAd != null) {
                        LogUtils.d(Tag, "调用了mInterstitialAd.showAd()...");
                        mInterstitialAd.showAd();
                    }
                }

            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                LogUtils.d(Tag, "onAdClosed");
                isShowInterstitial = false;
                isInterstitialLoading = false;
                isInterstitialLoad = false;
                isInterstitialShow = false;
                mInterstitialAd.loadAd();
            }
        });
        mInterstitialAd.loadAd();

        isInterstitialLoading = true;
    }


    /**
     * Only constructs the rewarded ad and its listener; loading is left to toLoadVideo.
     */
    private void initVideoAd(final int index) {
        LogUtils.d(Tag, "initVideoAd");
        mRewardVideoAd[index] = new RewardVideoAd(activity, mRewardVideoAdPosAry[index], new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                LogUtils.d(Tag, "视频广告请求成功");
                isToLoadVideo = false;
                // After a fetch, isVideoLoading stays true until play completes, is closed or
                // grants a reward, which stops showRewardedVideo from requesting another load
                // meanwhile. The game is told a video is ready.
                isVideoLoading = true;
                jsAction.onRewardedVideoReady(true);
            }

            @Override
            public void onAdFailed(int i, String s) {
                LogUtils.d(Tag, "请求视频广告失败. code:" + i + ",msg:" + s);
                // Clearing the pending flag lets the next showRewardedVideo or getVideoCount call
                // retry.
                isToLoadVideo = false;
            }

            @Override
            public void onVideoPlayStart() {
                LogUtils.d(Tag, "onVideoStart");
            }

            @Override
            public void onVideoPlayComplete() {
                isVideoLoading = false;
            }

            @Override
            public void onVideoPlayError(String s) {
                LogUtils.d(Tag, "onVideoError");

            }

            @Override
            public void onVideoPlayClose(long l) {
                LogUtils.d(Tag, "视频播放被用户中断");
                // A close without reward reports false to the stored callback and fetches the next
                // ad at once.
                isVideoLoading = false;
                videoCallback.onRewardedVideoClose(false);
                toLoadVideo(index);
            }

            @Override
            public void onReward(Object... objects) {
                LogUtils.d(Tag, "给用户发放奖励");
                // A reward reports true to the stored callback and prefetches the next video.
                isVideoLoading = false;
                videoCallback.onRewardedVideoClose(true);
                toLoadVideo(index);
            }

            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onAdClick(long l) {
                // 广告点击接口
            }

            @Override
            public void onLandingPageOpen() {
                // 落地页打开接口
            }

            @Override
            public void onLandingPageClose() {
                // 落地页关闭接口
            }

        });
    }

    private void toLoadVideo(int index) {
        // Marked pending before the request so showRewardedVideo does not flag another load
        // meanwhile.
        isToLoadVideo = true;
        // The fetch timeout is 3000 ms.
        RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(3000L).build();
        mRewardVideoAd[index].loadAd(params);
    }

    /**
     * AdTempNative.Init attaches the banner container to the activity content, so it needs the
     * activity set in onCreate.
     */
    private void createBanner() {
        adTempNative = new AdTempNative();
        adTempNative.Init(activity);
    }

    // 生命周期相关函数

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

}
