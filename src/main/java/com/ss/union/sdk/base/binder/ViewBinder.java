/*
 * Wraps one view so click handling and underlining can be chained, each call returning the same
 * binder.
 */
package com.ss.union.sdk.base.binder;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

public class ViewBinder {
    private final View view;

    public ViewBinder(View view) {
        this.view = view;
    }

    public ViewBinder setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    public ViewBinder underline() {
        // Throws ClassCastException unless the wrapped view is a TextView; the OR adds the
        // underline bit and keeps the other flags.
        TextView textView = (TextView) view;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return this;
    }

    public View getView() {
        return view;
    }
}
