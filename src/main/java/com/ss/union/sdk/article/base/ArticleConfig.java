package com.ss.union.sdk.article.base;

import android.os.Build;

import java.util.Locale;

public class ArticleConfig {
    private static final ArticleConfig INSTANCE = new ArticleConfig();

    public static ArticleConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The logo replaces the title on a Mi Pad only.
     */
    public boolean shouldShowLogo() {
        // Upper-casing with Locale.US lets the prefix match in any case. A null model shows the
        // title.
        return Build.MODEL != null && Build.MODEL.toUpperCase(Locale.US).startsWith("MI PAD");
    }
}
