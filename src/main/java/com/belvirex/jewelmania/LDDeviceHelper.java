/*
 * Collects device facts for the activity returned by JewelMania.getInstance(): a persisted
 * identifier, model and OS strings, CPU and memory figures, brand, notch height and screen size,
 * plus per-device lists that decide whether ads or some hardware features are allowed. Several
 * results are kept in static fields after the first usable value, so later calls return that first
 * value for the life of the process. isHighANRDevice negates isCanShowAdDevice, which first
 * applies isCanShowAdByLimitMemory (fed by getMemoryTotalSize) and then matches Build.DEVICE
 * against two lists. The screen-size methods subtract getHasNotchHeight_ForBanner, which uses
 * checkHasNotchInAndroidP on API 28+ and the brand detectors picked by getDeviceBrand below that.
 */
package com.belvirex.jewelmania;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

public class LDDeviceHelper {

    /**
     * Passed as the feature argument to the reflective isFeatureSupport call in hasNotchInVIVO;
     * the notch flag is queried first and the rounded-corner flag second.
     */
    public static final int VIVO_ROUNDED_IN_SCREEN = 0x00000008;//是否有圆角
    public static final int VIVO_NOTCH_IN_SCREEN = 0x00000020;//是否有刘海

    public static final int DEVICE_BRAND_XIAOMI = 1;
    public static final int DEVICE_BRAND_HUAWEI = 2;
    public static final int DEVICE_BRAND_OPPO = 3;
    public static final int DEVICE_BRAND_VIVO = 4;

    final int m_NotchHeightInDeviceP = 0;

    /**
     * Shared cache filled by checkHasNotchInAndroidP and read by getNotchSizeInAndroidP; it is in
     * 768-wide design units, not screen pixels, and stays 0 until a cutout with a positive top
     * inset is seen.
     */
    public static int m_NotchHeight = 0;

    /**
     * Filled once per process by getDeviceIdentifier or getSimpleDeviceName or
     * getSimpleSystemVersion; while a cache holds a value, its getter returns it without reading
     * the system again.
     */
    private static String m_deviceIDCache = null;
    private static String m_simpleDeviceNameCache = null;
    private static String m_simpleSystemVersionCache = null;
    /**
     * Three-state cache for isLowCpuDevice: -1 means not yet checked, 0 means no list match, 1
     * means a match.
     */
    private static int _isLowCpuDevice = -1;

    public static float m_ScaledDensity;

    /**
     * Megabyte figures cached by getMemoryAvailableSize and getMemoryTotalSize; a value of 0 is
     * treated as not yet known, so the next call queries ActivityManager again.
     */
    public static int gMemoryAvailable = 0;
    public static int gMemoryTotalSize = 0;

    public static String createUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Converts dp to pixels with the activity's display density and truncates the float result; at
     * density 2.75, 32 dp gives 88.0 and so 88.
     */
    private static int dp2px(int dpVal) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, JewelMania.getInstance().getResources().getDisplayMetrics()));
    }

    /**
     * Builds an ID that stays stable across launches: the in-memory cache comes first, then the
     * value stored in preferences, and only when neither exists is one built from the telephony
     * device ID and ANDROID_ID, with a random UUID as the last resort. The result is written back
     * to preferences so later launches read it from there.
     */
    public static String getDeviceIdentifier() {

        // A non-null cache returns at once, so the preferences file and the system are read at
        // most until the first successful call.
        if (m_deviceIDCache != null) {
            return m_deviceIDCache;
        }

        Context context = JewelMania.getInstance();

        SharedPreferences prefs = context.getSharedPreferences("DeviceInfo.xml", Context.MODE_PRIVATE);

        String deviceID = null;

        try {
            if (prefs != null) {
                deviceID = prefs.getString("LDDeviceID", null);
            }
            // An empty stored string counts as missing, so a fresh ID is built and overwrites it.
            if (deviceID != null && deviceID.length() > 0) {
                m_deviceIDCache = deviceID;
                return deviceID;
            }
        } catch (Exception e) {
            deviceID = null;
        }

        try {
            // getDeviceId is read only when READ_PHONE_STATE is granted; otherwise deviceID stays
            // null and the ID falls through to later sources.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceID = tm.getDeviceId();
            }
            // The literal strings "null" and "NULL" and a string of fifteen zeros are rejected as
            // placeholders rather than real IDs.
            if (deviceID != null && (
                    deviceID.equals("null") || deviceID.equals("NULL") || deviceID.equals("000000000000000")
            )) {
                deviceID = null;
            }
        } catch (Exception e) {
            deviceID = null;
        }

        String androidID = null;
        try {
            androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidID != null && androidID.length() > 0) {
                // This one specific ANDROID_ID value is discarded, so such devices do not share it
                // as part of their identifier.
                if (androidID.equals("9774d56d682e549c")) {
                    androidID = null;
                }
            }
        } catch (Exception e) {
            androidID = null;
        }

        // The suffix marks which source produced the ID: for device ID "abc" and ANDROID_ID "def"
        // the result is "abcdef-1"; with only "abc" it is "abc-2". An ANDROID_ID without a device
        // ID is not used on its own, so that case reaches the UUID branch.
        if (deviceID != null && deviceID.length() > 0 &&
                androidID != null && androidID.length() > 0) {
            m_deviceIDCache = deviceID + androidID + "-1";
        } else if (deviceID != null && deviceID.length() > 0) {
            m_deviceIDCache = deviceID + "-2";
        }

        // A random UUID ending in "-5" differs on every fresh build, so it stays stable only
        // because it is cached and then persisted below.
        if (m_deviceIDCache == null) {
            m_deviceIDCache = UUID.randomUUID().toString() + "-5";
        }

        try {
            // apply() writes asynchronously; any exception while writing is ignored, and the
            // in-memory value is still returned for this process.
            prefs.edit().putString("LDDeviceID", m_deviceIDCache).apply();
        } catch (Exception e) {
        }

        return m_deviceIDCache;
    }

    public static String getDeviceName() {
        try {
            return Build.MODEL;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceModel() {
        try {
            return Build.MODEL;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds on getDeviceName and caches the filtered string the first time a non-null name is
     * seen; an exception returns "" without caching, so the next call tries again.
     */
    public static String getSimpleDeviceName() {

        try {
            if (m_simpleDeviceNameCache != null) {
                return m_simpleDeviceNameCache;
            }
            String deviceName = getDeviceName();
            if (deviceName == null) {
                return "";
            }
            // Keeps only ASCII letters, digits, hyphen, parentheses, dot, colon and space; for
            // example "Model/X_1" becomes "ModelX1".
            m_simpleDeviceNameCache = deviceName.replaceAll("[^a-zA-Z0-9\\-().: ]", "");
            return m_simpleDeviceNameCache;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Produces text such as "Android: 33(13)" for SDK 33 with release "13".
     */
    public static String getSystemVersion() {
        try {
            String releaseVer = android.os.Build.VERSION.RELEASE;
            return "Android: " + Build.VERSION.SDK_INT + "(" + releaseVer + ")";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same caching pattern as getSimpleDeviceName, applied to getSystemVersion.
     */
    public static String getSimpleSystemVersion() {

        try {
            if (m_simpleSystemVersionCache != null) {
                return m_simpleSystemVersionCache;
            }
            String sysVer = getSystemVersion();
            if (sysVer == null) {
                return "";
            }
            // The characters in the "Android: 33(13)" format all pass this filter, so only unusual
            // characters in the release string are stripped.
            m_simpleSystemVersionCache = sysVer.replaceAll("[^a-zA-Z0-9\\-().: ]", "");
            return m_simpleSystemVersionCache;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns one of the DEVICE_BRAND_* constants, or 0 when the brand matches none of them.
     */
    public static int getDeviceBrand() {
        int ret = 0;

        // The brand is trimmed and upper-cased before the substring tests, so "Xiaomi" becomes
        // "XIAOMI" and maps to DEVICE_BRAND_XIAOMI. The tests run in the order written, and the
        // first match wins.
        String deviceBrand = android.os.Build.BRAND.trim().toUpperCase();
        if (deviceBrand != null) {
            if (deviceBrand.contains("HUAWEI")) {
                ret = DEVICE_BRAND_HUAWEI;
            } else if (deviceBrand.contains("OPPO")) {
                ret = DEVICE_BRAND_OPPO;
            } else if (deviceBrand.contains("XIAOMI")) {
                ret = DEVICE_BRAND_XIAOMI;
            } else if (deviceBrand.contains("VIVO")) {
                ret = DEVICE_BRAND_VIVO;
            }
        }

        return ret;
    }

    /**
     * True exactly when isCanShowAdDevice returns false, so it follows the same memory gate and
     * device lists.
     */
    public static boolean isHighANRDevice() {
        return isCanShowAdDevice() == false;
    }

    /**
     * The "Hardware" line of /proc/cpuinfo, or "" when it can't be read.
     */
    public static String getCpuName() {
        String cpuName = "";
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String text;
            while ((text = br.readLine()) != null) {
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                // Splits on the first colon followed by whitespace. A line with no such separator
                // gives a one-element array; a bare "Hardware" line then throws and gives "".
                String[] array = text.split(":\\s+", 2);
                if (TextUtils.equals(array[0].trim(), "Hardware")) {
                    // The split limit of 2 keeps every later colon in the value, so "Hardware : A:
                    // B" yields "A: B".
                    cpuName = array[1];
                    break;
                }
            }
            br.close();
            fr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cpuName;
    }

    /**
     * Computes the answer once and stores it in _isLowCpuDevice; later calls read the stored flag.
     */
    public static boolean isLowCpuDevice() {
        // Any value of 0 or more means the check already ran; 1 maps to true and 0 to false.
        if (_isLowCpuDevice >= 0) {
            return _isLowCpuDevice > 0;
        }

        String cpuName = getCpuName();

        // Entries are matched as substrings of the CPU name, so a name like "MT6765V/CB" matches
        // "MT6765". An empty name from getCpuName matches nothing, so the result is false, and
        // that false is cached.
        String[] cpuArr = new String[]{
                "MT6580",
                "MT6737",
                "MT6739",
                "MT6750",
                "MT6761",
                "MT6762",
                "MT6765",
                "SC7731E",
                "SC9832",
                "MSM8917",
                "SDM439",
                "SDM450",
        };
        // Returns at the first entry found in the name; the order of the list does not change the
        // result, only how soon the loop stops.
        for (String cpuItem : cpuArr) {
            if (cpuName.contains(cpuItem)) {
                _isLowCpuDevice = 1;
                return true;
            }
        }
        _isLowCpuDevice = 0;
        return false;
    }

    /**
     * Returns false only when Build.DEVICE equals one of the listed codes; the comparison is exact
     * and case-sensitive. Any other value, a null DEVICE, or an exception all return true.
     */
    public static boolean isCanShowBannerAdDevice() {
        try {

            String DEVICE = android.os.Build.DEVICE;

            if (DEVICE != null) {

                // This list is kept separately from the interstitial list, so a code added here
                // does not affect isCanShowInterstitialAdDevice.
                String[] blockDeviceNameList = {
                        "HWHRY-H",
                        "HWHRY-HF",
                        "HWLLD-H",
                        "HWSTK-HF",
                        "HWJSN-H",
                        "HWAMN-M",
                        "1820",
                        "1904",
                        "1906",
                        "A1601",
                        "X306F",
                        "RMX2020",
                        "TECNO-BB2",
                        "PAN_sprout",
                        "j2corelte",
                        "j4corelte",
                        "j6lte",
                        "a11q",
                        "RMX2185",
                        "P731F50",
                        "fiji",
                        "aljeter",
                        "malta",
                        "channel",
                        "tulip",
                        "laurel_sprout",
                        "OP4F2F",
                        "bali",
                        "HWJAT-M",
                        "HWMRD-M1",
                        "clover",
                        "HWAMN-M",
                        "HWKSA-M",
                        "Pearl_K2",
                        "EasyTAB8MPCS",
                        "EasyTAB8MPCS",
                        "P963F30P",
                        "BQru-5528L",
                        "P963F30",
                        "PCS01",
                        "Wildfire_E",
                        "C7s",
                        "G0190",
                        "pettyl",
                        "CPH1803",
                        "1724",
                        "mmh6lm",
                        "HWDUB-Q",
                        "X104F",
                        "1820",
                        "RMX1811",
                        "EasyTAB8MPCS",
                        "P963F01D",
                        "Faraday",
                        "P963F50",
                        "P963F02",
                        "P963F01",
                        "W-V800",
                        "ADVAN_G5",
                        "W-V720",
                        "AK47",
                        "P932F50",
                        "P731F20",
                        "namath",
                        "DRS_sprout",
                        "Macau",
                        "woods_f",
                        "ASUS_X008_1",
                        "RCT6513W87",
                        "K10a40",
                        "S509N",
                        "Ulefone_Note_7",
                        "VOX_Energy",
                        "mlv1",
                        "dandelion",
                        "2015",
                        "a01core",
                        "ellis",
                        "RMX3063"

                };

                // Equality, not substring: "j4corelte" blocks only that exact code, not codes that
                // merely contain it.
                for (String deviceName : blockDeviceNameList) {
                    if (DEVICE.equals(deviceName)) {
                        return false;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Same exact-match logic as isCanShowBannerAdDevice, but with its own list of device codes.
     */
    public static boolean isCanShowInterstitialAdDevice() {
        try {

            String DEVICE = android.os.Build.DEVICE;

            if (DEVICE != null) {

                String[] blockDeviceNameList = {
                        "HWHRY-H",
                        "HWHRY-HF",
                        "HWLLD-H",
                        "HWSTK-HF",
                        "HWJSN-H",
                        "HWAMN-M",
                        "1820",
                        "1904",
                        "1906",
                        "OP4F2F",
                        "A1601",
                        "X306F",
                        "RMX2020",
                        "TECNO-BB2",
                        "PAN_sprout",
                        "j2corelte",
                        "j4corelte",
                        "j6lte",
                        "RMX2185",
                        "P731F50",
                        "fiji",
                        "aljeter",
                        "malta",
                        "channel",
                        "tulip",
                        "laurel_sprout",
                        "HWJAT-M",
                        "P932F50",
                        "namath",
                        "DRS_sprout",
                        "Macau",
                        "woods_f",
                        "ASUS_X008_1",
                        "RCT6513W87",
                        "K10a40",
                        "S509N",
                        "Ulefone_Note_7",
                        "VOX_Energy",
                        "mlv1",
                        "2015",
                        "a01core",
                        "ellis",
                        "RMX3063",
                        "bali",
                };

                for (String deviceName : blockDeviceNameList) {
                    if (DEVICE.equals(deviceName)) {
                        return false;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Reads total RAM in megabytes through ActivityManager and caches it once the value is
     * positive.
     */
    public static int getMemoryTotalSize() {

        // A cached 0 is not trusted, so a failed first query is retried on the next call.
        if (gMemoryTotalSize > 0) {
            return gMemoryTotalSize;
        }

        try {

            ActivityManager activityManager = (ActivityManager) JewelMania.getInstance().getSystemService(Activity.ACTIVITY_SERVICE);

            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();

            activityManager.getMemoryInfo(outInfo);

            gMemoryTotalSize = getMBSize(outInfo.totalMem);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clamps a negative result to 0, so callers see 0 for an unknown size;
        // isCanShowAdByLimitMemory then skips its memory check.
        if (gMemoryTotalSize < 0) {
            gMemoryTotalSize = 0;
        }

        return gMemoryTotalSize;

    }

    /**
     * Caches the first positive reading, so later calls return that snapshot of free memory rather
     * than the current amount.
     */
    public static int getMemoryAvailableSize() {

        if (gMemoryAvailable > 0) {
            return gMemoryAvailable;
        }

        try {

            ActivityManager activityManager = (ActivityManager) JewelMania.getInstance().getSystemService(Activity.ACTIVITY_SERVICE);

            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();

            activityManager.getMemoryInfo(outInfo);

            gMemoryAvailable = getMBSize(outInfo.availMem);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (gMemoryAvailable < 0) {
            gMemoryAvailable = 0;
        }

        return gMemoryAvailable;

    }

    /**
     * Integer division rounds down: 3,000,000,000 bytes gives 2861 MB.
     */
    public static int getMBSize(long byteSize) {
        return (int) (byteSize / (1024 * 1024));
    }

    /**
     * Combines a memory gate with two device-code lists. Any reason to block returns false at
     * once, and an exception anywhere returns true.
     */
    public static boolean isCanShowAdDevice() {

        try {

            String BRAND = android.os.Build.BRAND.trim();
            String DEVICE = android.os.Build.DEVICE;//设备名称
            String MODEL = android.os.Build.MODEL.trim();//机型名称

            // With a limit of 800, a device reporting between 101 and 800 MB of total RAM is
            // blocked here unless it is on the exception lists in isCanShowAdByLimitMemory.
            boolean notHasExceptionCondition = isCanShowAdByLimitMemory(800);
            if (notHasExceptionCondition == false) {
                return false;
            }

            if (DEVICE != null) {

                // The Build.DEVICE value is compared exactly against this list and then against
                // blockDeviceNameList2; a match in either list returns false.
                String[] blockDeviceNameList = {
                        "tiare",
                        "HWDRA-MG",
                        "HWDRA-M",
                        "HWDUA-M",
                        "pettyl",
                        "CPH1803",
                        "hwALE-H",
                        "Impress_Wolf",
                        "W-K560",
                        "FRT",
                        "A6010",
                        "TECNO-SA2S",
                        "TECNO-BC3",
                        "Kraft-A6000",
                        "TB3-710I",
                        "Pixi3-10_WiFi",
                        "U325AC",
                        "TB-X103F",
                        "K013_1",
                        "hwbg2",
                        "A8-50LC",
                        "panell_dt",
                        "POLYTRON_R2509SE",
                        "LS80A4L",
                        "A3A_XL_3G",
                        "TRENDY",
                        "S326",
                        "i10",
                        "BQru-4028",
                        "BQru-6030G",
                        "A8-50F",
                        "peregrine",
                        "TECNO-SC7S",
                        "LaTab106",
                        "acer_jetfirehd",
                        "LS10A3G",
                        "S1035X",
                        "CUBE_LTE_PLAY",
                        "CF80A2G",
                        "HS7331CSC",
                        "U325AC",
                        "BERRY_2",
                        "RIO_SS",
                        "BEAM",
                        "FAME",
                        "RUBY",
                        "Q9T10IN4G",
                        "EVERCOSS_M50_STAR",
                        "EVERCOSS_U6",
                        "ADVAN_S40",
                        "FENDY_DS",
                        "FAME_DS",
                        "Memory_Plus",
                        "ADVAN_E1C_3G",
                        "ADVAN_i5C_Plus",
                        "Fusion5_F104Bv2",
                        "PN80A03G",
                        "NX16A8116KP",
                        "HS7331CSC",
                        "ac55pl",
                        "M_BOT_TAB_10",
                        "K01E_2",
                        "EVERCOSS_R45",
                        "BERRY",
                        "itel-A16S",
                        "Pixi4-4",
                        "La_Tab_72",
                        "A7700",
                        "iQ7_2018",
                        "Amber8s_Pro",
                        "surnia_uds",
                        "YT3-X50M",
                        "Vodafone_Tab_Prime", "TB-7304F",
                        "Amber8s_Pro",
                        "SmartPad",
                        "NB106M",
                        "Turbopad1015NEW",
                        "Halona",
                        "Pixi3-8_WIFI",
                        "BUZZ6_55",
                        "sp7731c_1h10_32v4",
                        "ASUS_Z00L_93",
                        "Infinix-X5010",
                        "Ilium_X220",
                        "V2802AN",
                        "Ilium_X710",
                        "U318AA",
                        "TB-7304I",
                        "7305F",
                        "TB7104F",
                        "LS70A5G",
                        "Pixi4-5",
                        "E2M",
                        "U304AA",
                        "7305X",
                        "YT3-X50L", "panell_s", "X606XA", "TB-8304F1",
                        "LS70A5G", "P963F80", "P932F50",
                };

                for (String deviceName : blockDeviceNameList) {
                    if (DEVICE.equals(deviceName)) {
                        return false;
                    }
                }

                String[] blockDeviceNameList2 = {
                        "fortunalte",
                        "fortuna3g",
                        "fortunave3g",
                        "fortuna3gdtv",
                        "WSP_sprout",
                        "trlte",
                        "P731F30",
                        "P731K30",
                        "BLINK",
                        "falcon_umts",
                        "falcon_umtsds",
                        "titan_udstv",
                        "osprey_udstv",
                        "itel-A14",
                        "BQru-5002G",
                        "HWBG2",
                        "Multilaser_E_Lite",
                        "A140",
                        "P932K20",
                        "GLO",
                        "casuarina",
                        "osprey_uds",
                        "Multilaser_E",
                        "TB-X103F",
                        "1724",
                        "mmh6lm",
                        "grandprimelte",
                        "grandprimevelte",
                        "itel-A16",
                        "X104F",
                        "mickey6t",
                        "ADVAN_5060",
                        "BQru-5740G",
                        "ST1009",
                        "Elite_H55",
                        "w7n",
                        "HS8909QC",
                        "TECNO-BB2",
                        "ES2N_sprout",
                        "Dslide1013QC_v3",
                        "Macau",
                        "P731F20",
                        "watson",
                };

                for (String deviceName : blockDeviceNameList2) {
                    if (DEVICE.equals(deviceName)) {
                        return false;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Gives false for listed device codes and listed model names and true otherwise. An exception
     * is swallowed and gives true, the same as no match.
     */
    public static boolean isSupportHardware() {
        try {

            String DEVICE = android.os.Build.DEVICE;//设备名称

            if (DEVICE != null) {

                String[] blockDeviceNameList = {
                        "Z717VL",
                        "pine",
                        "olive",
                        "olivelite",
                        "dandelion",
                        "daisy_sprout",
                        "onc",
                        "angelican",
                        "platina",
                        "a01core",
                        "a6plte",
                        "TECNO-KE5j",
                        "j8y18lte",
                        "j6primelte",
                        "lemon",
                        "itel-L6502",
                        "a11q",
                        "itel-L6006",
                        "citrus",
                        "a6lte",
                        "a01q",
                        "TB-X505L",
                };

                for (String deviceName : blockDeviceNameList) {
                    if (DEVICE.equals(deviceName)) {
                        return false;
                    }
                }

            }


            String MODEL = android.os.Build.MODEL;//机型名称
            // The model is trimmed and upper-cased before the exact comparison, so " sm-t510 "
            // matches "SM-T510"; entries must therefore be written in upper case to match.
            String modelUpper = MODEL.trim().toUpperCase();
            if (modelUpper != null) {
                // Entries such as "SM-A115F/DS" only match a model string that is exactly that,
                // slash included.
                String[] blockDeviceModelList = {
                        "SM-T515",
                        "SM-T510",
                        "SM-T290",
                        "SM-T295",
                        "704KC",
                        "SM-G988",
                        "SM-G988U",
                        "SM-G988U1",
                        "SM-G9880",
                        "SM-G988B/DS",
                        "SM-G988N",
                        "SM-G988B",
                        "SM-G988W",
                        "SM-G973F",
                        "SM-G973U",
                        "SM-G973W",
                        "SM-G973U1",
                        "SM-G9730",
                        "SM-G973N",
                        "SM-G973X",
                        "SM-A115F/DS",
                        "SM-A115F",
                        "SM-A115M",
                        "SM-A115M/DS",
                        "SM-A115U",
                        "SM-A507F",
                        "SM-A507FN",
                        "SM-A5070",
                };

                for (String deviceModel : blockDeviceModelList) {
                    if (modelUpper.equals(deviceModel)) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Returns false only for a device whose total RAM falls in the checked range and whose DEVICE
     * or MODEL is not on the exception lists; every other case, including an exception, returns
     * true.
     */
    public static boolean isCanShowAdByLimitMemory(int limitMb) {
        try {
            String DEVICE = android.os.Build.DEVICE;//设备名称
            String MODEL = android.os.Build.MODEL.trim();
            int totalMb = LDDeviceHelper.getMemoryTotalSize();
            // Only devices that report more than 100 and at most `limitMb` are checked against the
            // exception lists. A total of 0 (an unknown size) skips the block and the method
            // returns true.
            if (totalMb > 100 && totalMb <= limitMb) {

                String[] exceptionDeviceNameList = {
                        "SM-T285",
                        "SM-J260",
                        "TECNO-BC1",
                        "DRX",
                };
                // DEVICE is matched exactly against the first list and MODEL against the second; a
                // hit in either list allows the device despite its low memory.
                for (String item : exceptionDeviceNameList) {
                    if (DEVICE.equals(item)) {
                        return true;
                    }
                }
                String[] exceptionModelList = {
                        "SM-T285",
                        "SM-J260",
                };
                for (String item : exceptionModelList) {
                    if (MODEL.equals(item)) {
                        return true;
                    }
                }
                // Reached when the memory is in range and neither list matched; for example a
                // limit of 800, a total of 512 MB and DEVICE "DRX" returns true above, while any
                // unlisted DEVICE gets false here.
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Reads the display cutout of the activity's window and stores its top safe inset, converted
     * to design units, in m_NotchHeight.
     */
    public static void checkHasNotchInAndroidP() {
        // A positive stored height ends the work, so the insets are read only until one succeeds.
        if (m_NotchHeight > 0) {
            return;
        }
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        try {
            // 获取刘海屏信息
            WindowInsets windowInsets = JewelMania.getInstance().getWindow().getDecorView().getRootWindowInsets();
            // Root insets are null before the decor view is attached to a window; returning leaves
            // m_NotchHeight at 0, so a later call retries.
            if (windowInsets == null) {
                return;
            }
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout == null) {
                return;
            }
            List<Rect> rects = displayCutout.getBoundingRects();
            if (rects != null && rects.size() > 0) {
                Display display = JewelMania.getInstance().getWindowManager().getDefaultDisplay();
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                // scale relative to a 768-wide design resolution
                float designPxWidth768 = dm.widthPixels / 768f;
                // For a display 1080 pixels wide the factor is 1080/768 = 1.40625, so a top inset
                // of 80 pixels becomes 56.89 and is truncated to 56.
                m_NotchHeight = (int) (displayCutout.getSafeInsetTop() / designPxWidth768);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns m_NotchHeight in 768-wide design units on API 28+, and 0 on older releases.
     */
    public static int getNotchSizeInAndroidP() {
        if (Build.VERSION.SDK_INT >= 28) {
            checkHasNotchInAndroidP();
            return m_NotchHeight;
        }
        return 0;
    }

    /**
     * On API 28+ the call only refreshes m_NotchHeight and this method returns 0. On older
     * releases it picks a detector by brand and returns a pixel height: the status-bar height for
     * three brands, or a fixed 32 dp for DEVICE_BRAND_VIVO.
     */
    public static int getHasNotchHeight_ForBanner() {
        int height = 0;
        if (Build.VERSION.SDK_INT >= 28) {
            checkHasNotchInAndroidP();
        } else {
            // A brand of 0 matches no branch, so unknown brands return a height of 0.
            int brand = getDeviceBrand();
            if (brand == DEVICE_BRAND_XIAOMI) {
                if (hasNotchInXiaoMi()) {
                    height = getStatusBarHeightInXiaoMi();
                }
            } else if (brand == DEVICE_BRAND_HUAWEI) {
                if (hasNotchInHuaWei()) {
                    height = getNotchSizeInHuaWei();
                }
            } else if (brand == DEVICE_BRAND_OPPO) {
                if (hasNotchOPPO()) {
                    height = getStatusBarHeightInOPPO();
                }
            } else if (brand == DEVICE_BRAND_VIVO) {
                if (hasNotchInVIVO()) {
                    height = getNotchSizeInVIVO();
                }
            }
            if (Build.VERSION.SDK_INT >= 28) {
                if (height <= 0) {
                    String MODEL = android.os.Build.MODEL;
                    String modelUpper = MODEL.trim().toUpperCase();
                    if (modelUpper != null) {
                        if (modelUpper.contains("SM-G9730")) {
                            height = dp2px(43);
                        }else if (modelUpper.contains("SM-N9760")) {
                            height = dp2px(20);
                        }
                    }
                }
            }
        }
        return height;
    }

    /*================= 小米 ===================*/
    // Get yes or no has notch
    public static boolean hasNotchInXiaoMi() {
        // Reads the system property "ro.miui.notch" through reflection on the hidden
        // SystemProperties class, with a default of 0; any reflection failure leaves the result
        // false.
        boolean ret = false;
        try {
            @SuppressWarnings("rawtypes")
            Class SystemProperties = Class.forName("android.os.SystemProperties");

            //参数类型
            @SuppressWarnings("unchecked")
            Class[] paramTypes = new Class[2];
            paramTypes[0] = String.class;
            paramTypes[1] = int.class;

            @SuppressWarnings("unchecked")
            Method getInt = SystemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = new Object[2];
            params[0] = "ro.miui.notch";
            params[1] = Integer.valueOf(0);

            Integer notch = (Integer) getInt.invoke(null, params);
            // Only a property value of exactly 1 counts as having a notch.
            ret = (notch != 1) ? false : true;

        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Looks up the platform's "status_bar_height" dimen by name; a resource ID of 0 means it was
     * not found, and the method then returns 0 pixels.
     */
    public static int getStatusBarHeightInXiaoMi() {
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = JewelMania.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = JewelMania.getInstance().getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }


    /*================= 华为 ===================*/
    // Get yes or no has notch
    public static boolean hasNotchInHuaWei() {
        // The vendor class is loaded by name through the app's class loader; on devices without it
        // the load throws, the exception is swallowed, and the result stays false.
        boolean ret = false;
        try {
            ClassLoader classLoader = JewelMania.getInstance().getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            if (get != null) {
                // hasNotchInScreen is invoked as a static method, so the receiver passed to invoke
                // is not used.
                ret = (Boolean) get.invoke(HwNotchSizeUtil);
            }
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Same status-bar lookup as getStatusBarHeightInXiaoMi; the notch size reported here is the
     * status-bar height in pixels.
     */
    public static int getNotchSizeInHuaWei() {
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = JewelMania.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = JewelMania.getInstance().getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }


    /*================= Vivo ===================*/
    public static boolean hasNotchInVIVO() {
        // Asks the vendor FtFeature class, loaded by name, whether either screen feature flag is
        // supported; a missing class or method leaves the result false.
        boolean ret = false;
        try {
            ClassLoader classLoader = JewelMania.getInstance().getClassLoader();
            Class FtFeature = classLoader.loadClass("com.util.FtFeature");

            //参数类型
            @SuppressWarnings("unchecked")
            Class[] paramTypes = new Class[1];
            paramTypes[0] = int.class;
            Method method = FtFeature.getMethod("isFeatureSupport", paramTypes);

            //参数
            Object[] params = new Object[1];
            params[0] = VIVO_NOTCH_IN_SCREEN;
            ret = (Boolean) method.invoke(FtFeature, params);
            // The second query runs only when the notch flag is unsupported, so a screen with
            // rounded corners alone also counts as notched.
            if (ret == false) {
                params[0] = VIVO_ROUNDED_IN_SCREEN;
                ret = (Boolean) method.invoke(FtFeature, params);
            }
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * A fixed 32 dp converted with dp2px, for example 88 pixels at density 2.75.
     */
    public static int getNotchSizeInVIVO() {
        return dp2px(32);
    }


    /*================= OPPO ===================*/
    public static boolean hasNotchOPPO() {
        // True when the package manager reports this system feature; nothing in this method
        // catches exceptions.
        return JewelMania.getInstance().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * Same status-bar lookup as the other brand helpers, in pixels.
     */
    public static int getStatusBarHeightInOPPO() {
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = JewelMania.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = JewelMania.getInstance().getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }


    /**
     * Returns the longer side of the display in pixels minus the value from
     * getHasNotchHeight_ForBanner, so the result does not depend on orientation.
     */
    public static int getScreenLengthInPixel() {

        Activity _activity = JewelMania.getInstance();

        DisplayMetrics dm = new DisplayMetrics();

        Integer realSizeWidth = 0, realSizeHeight = 0;

        /* for API level 17/17+ and later */
        try {

            // getRealMetrics includes areas taken by system bars; if it throws, the fallback below
            // uses getMetrics, which may report a smaller app area.
            Display display = _activity.getWindowManager().getDefaultDisplay();
            display.getRealMetrics(dm);
            realSizeHeight = dm.heightPixels;
            realSizeWidth = dm.widthPixels;

        } catch (Exception e) {

            // If the fallback also fails, both sizes stay 0 and the result is the negative of any
            // notch height.
            try {

                Display display = _activity.getWindowManager().getDefaultDisplay();
                display.getMetrics(dm);
                realSizeHeight = dm.heightPixels;
                realSizeWidth = dm.widthPixels;

            } catch (Exception ignored) {
            }
        }
        // For a 1080x2400 display in either orientation this picks 2400.
        int ScreenLength = realSizeHeight > realSizeWidth ? realSizeHeight : realSizeWidth;
        return ScreenLength - getHasNotchHeight_ForBanner();
    }

    /**
     * Unlike getScreenLengthInPixel, this uses heightPixels in the current orientation, so in
     * landscape it gives the shorter side.
     */
    public static int getScreenHeightInPixel() {

        Activity _activity = JewelMania.getInstance();

        DisplayMetrics dm = new DisplayMetrics();

        Integer realSizeHeight = 0;

        /* for API level 17/17+ and later */
        try {
            Display display = _activity.getWindowManager().getDefaultDisplay();
            display.getRealMetrics(dm);
            realSizeHeight = dm.heightPixels;
        } catch (Exception e) {

            try {
                Display display = _activity.getWindowManager().getDefaultDisplay();
                display.getMetrics(dm);
                realSizeHeight = dm.heightPixels;
            } catch (Exception ignored) {
            }
        }

        // The notch height is subtracted in the same way as in getScreenLengthInPixel; on API 28+
        // that value is 0.
        return realSizeHeight - getHasNotchHeight_ForBanner();
    }


}
