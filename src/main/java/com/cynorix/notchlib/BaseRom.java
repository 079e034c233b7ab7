package com.cynorix.notchlib;

import android.view.Window;

/**
 * Base ROM
 *
 *
 */
public abstract class BaseRom {

    /**
     * Test the current rom is the rom you want test
     * */
    public abstract boolean isThisRom();

    /**
     * Test is the screen is notch on the current rom
     * */
    public abstract boolean isNotchScreen(Window window);

    /**
     * Get the current ROM name
     * */
    public abstract String getRomName();

    /**
     * Get the notch height
     * */
    public int getNotchHeight(Window window){
        // Subclasses that cannot measure the notch inherit 0, the same value NotchTool returns
        // when there is no notch.
        return 0;
    }

    /**
     * Add notes to a rom
     * */
    public String getNote(){
        // Shown for every ROM that does not override this.
        return "No note";
    }

}
