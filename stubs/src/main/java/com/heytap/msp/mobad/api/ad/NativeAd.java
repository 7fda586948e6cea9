// Stand-in for the OPPO ad SDK (heytap mobad), which no registry serves: not the real SDK.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

/**
 * Fill "title|desc|imgUrl" is one ad; an empty part is null.
 */
public class NativeAd {
    private final String mPosId;
    private final INativeAdListener mListener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        String fill = MobAdStub.fill(mPosId);
        if (fill == null) {
            MobAdStub.post(mPosId, "onAdFailed", () -> mListener.onAdFailed(new NativeAdError(MobAdStub.NO_FILL_CODE, MobAdStub.NO_FILL_MSG)));
            return;
        }
        String[] parts = fill.split("\\|", -1);
        final String title = part(parts, 0);
        final String desc = part(parts, 1);
        final String imgUrl = part(parts, 2);
        final INativeAdData data = new INativeAdData() {
            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String getDesc() {
                return desc;
            }

            @Override
            public List<INativeAdFile> getImgFiles() {
                if (imgUrl == null) {
                    return null;
                }
                return Collections.singletonList((INativeAdFile) () -> imgUrl);
            }

            @Override
            public boolean isAdValid() {
                return true;
            }

            @Override
            public void onAdShow(View view) {
                MobAdStub.log(mPosId, "onAdShow reported");
            }

            @Override
            public void onAdClick(View view) {
                MobAdStub.log(mPosId, "onAdClick reported");
            }
        };
        MobAdStub.post(mPosId, "onAdSuccess", () -> mListener.onAdSuccess(Collections.singletonList(data)));
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && !parts[index].isEmpty() ? parts[index] : null;
    }
}
