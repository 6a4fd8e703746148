// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever served or shown.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Every load of the stand-in ends here: no fill, answered later on the main thread. */
    public static void answerNoFill(AdLoadCallbackTarget target) {
        new Handler(Looper.getMainLooper()).post(() -> target.onAdFailedToLoad(
                new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    /** Whatever takes a load failure: the load callbacks and the native ads' AdListener. */
    public interface AdLoadCallbackTarget {
        void onAdFailedToLoad(LoadAdError error);
    }
}
