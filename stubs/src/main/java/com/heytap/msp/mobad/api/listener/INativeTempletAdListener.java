// Stand-in for the OPPO ad SDK (heytap mobad), which no registry serves: not the real SDK.
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeTempletAdListener {
    void onAdSuccess(List<INativeTempletAdView> nativeTempletAdViews);

    void onAdFailed(NativeAdError nativeAdError);

    void onRenderSuccess(INativeTempletAdView nativeTempletAdView);

    void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView nativeTempletAdView);

    void onAdClick(INativeTempletAdView nativeTempletAdView);

    void onAdShow(INativeTempletAdView nativeTempletAdView);

    void onAdClose(INativeTempletAdView nativeTempletAdView);
}
