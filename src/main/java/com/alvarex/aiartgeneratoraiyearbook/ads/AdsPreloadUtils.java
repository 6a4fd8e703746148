package com.alvarex.aiartgeneratoraiyearbook.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads a small native ad ahead of the screen that shows it.
 */
public class AdsPreloadUtils {
    private final Activity activity;
    /** What loaded, for AdsNativeSmallUtils; null until then. */
    NativeAd nativeAd;

    public AdsPreloadUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Failure is ignored: nativeAd stays null and the screen that shows it then loads one itself.
     */
    public void callPreloadSmallNativeDouble(String high, String normal) {
        loadNative(activity, high, normal, ad -> nativeAd = ad, () -> {
        });
    }

    /**
     * Requests a native ad with the high id, and on failure with the normal id; "11" skips an id.
     * failed runs when neither gives an ad.
     */
    static void loadNative(Context context, String high, String normal,
            NativeAd.OnNativeAdLoadedListener loaded, Runnable failed) {
        // The retry passes null as the next normal id, so at most two ids are tried and failed
        // runs once.
        if (high == null) {
            failed.run();
        } else if (AdsVariable.NO_AD.equals(high)) {
            loadNative(context, normal, null, loaded, failed);
        } else {
            new AdLoader.Builder(context, high).forNativeAd(loaded).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    loadNative(context, normal, null, loaded, failed);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }
    }
}
