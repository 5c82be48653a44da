/*
 * Base for the SDK's screens: finds views by resource name through ResourceLookup, and either
 * stacks a fragment over this one or swaps one in.
 */
package com.ss.union.login.sdk.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ss.union.gamecommon.util.ResourceLookup;
import com.ss.union.sdk.base.binder.ViewBinder;

public abstract class AbsMobileFragment extends Fragment {
    protected String actionType;

    protected ViewBinder bindView(View root, String idName) {
        return new ViewBinder(findViewIn(root, idName));
    }

    protected <T extends View> T findViewIn(View root, String idName) {
        return root.findViewById(ResourceLookup.getInstance().getIdentifier("id", idName));
    }

    protected abstract void openBrowser(String url, String title, int type);

    /**
     * The back stack entry takes the fragment's tag as its name, which isInBackStack looks for.
     */
    protected void pushFragment(Fragment fragment) {
        String tag = fragment.getClass().getName();
        // Adding over the hidden fragment, rather than replacing it, keeps this instance in the
        // manager, so popping the entry returns to it.
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    protected void replaceFragment(Fragment fragment) {
        // No back stack entry is made, so back cannot return to the replaced fragment.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
