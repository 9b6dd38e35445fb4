/*
 * Three int constants, of which SpinKitViewAttrs reads SpinKit_Color and SpinKit_Style into its
 * array.
 */
package spinkit;

public final class SpinKitAttrs
{
    public static final int SpinKitViewStyle = 2130968578;

    public static final int SpinKit_Color = 2130968579;

    public static final int SpinKit_Style = 2130968580;
}
