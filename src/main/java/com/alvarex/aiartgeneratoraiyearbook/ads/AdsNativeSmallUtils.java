package com.alvarex.aiartgeneratoraiyearbook.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alvarex.aiartgeneratoraiyearbook.databinding.NativeAdmobSmallBinding;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a small native ad in a screen's ad card.
 */
public class AdsNativeSmallUtils {
    private final Activity activity;

    public AdsNativeSmallUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * A white fill with 12dp corners; at density 2.0 the radius is 24px.
     */
    public GradientDrawable getRoundRectForBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(12 * activity.getResources().getDisplayMetrics().density);
        drawable.setColor(Color.WHITE);
        return drawable;
    }

    /**
     * Shows the preloaded ad if there is one, else loads one with the high id, then the normal
     * id; nextActivity once an ad is in frame, loadToFail when none can be had.
     */
    public void callAdMobNativeDouble(AdsPreloadUtils preload, FrameLayout frame, String high,
            String normal, Activity activity, AdsInterface adsInterface) {
        // A preloaded ad is used as it is and is not cleared here, so a later call with the same
        // preload shows the same ad again.
        if (preload != null && preload.nativeAd != null) {
            show(preload.nativeAd, frame, adsInterface);
        } else {
            AdsPreloadUtils.loadNative(activity, high, normal, ad -> show(ad, frame, adsInterface),
                    adsInterface::loadToFail);
        }
    }

    private void show(NativeAd ad, FrameLayout frame, AdsInterface adsInterface) {
        // Inflated without attaching; it goes into the frame below, after the frame is cleared.
        NativeAdmobSmallBinding binding = NativeAdmobSmallBinding.inflate(
                LayoutInflater.from(activity), frame, false);
        binding.adHeadline.setText(ad.getHeadline());
        binding.adBody.setText(ad.getBody());
        binding.adCallToAction.setText(ad.getCallToAction());
        binding.adView.setNativeAd(ad);
        // Earlier views are removed first so the frame holds one ad only.
        frame.removeAllViews();
        frame.addView(binding.getRoot());
        // Runs only once the ad is in the frame, so it means an ad is shown.
        adsInterface.nextActivity();
    }

    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }
}
