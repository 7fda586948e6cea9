// Stand-in for the OPPO ad SDK (heytap mobad), which no registry serves: not the real SDK.
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();

    void onAdFailed(int code, String msg);

    void onAdDismissed();
}
