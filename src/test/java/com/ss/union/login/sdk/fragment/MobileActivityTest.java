/*
 * Drives MobileActivity under Robolectric to check the container screen's layout, moving between
 * the real-name and browser screens, result and error reporting, and the debug version screen.
 * Helpers open the activity from an intent, read the fragment on top of the content area and find
 * views by resource name; tap moves the paused main looper past a 500ms window before clicking.
 */
package com.ss.union.login.sdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ss.union.game.sdk.GameEventBus;
import com.ss.union.gamecommon.util.ResourceLookup;
import com.ss.union.login.sdk.AgreementUrls;
import com.ss.union.login.sdk.activity.MobileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MobileActivityTest {
    private static MobileActivity open(Intent intent) {
        // setClass fills in the component, so callers pass an Intent holding only extras; setup
        // then runs the lifecycle through resume.
        intent.setClass(RuntimeEnvironment.getApplication(), MobileActivity.class);
        return Robolectric.buildActivity(MobileActivity.class, intent).setup().get();
    }

    private static AbsMobileContainerFragment top(MobileActivity activity) {
        // After a push both fragments sit in android.R.id.content; the lookup returns the one
        // added last.
        return (AbsMobileContainerFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static <T extends View> T find(Activity activity, String idName) {
        return activity.findViewById(ResourceLookup.getInstance().getIdentifier("id", idName));
    }

    /**
     * Taps once the fragment's first 500ms have passed.
     */
    private static void tap(View view) {
        // One millisecond past the window so the click is taken; idle afterwards runs the posted
        // work, such as fragment transactions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(501));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void containerScreenShowsTitleAndCloseWithUnderlinedLinks() {
        AbsMobileContainerFragment screen = top(open(new Intent()));
        assertEquals(ResourceLookup.getInstance().getString("lg_real_name_auth_title"), screen.titleView.getText().toString());
        // On the default model the title text shows, the logo is hidden and content has no top
        // margin.
        assertEquals(View.VISIBLE, screen.titleView.getVisibility());
        assertEquals(View.GONE, screen.logoView.getVisibility());
        assertEquals(0, ((FrameLayout.LayoutParams) screen.contentContainer.getLayoutParams()).topMargin);
        // Title bar height and the back and close offsets are checked in pixels; close is centred
        // vertically at the right, so it has no top margin.
        assertEquals(64, screen.titleContainer.getLayoutParams().height);
        ViewGroup.MarginLayoutParams back = (ViewGroup.MarginLayoutParams) screen.backButton.getLayoutParams();
        assertEquals(24, back.topMargin);
        assertEquals(22, back.leftMargin);
        FrameLayout.LayoutParams close = (FrameLayout.LayoutParams) screen.closeButton.getLayoutParams();
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.RIGHT, close.gravity);
        assertEquals(0, close.topMargin);
        assertEquals(21, close.rightMargin);
        // Opened without key_from_login_or_real_name, the screen offers close but no back.
        assertEquals(View.GONE, screen.backButton.getVisibility());
        assertEquals(View.VISIBLE, screen.closeButton.getVisibility());
        assertTrue((screen.userAgreementView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertTrue((screen.privacyPolicyView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);

        // ShadowBuild sets Build.MODEL; MI PAD 4 passes ArticleConfig's prefix check, so the logo
        // replaces the title and content moves 16px down.
        ShadowBuild.setModel("MI PAD 4");
        AbsMobileContainerFragment onMiPad = top(open(new Intent()));
        assertEquals(View.VISIBLE, onMiPad.logoView.getVisibility());
        assertEquals(View.GONE, onMiPad.titleView.getVisibility());
        assertEquals(16, ((FrameLayout.LayoutParams) onMiPad.contentContainer.getLayoutParams()).topMargin);
    }

    @Test
    public void privacyLinkOpensBrowserOverTheScreenAndBackRestoresIt() {
        MobileActivity activity = open(new Intent());
        AbsMobileContainerFragment screen = top(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        int slot = content.indexOfChild(screen.rootView);

        tap(screen.privacyPolicyView);
        // A second click right after the first must not push another browser: the back stack stays
        // at one entry.
        screen.privacyPolicyView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        BrowserFragment browser = (BrowserFragment) top(activity);
        WebView webView = browser.findView("lg_browser_web_view");
        // The browser loads AgreementUrls' privacy address and takes the tt_ss_user_service_term
        // string as its title.
        assertEquals(AgreementUrls.getPrivacyPolicyUrl(), shadowOf(webView).getLastLoadedUrl());
        assertEquals(ResourceLookup.getInstance().getString("tt_ss_user_service_term"), browser.titleView.getText().toString());
        // A pushed screen shows back, and the covered screen's root is out of the view tree
        // meanwhile.
        assertEquals(View.VISIBLE, browser.backButton.getVisibility());
        assertNull(screen.rootView.getParent());

        tap(browser.backButton);
        // Back pops the entry and returns the same fragment instance, with its root back at its
        // old index.
        assertSame(screen, top(activity));
        assertSame(content, screen.rootView.getParent());
        assertEquals(slot, content.indexOfChild(screen.rootView));
    }

    @Test
    public void closeFinishesAndBackFromTheLoginFlowSwapsInAFreshRealNameScreen() {
        MobileActivity activity = open(new Intent());
        tap(top(activity).closeButton);
        assertTrue(activity.isFinishing());

        // With key_from_login_or_real_name set, the first screen shows back, and back swaps in a
        // new real-name screen without back instead of finishing.
        MobileActivity fromFlow = open(new Intent().putExtra("key_from_login_or_real_name", true));
        AbsMobileContainerFragment first = top(fromFlow);
        assertEquals(View.VISIBLE, first.backButton.getVisibility());
        tap(first.backButton);
        AbsMobileContainerFragment fresh = top(fromFlow);
        assertTrue(fresh instanceof LGRealNameAuthFragment);
        assertNotSame(first, fresh);
        assertEquals(View.GONE, fresh.backButton.getVisibility());
        assertFalse(fromFlow.isFinishing());
    }

    @Test
    public void resultsFinishTheActivityOnceAndErrorsGoToTheGame() {
        MobileActivity activity = open(new Intent());
        top(activity).finishWithSwitchAccount("token-1");
        // The first result finishes the activity and the second is then ignored: the result stays
        // switch_account with token-1.
        top(activity).finishWithLogin("token-2");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("switch_account", result.getStringExtra("result_code"));
        // A switch-account result carries -1004 as error_code and the token as error_msg.
        assertEquals(-1004, result.getIntExtra("error_code", 0));
        assertEquals("token-1", result.getStringExtra("error_msg"));
        MobileActivity login = open(new Intent());
        top(login).finishWithLogin("token-3");
        assertEquals("login", shadowOf(login).getResultIntent().getStringExtra("result_code"));

        List<Object> received = new ArrayList<>();
        // reportError goes to the game as an Intent on GameEventBus event 9, with code, message
        // and result code as extras, and leaves the activity open.
        GameEventBus.getInstance().register(9, (event, data) -> received.add(data));
        MobileActivity failing = open(new Intent());
        top(failing).reportError(-2, "network", "login");
        Intent error = (Intent) received.get(0);
        assertEquals(-2, error.getIntExtra("error_code", 0));
        assertEquals("network", error.getStringExtra("error_msg"));
        assertEquals("login", error.getStringExtra("result_code"));
        assertFalse(failing.isFinishing());
    }

    @Test
    public void debugScreenShowsTheVersionsAndCloses() {
        MobileActivity activity = open(new Intent().putExtra("action_type", "sdk_version"));
        String text = ((TextView) find(activity, "id_lg_fragment_sdk_version_content")).getText().toString();
        // The text starts with TTAdSdk's version read at run time and the fixed 5.3.0 line, and
        // ends with the Push SDK line.
        assertTrue(text.startsWith("穿山甲：" + TTAdSdk.getAdManager().getSDKVersion() + "\n深度转化：5.3.0"));
        assertTrue(text.endsWith("Push SDK：1.2.1.1"));
        find(activity, "id_lg_fragment_sdk_version_close").performClick();
        assertTrue(activity.isFinishing());
    }
}
