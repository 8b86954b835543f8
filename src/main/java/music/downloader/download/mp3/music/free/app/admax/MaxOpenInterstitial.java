package music.downloader.download.mp3.music.free.app.admax;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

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

public class MaxOpenInterstitial implements MaxAdListener, MaxAdRevenueListener {

    private static MaxOpenInterstitial instance = new MaxOpenInterstitial();

    public static MaxOpenInterstitial getInstance() {
        return instance;
    }

    private MaxInterstitialAd interstitialAd;
    private AdLoadingDialog loadingDialog;
    private Handler handler = new Handler();
    private boolean showPending = false;
    private int retryCount;

    private void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }catch (Exception ignore){
            showAd();
        }
    }

    private void createAd(Activity activity) {
        try {
            interstitialAd = new MaxInterstitialAd(StringFog.decrypt(new byte[]{}, new byte[]{}), AppGlobals.appLovinSdk, activity);
            interstitialAd.setListener(this);
            interstitialAd.setRevenueListener(this);
            interstitialAd.loadAd();
        } catch (Exception ignore){
        }
    }

    public void destroyAd() {
        if (interstitialAd == null) {
            return;
        }
        interstitialAd.destroy();
    }

    public void destroyAdIfEnabled() {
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

    public void showAd() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isAdReady()) {
            showPending = false;
            interstitialAd.showAd();
        } else {
            // Show as soon as the ad has loaded
            showPending = true;
        }
    }

    public void showWithLoading(Activity activity) {
        if (AppGlobals.appLovinSdk == null) return;
        if (!AppGlobals.config.ad) {
            return;
        }

        createAd(activity);


        loadingDialog = new AdLoadingDialog(activity);
        loadingDialog.setOnDismissListener(this::onLoadingDismissed);
        loadingDialog.show();


        handler.postDelayed(() -> {dismissLoadingDialog();}, 5000);
    }



    private void onLoadingDismissed(DialogInterface dialog) {
        showAd();
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        retryCount = 0;
        if (showPending) {
            showAd();
        }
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
            interstitialAd.loadAd();
        }catch (Exception ignore){}
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        destroyAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        retryCount++;
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        handler.postDelayed(this::retryLoad, delayMillis);

    }

    private void retryLoad(){
        try {
            interstitialAd.loadAd();
        }catch (Exception ignore){}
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
