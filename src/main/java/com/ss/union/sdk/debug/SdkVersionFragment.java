/*
 * Debug screen that lists the versions of bundled SDKs in a scrollable text view with a close
 * button. It fills in the BaseFragment hooks: the layout and views are looked up by resource name,
 * initData writes the text into the view that initView found, and initListener wires the close
 * button to close(). initView must run before initData and initListener, because both use the
 * fields it sets and those fields are null until then.
 */
package com.ss.union.sdk.debug;

import android.annotation.SuppressLint;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ss.union.gamecommon.AppConstant;
import com.ss.union.gamecommon.util.ResourceLookup;
import com.ss.union.sdk.base.dialog.BaseFragment;

public class SdkVersionFragment extends BaseFragment {
    View closeView;
    TextView contentView;

    public static SdkVersionFragment newInstance() {
        return new SdkVersionFragment();
    }

    @Override
    protected int getLayoutId() {
        return ResourceLookup.getInstance().getLayoutId("lg_fragment_sdk_version");
    }

    @Override
    protected void initView() {
        closeView = findViewByName("id_lg_fragment_sdk_version_close");
        contentView = (TextView) findViewByName("id_lg_fragment_sdk_version_content");
        // Without this movement method, lines beyond the view's height would be cut off instead of
        // scrolling.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Only the ad SDK version is read at runtime; every other version shown comes from
        // AppConstant.
        String pangleVersion = TTAdSdk.getAdManager().getSDKVersion();
        // The result is five lines, one label and version per line, joined by newline characters.
        contentView.setText("穿山甲：" + pangleVersion + "\n" +
                "深度转化：" + AppConstant.APPLOG_SDK_VERSION + "\n" +
                "安全GPSDK：" + AppConstant.GPSDK_VERSION + "\n" +
                "安全CPSDK：" + AppConstant.CPSDK_VERSION + "\n" +
                "Push SDK：" + AppConstant.PUSH_SDK_VERSION
        );
    }

    @Override
    protected void initListener() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close() is inherited from BaseFragment.
                close();
            }
        });
    }

    @Override
    protected void initExtra() {

    }

    @Override
    public void handleMsg(Message msg) {

    }
}
