package com.ss.union.sdk.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.union.gamecommon.util.ResourceLookup;

/**
 * The root of lg_tt_ss_base_layout: a title bar and the agreement links around a screen's own
 * content.
 */
public class BaseContainerLayout extends LinearLayout {
    public BaseContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentLayout(String name) {
        ResourceLookup lookup = ResourceLookup.getInstance();
        // The layout must hold a ViewGroup with id lg_content_container. Otherwise inflate gets a
        // null root and attaches nothing. Each call adds another child rather than replacing
        // content.
        ViewGroup container = findViewById(lookup.getIdentifier("id", "lg_content_container"));
        LayoutInflater.from(getContext()).inflate(lookup.getLayoutId(name), container, true);
    }
}
