/*
 * Vivo FunTouch handler: RomTool.isVivo identifies the ROM, and the notch test calls
 * isFeatureSupport(int) on android.util.FtFeature by reflection with VIVO_NOTCH. If the class, the
 * method or the call fails, an error is logged and false is returned.
 */
package com.cynorix.notchlib.customrom;

import android.util.Log;
import android.view.Window;

import com.cynorix.notchlib.BaseRom;
import com.cynorix.notchlib.util.DisplayUtils;
import com.cynorix.notchlib.util.RomTool;

import java.lang.reflect.Method;

/**
 * Vivo
 *
 */
public class FunTouch extends BaseRom {

    private static final String TAG = "RomTool-FunTouch";
    public static final int VIVO_NOTCH = 0x00000020;//是否有刘海

    @Override
    public boolean isThisRom() {
        return RomTool.isVivo();
    }

    @Override
    public boolean isNotchScreen(Window window) {

        boolean ret = false;

        try {
            ClassLoader classLoader = window.getContext().getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method method = FtFeature.getMethod("isFeatureSupport", int.class);
            // The method is looked up with an int parameter, so invoke boxes the int constant and
            // the cast unboxes the Boolean result.
            ret = (boolean) method.invoke(FtFeature, VIVO_NOTCH);

        } catch (ClassNotFoundException e) {
            Log.e(TAG, "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e(TAG, "hasNotchAtVivo Exception");
        } catch (Throwable e) {/* ignored */}

        return ret;
    }

    @Override
    public String getRomName() {
        return "FunTouch";
    }

    /**
     * The default notch height of vivo is 27dp
     * */
    @Override
    public int getNotchHeight(Window window) {
        // Unlike the fixed number in ColorOS, this value goes through DisplayUtils.dp2px with the
        // window's context.
        return DisplayUtils.dp2px(window.getContext(), 27);
    }
}
