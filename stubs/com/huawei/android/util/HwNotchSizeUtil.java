package com.huawei.android.util;

/**
 * Stand-in for HUAWEI's com.huawei.android.util.HwNotchSizeUtil, which only HUAWEI phones have.
 * It reports the notch that a test or a run set for the phone; by default the phone has none.
 */
public class HwNotchSizeUtil {

    /** The notch's width and height in pixels, or null when the phone has no notch. */
    public static int[] notchSize = null;

    public static boolean hasNotchInScreen() {
        return notchSize != null;
    }

    public static int[] getNotchSize() {
        return notchSize == null ? new int[] {0, 0} : notchSize;
    }
}
