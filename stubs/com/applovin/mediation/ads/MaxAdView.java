// Stand-in for the AppLovin MAX ad SDK (see com.applovin.sdk.AppLovinSdk): a banner or MREC view.
// Once filled it shows its format's placeholder and pays its revenue; a click on it is reported,
// and while auto refresh is on it loads again every REFRESH_MILLIS, until it is destroyed.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private static final long REFRESH_MILLIS = 30_000;

    private final String adUnitId;
    private final MaxAdFormat format;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::loadAd;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean autoRefresh;
    private boolean destroyed;
    private MaxAd ad;

    public MaxAdView(String adUnitId, AppLovinSdk sdk, Activity activity) {
        this(adUnitId, MaxAdFormat.BANNER, sdk, activity);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, AppLovinSdk sdk, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        this.format = format;
        setOnClickListener(view -> {
            if (ad != null) listener.onAdClicked(ad);
        });
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /** The stand-in serves the same ad whatever the extra parameters. */
    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        AppLovinSdk.serve(getContext(), () -> {
            if (destroyed) return;
            ad = new MaxAd(adUnitId, format);
            removeAllViews();
            addView(format.placeholder(getContext()));
            revenueListener.onAdRevenuePaid(ad);
            listener.onAdLoaded(ad);
            scheduleRefresh();
        }, error -> {
            if (destroyed) return;
            listener.onAdLoadFailed(adUnitId, error);
            scheduleRefresh();
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
        scheduleRefresh();
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
        handler.removeCallbacks(refresh);
    }

    public void destroy() {
        destroyed = true;
        stopAutoRefresh();
    }

    private void scheduleRefresh() {
        handler.removeCallbacks(refresh);
        if (autoRefresh) handler.postDelayed(refresh, REFRESH_MILLIS);
    }
}
