// Stand-in for the OPPO ad SDK (heytap mobad), which no registry serves: not the real SDK.
package com.heytap.msp.mobad.api.params;

/**
 * The stand-in's template ad view wraps its text, so the size is not kept.
 */
public class NativeAdSize {
    public static class Builder {
        public Builder setWidthInDp(int widthInDp) {
            return this;
        }

        public Builder setHeightInDp(int heightInDp) {
            return this;
        }

        public NativeAdSize build() {
            return new NativeAdSize();
        }
    }
}
