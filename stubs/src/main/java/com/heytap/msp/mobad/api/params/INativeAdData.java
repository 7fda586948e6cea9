// Stand-in for the OPPO ad SDK (heytap mobad), which no registry serves: not the real SDK.
package com.heytap.msp.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
    String getTitle();

    String getDesc();

    List<INativeAdFile> getImgFiles();

    boolean isAdValid();

    /** Reports the exposure of the ad in view. */
    void onAdShow(View view);

    /** Reports a click on the ad in view. */
    void onAdClick(View view);
}
