/*
 * Oppo ColorOS handler: RomTool.isOppo identifies the ROM, a notch is reported when the package
 * manager lists the vendor screen feature, and getNotchHeight returns a fixed 80 for every window.
 */
package com.cynorix.notchlib.customrom;

import android.view.Window;

import com.cynorix.notchlib.BaseRom;
import com.cynorix.notchlib.util.RomTool;

/**
 * OPPO
 *
 */
public class ColorOS extends BaseRom {

    @Override
    public boolean isThisRom() {
        return RomTool.isOppo();
    }

    @Override
    public boolean isNotchScreen(Window window) {

        return window.getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");

    }

    @Override
    public String getRomName() {
        return "ColorOS";
    }

    @Override
    public int getNotchHeight(Window window) {

        return 80;
    }
}
