// Stand-in for the OPPO ad SDK (heytap mobad), which no registry serves: not the real SDK.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final String mPosId;
    private IInterstitialAdListener mListener;
    private boolean mReady;

    public InterstitialAd(Activity activity, String posId) {
        mPosId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        if (MobAdStub.fill(mPosId) == null) {
            MobAdStub.post(mPosId, "onAdFailed", () -> mListener.onAdFailed(MobAdStub.NO_FILL_CODE, MobAdStub.NO_FILL_MSG));
            return;
        }
        MobAdStub.post(mPosId, "onAdReady", () -> {
            mReady = true;
            mListener.onAdReady();
        });
    }

    /** Shows a loaded ad once; without one it does nothing. */
    public void showAd() {
        if (!mReady) {
            MobAdStub.log(mPosId, "showAd: no ad loaded");
            return;
        }
        mReady = false;
        MobAdStub.post(mPosId, "onAdShow", () -> mListener.onAdShow());
    }
}
