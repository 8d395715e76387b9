/*
 * Decides whether Build.DEVICE names a low-capability device, using separate hard-coded lists for
 * each DeviceCompat classifier: isLowEndModel feeds isHighEndDevice, isWeakModel feeds
 * isHighEndDeviceByModel, and isLegacyModel feeds isHighEndDeviceStrict. Every comparison is a
 * case-sensitive String.equals on Build.DEVICE, never on Build.MODEL, so an entry must match the
 * reported name character for character. Apart from the memory test in isLowEndModel, a null,
 * unlisted or failing lookup gives false, so an unknown device is not counted as low-end. Nothing
 * is cached here; DeviceCompat stores the answers.
 */
package com.belvirex.jewelmania.Common.Util;

import android.os.Build;

import com.belvirex.jewelmania.LDDeviceHelper;

public abstract class DeviceModelList {

    /** 알려진 저사양 기기 모델 번호 매칭 (메모리 800MB 이하 기기 포함) */
    public static boolean isLowEndModel() {
        // The memory test runs before the device check, so a device reporting 101 to 800 MB total
        // is low-end even when Build.DEVICE is null or unlisted; the limit is the same one
        // isHighEndDevice uses.
        try {
            String device = Build.DEVICE;

            if (DeviceCompat.isMemoryAtMost(800)) return true;

            // A null device skips both lists and ends at false.
            if (device != null) {
                // Entries are compared with equals, so case matters: "hwbg2" here and "HWBG2" in
                // the next list match different reported names.
                String[] lowEndModels = {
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
                    "Vodafone_Tab_Prime",
                    "TB-7304F",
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
                    "YT3-X50L",
                    "panell_s",
                    "X606XA",
                    "TB-8304F1",
                    "LS70A5G",
                    "P963F80",
                    "P932F50",
                    "ellis",
                    "X306F"
                };
                // Returns at the first match; list order changes only how many comparisons run,
                // not the result.
                for (String s : lowEndModels) {
                    if (device.equals(s)) return true;
                }
                // Checked after the first list with the same exact match; a hit in either list
                // gives true, so moving an entry between the two lists does not change the
                // outcome.
                String[] specialModels = {
                    "fortunalte", "fortuna3g", "fortunave3g", "fortuna3gdtv",
                    "WSP_sprout", "trlte", "P731F30", "P731K30",
                    "BLINK", "falcon_umts", "falcon_umtsds",
                    "titan_udstv", "osprey_udstv", "itel-A14",
                    "BQru-5002G", "HWBG2", "Multilaser_E_Lite",
                    "A140", "P932K20", "GLO", "casuarina",
                    "osprey_uds", "Multilaser_E", "TB-X103F",
                    "1724", "mmh6lm", "grandprimelte", "grandprimevelte",
                    "itel-A16", "X104F", "mickey6t", "ADVAN_5060",
                    "BQru-5740G", "ST1009", "Elite_H55",
                    "w7n", "HS8909QC", "TECNO-BB2",
                    "ES2N_sprout",
                    "Dslide1013QC_v3",
                    "Macau", "P731F20", "watson"
                };
                for (String s : specialModels) {
                    if (device.equals(s)) return true;
                }
            }
        } catch (Exception ignored) {
            // Any exception is printed, and the method then reports false.
            ignored.printStackTrace();
        }
        return false;
    }

    /** 저사양 기기 모델 번호 매칭 (isHighEndDeviceByModel 용) */
    public static boolean isWeakModel() {
        // Unlike isLowEndModel there is no memory test; only an exact Build.DEVICE match gives
        // true, which makes isHighEndDeviceByModel report the device as not high-end.
        try {
            String device = Build.DEVICE;
            String cpu = LDDeviceHelper.getCpuName();
            if (device != null) {
                // Some names also appear in isLowEndModel's lists, for example "pettyl" and
                // "CPH1803", so such a device is rated low by both the default and the by-model
                // checks.
                String[] weakModels = {
                    "HWHRY-H", "HWHRY-HF", "HWLLD-H",
                    "HWSTK-HF", "HWJSN-H", "HWAMN-M", "1820",
                    "1904", "1906", "A1601", "X306F", "RMX2020",
                    "TECNO-BB2", "PAN_sprout", "1901",
                    "j2corelte", "j4corelte", "j6lte", "a11q",
                    "RMX2185",
                    "P731F50", "fiji", "aljeter", "malta",
                    "channel", "tulip", "laurel_sprout",
                    "OP4F2F", "bali", "HWJAT-M",
                    "HWMRD-M1", "clover", "HWAMN-M",
                    "HWKSA-M", "Pearl_K2", "EasyTAB8MPCS",
                    "EasyTAB8MPCS", "P963F30P", "BQru-5528L",
                    "P963F30", "PCS01", "Wildfire_E",
                    "C7s", "G0190", "pettyl",
                    "CPH1803", "1724", "mmh6lm",
                    "HWDUB-Q", "X104F", "1820",
                    "RMX1811", "EasyTAB8MPCS",
                    "P963F01D", "Faraday", "P963F50",
                    "P963F02", "P963F01", "W-V800",
                    "ADVAN_G5", "W-V720", "AK47",
                    "P932F50", "P731F20", "namath",
                    "DRS_sprout", "Macau", "woods_f",
                    "ASUS_X008_1", "RCT6513W87", "K10a40",
                    "S509N", "Ulefone_Note_7", "VOX_Energy",
                    "mlv1", "dandelion", "2015", "a01core", "ellis", "RMX3063", "sabahl", "X606F", "gtowifi", "X606X" 
                };
                for (String s : weakModels) {
                    if (device.equals(s)) return true;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Reached when the device is null or unlisted, or after an exception.
        return false;
    }

    /** 알려진 저사양 기기 모델 번호 매칭 (isHighEndDeviceStrict 용) */
    public static boolean isLegacyModel() {
        // A match here makes isHighEndDeviceStrict report not high-end, with no memory or CPU test
        // involved.
        try {
            String device = Build.DEVICE;
            if (device != null) {
                // Many entries also appear in isWeakModel's list, but the two arrays are separate,
                // so adding a device to one leaves the other classifier unchanged.
                String[] legacyModels = {
                    "HWHRY-H", "HWHRY-HF", "HWLLD-H",
                    "HWSTK-HF", "HWJSN-H", "HWAMN-M","1820","1904","1906","OP4F2F","A1601","X306F","RMX2020","TECNO-BB2","PAN_sprout",
                    "1901","j2corelte","j4corelte","j6lte","RMX2185","P731F50","fiji","aljeter","malta","channel","tulip","laurel_sprout","HWJAT-M","P932F50","namath","DRS_sprout","Macau","woods_f","ASUS_X008_1","RCT6513W87","K10a40","S509N","Ulefone_Note_7","VOX_Energy","mlv1","2015","a01core","ellis","RMX3063","bali","sabahl","X606F","gtowifi","X606X"
                };
                // Tracing Build.DEVICE "fiji": it equals a listed entry, so this returns true and
                // isHighEndDeviceStrict caches false.
                for (String s : legacyModels) {
                    if (device.equals(s)) return true;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }
}
