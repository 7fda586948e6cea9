// Stand-in for the OPPO ad SDK (heytap mobad), which no registry serves: not the real SDK.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * Loads as it is built: with fill the splash is shown, then dismissed.
 */
public class SplashAd {
    private final String mPosId;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        mPosId = posId;
        if (MobAdStub.fill(posId) == null) {
            MobAdStub.post(posId, "onAdFailed", () -> listener.onAdFailed(MobAdStub.NO_FILL_CODE, MobAdStub.NO_FILL_MSG));
            return;
        }
        MobAdStub.post(posId, "onAdShow", () -> listener.onAdShow());
        MobAdStub.post(posId, "onAdDismissed", () -> listener.onAdDismissed());
    }

    public void destroyAd() {
        MobAdStub.log(mPosId, "destroyAd");
    }
}
