/*
 * Shows a web page titled and addressed by the extra_title and extra_url arguments, and treats the
 * close action as back.
 */
package com.ss.union.login.sdk.fragment;

import android.webkit.WebView;

public class BrowserFragment extends AbsMobileContainerFragment {
    @Override
    protected String getContentLayoutId() {
        return "lg_fragment_browser";
    }

    @Override
    protected void setupViews() {
        // A missing key gives null from getString.
        titleView.setText(getArguments().getString("extra_title"));
        WebView webView = findView("lg_browser_web_view");
        webView.loadUrl(getArguments().getString("extra_url"));
    }

    @Override
    protected void onCloseAction() {
        handleBack();
    }
}
