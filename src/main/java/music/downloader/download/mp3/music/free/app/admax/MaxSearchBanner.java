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

public class MaxSearchBanner implements MaxAdViewAdListener, MaxAdRevenueListener {
    private MaxAdView adView;
    private ViewGroup container;
    private static MaxSearchBanner instance = new MaxSearchBanner();

    public MaxSearchBanner() {
    }

    public void loadBanner(Activity activity, ViewGroup viewGroup) {
        if (activity == null) return;
        if (viewGroup == null) return;
        if (AppGlobals.appLovinSdk == null) return;
        if (!AppGlobals.config.ad) return;
        try {
            if (adView != null) {
                adView.destroy();
                if (container != null) container.removeView(adView);
            }
            adView = new MaxAdView(StringFog.decrypt(new byte[]{}, new byte[]{}), AppGlobals.appLovinSdk, activity);
            adView.setListener(this);
            int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
            adView.setLayoutParams(params);
            adView.setExtraParameter(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            viewGroup.addView(adView);
            this.container = viewGroup;
            adView.setRevenueListener(this);
            adView.loadAd();
        } catch (Exception e) {

        }
    }


    public void showBanner() {
        if (!AppGlobals.config.ad) return;
        if (container == null) return;
        if (adView == null) return;
        container.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
    }

    public void hideBanner() {
        if (adView == null) return;
        if (!AppGlobals.config.ad) return;
        adView.setVisibility(View.GONE);
        adView.stopAutoRefresh();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        double revenue = ad.getRevenue();
        AppGlobals.appLovinSdk.getConfiguration().getCountryCode();
        String networkName = ad.getNetworkName();
        String adUnitId = ad.getAdUnitId();
        MaxAdFormat format = ad.getFormat();
        String placement = ad.getPlacement();

        Bundle bundle = new Bundle();
        bundle.putString(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        bundle.putString(StringFog.decrypt(new byte[]{}, new byte[]{}), networkName);
        bundle.putString(StringFog.decrypt(new byte[]{}, new byte[]{}), format.getLabel());
        bundle.putString(StringFog.decrypt(new byte[]{}, new byte[]{}), adUnitId + StringFog.decrypt(new byte[]{}, new byte[]{}) + placement);
        bundle.putString(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        bundle.putDouble(StringFog.decrypt(new byte[]{}, new byte[]{}), revenue);
        AdAnalytics.logAdRevenue(bundle);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        showBanner();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    public static MaxSearchBanner getInstance() {
        return instance;
    }
}
