/*
 * Holds shared static values: two identifier strings, two ad tags, and mode, platform and type
 * codes, plus a scale factor of one million. The class is abstract and has only static members, so
 * it is not meant to be instantiated. None of the fields is final, so any code can reassign them
 * at runtime.
 */
package com.belvirex.jewelmania;

public abstract class GameConstants {
    public static String PrimaryUuid = "YOUR_PRIMARY_UUID";
    public static String SecondaryUuid = "YOUR_SECONDARY_UUID";
    public static String InHouseAdTag = "JInHouse2";
    public static String NativeAdTag = "JNativeAd";
    public static int ModeOne = 1;
    public static int ModeThree = 3;
    public static int ModeZero = 0;
    public static int PlatformAdmob = 1;
    public static int PlatformUnity = 3;
    public static int PlatformFacebook = 4;
    public static int PlatformVungle = 5;
    public static int PlatformMyTarget = 6;
    public static int PlatformApplovin = 8;
    public static int PlatformYandex = 9;
    public static int PlatformBigo = 11;
    /**
     * Platform codes are not contiguous, so code matching them must compare exact values rather
     * than ranges.
     */
    public static int PlatformMaxMediation = 102;
    public static int PlatformInHouse = 301;
    public static int TypeOne = 1;
    public static int TypeTwo = 2;
    public static int TypeThree = 3;
    public static int TypeFour = 4;
    public static int TypeFive = 5;
    /**
     * Declared double so that dividing by it gives a fractional result, e.g. 2500000 /
     * MillionValue = 2.5.
     */
    public static double MillionValue = 1000000.0;

}
