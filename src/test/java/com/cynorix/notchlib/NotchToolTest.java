package com.cynorix.notchlib;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotchToolTest {

    @Test
    public void detectsTheRom() {
        assertEquals("AndroidP", build(35, "Xiaomi").getRomName());
        assertEquals("ColorOS", build(27, "OPPO").getRomName());
        assertEquals("EMUI", build(27, "huawei").getRomName());
        assertEquals("FunTouch", build(27, "vivo").getRomName());
        assertEquals("MIUI", build(27, "Xiaomi").getRomName());
        assertEquals("unknow", build(27, "Google").getRomName());
    }

    private static NotchTool build(int sdk, String manufacturer) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        ShadowBuild.setManufacturer(manufacturer);
        NotchTool notchTool = new NotchTool();
        notchTool.build();
        return notchTool;
    }
}
