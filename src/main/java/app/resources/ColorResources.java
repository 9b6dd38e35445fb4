/*
 * Holds one public static final int per named color entry, mostly in dark and light pairs, so
 * other code can use a name instead of a raw number. Fields with a constant initializer are
 * compile-time constants, which javac copies into any class that reads them. Eight fields are
 * blank finals set in the static block instead, so they are read from this class at run time,
 * which first runs its initializer. Values rise with declaration order, and the static block fills
 * the gaps the inline values leave.
 */
package app.resources;

public final class ColorResources {

    /**
     * A class compiled against this field keeps its own copy of 2131099648, so changing the value
     * here has no effect there until that class is recompiled too.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    /**
     * This blank final gets its value, 2131099653, from the static block, between 2131099652 above
     * and 2131099655 below. It is not a constant expression, so unlike the inline fields it cannot
     * serve as a switch case label.
     */
    public static final int abc_decor_view_status_guard;
    public static final int abc_decor_view_status_guard_light;
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    /**
     * These six tint fields are also set in the static block. They take the run 2131099667 through
     * 2131099672, which lies between 2131099666 above and 2131099673 below.
     */
    public static final int abc_tint_btn_checkable;
    public static final int abc_tint_default;
    public static final int abc_tint_edittext;
    public static final int abc_tint_seek_thumb;
    public static final int abc_tint_spinner;
    public static final int abc_tint_switch_track;
    /**
     * Values are not contiguous across groups: after 2131099674 the next value is 2131099678, so a
     * field's value cannot be derived by adding one to the one before it.
     */
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    public static final int background_floating_material_dark = 2131099678;
    public static final int background_floating_material_light = 2131099679;
    public static final int background_material_dark = 2131099680;
    public static final int background_material_light = 2131099681;
    public static final int bright_foreground_disabled_material_dark = 2131099684;
    public static final int bright_foreground_disabled_material_light = 2131099685;
    public static final int bright_foreground_inverse_material_dark = 2131099686;
    public static final int bright_foreground_inverse_material_light = 2131099687;
    public static final int bright_foreground_material_dark = 2131099688;
    public static final int bright_foreground_material_light = 2131099689;
    public static final int button_material_dark = 2131099695;
    public static final int button_material_light = 2131099696;
    /**
     * Another jump, from 2131099696 on the line above to 2131099902 here.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099902;
    public static final int dim_foreground_disabled_material_light = 2131099903;
    public static final int dim_foreground_material_dark = 2131099904;
    public static final int dim_foreground_material_light = 2131099905;
    public static final int error_color_material_dark = 2131099906;
    public static final int error_color_material_light = 2131099907;
    public static final int foreground_material_dark = 2131099909;
    public static final int foreground_material_light = 2131099910;
    public static final int highlighted_text_material_dark = 2131099913;
    public static final int highlighted_text_material_light = 2131099914;
    /**
     * Within the shade fields, order follows the name as text, so material_grey_50 comes after
     * material_grey_300 and takes 2131100353, one past it.
     */
    public static final int material_blue_grey_800 = 2131100279;
    public static final int material_blue_grey_900 = 2131100280;
    public static final int material_blue_grey_950 = 2131100281;
    public static final int material_deep_teal_200 = 2131100283;
    public static final int material_deep_teal_500 = 2131100284;
    public static final int material_grey_100 = 2131100351;
    public static final int material_grey_300 = 2131100352;
    public static final int material_grey_50 = 2131100353;
    public static final int material_grey_600 = 2131100354;
    public static final int material_grey_800 = 2131100355;
    public static final int material_grey_850 = 2131100356;
    public static final int material_grey_900 = 2131100357;
    public static final int primary_dark_material_dark = 2131100438;
    public static final int primary_dark_material_light = 2131100439;
    public static final int primary_material_dark = 2131100440;
    public static final int primary_material_light = 2131100441;
    public static final int primary_text_default_material_dark = 2131100442;
    public static final int primary_text_default_material_light = 2131100443;
    public static final int primary_text_disabled_material_dark = 2131100444;
    public static final int primary_text_disabled_material_light = 2131100445;
    public static final int ripple_material_dark = 2131100451;
    public static final int ripple_material_light = 2131100452;
    public static final int secondary_text_default_material_dark = 2131100453;
    public static final int secondary_text_default_material_light = 2131100454;
    public static final int secondary_text_disabled_material_dark = 2131100455;
    public static final int secondary_text_disabled_material_light = 2131100456;
    public static final int switch_thumb_disabled_material_dark = 2131100458;
    public static final int switch_thumb_disabled_material_light = 2131100459;
    public static final int switch_thumb_material_dark = 2131100460;
    public static final int switch_thumb_material_light = 2131100461;
    public static final int switch_thumb_normal_material_dark = 2131100462;
    public static final int switch_thumb_normal_material_light = 2131100463;
    public static final int tooltip_background_dark = 2131100471;
    public static final int tooltip_background_light = 2131100472;

    static {
        // Runs once during class initialization, before any read of these eight fields returns.
        // Each line is the single assignment Java allows for its blank final, and dropping one
        // makes the class fail to compile.
        abc_decor_view_status_guard = 2131099653;
        abc_decor_view_status_guard_light = 2131099654;
        abc_tint_btn_checkable = 2131099667;
        abc_tint_default = 2131099668;
        abc_tint_edittext = 2131099669;
        abc_tint_seek_thumb = 2131099670;
        abc_tint_spinner = 2131099671;
        abc_tint_switch_track = 2131099672;
    }
}
