package analytics;

import android.os.Bundle;
import android.util.Log;

public class AdAnalytics {

    private static final String TAG = "AdAnalytics";

    /** Reports an ad's revenue: one log line with each key and value of the bundle. */
    public static void logAdRevenue(Bundle params) {
        StringBuilder line = new StringBuilder();
        for (String key : params.keySet()) {
            line.append(key).append('=').append(params.get(key)).append(' ');
        }
        Log.i(TAG, line.toString().trim());
    }
}
