/*
 * Array of two attribute ids, paired with index constants that must keep matching their positions:
 * Color at 0 and Style at 1.
 */
package spinkit;

public final class SpinKitViewAttrs {

    public static final int[] SpinKitView = { SpinKitAttrs.SpinKit_Color, SpinKitAttrs.SpinKit_Style };

    public static final int SpinKitView_SpinKit_Color = 0;

    public static final int SpinKitView_SpinKit_Style = 1;
}
