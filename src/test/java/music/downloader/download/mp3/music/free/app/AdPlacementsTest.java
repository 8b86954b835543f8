/*
 * Checks each ad placement of MainActivity against the SDK stub under Robolectric, whose main
 * looper runs only when a test calls idle or idleFor. Ad loads, hides and retries therefore happen
 * at those calls and nowhere else. A shown ad is counted through the revenue lines that
 * AdAnalytics logs, each format told apart by its revenue. The network is turned off and on
 * through the shadow ConnectivityManager, because the stub fills a request only while a connected
 * network is active.
 */
package music.downloader.download.mp3.music.free.app;

import static music.downloader.download.mp3.music.free.app.MainActivityTest.revenues;
import static music.downloader.download.mp3.music.free.app.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import globals.AppGlobals;

import java.time.Duration;

import music.downloader.download.mp3.music.free.app.admax.MaxDownloadInterstitial;
import music.downloader.download.mp3.music.free.app.admax.MaxOpenInterstitial;
import music.downloader.download.mp3.music.free.app.admax.MaxSearchBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdPlacementsTest {

    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private final ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    private final ShadowConnectivityManager network = shadowOf(connectivity);
    /**
     * Captured while each new test instance still has the default connected network, so tests can
     * restore it after going offline.
     */
    private final NetworkInfo online = connectivity.getActiveNetworkInfo();

    @Test
    public void openInterstitialIsShownOnceTheLoadingDialogClosesAndDestroyedWhenHidden() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Four seconds in, the ad has loaded and the loading dialog is still up, and nothing has
        // been paid yet.
        looper.idleFor(Duration.ofSeconds(4));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(MaxOpenInterstitial.getInstance().isAdReady());
        assertEquals(0, revenues("0.01"));

        // One more second closes the dialog and shows the ad, which logs revenue 0.01 once.
        looper.idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, revenues("0.01"));

        MaxOpenInterstitial.getInstance().onAdDisplayFailed(null, null); // asks its ad to load again
        // A stub ad that has been destroyed drops every later fill, so if the hide destroyed it,
        // as the test name expects, this new load never makes it ready.
        looper.idle();
        assertFalse(MaxOpenInterstitial.getInstance().isAdReady());
    }

    @Test
    public void downloadInterstitialLoadsAgainAfterItCloses() {
        start();
        MaxDownloadInterstitial download = MaxDownloadInterstitial.getInstance();
        download.showIfReady();
        // The two 0.01 lines are the app-open ad shown during start and this show. The stub clears
        // ready as it shows, so isAdReady is false until a new load completes.
        assertEquals(2, revenues("0.01"));
        assertFalse(download.isAdReady());

        // Runs the onAdHidden that the stub posted, then the new load that follows it, which fills
        // on the same idle.
        looper.idle();
        assertTrue(download.isAdReady());
    }

    @Test
    public void loadThatFailsOfflineIsTriedAgainTwoSecondsLater() {
        MainActivity activity = start();
        network.setActiveNetworkInfo(null);
        MaxDownloadInterstitial.getInstance().loadAd(activity);
        // The request fails here, while the network is still off, so only a retry can fill once
        // the network is back.
        looper.idle();
        network.setActiveNetworkInfo(online);

        // At 1999 ms nothing is ready, and one more millisecond runs the retry and fills it, which
        // pins the retry delay at 2000 ms.
        looper.idleFor(Duration.ofMillis(1999));
        assertFalse(MaxDownloadInterstitial.getInstance().isAdReady());
        looper.idleFor(Duration.ofMillis(1));
        assertTrue(MaxDownloadInterstitial.getInstance().isAdReady());
    }

    @Test
    public void rewardDialogLoadsTheAdWhenNoneIsReadyAndShowsItOnceLoaded() {
        // Offline from before start, so no placement has loaded, the rewarded ad included, when
        // the offer is accepted.
        network.setActiveNetworkInfo(null);
        MainActivity activity = start();
        activity.findViewById(R.id.reward).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        looper.idle();
        // A failed load gives no toast; the dialog keeps waiting for the ad instead of reporting a
        // failure.
        assertNull(ShadowToast.getTextOfLatestToast());

        network.setActiveNetworkInfo(online);
        // The tests expect a retry within these eight seconds. That load reaches onAdLoaded while
        // waiting is set, which shows the ad, and the stub rewards every show, so the grant toast
        // follows.
        looper.idleFor(Duration.ofSeconds(8));
        assertEquals(activity.getString(R.string.reward_granted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerHidesAndAClickHidesTheMrec() {
        MainActivity activity = start();
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        ViewGroup mrec = activity.findViewById(R.id.mrec_container);

        MaxSearchBanner.getInstance().hideBanner();
        // Child 0 is the ad view added to the container; isShown is false once that view or any of
        // its parents is hidden.
        assertFalse(banner.getChildAt(0).isShown());

        // The stub reports a click only after a fill, and start has already filled the MREC.
        mrec.getChildAt(0).performClick();
        assertEquals(View.GONE, mrec.getVisibility());
    }

    @Test
    public void bannerLoadedAgainReplacesItsOldViewAndStopsItsRefresh() {
        MainActivity activity = start();
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        MaxSearchBanner.getInstance().loadBanner(activity, banner);
        // Start filled the first view at 0 s, so its refresh falls at 30 s. This load fills at 5
        // s, so its refresh falls at 35 s, and idling until 34 s lies between the two.
        looper.idleFor(Duration.ofSeconds(29)); // past the first view's refresh, before the second's
        // One child means the new ad replaced the old view in the container instead of being
        // stacked beside it.
        assertEquals(1, banner.getChildCount());
        // The two banner lines are the fill during start and this reload. A refresh of the old
        // view at 30 s would have made three.
        assertEquals(2, revenues("0.001"));
    }

    @Test
    public void clickOnTheNativeAdEmptiesItsContainer() {
        ViewGroup container = start().findViewById(R.id.native_container);
        assertEquals(1, container.getChildCount());

        container.getChildAt(0).performClick();
        // The container is emptied by the click itself, with no looper run in between.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void adsOffShowsNothing() {
        // Robolectric builds a new Application, and with it a new config, for each test, so this
        // change does not leak into other tests.
        AppGlobals.config.ad = false;
        MainActivity activity = start();
        activity.findViewById(R.id.download).performClick();
        activity.findViewById(R.id.reward).performClick();

        // Null means no dialog was shown at all, neither the loading dialog nor the reward offer.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(0, revenues("0.01"));
    }

    @Test
    public void downloadInterstitialShowsEveryDlPopDownloads() {
        MainActivity activity = start();
        // Set after start, so it matters only if the value is read at click time, which the test
        // expects.
        AppGlobals.config.dl_pop = 5;
        activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("download_count", 7).commit();
        activity.findViewById(R.id.download).performClick();
        // Still 1, the app-open ad alone: at a count of 7 with dl_pop 5, the click shows nothing.
        assertEquals(1, revenues("0.01"));

        activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("download_count", 10).commit();
        activity.findViewById(R.id.download).performClick();
        // At a count of 10, a multiple of 5, the click shows the interstitial and logs a second
        // 0.01.
        assertEquals(2, revenues("0.01"));
    }
}
