/*
 * Requests one splash ad as the activity is created and leaves only through finish() from the
 * failure or dismissal callback, so the game underneath gets the screen back whether or not an ad
 * showed.
 */
package com.valrira;

import android.app.Activity;
import android.os.Bundle;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.valrira.commonlib.utils.LogUtils;

/**
 * Shows the splash ad over the game, then finishes back to it once the ad is dismissed or fails.
 */
public class SplashActivity extends Activity {
    private String Tag = "AdManager";

    // 开屏广告位ID
    final private String splashPosId = "YOUR_SPLASH_POS_ID";

    private SplashAd mSplashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashAdParams params = new SplashAdParams.Builder().setFetchTimeout(3000L).build();
        mSplashAd = new SplashAd(this, splashPosId, new ISplashAdListener() {
            @Override
            public void onAdShow() {
                LogUtils.d(Tag, "onSplashAdShow");
            }

            @Override
            public void onAdFailed(int i, String s) {
                LogUtils.d(Tag, "onSplashAdFailed:code=" + i + ", msg:" + s);
                // Finishing on failure means a missing ad never leaves the player on an empty
                // splash screen; AdManagerTest checks this case with no fill.
                finish();
            }

            @Override
            public void onAdDismissed() {
                LogUtils.d(Tag, "onSplashAdDismissed");
                finish();
            }
        }, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mSplashAd is assigned only once the SplashAd constructor returns, so it can still be
        // null here if onCreate did not get that far.
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }
    }
}
