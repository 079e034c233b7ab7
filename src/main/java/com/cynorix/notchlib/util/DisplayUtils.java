package com.cynorix.notchlib.util;

import android.content.Context;

/**
 * Display utils
 *
 */
public class DisplayUtils {

    /**
     * Convert dp to whole pixels at the context's display density
     * */
    public static int dp2px(Context context, float dp) {
        // E.g. 27 dp at density 1.5 gives 40.5, rounded to 41.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
