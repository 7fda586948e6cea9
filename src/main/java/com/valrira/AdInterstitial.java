/*
 * Wraps one interstitial ad slot. Init creates the ad and attaches the listener, and Show only
 * requests a load; the ad is displayed from onAdReady once loading finishes. Init must run before
 * Show, because Show uses the ad object that Init creates.
 */
package com.valrira;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class AdInterstitial {

    private InterstitialAd mInterstitialAd;

    public void Init(Activity activity) {
        mInterstitialAd = new InterstitialAd(activity, "535062");

        // 设置广告回调监听
        mInterstitialAd.setAdListener(adListener);
    }

    /**
     * Assigned when the object is constructed, so it already exists when Init passes it to
     * setAdListener.
     */
    private IInterstitialAdListener adListener = new IInterstitialAdListener() {
        @Override
        public void onAdReady() {
            // 广告加载完成回调接口
            // 广告加载完成后调用该方法进行广告展示
            mInterstitialAd.showAd();
        }

        @Override
        public void onAdClick() {
            // 广告点击回调接口
        }

        @Override
        public void onAdShow() {
            // 广告曝光回调接口
        }

        @Override
        public void onAdFailed(int i, String s) {
            // 广告请求失败回调接口
        }

        @Override
        public void onAdFailed(String s) {

        }

        @Override
        public void onAdClose() {
            // 广告关闭回调接口
        }
    };

    /**
     * Display happens later, not here: each call starts a new load, and the ad appears when
     * onAdReady calls showAd.
     */
    public void Show(){
        mInterstitialAd.loadAd();
    }
}
