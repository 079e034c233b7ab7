package com.cynorix.notchlib.customrom;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import com.cynorix.notchlib.BaseRom;

/**
 * Android P and later
 *
 */
public class AndroidP extends BaseRom {

    @Override
    public boolean isThisRom() {
        // The tests pick this over the maker's ROM, as for Xiaomi at API 35.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @Override
    public boolean isNotchScreen(Window window) {
        return getCutout(window) != null;
    }

    @Override
    public String getRomName() {
        return "AndroidP";
    }

    @Override
    public int getNotchHeight(Window window) {
        DisplayCutout cutout = getCutout(window);
        // Only the top safe inset counts, so a cutout on another edge gives 0 while isNotchScreen
        // is true.
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    /**
     * The cutout of the window's root insets, null before the window is attached or without one
     * */
    private DisplayCutout getCutout(Window window) {
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
