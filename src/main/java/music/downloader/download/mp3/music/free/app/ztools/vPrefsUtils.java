/*
 * Reads the saved download count from the "prefs" file, or 0 if none was saved; AppGlobals.context
 * must already be set.
 */
package music.downloader.download.mp3.music.free.app.ztools;

import android.content.Context;

import globals.AppGlobals;

public class vPrefsUtils {

    public static int getDownloadCount() {
        return AppGlobals.context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt("download_count", 0);
    }
}
