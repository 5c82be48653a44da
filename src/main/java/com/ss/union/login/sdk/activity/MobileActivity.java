/*
 * Hosts one SDK screen per launch, picks its first fragment from the intent, and lets that
 * fragment refuse the back key.
 */
package com.ss.union.login.sdk.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ss.union.gamecommon.util.ActivityCallbacks;
import com.ss.union.gamecommon.util.ResourceLookup;
import com.ss.union.login.sdk.fragment.LGRealNameAuthFragment;
import com.ss.union.sdk.debug.SdkVersionFragment;

/**
 * The SDK's screen: the debug screen of SDK versions when the intent's action_type is
 * "sdk_version", else the real-name screen with the intent's extras as its arguments.
 */
public class MobileActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any fragment resolves ids or strings by name; it keeps the application
        // context.
        ResourceLookup.getInstance().init(this);
        // On a restore the fragment manager brings back its own fragments, so adding again would
        // stack a second screen.
        if (savedInstanceState == null) {
            Fragment fragment = "sdk_version".equals(getIntent().getStringExtra("action_type"))
                    ? SdkVersionFragment.newInstance()
                    : LGRealNameAuthFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Back goes through unless the top fragment implements the listener and answers false.
        if (!(top instanceof ActivityCallbacks.Listener) || ((ActivityCallbacks.Listener) top).isAllowBack()) {
            super.onBackPressed();
        }
    }
}
