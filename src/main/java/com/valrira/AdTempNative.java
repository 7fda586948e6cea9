/*
 * Shows a bottom banner built from a template native ad. Init adds an empty FrameLayout along the
 * bottom of the activity content, Create loads an ad, and the listener swaps the returned view in.
 * Show and Hide record in isCanShowBanner whether the banner is wanted and toggle visibility, and
 * Show loads an ad when none is held. The first Show displays nothing and instead starts a handler
 * loop that reloads the ad every 20 seconds. The loading and success flags are shared between Show
 * and the listener and decide whether Show reloads.
 */
package com.valrira;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.valrira.commonlib.utils.LogUtils;

import java.util.List;

public class AdTempNative {
    private String Tag = "AdManager";
    private Activity activity;
    private boolean isBannerLoading = false;
    private boolean isBannerLoadSuccess = false;
    private boolean isCanShowBanner = false;
    /**
     * Makes the first Show call schedule the refresh loop instead of displaying a banner.
     */
    private boolean isFirstBanner = true;

    private INativeTempletAdView mINativeTempletAdView;
    private ViewGroup mAdContainer;
    private NativeTempletAd mNativeTempletAd;

    public void Init(Activity activity) {
        this.activity = activity;
        mAdContainer = new FrameLayout(this.activity);
        // Full width and content height, with bottom gravity, so the container sits along the
        // bottom edge above the existing content.
        FrameLayout.LayoutParams framelayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        framelayoutParams.gravity = Gravity.BOTTOM;
        this.activity.addContentView(mAdContainer, framelayoutParams);
    }


    public void Create() {
        // The ad object is created once, at 250 by 130 dp, and reused for every later load.
        if (mNativeTempletAd == null) {
            NativeAdSize nativeAdSize = new NativeAdSize.Builder()
                    .setWidthInDp(250)
                    .setHeightInDp(130)
                    .build();
            mNativeTempletAd = new NativeTempletAd(activity, "501558", nativeAdSize, this.nativeTempletAdListener);
        }
        // Set before the request so that Show does not start another Create while this load is
        // pending.
        isBannerLoading = true;
        mNativeTempletAd.loadAd();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, and
     * the refresh runnable runs there.
     */
    private Handler handler = new Handler();
    /**
     * Reposts itself after each Create, so once the first Show posts it, a new load starts every
     * 20000 ms; nothing here removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Create();
            //每20秒重复一次
            handler.postDelayed(this, 20000);
        }
    };

    /**
     * Trace: the first call schedules the loop and returns. Later calls set isCanShowBanner. While
     * a load is pending they do nothing more, and the listener shows the ad when it arrives. With
     * a loaded ad they make it visible. After a failure or a close they call Create.
     */
    public void Show() {
        if (isFirstBanner) {
            isFirstBanner = false;
            handler.postDelayed(runnable, 20000);
            return;
        }
        LogUtils.d(Tag, "showBanner" + isBannerLoading + "," + isBannerLoadSuccess);
        isCanShowBanner = true;
        if (!isBannerLoading) {
            if (isBannerLoadSuccess) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdContainer.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Create();
                    }
                });

            }
        }
    }

    /**
     * Clearing the flag also makes a load that finishes later keep the container GONE.
     */
    public void Hide() {
        isCanShowBanner = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdContainer.setVisibility(View.GONE);
            }
        });
    }

    //原生模板广告监听
    private INativeTempletAdListener nativeTempletAdListener = new INativeTempletAdListener() {
        @Override
        public void onAdSuccess(List<INativeTempletAdView> nativeTempletAdViews) {
            LogUtils.d(Tag, "原生广告加载成功");
            // An empty list changes no flags, so isBannerLoading stays true and Show waits for the
            // next timed Create.
            if (nativeTempletAdViews != null && nativeTempletAdViews.size() > 0) {
                // The previous view is destroyed before it is replaced.
                if (mINativeTempletAdView != null) {
                    //如果旧的广告没有关闭,调用destroy方法
                    mINativeTempletAdView.destroy();
                }
                if (mAdContainer.getVisibility() != View.VISIBLE) {
                    mAdContainer.setVisibility(View.VISIBLE);
                }
                if (mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                }

                isBannerLoading = false;
                isBannerLoadSuccess = true;

                // The final visibility follows whether Show or Hide was called last.
                if (isCanShowBanner) {
                    mAdContainer.setVisibility(View.VISIBLE);
                } else {
                    mAdContainer.setVisibility(View.GONE);
                }


                mINativeTempletAdView = nativeTempletAdViews.get(0);
                View adView = mINativeTempletAdView.getAdView();

                // With no view the flags already report success but the container stays empty.
                if (adView == null) {
                    return;
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Inserted at index 0 of the emptied container, and rendered only after it is
                // attached.
                mAdContainer.addView(adView, 0, layoutParams);
                mINativeTempletAdView.render();
            }
        }

        @Override
        public void onAdFailed(NativeAdError nativeAdError) {
            LogUtils.d(Tag, "原生广告加载失败" + (nativeAdError != null ? nativeAdError.toString() : "null"));
            // Clearing both flags makes the next Show call Create again.
            isBannerLoading = false;
            isBannerLoadSuccess = false;
            //广告加载失败时需要移除旧广告
            mAdContainer.removeAllViews();
        }

        @Override
        public void onRenderSuccess(INativeTempletAdView nativeTempletAdView) {

        }

        @Override
        public void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView nativeTempletAdView) {

        }

        @Override
        public void onAdClick(INativeTempletAdView nativeTempletAdView) {
        }

        @Override
        public void onAdShow(INativeTempletAdView nativeTempletAdView) {
        }

        @Override
        public void onAdClose(INativeTempletAdView nativeTempletAdView) {
            // Acts only when a banner is displayed. Clearing the success flag makes the next Show
            // reload instead of revealing an empty container.
            if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                isBannerLoading = false;
                isBannerLoadSuccess = false;
                mAdContainer.removeAllViews();
                mAdContainer.setVisibility(View.GONE);
            }
        }
    };
}
