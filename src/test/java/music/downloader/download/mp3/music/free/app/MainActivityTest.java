/*
 * Holds the start and revenues helpers that AdPlacementsTest imports, along with one end-to-end
 * check of the first screen. The helper start sets up the activity, then runs the main looper for
 * five seconds, so every request the SDK stub answers has filled and the loading dialog has
 * closed. The helper revenues counts logged revenue lines, and the stub pays 0.001 per banner,
 * 0.002 per MREC, 0.003 per native ad, 0.01 per interstitial and 0.02 per rewarded ad.
 */
package music.downloader.download.mp3.music.free.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The app's start: its Application, then its launcher, with the main looper run past the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five seconds because the loading dialog is still up at four and gone by five.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    /** How many revenue reports AdAnalytics logged with this revenue, which tells the stand-in's formats apart. */
    static long revenues(String revenue) {
        // The leading "=" makes the match begin at a value, so "=0.01" does not also count
        // "=0.001", and "=0.02" does not count "=0.002".
        return ShadowLog.getLogsForTag("AdAnalytics").stream().filter(log -> log.msg.contains("=" + revenue)).count();
    }

    @Test
    public void startsEveryPlacementAndItsButtons() {
        MainActivity activity = start();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (int container : new int[]{R.id.banner_container, R.id.native_container, R.id.mrec_container}) {
            // Child 0 of each container is the ad view, and that view's own child 0 is the filled
            // ad's content.
            ViewGroup ad = (ViewGroup) ((ViewGroup) activity.findViewById(container)).getChildAt(0);
            // isShown needs the view and every one of its ancestors to be visible, so a placement
            // hidden at any level fails here.
            assertTrue(ad.getChildAt(0).isShown());
        }
        assertEquals(1, revenues("0.001")); // banner
        assertEquals(1, revenues("0.002")); // MREC
        assertEquals(1, revenues("0.003")); // native
        assertEquals(1, revenues("0.01")); // the app-open interstitial

        activity.findViewById(R.id.download).performClick();
        // dl_pop is 0 by default, so this first download click shows the interstitial and adds a
        // second 0.01 line.
        assertEquals(2, revenues("0.01"));

        activity.findViewById(R.id.reward).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rewarded ad loaded during start, so accepting shows it at once. This idle runs
        // whatever the show posted, such as the stub's onAdHidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, revenues("0.02"));
        assertEquals(activity.getString(R.string.reward_granted), ShadowToast.getTextOfLatestToast());
    }
}
