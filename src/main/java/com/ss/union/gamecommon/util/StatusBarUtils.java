package com.ss.union.gamecommon.util;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarUtils {
    /**
     * alpha runs from 0, which keeps the colour, to 255, which darkens it to black.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        // alpha 51 keeps 0.8, so red 201 becomes 161. The + 0.5f rounds rather than truncates. The
        // colour's own alpha is kept.
        float keep = 1 - alpha / 255f;
        activity.getWindow().setStatusBarColor(Color.argb(Color.alpha(color),
                (int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f),
                (int) (Color.blue(color) * keep + 0.5f)));
    }
}
