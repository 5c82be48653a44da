/*
 * Base for SDK fragments: inflates a layout by id, then runs four setup hooks in a fixed order,
 * and leaves message handling to handleMsg.
 */
package com.ss.union.sdk.base.dialog;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.union.gamecommon.util.ResourceLookup;

public abstract class BaseFragment extends Fragment {
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // rootView is set before the first hook, so every hook can look up views; extras come
        // first, listeners last.
        initExtra();
        initView();
        initData();
        initListener();
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initExtra();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public abstract void handleMsg(Message msg);

    protected View findViewByName(String name) {
        return rootView.findViewById(ResourceLookup.getInstance().getIdentifier("id", name));
    }

    /**
     * As the back key: pops the back stack, or finishes the activity on its first screen.
     */
    protected void close() {
        getActivity().onBackPressed();
    }
}
