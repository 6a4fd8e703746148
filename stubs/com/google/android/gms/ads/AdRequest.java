// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever served or shown.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
