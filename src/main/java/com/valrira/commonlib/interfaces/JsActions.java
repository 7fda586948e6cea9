/*
 * Lets the ad code report back to the game: whether a rewarded video is ready, how it closed, and
 * a native ad's data as JSON.
 */
package com.valrira.commonlib.interfaces;

import org.json.JSONObject;

/**
 * Callbacks into the game's JavaScript; the game implements it.
 */
public interface JsActions {
    void onRewardedVideoReady(boolean ready);

    void onRewardedVideoClose(boolean rewarded);

    void onNativeAdShow(JSONObject adData);
}
