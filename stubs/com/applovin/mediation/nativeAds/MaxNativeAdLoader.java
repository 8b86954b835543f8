// Stand-in for the AppLovin MAX ad SDK (see com.applovin.sdk.AppLovinSdk): loads native ads, each
// filled one in a new MaxNativeAdView that pays its revenue and reports a click on it, until it is destroyed.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, AppLovinSdk sdk, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        AppLovinSdk.serve(context, () -> {
            if (destroyed) return;
            MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.NATIVE);
            MaxNativeAdView view = new MaxNativeAdView(context);
            view.setOnClickListener(clicked -> listener.onNativeAdClicked(ad));
            revenueListener.onAdRevenuePaid(ad);
            listener.onNativeAdLoaded(view, ad);
        }, error -> {
            if (!destroyed) listener.onNativeAdLoadFailed(adUnitId, error);
        });
    }

    /** The stand-in holds nothing for an ad, so there is nothing to free. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
    }
}
