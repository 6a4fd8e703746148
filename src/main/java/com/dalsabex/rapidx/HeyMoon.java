/*
 * Static factory methods that each return a new helper instance, with no caching and no shared
 * state between calls. Callers who need the same helper across several steps must keep the
 * returned object, since every call builds a fresh one.
 */
package com.dalsabex.rapidx;

import com.dalsabex.rapidx.provider.Dialogs;
import com.dalsabex.rapidx.provider.Directory;
import com.dalsabex.rapidx.provider.Files;
import com.dalsabex.rapidx.provider.Media;
import com.dalsabex.rapidx.ui.UI;
import com.dalsabex.rapidx.views.Scaler;

/**
 * Entry point that hands out fresh instances of the library's helpers.
 */
public class HeyMoon {


    public static Scaler scale() {
        return new Scaler();
    }

    public static UI ui() {
        return new UI();
    }

    public static Dialogs dialogs() {
        return new Dialogs();
    }

    public static Files file() {
        return new Files();
    }

    public static Directory directory() {
        return new Directory();
    }

    public static Media media() {
        return new Media();
    }
}
