/*
 * Runs NotchTool under Robolectric, faking the SDK level and maker before each build so that one
 * ROM is picked, then checks the name, notch flag and height it reports. The notch data for HUAWEI
 * and vivo sits in static fields on HwNotchSizeUtil and FtFeature. These fields are shared between
 * tests, so the After method puts them back to "no notch".
 */
package com.cynorix.notchlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.util.FtFeature;
import android.view.DisplayCutout;
import android.view.InsetsState;
import android.view.ViewRootImpl;
import android.view.Window;

import com.android.internal.policy.PhoneWindow;
import com.cynorix.notchlib.customrom.FunTouch;
import com.huawei.android.util.HwNotchSizeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotchToolTest {

    @After
    public void resetPhone() {
        HwNotchSizeUtil.notchSize = null;
        FtFeature.features = 0;
    }

    @Test
    public void detectsTheRom() {
        // At SDK 35 a Xiaomi maker still gives AndroidP, so the version check wins over the maker.
        assertEquals("AndroidP", build(35, "Xiaomi").getRomName());
        assertEquals("ColorOS", build(27, "OPPO").getRomName());
        // Lowercase "huawei" still matches, as the maker test ignores case.
        assertEquals("EMUI", build(27, "huawei").getRomName());
        assertEquals("FunTouch", build(27, "vivo").getRomName());
        assertEquals("MIUI", build(27, "Xiaomi").getRomName());
        // At SDK 27 with a maker that no ROM claims, the name falls back to "unknow".
        assertEquals("unknow", build(27, "Google").getRomName());
    }

    @Test
    public void androidPReadsTheWindowCutout() {
        Window window = activityWindow();
        NotchTool notchTool = build(35, "Google");
        // A fresh activity window has no cutout in its root insets, so the result is false and 0.
        assertNotch(notchTool, window, false, 0);

        ViewRootImpl root = window.getDecorView().getViewRootImpl();
        // Copies the controller's current state and adds a cutout whose safe top inset is 90,
        // which getSafeInsetTop then returns.
        InsetsState state = new InsetsState(root.getInsetsController().getState(), true);
        state.setDisplayCutout(new DisplayCutout(Insets.of(0, 90, 0, 0), null, new Rect(400, 0, 680, 90), null, null));
        root.getInsetsController().onStateChanged(state);
        // Idles the main looper so that work posted by the state change runs before the asserts.
        ShadowLooper.idleMainLooper();
        assertNotch(notchTool, window, true, 90);
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void makersRomsReportTheirNotch() {
        Window window = activityWindow();
        // Without the feature, ColorOS's fixed height is not given.
        NotchTool colorOS = build(27, "OPPO");
        assertNotch(colorOS, window, false, 0);
        // The same ColorOS instance flips to true once the feature is set, so the feature is
        // looked up on each call, not stored at build.
        shadowOf(window.getContext().getPackageManager())
                .setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertNotch(colorOS, window, true, 80);

        // Index 1 of the size array is the height, so 75 is expected here.
        HwNotchSizeUtil.notchSize = new int[] {300, 75};
        assertNotch(build(27, "HUAWEI"), window, true, 75);

        FtFeature.features = FunTouch.VIVO_NOTCH;
        assertNotch(build(27, "vivo"), window, true, 41);

        ShadowSystemProperties.override("ro.miui.notch", "1");
        // A PhoneWindow around XiaomiContext makes MIUI's dimen lookup return id 1, which yields
        // 89.
        assertNotch(build(27, "Xiaomi"), new PhoneWindow(new XiaomiContext(window.getContext())), true, 89);
    }

    @Test
    public void ownRomIsChosenAndRemoved() {
        // A ROM added before build takes part in the choice; before any build, getNote gives "no
        // note".
        NotchTool notchTool = new NotchTool().addRom(new OwnRom());
        assertEquals("no note", notchTool.getNote());
        ShadowBuild.setManufacturer("Google");
        // SDK 27 keeps AndroidP out, and Google matches no maker ROM, so OwnRom, last in the list,
        // is the only match.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        notchTool.build();
        assertEquals("Own", notchTool.getRomName());
        assertEquals("own note", notchTool.getNote());
        // Each ROM adds a newline plus "name:note" in list order, with the added ROM last.
        assertEquals("\nAndroidP:No note\nColorOS:No note\nEMUI:No note\nFunTouch:No note\nMIUI:No note"
                + "\nOwn:own note", notchTool.getAllNote());

        // removeRom takes the ROM name and returns the tool, so a rebuild can be chained; with Own
        // gone, nothing matches.
        notchTool.removeRom("Own").build();
        assertEquals("unknow", notchTool.getRomName());
    }

    @Test
    public void printRomListLogsEachRom() {
        new NotchTool().addRom(new OwnRom()).printRomList();
        // printRomList writes the whole indexed list as one message under the tag NotchTool.
        String logged = ShadowLog.getLogsForTag("NotchTool").get(0).msg;
        assertEquals("\n0:AndroidP\n1:ColorOS\n2:EMUI\n3:FunTouch\n4:MIUI\n5:Own", logged);
    }

    /**
     * SDK and maker are set before build because build reads them to choose the ROM.
     */
    private static NotchTool build(int sdk, String manufacturer) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        ShadowBuild.setManufacturer(manufacturer);
        NotchTool notchTool = new NotchTool();
        notchTool.build();
        return notchTool;
    }

    private static Window activityWindow() {
        return Robolectric.buildActivity(Activity.class).setup().get().getWindow();
    }

    private static void assertNotch(NotchTool notchTool, Window window, boolean notch, int height) {
        assertEquals(notch, notchTool.isNotch(window));
        assertEquals(height, notchTool.getNotchHeight(window));
    }

    /** An app's own ROM, matching every phone. */
    private static class OwnRom extends BaseRom {
        @Override
        public boolean isThisRom() {
            return true;
        }

        @Override
        public boolean isNotchScreen(Window window) {
            return false;
        }

        @Override
        public String getRomName() {
            return "Own";
        }

        @Override
        public String getNote() {
            return "own note";
        }
    }

    /** A Xiaomi phone's context, whose resources hold the dimen android:notch_height. */
    private static class XiaomiContext extends ContextWrapper {
        private final Resources resources;

        XiaomiContext(Context base) {
            super(base);
            Resources own = base.getResources();
            // Reuses the base assets, metrics and configuration, so only the two overridden
            // lookups differ from the real resources.
            resources = new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
                @Override
                public int getIdentifier(String name, String defType, String defPackage) {
                    boolean notchHeight = name.equals("notch_height") && defType.equals("dimen");
                    // Returns id 1 only for the exact name, type and package that MIUI asks for,
                    // and 0 (not found) otherwise.
                    return notchHeight && defPackage.equals("android") ? 1 : 0;
                }

                @Override
                public int getDimensionPixelSize(int id) {
                    // Any other id goes to the real resources.
                    return id == 1 ? 89 : super.getDimensionPixelSize(id);
                }
            };
        }

        @Override
        public Resources getResources() {
            return resources;
        }
    }
}
