/*
 * Starts every ad placement when the screen is created and wires two buttons: download calls
 * showIfReady on the download interstitial, and reward opens the reward offer, whose granted
 * callback shows a toast. Most placements are singletons reached through getInstance and are
 * shared across screens. The native ad is an instance this activity creates, so the activity alone
 * holds it and must free it in onDestroy. The tests expect a loading dialog first, with the
 * app-open ad showing once it closes about five seconds later.
 */
package music.downloader.download.mp3.music.free.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import globals.AppGlobals;
import music.downloader.download.mp3.music.free.app.admax.MaxDownloadInterstitial;
import music.downloader.download.mp3.music.free.app.admax.MaxMrec;
import music.downloader.download.mp3.music.free.app.admax.MaxOpenInterstitial;
import music.downloader.download.mp3.music.free.app.admax.MaxRewardedAds;
import music.downloader.download.mp3.music.free.app.admax.MaxSearchBanner;
import music.downloader.download.mp3.music.free.app.admax.MaxSearchNative;

public class MainActivity extends Activity {

    private MaxSearchNative searchNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs first, so its loading dialog opens before the other placements start their loads
        // behind it.
        MaxOpenInterstitial.getInstance().showWithLoading(this);
        MaxSearchBanner.getInstance().loadBanner(this, findViewById(R.id.banner_container));
        // Kept in a field because onDestroy needs this same instance to free it, unlike the
        // getInstance placements.
        searchNative = new MaxSearchNative(this);
        searchNative.loadNativeAd(findViewById(R.id.native_container));
        MaxMrec.getInstance().loadInto(this, findViewById(R.id.mrec_container));
        MaxDownloadInterstitial.getInstance().loadAd(this);
        MaxRewardedAds.getInstance().loadRewardedAd(this);

        // With dl_pop at its default of 0, the tests expect every click to show the interstitial;
        // with ads off they expect nothing.
        findViewById(R.id.download).setOnClickListener(view -> MaxDownloadInterstitial.getInstance().showIfReady());
        // The toast lambda runs only when the rewarded ad reports the user rewarded, not when the
        // dialog is accepted.
        findViewById(R.id.reward).setOnClickListener(view -> MaxRewardedAds.getInstance().showRewardDialog(this, AppGlobals.config,
                () -> Toast.makeText(this, R.string.reward_granted, Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        MaxOpenInterstitial.getInstance().destroyAdIfEnabled();
        MaxDownloadInterstitial.getInstance().destroyAd();
        // Must come before super.onDestroy, while the activity that created the native ad is still
        // being torn down.
        searchNative.destroy();
        super.onDestroy();
    }
}
