/*
 * Holds one public static final int per named string entry, in the same pattern as the color
 * constants. Most take a constant initializer and are inlined into the classes that read them.
 * Twelve are blank finals assigned in the static block and read from this class at run time.
 */
package app.resources;

public final class StringResources {

    public static final int abc_action_bar_home_description = 2131755010;
    /**
     * Set in the static block to 2131755011, between 2131755010 above and 2131755012 below.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131755012;
    public static final int abc_action_mode_done = 2131755013;
    public static final int abc_activity_chooser_view_see_all = 2131755014;
    public static final int abc_activitychooserview_choose_application = 2131755015;
    public static final int abc_capital_off = 2131755016;
    public static final int abc_capital_on = 2131755017;
    /**
     * These ten shortcut-label fields take the consecutive values 2131755018 through 2131755027
     * from the static block. That run lies between abc_capital_on at 2131755017 and
     * abc_search_hint at 2131755028.
     */
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131755028;
    public static final int abc_searchview_description_clear = 2131755029;
    public static final int abc_searchview_description_query = 2131755030;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131755032;
    public static final int abc_searchview_description_voice = 2131755033;
    public static final int abc_shareactionprovider_share_with = 2131755034;
    public static final int abc_shareactionprovider_share_with_application = 2131755035;
    public static final int abc_toolbar_collapse_description = 2131755036;
    /**
     * Stands apart from the run above, which ends at 2131755036, while this value is 2131755594.
     */
    public static final int search_menu_title = 2131755594;

    static {
        // Each blank final above gets its one assignment here during class initialization, and
        // leaving one unassigned is a compile error.
        abc_action_bar_up_description = 2131755011;
        abc_menu_alt_shortcut_label = 2131755018;
        abc_menu_ctrl_shortcut_label = 2131755019;
        abc_menu_delete_shortcut_label = 2131755020;
        abc_menu_enter_shortcut_label = 2131755021;
        abc_menu_function_shortcut_label = 2131755022;
        abc_menu_meta_shortcut_label = 2131755023;
        abc_menu_shift_shortcut_label = 2131755024;
        abc_menu_space_shortcut_label = 2131755025;
        abc_menu_sym_shortcut_label = 2131755026;
        abc_prepend_shortcut_label = 2131755027;
        abc_searchview_description_search = 2131755031;
    }
}
