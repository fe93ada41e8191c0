package uk.co.pelteza.mobile.documobile.utils;

import java.util.Arrays;
import java.util.Currency;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Checks of the configured country and currency codes against ISO 3166 and ISO 4217.
 */
public class IsoUtil {

    private static final Set<String> ISO_COUNTRIES = new HashSet<>(Arrays.asList(Locale.getISOCountries()));

    /**
     * True for a two-letter ISO 3166 country code such as "GB" (upper case only).
     */
    public static boolean isValidISOCountry(String code) {
        return code != null && ISO_COUNTRIES.contains(code);
    }

    /**
     * True for a three-letter ISO 4217 currency code such as "GBP" (upper case only).
     */
    public static boolean isValidISOCurrency(String code) {
        if (code == null) {
            return false;
        }
        try {
            return Currency.getInstance(code) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
