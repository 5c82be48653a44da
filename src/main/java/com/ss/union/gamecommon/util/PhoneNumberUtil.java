/*
 * Checks and limits phone-number input by dialing code: isValid requires a minimum digit count,
 * setMaxLength caps how many characters an EditText accepts, and trimLeadingZero drops the leading
 * zero from a 10-character number. isValid and setMaxLength both switch on the CountryCode's code
 * string; a null or unlisted code falls back to the 11-digit rule used for "+86".
 */
package com.ss.union.gamecommon.util;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.ss.union.login.sdk.model.CountryCode;

import java.util.HashMap;
import java.util.Map;

public class PhoneNumberUtil {
    /**
     * These three counts serve as minimums in isValid and as maximums in setMaxLength.
     */
    private static int DEFAULT_MAX_LENGTH = 11;
    private static int TW_MAX_LENGTH = 10;
    private static int HK_MO_MAX_LENGTH = 8;

    private static Map<String, Integer> MIN_LENGTH_BY_COUNTRY = new HashMap<>();
    private static Map<String, Integer> MAX_LENGTH_BY_COUNTRY = new HashMap<>();

    static {
        MIN_LENGTH_BY_COUNTRY.put("+86", 11);
        MIN_LENGTH_BY_COUNTRY.put("+886", 9);
        MIN_LENGTH_BY_COUNTRY.put("+852", 5);
        MIN_LENGTH_BY_COUNTRY.put("+853", 5);
        MAX_LENGTH_BY_COUNTRY.put("+86", 11);
        MAX_LENGTH_BY_COUNTRY.put("+886", 9);
        MAX_LENGTH_BY_COUNTRY.put("+852", Integer.MAX_VALUE);
        MAX_LENGTH_BY_COUNTRY.put("+853", Integer.MAX_VALUE);
    }

    public static boolean isValid(CountryCode selectCountry, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        // Spaces are stripped before counting, so "138 0013 8000" counts as 11 characters and
        // passes the default rule.
        int length = phoneNumber.replace(" ", "").length();
        if (selectCountry == null) {
            return length >= DEFAULT_MAX_LENGTH;
        }
        switch (selectCountry.code) {
            case "+852":
            case "+853":
                return length >= HK_MO_MAX_LENGTH;
            case "+886":
                // A "+886" number needs 10 characters when it starts with 0 and 9 otherwise; the
                // zero check looks at the unstripped input.
                if (startsWithZero(phoneNumber)) {
                    return length >= TW_MAX_LENGTH;
                }
                return length >= TW_MAX_LENGTH - 1;
            case "+86":
            default:
                return length >= DEFAULT_MAX_LENGTH;
        }
    }

    public static boolean isTaiwanCode(CountryCode countryCode) {
        return countryCode != null && "+886".equals(countryCode.code);
    }

    /**
     * Only a string of exactly 10 characters starting with 0 is shortened, e.g. "0912345678"
     * becomes "912345678"; anything else, including null or empty, is returned unchanged.
     */
    public static String trimLeadingZero(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)
                && phoneNumber.length() == TW_MAX_LENGTH
                && startsWithZero(phoneNumber)) {
            return phoneNumber.substring(1);
        }
        return phoneNumber;
    }


    /**
     * +2 for spaces
     */
    public static void setMaxLength(EditText editText, CountryCode countryCode) {
        // A null code or one not listed below keeps the 11-character default.
        int maxLength = DEFAULT_MAX_LENGTH;
        if (countryCode != null) {
            switch (countryCode.code) {
                case "+86":
                    maxLength = DEFAULT_MAX_LENGTH;
                    break;
                case "+886":
                    maxLength = TW_MAX_LENGTH;
                    break;
                case "+852":
                case "+853":
                    maxLength = HK_MO_MAX_LENGTH;
                    break;
            }
        }
        if (editText != null) {
            // Two extra characters leave room for spaces in the typed number, so a "+86" field
            // accepts 13 characters and a "+852" one 10; this replaces any filters already on the
            // field.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength + 2)});
        } else {
            LogUtil.e("PhoneNumberUtil", "setEditTextPhoneNumMaxLength editText is null");
        }
    }

    private static boolean startsWithZero(String phoneNumber) {
        return !TextUtils.isEmpty(phoneNumber)
                && phoneNumber.length() > 0
                && String.valueOf(phoneNumber.charAt(0)).equals("0");
    }
}
