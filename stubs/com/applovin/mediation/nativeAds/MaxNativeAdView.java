// Stand-in for the AppLovin MAX ad SDK (see com.applovin.sdk.AppLovinSdk): a filled native ad,
// shown as the NATIVE format's placeholder.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
        addView(MaxAdFormat.NATIVE.placeholder(context));
    }
}
