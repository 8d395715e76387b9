/*
 * Classifies the running device as high-end or not in three variants, and separately as having a
 * low-end CPU, storing each answer in static fields so later calls reuse it. Each variant first
 * lets isKnownDevice force high-end, then asks DeviceModelList for a match on the device name. The
 * default variant also treats 101 to 800 MB of total memory as low-end. Exceptions are printed and
 * end in a cached high-end answer.
 */
package com.belvirex.jewelmania.Common.Util;

import android.os.Build;

import com.belvirex.jewelmania.LDDeviceHelper;

import app.ads.AdManager;

public abstract class DeviceCompat {
    /**
     * Each result field is read only once its checked flag is true; the flags are public, so
     * clearing one makes the next call compute that answer again.
     */
    private static boolean highEndResult = true;
    public static boolean highEndChecked = false;
    private static boolean strictResult = true;
    public static boolean strictChecked = false;
    private static boolean modelResult = true;
    public static boolean modelChecked = false;
    // -1: 미확인, 0: 일반 CPU, 1: 저사양 CPU
    private static int cpuTier = -1;

    /**
     * Order matters: a known device wins before any other test, then memory, then the low-end
     * model lists; reaching the bottom, including after an exception, caches true.
     */
    public static boolean isHighEndDevice() {
        try {
            if (highEndChecked) return highEndResult;
            if (isKnownDevice()) {
                highEndResult = true;
                highEndChecked = true;
                return true;
            }
            if (isMemoryAtMost(800)) {
                highEndResult = false;
                highEndChecked = true;
                return false;
            }
            if (DeviceModelList.isLowEndModel()) {
                highEndResult = false;
                highEndChecked = true;
                return false;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        highEndResult = true;
        highEndChecked = true;
        return true;
    }

    /**
     * Same caching pattern, but only a weak-model match makes it false; there is no memory test.
     */
    public static boolean isHighEndDeviceByModel() {
        try {
            if (modelChecked) return modelResult;
            if (isKnownDevice()) {
                modelResult = true;
                modelChecked = true;
                return true;
            }
            if (DeviceModelList.isWeakModel()) {
                modelResult = false;
                modelChecked = true;
                return false;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        modelResult = true;
        modelChecked = true;
        return true;
    }

    /**
     * Like isHighEndDeviceByModel, but uses the legacy model list instead.
     */
    public static boolean isHighEndDeviceStrict() {
        try {
            if (strictChecked) return strictResult;
            if (isKnownDevice()) {
                strictResult = true;
                strictChecked = true;
                return true;
            }
            if (DeviceModelList.isLegacyModel()) {
                strictResult = false;
                strictChecked = true;
                return false;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        strictResult = true;
        strictChecked = true;
        return true;
    }

    public static boolean isLowEndCpu() {
        // Matches by substring, so a reported name such as "MT6765V/CB" still matches "MT6765";
        // the first hit stores tier 1 and no hit stores 0.
        if (cpuTier >= 0) return cpuTier > 0;
        String cpu = LDDeviceHelper.getCpuName();
        String[] lowEndCpus = {
            "MT6580", "MT6737", "MT6739", "MT6750", "MT6761", "MT6762",
            "MT6765", "MT8766A", "MT8768A", "MT8768T", "SC7731E", "SC9832",
            "SC9863", "Spreadtrum T603", "Spreadtrum T606", "Spreadtrum T612",
            "Spreadtrum T618", "QM215", "SDM429", "SDM439", "SDM450", "SM6115",
            "SM6125", "MSM8917"
        };
        for (String lowEndCpu : lowEndCpus) {
            if (cpu.contains(lowEndCpu)) {
                cpuTier = 1;
                return true;
            }
        }
        cpuTier = 0;
        return false;
    }

    public static boolean isMemoryAtMost(int limitMB) {
        try {
            int memoryMB = LDDeviceHelper.getMemoryTotalSize();
            // Totals of 100 or less count as unreadable and give false. With a limit of 800, a
            // total of 512 gives true, 1024 gives false and 0 gives false.
            return memoryMB > 100 && memoryMB <= limitMB;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    public static boolean isKnownDevice() {
        try {
            String device = Build.DEVICE;
            String modelName = Build.MODEL;
            // Build.DEVICE must match exactly, while the model name is trimmed before its exact
            // comparison. The third list compares AdManager.mediationConfig, so a configured
            // value, not just a device name, can mark the device as known.
            String name = modelName.trim();
            String[] whitelistDevices = {"SM-T285", "SM-J260", "TECNO-BC1", "DRX"};
            for (String s : whitelistDevices) {
                if (device.equals(s)) return true;
            }
            String[] whitelistModels = {"SM-T285", "SM-J260"};
            for (String s : whitelistModels) {
                if (name.equals(s)) return true;
            }
            String[] whitelistMediation = {"1000000615", "1408119208"};
            for (String s : whitelistMediation) {
                if (AdManager.mediationConfig != null && AdManager.mediationConfig.equals(s)) return true;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

}
