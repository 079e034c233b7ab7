/*
 * Detects a Xiaomi phone by its maker name and answers notch questions for it from two platform
 * sources, with no state kept between calls. The notch flag comes from the system property
 * ro.miui.notch, read by reflection on a class that apps can't see. The height comes from the
 * dimen android:notch_height in the window context's resources.
 */
package com.cynorix.notchlib.customrom;

import android.content.res.Resources;
import android.util.Log;
import android.view.Window;

import com.cynorix.notchlib.BaseRom;
import com.cynorix.notchlib.util.RomTool;

import java.lang.reflect.Method;

/**
 * Xiaomi
 *
 */
public class MIUI extends BaseRom {

    private static final String TAG = "NotchTool-MIUI";

    @Override
    public boolean isThisRom() {
        return RomTool.isMiui();
    }

    @Override
    public boolean isNotchScreen(Window window) {

        boolean ret = false;

        try {
            ClassLoader classLoader = window.getContext().getClassLoader();
            // Hidden from apps, so loaded by name; any failure leaves ret false.
            Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
            Method getInt = SystemProperties.getMethod("getInt", String.class, int.class);
            // getInt is static, so the class passed as receiver is ignored; an unset property
            // yields the default 0, giving false.
            ret = (int) getInt.invoke(SystemProperties, "ro.miui.notch", 0) == 1;

        } catch (Exception e) {
            Log.d(TAG, "isNotchScreen Exception");
        }

        return ret;
    }

    @Override
    public String getRomName() {
        return "MIUI";
    }

    @Override
    public int getNotchHeight(Window window) {
        Resources resources = window.getContext().getResources();
        // getIdentifier returns 0 when no such dimen exists, which the next line maps to a height
        // of 0.
        int resourceId = resources.getIdentifier("notch_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
