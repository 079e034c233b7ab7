package com.cynorix.notchlib.util;

import android.os.Build;

/**
 * Rom tool
 *
 */
public class RomTool {

    /**
     * Test the maker is OPPO
     * */
    public static boolean isOppo() {
        return isManufacturer("OPPO");
    }

    /**
     * Test the maker is HUAWEI
     * */
    public static boolean isEmui() {
        return isManufacturer("HUAWEI");
    }

    /**
     * Test the maker is vivo
     * */
    public static boolean isVivo() {
        return isManufacturer("vivo");
    }

    /**
     * Test the maker is Xiaomi
     * */
    public static boolean isMiui() {
        return isManufacturer("Xiaomi");
    }

    private static boolean isManufacturer(String name) {
        // Case-insensitive, so "huawei" matches HUAWEI; a null MANUFACTURER gives false rather
        // than throwing.
        return name.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
