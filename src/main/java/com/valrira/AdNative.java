/*
 * Handles one native ad position. InitData creates the SDK ad bound to this listener and LoadAd
 * requests it. On success, the first returned ad becomes JSON with title, desc and img for the
 * game, and exposure is reported. On failure, control goes back to AdManager.NoNativeAd, which
 * moves to the next position. OnClick needs a successful load first because it uses the stored ad
 * data.
 */
package com.valrira;

import android.app.Activity;
import android.view.View;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.valrira.commonlib.interfaces.JsActions;
import com.valrira.commonlib.utils.LogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdNative implements INativeAdListener {
    private static final String TAG = "AdNative";

    private Activity mActivity;
    private NativeAd mNativeAd;
    private INativeAdData mINativeAdData;
    private View mView;
    private JsActions mJsAction;

    public void InitData(Activity activity, JsActions jsAction, String positionId) {
        mNativeAd = new NativeAd(activity, positionId, this);
        mActivity = activity;
        mJsAction = jsAction;
        // Placeholder view used when reporting exposure and clicks; it is not added to any layout
        // here.
        mView = new View(mActivity);
    }

    public void LoadAd() {
        LogUtils.d(TAG, "LoadAd");
        //加载广告
        if (mNativeAd != null) mNativeAd.loadAd();
    }

    //SDK广告成功回调
    @Override
    public void onAdSuccess(List<INativeAdData> adDataList) {
        // A null or empty list is ignored, which leaves any earlier ad data in place.
        if (adDataList != null && adDataList.size() > 0) {
            mINativeAdData = adDataList.get(0);
            ShowAd();
        }
    }

    //SDK广告失败回调
    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        AdManager.getInstance().NoNativeAd();
    }

    //广告渲染失败回调
    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData nativeAdData) {

    }

    //访问行为和广告是否有效关联
    private void ShowAd() {
        // Missing or invalid data returns before the game is told anything.
        if (mINativeAdData == null || !mINativeAdData.isAdValid()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            String text = mINativeAdData.getTitle();
            if (text != null) {
                jsonObject.put("title", text);
            }

            text = mINativeAdData.getDesc();
            if (text != null) {
                jsonObject.put("desc", text);
            }

            // Only the first image URL is sent, and missing fields are left out of the JSON.
            if (mINativeAdData.getImgFiles() != null
                    && mINativeAdData.getImgFiles().size() > 0) {
                jsonObject.put("img", mINativeAdData.getImgFiles().get(0).getUrl());
            }
            mJsAction.onNativeAdShow(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Exposure is reported even when building the JSON threw, because this call sits after the
        // catch.
        mINativeAdData.onAdShow(mView);
    }

    public void OnClick() {
        mINativeAdData.onAdClick(mView);
    }

    public void Close() {
    }
}
