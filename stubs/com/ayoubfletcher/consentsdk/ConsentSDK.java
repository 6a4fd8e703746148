// Stand-in for ConsentSDK (not served here): only the consent dialog holder that the app reads.
package com.ayoubfletcher.consentsdk;

import android.app.Dialog;

public class ConsentSDK {
    public static class Builder {
        /** The consent dialog, when one is showing; nothing in this app sets it. */
        public static Dialog dialog;
    }
}
