/*
 * Puts the context, the SDK instance and a fresh default AdSlotConfig into AppGlobals before any
 * activity starts, so later readers never see them unset.
 */
package music.downloader.download.mp3.music.free.app;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;

import config.AdSlotConfig;
import globals.AppGlobals;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals.context = this;
        AppGlobals.appLovinSdk = AppLovinSdk.getInstance(this);
        AppGlobals.config = new AdSlotConfig();
    }
}
