// Stand-in for the AppLovin MAX ad SDK, whose package and ad servers can't be had here.
// Its ad server fills every request, later on the main looper, while the device has a connected network.
package com.applovin.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;

import java.util.Locale;
import java.util.function.Consumer;

public class AppLovinSdk {

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public Configuration getConfiguration() {
        return new Configuration();
    }

    public static class Configuration {
        public String getCountryCode() {
            return Locale.getDefault().getCountry();
        }
    }

    /** Answers one ad request on the main looper: fill when online, else fail with an error. */
    public static void serve(Context context, Runnable fill, Consumer<MaxError> fail) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager connectivity = context.getApplicationContext().getSystemService(ConnectivityManager.class);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                fill.run();
            } else {
                fail.accept(new MaxError(-1, "No network connection"));
            }
        });
    }
}
