package music.downloader.download.mp3.music.free.app.admax;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import analytics.AdAnalytics;

import globals.AppGlobals;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

import music.downloader.download.mp3.music.free.app.StringFog;
import music.downloader.download.mp3.music.free.app.ztools.vPrefsUtils;

public class MaxDownloadInterstitial implements MaxAdListener, MaxAdRevenueListener {

    private static MaxDownloadInterstitial instance = new MaxDownloadInterstitial();

    public static MaxDownloadInterstitial getInstance() {
        return instance;
    }

    private MaxInterstitialAd interstitialAd;
    private Handler handler = new Handler(Looper.getMainLooper());
    private int retryCount;


    public void destroyAd() {
        if (!AppGlobals.config.ad) {
            return;
        }
        if (interstitialAd == null) {
            return;
        }
        interstitialAd.destroy();
    }

    public boolean isAdReady() {
        if (interstitialAd == null) {
            return false;
        }
        if (!AppGlobals.config.ad) {
            return false;
        }
        return interstitialAd.isReady();
    }

    public void loadAd(Activity activity) {
        try {
            if (AppGlobals.appLovinSdk == null) return;
            if (activity == null) return;
            if (!AppGlobals.config.ad) {
                return;
            }
            interstitialAd = new MaxInterstitialAd(StringFog.decrypt(new byte[]{}, new byte[]{}), AppGlobals.appLovinSdk, activity);
            interstitialAd.setListener(this);
            interstitialAd.setRevenueListener(this);
            interstitialAd.loadAd();
        } catch ( Exception ignore) {
        }
    }

    public void showIfReady(){
        boolean isDue = AppGlobals.config.dl_pop > 0 ?  vPrefsUtils.getDownloadCount()%AppGlobals.config.dl_pop==0 : true;
        if (isDue && isAdReady()){
            interstitialAd.showAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        retryCount = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }


    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        try {
            if (interstitialAd != null) interstitialAd.loadAd();
        }catch (Exception ignore){}
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        try {
            if (interstitialAd != null){
                interstitialAd.loadAd();
            }
        }catch (Exception ignore){}
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        retryCount++;
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (interstitialAd != null) interstitialAd.loadAd();
                } catch (Exception ignore) {
                }
            }
        }, delayMillis);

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
}
