package com.ss.union.gamecommon.util;

import android.content.Context;

/**
 * Finds the app's resources by name, so the SDK needs no R class of its own.
 */
public class ResourceLookup {
    private static final ResourceLookup INSTANCE = new ResourceLookup();
    private Context context;

    public static ResourceLookup getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept, so a finished activity is not held here.
        this.context = context.getApplicationContext();
    }

    /**
     * An unknown name gives 0. init must have run, or context is null.
     */
    public int getIdentifier(String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public int getLayoutId(String name) {
        return getIdentifier("layout", name);
    }

    /**
     * An unknown name looks up id 0, which throws Resources.NotFoundException.
     */
    public String getString(String name) {
        return context.getString(getIdentifier("string", name));
    }
}
