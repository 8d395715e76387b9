/*
 * Reads the country code of the default locale and tests it against fixed codes for Russia, China
 * and a European group. It also maps ad platform ids from GameConstants to display names. Each
 * region test calls getCountryCode, logs the code at error level, and returns false for an empty
 * or unmatched code or on any exception.
 */
package com.belvirex.jewelmania.Common.Util;

import android.util.Log;

import com.belvirex.jewelmania.GameConstants;

import java.util.Locale;

public abstract class RegionUtil {

    public static String getCountryCode() {
        String country = "";
        try {
            // Reflects the default locale setting, not physical location; a locale without a
            // country gives an empty string.
            country = Locale.getDefault().getCountry();
            if (country == null) country = "";
            return country;
        } catch (Exception ignored) {
        }
        // Reached only when reading the locale throws; country is then still empty, so callers
        // always get a non-null string.
        return country;
    }

    public static boolean isRussiaRegion() {
        boolean isrussia = false;

        try {
            String countryCode = getCountryCode();
            Log.e("Jewel___", countryCode);

            if (countryCode == null) return false;
            // The comparison is case-sensitive against an uppercase code, so locale ru_RU gives
            // true while a plain ru locale, having no country, gives false.
            if (countryCode.equals("RU")) isrussia = true;
        } catch (Exception ignored){
        }

        return isrussia;
    }

    public static boolean isChinaRegion() {
        boolean ischina = false;

        try {
            String countryCode = getCountryCode();
            Log.e("Jewel___", countryCode);
            if (countryCode == null) return false;
            // For zh_CN this gives true; for zh_TW it gives false.
            if (countryCode.equals("CN")) ischina = true;
        } catch (Exception ignored){
        }

        return ischina;
    }

    public static boolean isEuropeanRegion() {
        try {
            String countryCode = getCountryCode();
            Log.e("Jewel___", countryCode);
            if (countryCode == null) return false;
            // Any of the 28 codes below returns true at once; for example de_AT gives "AT" and
            // true, while en_US falls through every test to false.
            if (countryCode.equals("FR")) return true;
            if (countryCode.equals("DE")) return true;
            if (countryCode.equals("IT")) return true;
            if (countryCode.equals("NL")) return true;
            if (countryCode.equals("LU")) return true;
            if (countryCode.equals("BE")) return true;
            if (countryCode.equals("GB")) return true;
            if (countryCode.equals("DK")) return true;
            if (countryCode.equals("IE")) return true;
            if (countryCode.equals("GR")) return true;
            if (countryCode.equals("PT")) return true;
            if (countryCode.equals("ES")) return true;
            if (countryCode.equals("AT")) return true;
            if (countryCode.equals("SE")) return true;
            if (countryCode.equals("FI")) return true;
            if (countryCode.equals("MT")) return true;
            if (countryCode.equals("CY")) return true;
            if (countryCode.equals("PL")) return true;
            if (countryCode.equals("HU")) return true;
            if (countryCode.equals("SK")) return true;
            if (countryCode.equals("CZ")) return true;
            if (countryCode.equals("SI")) return true;
            if (countryCode.equals("EE")) return true;
            if (countryCode.equals("LV")) return true;
            if (countryCode.equals("LT")) return true;
            if (countryCode.equals("RO")) return true;
            if (countryCode.equals("BG")) return true;
            if (countryCode.equals("HR")) return true;
        } catch (Exception ignored){
        }

        return false;
    }

    public static String getPlatformName(int platformId) {
        // Ids are compared in order, so the first constant equal to platformId decides the name;
        // an id matching none gives "UnKnowPlatform".
        if (platformId == GameConstants.PlatformAdmob) return "Admob";
        else if (platformId == GameConstants.PlatformFacebook) return "Facebook";
        else if (platformId == GameConstants.PlatformUnity) return "Unity";
        else if (platformId == GameConstants.PlatformMaxMediation) return "MaxMediation";
        else if (platformId == GameConstants.PlatformVungle) return "Vungle";
        else if (platformId == GameConstants.PlatformMyTarget) return "MyTarget";
        else if (platformId == GameConstants.PlatformYandex) return "Yandex";
        else if (platformId == GameConstants.PlatformApplovin) return "Applovin";
        else if (platformId == GameConstants.PlatformBigo) return "Bigo";
        else if (platformId == GameConstants.PlatformInHouse) return "InHouse";
        return "UnKnowPlatform";
    }
}
