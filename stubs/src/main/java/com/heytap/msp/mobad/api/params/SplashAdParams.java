// Stand-in for the OPPO ad SDK (heytap mobad), which no registry serves: not the real SDK.
package com.heytap.msp.mobad.api.params;

/**
 * The stand-in answers at once, so the fetch timeout never runs out and is not kept.
 */
public class SplashAdParams {
    public static class Builder {
        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
