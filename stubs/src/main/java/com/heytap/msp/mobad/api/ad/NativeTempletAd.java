// Stand-in for the OPPO ad SDK (heytap mobad), which no registry serves: not the real SDK.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.Collections;

/**
 * The fill is the text of the ad view it hands over.
 */
public class NativeTempletAd {
    private final Context mContext;
    private final String mPosId;
    private final INativeTempletAdListener mListener;

    public NativeTempletAd(Context context, String posId, NativeAdSize adSize, INativeTempletAdListener listener) {
        mContext = context;
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        String fill = MobAdStub.fill(mPosId);
        if (fill == null) {
            MobAdStub.post(mPosId, "onAdFailed", () -> mListener.onAdFailed(new NativeAdError(MobAdStub.NO_FILL_CODE, MobAdStub.NO_FILL_MSG)));
            return;
        }
        final TextView adView = new TextView(mContext);
        adView.setText(fill);
        final INativeTempletAdView templetAdView = new INativeTempletAdView() {
            @Override
            public View getAdView() {
                return adView;
            }

            @Override
            public void render() {
                MobAdStub.post(mPosId, "onRenderSuccess", () -> mListener.onRenderSuccess(this));
            }

            @Override
            public void destroy() {
                MobAdStub.log(mPosId, "destroy");
            }
        };
        MobAdStub.post(mPosId, "onAdSuccess", () -> mListener.onAdSuccess(Collections.singletonList(templetAdView)));
    }
}
