package music.downloader.download.mp3.music.free.app.admax;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import analytics.AdAnalytics;

import globals.AppGlobals;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.concurrent.TimeUnit;

import music.downloader.download.mp3.music.free.app.StringFog;
import music.downloader.download.mp3.music.free.app.ztools.AdRewardedDialog;

import config.AdSlotConfig;

public class MaxRewardedAds implements MaxRewardedAdListener, MaxAdRevenueListener {
    private MaxRewardedAd rewardedAd;
    private int retryCount;
    private static MaxRewardedAds instance = new MaxRewardedAds();

    public MaxRewardedAds() {
    }

    public void loadRewardedAd(Activity activity) {
        if (activity == null) return;
        if (AppGlobals.appLovinSdk == null) return;
        if (!AppGlobals.config.ad) return;
        try {
            this.rewardedAd = MaxRewardedAd.getInstance(StringFog.decrypt(new byte[]{}, new byte[]{}), AppGlobals.appLovinSdk, activity);
            this.rewardedAd.setListener(this);
            this.rewardedAd.setRevenueListener(this);
            this.rewardedAd.loadAd();
        } catch (Exception e) {
        }
    }

    public boolean isAdReady() {
        if (rewardedAd == null) return false;
        if (!AppGlobals.config.ad) return false;
        return rewardedAd.isReady();
    }

    public void reloadAd() {
        if (rewardedAd == null) return;
        if (!AppGlobals.config.ad) return;
        try {
            rewardedAd.loadAd();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void showRewardedAd() {
        if (isAdReady()) {
            rewardedAd.showAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        this.retryCount = 0;
        if (this.listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        System.out.println(StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 广告显示失败
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        try {
            rewardedAd.loadAd();
        } catch (Exception e) {

        }
        if (this.listener != null) {
            listener.onRewardAdFailed();
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        System.out.println(StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        System.out.println(StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Retry with exponential backoff, capped at 2^6 seconds
        retryCount++;
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    rewardedAd.loadAd();
                } catch (Exception e) {

                }
            }
        }, delayMillis);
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

    /**
     * 激励视频广告获取到奖励
     */
    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        System.out.println(StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (listener != null) {
            listener.onUserRewarded();
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        System.out.println(StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        System.out.println(StringFog.decrypt(new byte[]{}, new byte[]{}));
    }


    /**
     * listener for rewarded ad events
     */
    public interface MaxRewardLoadedInterface {
        /**
         * loading listener
         */
        void onAdLoaded();

        /**
         * close listener
         */
        void onAdClosed();

        /**
         * display failure listener
         */
        void onRewardAdFailed();

        /**
         * listener for getting a reward
         */
        void onUserRewarded();
    }

    private MaxRewardLoadedInterface listener;

    public static MaxRewardedAds getInstance() {
        return instance;
    }

    public void setListener(MaxRewardLoadedInterface listener) {
        this.listener = listener;
    }

    public void showRewardDialog(Activity activity, AdSlotConfig config, AdRewardedDialog.OnRewardCallback callback) {
        new AdRewardedDialog(this, callback).show(activity, config);
    }
}
