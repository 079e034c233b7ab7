package com.cynorix.notchlib;

import android.app.Activity;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Example: an app's Activity asks NotchTool about its window, with Robolectric as the host.
 * Run it with: mvn -B test -Dtest=NotchExample
 */
@RunWith(RobolectricTestRunner.class)
public class NotchExample {

    @Test
    public void run() {
        // Send Log output, such as printRomList's, to the console as well as Robolectric's own
        // buffer.
        ShadowLog.stream = System.out;
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();

        NotchTool notchTool = NotchTool.getInstance();
        // Picks the ROM for this phone; the queries below answer from that choice.
        notchTool.build();

        System.out.println("ROM: " + notchTool.getRomName());
        System.out.println("Notch: " + notchTool.isNotch(window));
        System.out.println("Notch height: " + notchTool.getNotchHeight(window));
        System.out.println("Note: " + notchTool.getNote());
        System.out.println("All notes:" + notchTool.getAllNote());
        notchTool.printRomList();
    }
}
