package music.downloader.download.mp3.music.free.app.admax;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import analytics.AdAnalytics;

import globals.AppGlobals;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import music.downloader.download.mp3.music.free.app.StringFog;

public class MaxSearchNative extends MaxNativeAdListener implements MaxAdRevenueListener {

    private MaxAd ad;
    private MaxNativeAdLoader adLoader;
    private FrameLayout container;

    public MaxSearchNative(Context context) {
        adLoader = new MaxNativeAdLoader(StringFog.decrypt(new byte[]{}, new byte[]{}), AppGlobals.appLovinSdk, context);
        adLoader.setNativeAdListener(this);
        adLoader.setRevenueListener(this);
    }

    public void loadNativeAd(FrameLayout container) {
        this.container = container;
        try {
            adLoader.loadAd();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * 广告点击事件
     */
    @Override
    public void onNativeAdClicked(MaxAd ad) {
        if (this.ad != null) {
            adLoader.destroy(this.ad);
            this.ad = null;
        }
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
        // Destroy the previous ad before keeping the new one.
        if (this.ad != null) {
            adLoader.destroy(this.ad);
        }
        this.ad = ad;

        if (container != null) {
            container.removeAllViews();
            container.addView(maxNativeAdView);
        }
    }

    public void destroy() {
        if (this.ad != null) {
            adLoader.destroy(this.ad);
            this.ad = null;
        }
        adLoader.destroy();
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        System.out.println(StringFog.decrypt(new byte[]{}, new byte[]{}) + error.toString());
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        double revenue = ad.getRevenue();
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
}
