/*
 * The real-name screen: its title is a string resource looked up by name, and closing finishes the
 * whole activity rather than going back.
 */
package com.ss.union.login.sdk.fragment;

import android.os.Bundle;

public class LGRealNameAuthFragment extends AbsMobileContainerFragment {
    public static LGRealNameAuthFragment newInstance(Bundle arguments) {
        LGRealNameAuthFragment fragment = new LGRealNameAuthFragment();
        // A null bundle becomes an empty one, so reading arguments needs no null check.
        fragment.setArguments(arguments == null ? new Bundle() : arguments);
        return fragment;
    }

    @Override
    protected String getContentLayoutId() {
        return "lg_fragment_real_name_auth";
    }

    @Override
    protected void setupViews() {
        titleView.setText(getStringRes("lg_real_name_auth_title"));
    }

    @Override
    protected void onCloseAction() {
        getActivity().finish();
    }
}
