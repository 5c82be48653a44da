/*
 * Pins PhoneNumberUtil's rules with CountryCode values carrying only a dialling code: per-country
 * minimum digits, the Taiwan leading zero and the input length limit.
 */
package com.ss.union.gamecommon.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.widget.EditText;

import com.ss.union.login.sdk.model.CountryCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberUtilTest {
    private static CountryCode country(String code) {
        CountryCode country = new CountryCode();
        country.code = code;
        return country;
    }

    @Test
    public void isValidHoldsEachCountryToItsMinimum() {
        // Mainland needs 11 digits: 10 fail, while the 11-digit number written with spaces passes,
        // so spaces are not counted.
        assertFalse(PhoneNumberUtil.isValid(country("+86"), "1380013800"));
        assertTrue(PhoneNumberUtil.isValid(country("+86"), "138 0013 8000"));
        // Hong Kong at 7 digits fails and Macau at 8 passes; +1 with 10 digits fails, and a null
        // country acts like +86.
        assertFalse(PhoneNumberUtil.isValid(country("+852"), "9123456"));
        assertTrue(PhoneNumberUtil.isValid(country("+853"), "66123456"));
        assertFalse(PhoneNumberUtil.isValid(country("+1"), "2025550100"));
        assertFalse(PhoneNumberUtil.isValid(null, "1380013800"));
        assertTrue(PhoneNumberUtil.isValid(null, "13800138000"));
        // Empty and null numbers are rejected rather than throwing.
        assertFalse(PhoneNumberUtil.isValid(country("+86"), ""));
        assertFalse(PhoneNumberUtil.isValid(country("+86"), null));
    }

    @Test
    public void taiwanNeedsOneMoreDigitWithALeadingZero() {
        // Without the 0 Taiwan needs 9 digits, with it 10, so 9 digits starting with 0 fail.
        assertTrue(PhoneNumberUtil.isValid(country("+886"), "912345678"));
        assertFalse(PhoneNumberUtil.isValid(country("+886"), "091234567"));
        assertTrue(PhoneNumberUtil.isValid(country("+886"), "0912 345 678"));
        assertTrue(PhoneNumberUtil.isTaiwanCode(country("+886")));
        assertFalse(PhoneNumberUtil.isTaiwanCode(country("+86")));
        assertFalse(PhoneNumberUtil.isTaiwanCode(null));
        // Only a 10-character string starting with 0 loses it here; 9 characters, or no leading 0,
        // come back unchanged.
        assertEquals("912345678", PhoneNumberUtil.trimLeadingZero("0912345678"));
        assertEquals("091234567", PhoneNumberUtil.trimLeadingZero("091234567"));
        assertEquals("9123456780", PhoneNumberUtil.trimLeadingZero("9123456780"));
    }

    @Test
    public void setMaxLengthAllowsTwoSpacesOverTheCountrysLength() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        String[] codes = {"+86", "+886", "+852", "+1"};
        // Each limit is the country's digits plus two spaces: 11+2 for +86, 10+2 for +886, 8+2 for
        // +852; +1 gets 13 as +86 does.
        int[] maxima = {13, 12, 10, 13};
        for (int i = 0; i < codes.length; i++) {
            PhoneNumberUtil.setMaxLength(editText, country(codes[i]));
            // Reads the first filter, so setMaxLength is expected to leave its LengthFilter at
            // index 0.
            assertEquals(maxima[i], ((InputFilter.LengthFilter) editText.getFilters()[0]).getMax());
        }
        // Null arguments must not throw.
        PhoneNumberUtil.setMaxLength(null, null);
    }
}
