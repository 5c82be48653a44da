/*
 * Builds the user-agreement and privacy-policy addresses from the HTTPS scheme, the host in
 * AppConstant.API_HOST_OHAYOO and a fixed path.
 */
package com.ss.union.login.sdk;

import com.ss.union.gamecommon.AppConstant;

public class AgreementUrls {
    public static String getUserAgreementUrl() {
        return "https://" + AppConstant.API_HOST_OHAYOO + "/user_agreement";
    }

    public static String getPrivacyPolicyUrl() {
        return "https://" + AppConstant.API_HOST_OHAYOO + "/privacy_policy";
    }
}
