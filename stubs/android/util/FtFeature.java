package android.util;

/**
 * Stand-in for vivo's android.util.FtFeature, which only vivo phones have. It reports the
 * features that a test or a run set for the phone; by default the phone has none.
 */
public class FtFeature {

    /** The phone's features, as bit flags such as FunTouch.VIVO_NOTCH. */
    public static int features = 0;

    public static boolean isFeatureSupport(int feature) {
        return (features & feature) != 0;
    }
}
