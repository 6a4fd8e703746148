package com.alvarex.aiartgeneratoraiyearbook.ads;

/**
 * Ad unit ids, set from the splash's config file under their field names. "11" means no ad.
 */
public class AdsVariable {
    /**
     * Final, so the config never changes it; every unit id means no ad until the config sets one.
     */
    public static final String NO_AD = "11";

    public static String rewarded_interstitial_AI_generate_button = NO_AD;
    public static String fullscreen_home_activity_all_button = NO_AD;
    public static String native_intro_high = NO_AD;
    public static String native_intro_normal = NO_AD;
    public static String native_lang_high = NO_AD;
    public static String native_lang_normal = NO_AD;

    public static AdsPreloadUtils adsPreloadUtilsguide;
    public static AdsPreloadUtils adsPreloadUtilslang;
}
