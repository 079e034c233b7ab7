/*
 * Picks one BaseRom handler for the running device and forwards notch queries to it. romList
 * starts with five default handlers, and callers may add or remove entries. build() then stores
 * the chosen index in rightPos, and every query reads that index, so build() must run before
 * querying and again after any list change. Below Android P the first entry whose isThisRom() is
 * true wins; from P on, the entry named AndroidP is used without asking isThisRom().
 */
package com.cynorix.notchlib;

import android.os.Build;
import android.util.Log;
import android.view.Window;

import com.cynorix.notchlib.customrom.AndroidP;
import com.cynorix.notchlib.customrom.ColorOS;
import com.cynorix.notchlib.customrom.EMUI;
import com.cynorix.notchlib.customrom.FunTouch;
import com.cynorix.notchlib.customrom.MIUI;

import java.util.ArrayList;
import java.util.List;

/**
 * Notch tool
 *
 */
public class NotchTool {

    private List<BaseRom> romList = new ArrayList<>();
    /**
     * Index into romList of the located handler, or -1 before build() or when no entry matched;
     * queries then fall back to false, 0 or fixed strings.
     */
    private int rightPos = -1;

    private static final NotchTool ourInstance = new NotchTool();

    public static NotchTool getInstance() {
        return ourInstance;
    }

    /**
     * The constructor is public, so instances made directly keep their own list, separate from the
     * shared getInstance() one.
     */
    public NotchTool() {
        setDefaultList();
    }

    /**
     * Once you set your rom list, build it
     * */
    public void build() {
        locatePos();
    }

    /**
     * Add Rom to romList
     * */
    public NotchTool addRom(BaseRom baseRom) {
        romList.add(baseRom);
        return this;
    }

    /**
     * use rom's name to remove the rom from romList
     * */
    public NotchTool removeRom(String name) {

        int pos = -1;

        // The loop does not stop at a match, so with duplicate names the last one is removed: for
        // [A, B, A], removeRom("A") drops index 2.
        for (int i = 0; i < romList.size(); i++) {
            if (name.equals(romList.get(i).getRomName())) {
                pos = i;
            }
        }

        if (pos != -1) {
            romList.remove(pos);
        }

        return this;
    }

    /**
     * The interface provided to the outside
     *
     * @return boolean
     * */
    public boolean isNotch(Window window) {

        if (rightPos == -1) {
            return false;
        } else {
            return romList.get(rightPos).isNotchScreen(window);
        }

    }

    /**
     * Get the notch height
     * */
    public int getNotchHeight(Window window) {

        // Checking isNotch first yields 0 both when no handler is located and when the screen has
        // no notch, so a handler's height is read only for notched screens.
        if (!isNotch(window)) {
            return 0;
        }

        return romList.get(rightPos).getNotchHeight(window);
    }

    /**
     * Display romList
     * */
    public void printRomList() {

        StringBuilder str = new StringBuilder();

        for (int i = 0; i < romList.size(); i++) {
            // Each entry becomes a newline plus index, colon and name, giving 0:AndroidP first for
            // the default list.
            str.append("\n").append(i).append(":").append(romList.get(i).getRomName());
        }

        Log.i("NotchTool", str.toString());
    }

    /**
     * Display the current rom name
     * */
    public String getRomName() {

        if (rightPos == -1) {
            return "unknow";
        } else {
            return romList.get(rightPos).getRomName();
        }

    }

    /**
     * Display the note of the current rom
     * */
    public String getNote() {
        if (rightPos == -1) {
            return "no note";
        } else {
            return romList.get(rightPos).getNote();
        }
    }

    /**
     * Display allRom's note
     * */
    public String getAllNote() {

        StringBuilder str = new StringBuilder();

        for(BaseRom baseRom: romList) {
            str.append("\n").append(baseRom.getRomName()).append(":").append(baseRom.getNote());
        }
        return str.toString();
    }


    /**
     * Initialize romList
     * */
    private void setDefaultList() {

        romList.add(new AndroidP());
        romList.add(new ColorOS());
        romList.add(new EMUI());
        romList.add(new FunTouch());
        romList.add(new MIUI());
    }

    /**
     * Locate the current pos in romList
     * */
    private void locatePos() {

        // Resetting first keeps an old index from surviving a rebuild in which nothing matches.
        rightPos = -1;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            for (int i = 0; i < romList.size(); i++) {
                if (romList.get(i).isThisRom()) {
                    rightPos = i;
                    break;
                }
            }
        } else {
            rightPos = findAndroidPPos();
        }
    }

    /**
     * Locate androidP
     * */
    private int findAndroidPPos() {
        // Starts at 0, so index 0 is returned when no entry is named AndroidP; in the default list
        // AndroidP already sits at index 0.
        int pos = 0;
        for(int i = 0; i < romList.size(); i++) {
            if ("AndroidP".equals(romList.get(i).getRomName())) {
                pos = i;
                break;
            }
        }
        return pos;
    }
}
