/*
 * Shared shell for the mobile login screens: onCreate turns the fragment arguments into back and
 * close flags, onCreateView inflates a common container that holds the subclass's content layout,
 * then runs initViews before setupViews so subclasses can use the shared views. Clicks are
 * debounced in onClick and routed by onViewClicked. Outcomes leave either through finishActivity,
 * which sets the activity result and finishes it, or through reportError, which posts an intent on
 * the game event bus. While hidden, the root view is detached from its parent and reinserted when
 * shown.
 */
package com.ss.union.login.sdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.union.game.sdk.GameEventBus;
import com.ss.union.gamecommon.util.ActivityCallbacks;
import com.ss.union.gamecommon.util.ResourceLookup;
import com.ss.union.gamecommon.util.StatusBarUtils;
import com.ss.union.login.sdk.AgreementUrls;
import com.ss.union.login.sdk.log.LoginLogger;
import com.ss.union.login.sdk.module.user.track.UserTracker;
import com.ss.union.sdk.article.base.ArticleConfig;
import com.ss.union.sdk.article.base.util.DensityUtils;
import com.ss.union.sdk.base.binder.ViewBinder;
import com.ss.union.sdk.base.view.BaseContainerLayout;
import com.ss.union.sdk.views.KeyboardUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsMobileContainerFragment extends AbsMobileFragment implements View.OnClickListener, ActivityCallbacks.Listener {
    protected Context context;
    protected View rootView;
    protected View closeButton;
    protected View backButton;
    protected TextView userAgreementView;
    protected TextView privacyPolicyView;
    protected ImageView logoView;
    protected TextView titleView;

    protected LinearLayout contentContainer;
    protected FrameLayout titleContainer;

    /**
     * Set from the arguments; it forces the back button visible and makes handleBack also switch
     * to the real-name auth fragment.
     */
    private boolean fromLoginOrRealName;
    protected boolean showBackButton = false;
    protected boolean showCloseButton = true;
    /**
     * Filled when the fragment is hidden and read when it is shown again to reinsert the root view
     * at its old position.
     */
    DetachedViewState detachedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created, as they are read without a null
        // check.
        Bundle arguments = getArguments();
        actionType = arguments.getString("action_type", "");
        fromLoginOrRealName = arguments.getBoolean("key_from_login_or_real_name", false);
        // The back button appears when this fragment's tag names a back stack entry or the caller
        // set the login/real-name flag; isInBackStack needs an attached activity here.
        showBackButton = isInBackStack() || fromLoginOrRealName;
        showCloseButton = getArguments().getBoolean("key_is_show_close_btn", true);
    }

    protected abstract String getContentLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is inflated without attaching to the parent, and the subclass's content
        // layout is placed inside it before any lookup runs.
        BaseContainerLayout containerLayout = (BaseContainerLayout) inflater.inflate(ResourceLookup.getInstance().getLayoutId("lg_tt_ss_base_layout"), container, false);
        containerLayout.setContentLayout(getContentLayoutId());
        rootView = containerLayout;
        // If the mask colour lookup or the status bar call throws, a colour of 0 is tried instead,
        // and a second failure is ignored.
        try {
            int color = ContextCompat.getColor(getContext(), ResourceLookup.getInstance().getIdentifier("color", "login_mask_bg"));
            StatusBarUtils.setStatusBarColor(getActivity(), color, 0);
        } catch (Throwable ignored) {
            try {
                StatusBarUtils.setStatusBarColor(getActivity(), 0, 0);
            } catch (Throwable ignored2) {
            }
        }

        try {
            getActivity().getWindow().getDecorView().setFitsSystemWindows(true);
            rootView.setFitsSystemWindows(true);
        } catch (Throwable ignored) {
        }

        // Order matters: setupViews in subclasses can rely on every field assigned by initViews.
        initViews();
        setupViews();
        return containerLayout;
    }

    protected void initViews() {
        closeButton = findButton("lg_btn_close").setOnClickListener(this).getView();
        backButton = findButton("lg_btn_back").setOnClickListener(this).getView();
        userAgreementView = (TextView) findButton("lg_tv_login_user_agreement").setOnClickListener(this).underline().getView();
        privacyPolicyView = (TextView) findButton("lg_tv_login_privacy_policy").setOnClickListener(this).underline().getView();

        logoView = findView("lg_tt_ss_base_container_logo");
        titleView = findView("lg_tt_ss_base_container_title");
        contentContainer = findView("lg_content_container");
        titleContainer = findView("lg_title_container");

        // The flags from onCreate decide visibility, so onCreate must have run before the view is
        // built.
        backButton.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        updateLogoVisibility(ArticleConfig.getInstance().shouldShowLogo());
    }

    /**
     * Logo and title are shown one at a time; without the logo the header is compacted: content
     * top margin 0, title bar 64dp tall, back button at 24dp/22dp, close button centred vertically
     * on the right 21dp in. The casts assume the parent layout types in the base layout.
     */
    private void updateLogoVisibility(boolean showLogo) {
        if (logoView == null) {
            return;
        }
        logoView.setVisibility(showLogo ? View.VISIBLE : View.GONE);
        titleView.setVisibility(showLogo ? View.GONE : View.VISIBLE);

        if (!showLogo) {
            FrameLayout.LayoutParams contentLayout = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
            contentLayout.topMargin = 0;
            contentContainer.setLayoutParams(contentLayout);

            LinearLayout.LayoutParams titleLayout = (LinearLayout.LayoutParams) titleContainer.getLayoutParams();
            titleLayout.height = DensityUtils.dip2px(getContext(), 64f);
            titleContainer.setLayoutParams(titleLayout);

            ViewGroup.MarginLayoutParams backLayout = (ViewGroup.MarginLayoutParams) backButton.getLayoutParams();
            backLayout.topMargin = DensityUtils.dip2px(getContext(), 24f);
            backLayout.leftMargin = DensityUtils.dip2px(getContext(), 22f);
            backButton.setLayoutParams(backLayout);

            FrameLayout.LayoutParams closeLayout = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
            closeLayout.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            closeLayout.topMargin = 0;
            closeLayout.rightMargin = DensityUtils.dip2px(getContext(), 21f);
            closeButton.setLayoutParams(closeLayout);
        }
    }

    protected void setupViews() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding removes the root view from its parent and records the parent and index; showing
        // puts it back at that index.
        if (hidden) {
            DetachedViewState state = new DetachedViewState();
            state.layoutParams = rootView.getLayoutParams();
            state.view = rootView;
            state.parent = (ViewGroup) rootView.getParent();
            state.index = DetachedViewState.indexOfChild(state.parent, state.view);
            state.parent.removeView(rootView);

            detachedState = state;
        } else {
            if (detachedState != null) {
                detachedState.parent.addView(detachedState.view, detachedState.index);
                FragmentActivity activity = getActivity();
                // On reshow, a bottom padding above 50dp while the soft keyboard is not showing is
                // reset to 0, keeping the other paddings.
                if (activity != null && !KeyboardUtils.isSoftShowing(activity) && rootView.getPaddingBottom() > DensityUtils.dip2px(activity, 50f)) {
                    rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), 0);
                }
            }
        }
    }

    protected ViewBinder findButton(String idName) {
        return bindView(rootView, idName);
    }

    protected <T extends View> T findView(String idName) {
        return findViewIn(rootView, idName);
    }

    protected String getStringRes(String idName) {
        return ResourceLookup.getInstance().getString(idName);
    }

    @Override
    public boolean isAllowBack() {
        return true;
    }

    /**
     * Starts at construction time, so a click within 500ms of creation is also ignored.
     */
    private long lastClickTime = System.currentTimeMillis();

    private void trackUserAgreementClick() {
        Map<String, String> map = new HashMap<>();
        map.put("launch_click", "user_agreement");
        UserTracker.track(map);
    }

    private void trackPrivacyClick() {
        Map<String, String> map = new HashMap<>();
        map.put("launch_click", "phone_privacy");
        UserTracker.track(map);
    }

    @Override
    public void onClick(View view) {
        // Every click, handled or not, resets the timer: taps at 0, 300 and 700ms handle none
        // after the first window, since each gap is under 500ms.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            onViewClicked(view);
        }
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Dispatch is by view identity; a view matching none of the four does nothing here. Close
     * hides the keyboard, calls onBeforeClose and then onCloseAction in that order.
     */
    public void onViewClicked(View view) {
        if (view == closeButton) {
            KeyboardUtils.hideKeyboard(getContext());
            onBeforeClose();
            onCloseAction();
        } else if (view == userAgreementView) {
            trackUserAgreementClick();
            openBrowser(AgreementUrls.getUserAgreementUrl(), getStringRes("tt_ss_user_agreement"), 0);
        } else if (view == privacyPolicyView) {
            trackPrivacyClick();
            openBrowser(AgreementUrls.getPrivacyPolicyUrl(), getStringRes("tt_ss_user_service_term"), 0);
        } else if (view == backButton) {
            KeyboardUtils.hideKeyboard(getContext());
            handleBack();
        }
    }

    /**
     * Hides the keyboard and pushes a BrowserFragment carrying url, title and the type as "index";
     * both agreement links pass 0.
     */
    @Override
    protected void openBrowser(String url, String title, int type) {
        KeyboardUtils.hideKeyboard(getContext());
        Bundle args = new Bundle();
        args.putString("extra_url", url);
        args.putString("extra_title", title);
        args.putInt("index", type);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(args);
        pushFragment(fragment);

    }

    protected void onBeforeClose() {
    }

    protected abstract void onCloseAction();

    /**
     * Pops the top back stack entry when one exists, and independently replaces the screen with
     * the real-name auth fragment when the flag was set, so both can happen on one press.
     */
    protected void handleBack() {
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
        if (fromLoginOrRealName) {
            replaceFragment(LGRealNameAuthFragment.newInstance(null));
        }
    }

    /**
     * Login and account switch differ only in result_code; the token travels in the error_msg
     * extra alongside error_code -1004.
     */
    protected final void finishWithLogin(String loginIdToken) {
        finishActivity(loginIdToken, "login");
    }

    protected final void finishWithSwitchAccount(String loginIdToken) {
        finishActivity(loginIdToken, "switch_account");
    }

    private void finishActivity(String loginIdToken, String resultCode) {
        Activity activity = getActivity();
        // No result is set when the activity is gone or already finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("result_code", resultCode);
        result.putExtra("error_code", -1004);
        result.putExtra("error_msg", loginIdToken);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    /**
     * Unlike finishActivity, this neither sets a result nor finishes the activity; it only
     * dispatches the intent on the event bus as event 9.
     */
    protected void reportError(int code, String msg, String resultCode) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("result_code", resultCode);
        result.putExtra("error_code", code);
        result.putExtra("error_msg", msg);
        GameEventBus.getInstance().dispatch(9, result);

    }

    /**
     * Matches this fragment's tag against back stack entry names; a null tag matches an entry
     * whose name is also null.
     */
    protected boolean isInBackStack() {
        String tag = getTag();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (TextUtils.equals(tag, fm.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    protected void logEvent(String event, String msg) {
        LoginLogger.log("Light_GAME", event, msg);
    }

    protected void logEventWithExtra(String event, String msg, String extraJson) {
        LoginLogger.log("Light_GAME", event, msg, extraJson);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stored context reference once the fragment is destroyed.
        context = null;
    }

    /**
     * Holds what is needed to reinsert the detached root view: the view, its former parent and its
     * position there.
     */
    private static class DetachedViewState {
        public View view;
        public ViewGroup parent;
        public int index;
        public ViewGroup.LayoutParams layoutParams;

        /**
         * Returns 0 when the view is not a child, so the view would then be reinserted at the
         * front.
         */
        public static int indexOfChild(ViewGroup parent, View view) {
            for (int i = 0, n = parent.getChildCount(); i < n; i++) {
                if (parent.getChildAt(i) == view) {
                    return i;
                }
            }
            return 0;
        }
    }
}
