// Stand-in for the AppLovin MAX ad SDK (see com.applovin.sdk.AppLovinSdk): a full-screen ad,
// ready from its load until it is shown, loaded anew or destroyed. Showing it pays its revenue
// and hides it again on the main looper; it draws nothing.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final Handler handler = new Handler(Looper.getMainLooper());
    Activity activity;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        // The sdk argument is ignored here; the real SDK ties the ad to the AppLovinSdk instance
        // it is given.
        this(adUnitId, MaxAdFormat.INTERSTITIAL, activity);
    }

    MaxInterstitialAd(String adUnitId, MaxAdFormat format, Activity activity) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        ready = false;
        AppLovinSdk.serve(activity, () -> {
            if (destroyed) return;
            ready = true;
            listener.onAdLoaded(new MaxAd(adUnitId, format));
        }, error -> {
            if (!destroyed) listener.onAdLoadFailed(adUnitId, error);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd ad = new MaxAd(adUnitId, format);
        if (!ready) {
            listener.onAdDisplayFailed(ad, new MaxError(-2, "Ad not ready"));
            return;
        }
        ready = false;
        listener.onAdDisplayed(ad);
        revenueListener.onAdRevenuePaid(ad);
        onShown(ad);
        // The real SDK calls onAdHidden only when the user closes the ad; here it follows on the
        // next pass of the main looper.
        handler.post(() -> listener.onAdHidden(ad));
    }

    void onShown(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
