package com.ss.union.login.sdk.model;

/**
 * Tests select each country's phone rules by code alone.
 */
public class CountryCode {
    /**
     * The dialling code with its plus sign, such as "+86".
     */
    public String code;
}
