/*
 * Huawei EMUI handler that recognises the ROM through RomTool.isEmui and queries the vendor class
 * HwNotchSizeUtil by reflection. The class is loaded by name through the window's context class
 * loader, so nothing vendor-specific is needed at compile time. Any reflection failure is caught,
 * giving false for the notch test and 0 for the height.
 */
package com.cynorix.notchlib.customrom;

import android.util.Log;
import android.view.Window;

import com.cynorix.notchlib.BaseRom;
import com.cynorix.notchlib.util.RomTool;

import java.lang.reflect.Method;

/**
 * HUAWEI
 *
 */
public class EMUI extends BaseRom {

    private static final String TAG = "NotchTool-EMUI";

    @Override
    public boolean isThisRom() {
        return RomTool.isEmui();
    }

    @Override
    public boolean isNotchScreen(Window window) {

        boolean ret = false;

        try {
            ClassLoader classLoader = window.getContext().getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");

            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");

            ret = (boolean) get.invoke(HwNotchSizeUtil);

        } catch (ClassNotFoundException e) {
            Log.d(TAG, "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            // The separate catches only change the debug log text; every failure leaves ret false.
            Log.d(TAG, "hasNotchInScreen Exception");
        } catch (Throwable e) {/* ignored */}

        return ret;
    }

    @Override
    public String getRomName() {
        return "EMUI";
    }

    @Override
    public int getNotchHeight(Window window) {

        int[] ret = new int[] {0, 0};

        try {
            ClassLoader classLoader = window.getContext().getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");

            Method get = HwNotchSizeUtil.getMethod("getNotchSize");

            // The second element of the returned int array is taken as the height; if the lookup
            // or call throws, ret still holds {0, 0}, so 0 is returned.
            ret = (int[]) get.invoke(HwNotchSizeUtil);

        } catch (ClassNotFoundException e) {
            return ret[1];
        } catch (NoSuchMethodException e) {
            return ret[1];
        } catch (Exception e) {
            return ret[1];
        } catch (Throwable e) {
            return ret[1];
        }

        return ret[1];
    }
}
