// Stand-in for the OPPO ad SDK (heytap mobad), which no registry serves: not the real SDK.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/**
 * Fill "close" is closed by the user before the end; any other fill plays to the end and rewards.
 */
public class RewardVideoAd {
    private static final long PLAYED_MS = 5000;

    private final String mPosId;
    private final IRewardVideoAdListener mListener;
    private boolean mReady;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        if (MobAdStub.fill(mPosId) == null) {
            MobAdStub.post(mPosId, "onAdFailed", () -> mListener.onAdFailed(MobAdStub.NO_FILL_CODE, MobAdStub.NO_FILL_MSG));
            return;
        }
        MobAdStub.post(mPosId, "onAdSuccess", () -> {
            mReady = true;
            mListener.onAdSuccess();
        });
    }

    public boolean isReady() {
        return mReady;
    }

    /** Plays a loaded ad once; without one it does nothing. */
    public void showAd() {
        if (!mReady) {
            MobAdStub.log(mPosId, "showAd: no ad loaded");
            return;
        }
        mReady = false;
        MobAdStub.post(mPosId, "onVideoPlayStart", () -> mListener.onVideoPlayStart());
        if ("close".equals(MobAdStub.fill(mPosId))) {
            MobAdStub.post(mPosId, "onVideoPlayClose", () -> mListener.onVideoPlayClose(PLAYED_MS));
            return;
        }
        MobAdStub.post(mPosId, "onVideoPlayComplete", () -> mListener.onVideoPlayComplete());
        MobAdStub.post(mPosId, "onReward", () -> mListener.onReward());
    }
}
