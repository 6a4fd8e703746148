/*
 * Loads one interstitial and reports the outcome through FullscreenAds. An id equal to NO_AD goes
 * straight to loadToFail with no request. Otherwise the load runs asynchronously. A loaded ad gets
 * its content callback before it is shown, so closing it calls nextActivity and failing to show it
 * calls loadToFail. A load failure also calls loadToFail, without retrying another id.
 */
package com.alvarex.aiartgeneratoraiyearbook.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads a full-screen ad and shows it: nextActivity once it is dismissed, loadToFail when it
 * cannot load or show.
 */
public class AdsLoadUtil {
    private final Activity activity;

    public AdsLoadUtil(Activity activity) {
        this.activity = activity;
    }

    public void callAdMobAds(String id, Activity activity, FullscreenAds fullscreenAds) {
        // NO_AD ("11") counts as a failure, so callers continue down their loadToFail path without
        // any network request.
        if (AdsVariable.NO_AD.equals(id)) {
            fullscreenAds.loadToFail();
            return;
        }
        InterstitialAd.load(this.activity, id, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The callback is attached before show, so both the dismissal and a show
                        // failure of this ad reach the caller.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                fullscreenAds.nextActivity();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                fullscreenAds.loadToFail();
                            }
                        });
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Nothing is retried here; the caller is told at once through loadToFail.
                        fullscreenAds.loadToFail();
                    }
                });
    }

    /**
     * Implemented by callers to learn the outcome: nextActivity after the ad is closed, loadToFail
     * when no ad was shown, including the NO_AD case.
     */
    public interface FullscreenAds {
        void nextActivity();

        void loadToFail();
    }
}
