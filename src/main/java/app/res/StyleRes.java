/*
 * Integer style resource identifiers for compat notification text appearances, notification action
 * widgets and the coordinator layout widget style.
 */
package app.res;

/**
 * Holds only constants, each inlined as a compile-time constant wherever it is read.
 */
public final class StyleRes {

    public static final int TextAppearance_Compat_Notification = 2131821034;
    public static final int TextAppearance_Compat_Notification_Info = 2131821035;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131821037;
    public static final int TextAppearance_Compat_Notification_Time = 2131821040;
    public static final int TextAppearance_Compat_Notification_Title = 2131821042;
    public static final int Widget_Compat_NotificationActionContainer = 2131821366;
    public static final int Widget_Compat_NotificationActionText = 2131821367;
    public static final int Widget_Support_CoordinatorLayout = 2131821639;

}
