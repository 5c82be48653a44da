/*
 * Converts dp to pixels by the screen density, rounded to nearest: 10dp at density 1.5 gives 15.
 */
package com.ss.union.sdk.article.base.util;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
