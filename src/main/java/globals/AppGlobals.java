package globals;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

import config.AdSlotConfig;

/** Set by the app's Application at start. */
public class AppGlobals {
    public static Context context;
    public static AppLovinSdk appLovinSdk;
    public static AdSlotConfig config;
}
