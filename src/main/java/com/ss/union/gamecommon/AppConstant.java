/*
 * Compile-time constants shared across the SDK: version strings for bundled components, the SDK's
 * own version name and numeric code, host name strings, and shared key and status literals.
 */
package com.ss.union.gamecommon;

public class AppConstant {
    public static final String TT_SDK_VERSION = "0.0.1.2";
    public static final String GPSDK_VERSION = "1.0.5";
    public static final String DY_SDK_VERSION = "0.0.1.3";
    public static final String CPSDK_VERSION = "0.0.3";
    public static final String APPLOG_SDK_VERSION = "5.3.0";
    public static final String PUSH_SDK_VERSION = "1.2.1.1";
    public static final String LG_SDK_VERSION_NAME = "1.6.8.0";
    public static final int LG_SDK_VERSION_CODE = 1680;
    public static final String LG_SDK_TYPE_U_SDK = "lg_sdk";


    public static final String API_HOST_I = "beta.service-one.example";
    public static final String API_HOST_API = "gamma.service-one.example";
    public static final String API_HOST_OPEN = "gateway.service-one.example";
    public static final String API_HOST_FEED = "mobile.portal-two.example";
    public static final String API_HOST_SRV = "distribution.service-one.example";
    public static final String API_HOST_BOE_OHAYOO = "gamehub-staging.corp-intranet.example";
    public static final String API_HOST_PREVIEW_OHAYOO = "draft-gamehub.corp-intranet.example";
    public static final String API_HOST_SEND_BOX_OHAYOO = "trial-kit.gamehub.example";
    public static final String API_HOST_OHAYOO = "gamehub.example";

    /**
     * Key and status literals kept here so every caller compares against the same strings.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_LOG_ID = "logid";


    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_ERROR = "error";

}
