package com.alvarex.aiartgeneratoraiyearbook.ads;

import android.app.Activity;
import android.util.Log;

import com.alvarex.aiartgeneratoraiyearbook.ui.MainActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the ad config at url off the main thread, then on the main thread preloads the natives and
 * moves on. A config that cannot be read or parsed keeps the values already held.
 */
public class AdsSplashUtils {
    private static final String TAG = "AdsSplashUtils";

    public AdsSplashUtils(Activity activity, String url, SplashInterface splashInterface) {
        // Network reads may not run on the main thread, so the config is fetched on a thread of
        // its own.
        new Thread(() -> {
            try {
                apply(new JSONObject(read(url)));
            } catch (Exception e) {
                Log.d(TAG, "Ad config not read: " + e);
            }
            // Runs whether or not the config was read, so the app always moves on; the preload
            // starts before the next screen opens.
            activity.runOnUiThread(() -> {
                splashInterface.callNativePreload();
                splashInterface.nextActivity();
            });
        }).start();
    }

    private static String read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting may take up to 15 seconds; each read may then wait up to 15 seconds more.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever the response headers say.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Sets each ad unit id and the home click flag that the config names; the others stay.
     */
    private static void apply(JSONObject config) throws Exception {
        // Only public non-final String fields are set, so NO_AD and the preload holders are never
        // changed. A config key must match a field name exactly.
        for (Field field : AdsVariable.class.getFields()) {
            if (field.getType() == String.class && !Modifier.isFinal(field.getModifiers())
                    && config.has(field.getName())) {
                // A failure partway through leaves the fields already set in place.
                field.set(null, config.getString(field.getName()));
            }
        }
        if (config.has("home_app_click_AdFlagOnline")) {
            MainActivity.home_app_click_AdFlagOnline = config.getString("home_app_click_AdFlagOnline");
        }
    }

    public interface SplashInterface {
        void nextActivity();

        void callNativePreload();
    }
}
