/*
 * Asks the user whether to watch a rewarded ad and, on yes, shows it at once if one is ready, or
 * else loads one and shows it when that load succeeds. It becomes the rewarded ad's listener only
 * at that yes, so later callbacks reach this dialog. The waiting flag ties a load started in
 * watchAd to the next onAdLoaded. The activity saved by show is used for the load and the failure
 * toast, so show must run first.
 */
package music.downloader.download.mp3.music.free.app.ztools;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import config.AdSlotConfig;
import music.downloader.download.mp3.music.free.app.R;
import music.downloader.download.mp3.music.free.app.admax.MaxRewardedAds;

/** Offers a reward for watching a rewarded ad, and grants it once the ad has rewarded the user. */
public class AdRewardedDialog implements MaxRewardedAds.MaxRewardLoadedInterface {

    public interface OnRewardCallback {
        void onRewarded();
    }

    private final MaxRewardedAds rewardedAds;
    private final OnRewardCallback callback;
    private Activity activity;
    private boolean waiting;

    public AdRewardedDialog(MaxRewardedAds rewardedAds, OnRewardCallback callback) {
        this.rewardedAds = rewardedAds;
        this.callback = callback;
    }

    public void show(Activity activity, AdSlotConfig config) {
        // With ads off no dialog appears, so neither watchAd nor the reward callback can run.
        if (!config.ad) return;
        this.activity = activity;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.reward_title)
                .setMessage(R.string.reward_message)
                .setPositiveButton(R.string.reward_yes, (dialog, which) -> watchAd())
                .setNegativeButton(R.string.reward_no, null)
                .show();
    }

    private void watchAd() {
        rewardedAds.setListener(this);
        if (rewardedAds.isAdReady()) {
            rewardedAds.showRewardedAd();
        } else {
            // Set only here, so a load started elsewhere, such as the reload in onAdClosed,
            // reaches onAdLoaded without showing anything.
            waiting = true;
            rewardedAds.loadRewardedAd(activity);
        }
    }

    @Override
    public void onAdLoaded() {
        if (waiting) {
            // Cleared before showing, so a second onAdLoaded for the same request can't show the
            // ad twice.
            waiting = false;
            rewardedAds.showRewardedAd();
        }
    }

    @Override
    public void onAdClosed() {
        rewardedAds.reloadAd();
    }

    @Override
    public void onRewardAdFailed() {
        Toast.makeText(activity, R.string.reward_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserRewarded() {
        callback.onRewarded();
    }
}
