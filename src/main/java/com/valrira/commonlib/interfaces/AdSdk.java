/*
 * The game's ad requests: a banner, native ads from a list of codes, and interstitials and
 * rewarded videos by position id.
 */
package com.valrira.commonlib.interfaces;

/**
 * The ad calls that the game makes.
 */
public interface AdSdk {
    void showBanner();

    void hideBanner();

    void createNativeAd(String[] adcodes);

    void showNativeAd(float x, float y);

    void clickNativeAd();

    void hideNativeAd();

    void showInterstitial(String posId);

    void showRewardedVideo(String posId, JsActions videoCallback);

    int getVideoCount(String posId);

    void loadVideo();
}
