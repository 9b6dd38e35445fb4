/*
 * Integer attribute resource identifiers, one constant per attribute name, covering font loading
 * and font provider settings, coordinator layout anchoring, keylines and inset edges, status bar
 * background and alpha. Each value is a compile-time constant, so Java inlines the number into any
 * code that reads it.
 */
package app.res;

/**
 * Holds only constants and is final. The identifiers are not in numeric order:
 * coordinatorLayoutStyle is listed last.
 */
public final class AttrRes {

    public static final int alpha = 2130968623;
    public static final int font = 2130969139;
    public static final int fontProviderAuthority = 2130969141;
    public static final int fontProviderCerts = 2130969142;
    public static final int fontProviderFetchStrategy = 2130969143;
    public static final int fontProviderFetchTimeout = 2130969144;
    public static final int fontProviderPackage = 2130969145;
    public static final int fontProviderQuery = 2130969146;
    public static final int fontStyle = 2130969148;
    public static final int fontVariationSettings = 2130969149;
    public static final int fontWeight = 2130969150;
    public static final int keylines = 2130969244;
    public static final int layout_anchor = 2130969254;
    public static final int layout_anchorGravity = 2130969255;
    public static final int layout_behavior = 2130969256;
    public static final int layout_dodgeInsetEdges = 2130969305;
    public static final int layout_insetEdge = 2130969318;
    public static final int layout_keyline = 2130969319;
    public static final int statusBarBackground = 2130969666;
    public static final int ttcIndex = 2130969855;
    public static final int coordinatorLayoutStyle = 2130968958;
}
