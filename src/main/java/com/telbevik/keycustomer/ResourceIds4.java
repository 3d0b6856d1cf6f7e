package com.telbevik.keycustomer;

/**
 * Holds int identifiers as compile-time constants, listed in name order, with values that rise in
 * the same order. No methods or state are declared. Java inlines each value into the classes that
 * read it, so changing a number here leaves those callers with the old value until they are
 * recompiled.
 */
public final class ResourceIds4 {
    /**
     * Neighbouring entries usually differ by one, as 2131099649 here and 2131099650 next; a _dark
     * entry comes just before its _light partner.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;

    public static final int abc_background_cache_hint_selector_material_light = 2131099650;

    public static final int abc_btn_colored_borderless_text_material = 2131099651;

    public static final int abc_btn_colored_text_material = 2131099652;

    public static final int abc_color_highlight_material = 2131099653;

    public static final int abc_decor_view_status_guard = 2131099654;

    public static final int abc_decor_view_status_guard_light = 2131099655;

    public static final int abc_hint_foreground_material_dark = 2131099656;

    public static final int abc_hint_foreground_material_light = 2131099657;

    public static final int abc_primary_text_disable_only_material_dark = 2131099658;

    public static final int abc_primary_text_disable_only_material_light = 2131099659;

    public static final int abc_primary_text_material_dark = 2131099660;

    public static final int abc_primary_text_material_light = 2131099661;

    public static final int abc_search_url_text = 2131099662;

    public static final int abc_search_url_text_normal = 2131099663;

    public static final int abc_search_url_text_pressed = 2131099664;

    public static final int abc_search_url_text_selected = 2131099665;

    public static final int abc_secondary_text_material_dark = 2131099666;

    public static final int abc_secondary_text_material_light = 2131099667;

    public static final int abc_tint_btn_checkable = 2131099668;

    public static final int abc_tint_default = 2131099669;

    public static final int abc_tint_edittext = 2131099670;

    public static final int abc_tint_seek_thumb = 2131099671;

    public static final int abc_tint_spinner = 2131099672;

    public static final int abc_tint_switch_track = 2131099673;

    public static final int accent_material_dark = 2131099674;

    public static final int accent_material_light = 2131099675;

    /**
     * The sequence jumps here: accent_material_light is 2131099675 and this is 2131099680. Values
     * are not a dense index and cannot be computed from position.
     */
    public static final int androidx_core_ripple_material_light = 2131099680;

    public static final int androidx_core_secondary_text_default_material_light = 2131099681;

    public static final int background_floating_material_dark = 2131099687;

    public static final int background_floating_material_light = 2131099688;

    public static final int background_material_dark = 2131099689;

    public static final int background_material_light = 2131099690;

    public static final int bright_foreground_disabled_material_dark = 2131099712;

    public static final int bright_foreground_disabled_material_light = 2131099713;

    public static final int bright_foreground_inverse_material_dark = 2131099714;

    public static final int bright_foreground_inverse_material_light = 2131099715;

    public static final int bright_foreground_material_dark = 2131099716;

    public static final int bright_foreground_material_light = 2131099717;

    public static final int button_material_dark = 2131099720;

    public static final int button_material_light = 2131099721;

    /**
     * The color_ entries are ordered by their name text, and their values still rise with
     * irregular gaps: 2131099763, 2131099776, 2131099780, 2131099803.
     */
    public static final int color_15BB5C = 2131099763;

    public static final int color_262626 = 2131099776;

    public static final int color_333333 = 2131099780;

    public static final int color_6615BB5C = 2131099803;

    public static final int color_BFBFBF = 2131099831;

    public static final int color_FFFFFF = 2131099927;

    public static final int common_interaction_dark_blue = 2131099963;

    public static final int common_interaction_dark_gray = 2131099964;

    public static final int common_interaction_ginger_yellow = 2131099965;

    public static final int common_interaction_light_gray = 2131099966;

    public static final int common_interaction_light_gray_text = 2131099967;

    public static final int common_interaction_light_warm_gray = 2131099968;

    public static final int common_interaction_little_dark_gray = 2131099969;

    public static final int common_interaction_transparent_ginger_yellow = 2131099970;

    public static final int common_light_gray = 2131099971;

    public static final int dim_foreground_disabled_material_dark = 2131100035;

    public static final int dim_foreground_disabled_material_light = 2131100036;

    public static final int dim_foreground_material_dark = 2131100037;

    public static final int dim_foreground_material_light = 2131100038;

    public static final int error_color_material_dark = 2131100041;

    public static final int error_color_material_light = 2131100042;

    public static final int foreground_material_dark = 2131100046;

    public static final int foreground_material_light = 2131100047;

    public static final int highlighted_text_material_dark = 2131100080;

    public static final int highlighted_text_material_light = 2131100081;

    /**
     * From here the material_ entries are consecutive, running from 2131100109 up to 2131100120.
     */
    public static final int material_blue_grey_800 = 2131100109;

    public static final int material_blue_grey_900 = 2131100110;

    public static final int material_blue_grey_950 = 2131100111;

    public static final int material_deep_teal_200 = 2131100112;

    public static final int material_deep_teal_500 = 2131100113;

    public static final int material_grey_100 = 2131100114;

    public static final int material_grey_300 = 2131100115;

    /**
     * The order is by characters, not by the number in the name: material_grey_50 (2131100116)
     * sits after material_grey_300 (2131100115) and before material_grey_600 (2131100117).
     */
    public static final int material_grey_50 = 2131100116;

    public static final int material_grey_600 = 2131100117;

    public static final int material_grey_800 = 2131100118;

    public static final int material_grey_850 = 2131100119;

    public static final int material_grey_900 = 2131100120;

    public static final int notification_action_color_filter = 2131100203;

    public static final int notification_icon_bg_color = 2131100204;

    public static final int notification_material_background_media_default_color = 2131100205;

    public static final int primary_dark_material_dark = 2131100274;

    public static final int primary_dark_material_light = 2131100275;

    public static final int primary_material_dark = 2131100276;

    public static final int primary_material_light = 2131100277;

    public static final int primary_text_default_material_dark = 2131100278;

    public static final int primary_text_default_material_light = 2131100279;

    public static final int primary_text_disabled_material_dark = 2131100280;

    public static final int primary_text_disabled_material_light = 2131100281;

    public static final int ripple_material_dark = 2131100298;

    public static final int ripple_material_light = 2131100299;

    public static final int secondary_text_default_material_dark = 2131100308;

    public static final int secondary_text_default_material_light = 2131100309;

    public static final int secondary_text_disabled_material_dark = 2131100310;

    public static final int secondary_text_disabled_material_light = 2131100311;

    /**
     * The switch_thumb entries keep the dark-then-light pairing, one apart: 2131100331 and
     * 2131100332.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100331;

    public static final int switch_thumb_disabled_material_light = 2131100332;

    public static final int switch_thumb_material_dark = 2131100333;

    public static final int switch_thumb_material_light = 2131100334;

    public static final int switch_thumb_normal_material_dark = 2131100335;

    public static final int switch_thumb_normal_material_light = 2131100336;

    /**
     * Together with the next line, this closes the table with its largest values. Every value here
     * is distinct and rises with the name, and a new entry has to keep both rules.
     */
    public static final int tooltip_background_dark = 2131100363;

    public static final int tooltip_background_light = 2131100364;
}
