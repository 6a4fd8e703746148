// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever served or shown.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
}
