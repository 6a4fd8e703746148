// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever served or shown.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> implements LoadAdError.AdLoadCallbackTarget {
    public void onAdLoaded(AdT ad) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
