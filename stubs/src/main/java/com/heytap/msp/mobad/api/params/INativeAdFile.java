// Stand-in for the OPPO ad SDK (heytap mobad), which no registry serves: not the real SDK.
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
