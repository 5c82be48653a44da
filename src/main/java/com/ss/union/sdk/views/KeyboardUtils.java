/*
 * Hides the soft keyboard for an activity's window and guesses whether it is showing from the
 * visible frame.
 */
package com.ss.union.sdk.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void hideKeyboard(Context context) {
        // Other contexts have no window to take a token from, so nothing is done.
        if (context instanceof Activity) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * The keyboard counts as showing when it covers more than a third of the window.
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // Example: an 1800px decor view gives a limit of 1200; a visible bottom of 1000 counts as
        // showing, 1500 does not.
        return visible.bottom < decorView.getHeight() * 2 / 3;
    }
}
