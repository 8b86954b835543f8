// Stand-in for the AppLovin MAX ad SDK (see com.applovin.sdk.AppLovinSdk): the ad formats,
// each with the size, colour and revenue that the stand-in gives its ads.
package com.applovin.mediation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdkUtils;

public enum MaxAdFormat {
    BANNER("BANNER", 50, 0xFF1565C0, 0.001),
    MREC("MREC", 250, 0xFF2E7D32, 0.002),
    INTERSTITIAL("INTER", 0, Color.BLACK, 0.01),
    REWARDED("REWARDED", 0, Color.BLACK, 0.02),
    NATIVE("NATIVE", 0, 0xFF6A1B9A, 0.003);

    private final String label;
    private final int height;
    private final int color;
    final double revenue;

    MaxAdFormat(String label, int height, int color, double revenue) {
        this.label = label;
        this.height = height;
        this.color = color;
        this.revenue = revenue;
    }

    public String getLabel() {
        return label;
    }

    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        return new AppLovinSdkUtils.Size(height);
    }

    /** What a filled ad of this format shows: a solid block that says "Ad" and the format. */
    public View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad " + label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
