package music.downloader.download.mp3.music.free.app.admax;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import analytics.AdAnalytics;

import globals.AppGlobals;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import music.downloader.download.mp3.music.free.app.StringFog;

public class MaxMrec implements MaxAdViewAdListener, MaxAdRevenueListener {

    private MaxAdView adView;
    private ViewGroup container;

    public void loadInto(Activity activity, ViewGroup container) {
        if (activity == null) {
            return;
        }
        if (container == null) {
            return;
        }
        if (AppGlobals.appLovinSdk == null) {
            return;
        }
        if (adView != null) adView.destroy();
        adView = new MaxAdView(StringFog.decrypt(new byte[]{}, new byte[]{}), MaxAdFormat.MREC, AppGlobals.appLovinSdk, activity);
        adView.setListener(this);

        // Full width, 250dp high
        int widthPx = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightPx = AppLovinSdkUtils.dpToPx(activity, 250);

        adView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));

        this.container = container;

        container.removeAllViews();
        container.addView(adView);

        try {
            adView.setRevenueListener(this);
            adView.loadAd();
        }catch (Exception ignore){}
    }

    public void show(){
        if (adView==null) return;
        if (container==null) return;
        container.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
    }


    public void hide(){
        if (adView==null) return;
        if (container==null) return;
        container.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
        adView.stopAutoRefresh();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        show();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        hide();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        double revenue = ad.getRevenue();

        AppGlobals.appLovinSdk.getConfiguration().getCountryCode();

        // Ad revenue
        String networkName = ad.getNetworkName();
        String adUnitId = ad.getAdUnitId();
        MaxAdFormat format = ad.getFormat();
        String placement = ad.getPlacement();

        String impressionID = adUnitId+StringFog.decrypt(new byte[]{}, new byte[]{})+placement;

        Bundle params = new Bundle();

        params.putString(StringFog.decrypt(new byte[]{}, new byte[]{}),StringFog.decrypt(new byte[]{}, new byte[]{}));
        params.putString(StringFog.decrypt(new byte[]{}, new byte[]{}),networkName);
        params.putString(StringFog.decrypt(new byte[]{}, new byte[]{}),format.getLabel());
        params.putString(StringFog.decrypt(new byte[]{}, new byte[]{}),impressionID);
        params.putString(StringFog.decrypt(new byte[]{}, new byte[]{}),StringFog.decrypt(new byte[]{}, new byte[]{}));
        params.putDouble(StringFog.decrypt(new byte[]{}, new byte[]{}),revenue);

        AdAnalytics.logAdRevenue(params);

    }

    private MaxMrec() {}

    private static MaxMrec instance = new MaxMrec();

    public static MaxMrec getInstance() {
        return instance;
    }

}
