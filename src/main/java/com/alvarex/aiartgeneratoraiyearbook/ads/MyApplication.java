/*
 * Registers itself for lifecycle callbacks when the process starts and acts only on resumes. When
 * the static needToShow flag is set, the next resumed activity clears it and requests the
 * full-screen ad whose id is held in AdsVariable.fullscreen_home_activity_all_button. The result
 * of that request is ignored. The other callbacks are left empty to satisfy the interface.
 */
package com.alvarex.aiartgeneratoraiyearbook.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * When the app comes back to one of its screens after leaving for another app (needToShow), a
 * full-screen ad is asked for.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by every screen. It works as a one-shot switch: each set to true
     * yields at most one request.
     */
    public static boolean needToShow = false;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (needToShow) {
            // The flag is cleared before the request, so a resume while the ad loads, or the
            // resume after it closes, does not ask again.
            needToShow = false;
            // Both outcomes are empty, so the resumed activity stays as it is whether the ad
            // shows, fails, or the id is NO_AD.
            new AdsLoadUtil(activity).callAdMobAds(AdsVariable.fullscreen_home_activity_all_button,
                    activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                        }

                        @Override
                        public void loadToFail() {
                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
