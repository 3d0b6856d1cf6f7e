/*
 * Maps names to fixed int values, one public static final field per name. Most fields get their
 * value in the declaration, so they are compile-time constants that Java copies into any class
 * reading them. Four are blank finals assigned in the static block at the end, so reads of those
 * go through the field and first run that block. Values rise strictly from top to bottom, and no
 * two fields share one.
 */
package com.telbevik.keycustomer;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance holds no
 * state, since every field is static.
 */
public final class ResourceIds3 {
    /**
     * Names are ordered character by character by their ASCII codes, and each next name takes a
     * larger value; inserting a name out of that order would break the pairing of position and
     * value.
     */
    public static final int accessibility_action_clickable_span = 2131361857;
    public static final int accessibility_custom_action_0 = 2131361858;
    public static final int accessibility_custom_action_1 = 2131361859;
    /**
     * Because names sort as strings, _10 to _19 (…860 to …869) come after _1 (…859) and before _2
     * (…870), not in numeric order.
     */
    public static final int accessibility_custom_action_10 = 2131361860;
    public static final int accessibility_custom_action_11 = 2131361861;
    public static final int accessibility_custom_action_12 = 2131361862;
    public static final int accessibility_custom_action_13 = 2131361863;
    public static final int accessibility_custom_action_14 = 2131361864;
    public static final int accessibility_custom_action_15 = 2131361865;
    public static final int accessibility_custom_action_16 = 2131361866;
    public static final int accessibility_custom_action_17 = 2131361867;
    public static final int accessibility_custom_action_18 = 2131361868;
    public static final int accessibility_custom_action_19 = 2131361869;
    public static final int accessibility_custom_action_2 = 2131361870;
    public static final int accessibility_custom_action_20 = 2131361871;
    public static final int accessibility_custom_action_21 = 2131361872;
    public static final int accessibility_custom_action_22 = 2131361873;
    public static final int accessibility_custom_action_23 = 2131361874;
    public static final int accessibility_custom_action_24 = 2131361875;
    public static final int accessibility_custom_action_25 = 2131361876;
    public static final int accessibility_custom_action_26 = 2131361877;
    public static final int accessibility_custom_action_27 = 2131361878;
    public static final int accessibility_custom_action_28 = 2131361879;
    public static final int accessibility_custom_action_29 = 2131361880;
    public static final int accessibility_custom_action_3 = 2131361881;
    public static final int accessibility_custom_action_30 = 2131361882;
    public static final int accessibility_custom_action_31 = 2131361883;
    public static final int accessibility_custom_action_4 = 2131361884;
    public static final int accessibility_custom_action_5 = 2131361885;
    public static final int accessibility_custom_action_6 = 2131361886;
    public static final int accessibility_custom_action_7 = 2131361887;
    public static final int accessibility_custom_action_8 = 2131361888;
    /**
     * _9 at …889 closes the run: _0 to _31 fill all 32 values from …858 to …889 with no gap.
     */
    public static final int accessibility_custom_action_9 = 2131361889;
    /**
     * Values jump from …889 to …898 here; the eight values between are not used by any field in
     * this class.
     */
    public static final int action_bar = 2131361898;
    public static final int action_bar_activity_content = 2131361899;
    public static final int action_bar_container = 2131361900;
    /**
     * …901 is skipped between action_bar_container and action_bar_root, so neighbouring names need
     * not take neighbouring values.
     */
    public static final int action_bar_root = 2131361902;
    public static final int action_bar_spinner = 2131361903;
    public static final int action_bar_subtitle = 2131361904;
    public static final int action_bar_title = 2131361905;
    public static final int action_container = 2131361906;
    public static final int action_context_bar = 2131361907;
    public static final int action_divider = 2131361908;
    public static final int action_image = 2131361909;
    public static final int action_menu_divider = 2131361910;
    public static final int action_menu_presenter = 2131361911;
    public static final int action_mode_bar = 2131361912;
    public static final int action_mode_bar_stub = 2131361913;
    public static final int action_mode_close_button = 2131361914;
    public static final int action_text = 2131361915;
    public static final int actions = 2131361916;
    /**
     * …917 and …918 are unused here, another gap in the sequence.
     */
    public static final int activity_chooser_view_content = 2131361919;
    public static final int add = 2131361920;
    public static final int alertTitle = 2131361929;
    public static final int async = 2131361941;
    public static final int blocking = 2131361970;
    public static final int bottom = 2131361976;
    /**
     * From here the steps widen: buttonPanel at …2022 follows bottom at …1976, 46 apart.
     */
    public static final int buttonPanel = 2131362022;
    public static final int checkbox = 2131362057;
    public static final int chronometer = 2131362064;
    public static final int content = 2131362194;
    public static final int contentPanel = 2131362195;
    public static final int custom = 2131362210;
    public static final int customPanel = 2131362211;
    public static final int decor_content_parent = 2131362226;
    public static final int default_activity_button = 2131362228;
    public static final int dialog_button = 2131362246;
    public static final int edit_query = 2131362274;
    public static final int end = 2131362280;
    public static final int expand_activities_button = 2131362325;
    public static final int expanded_menu = 2131362326;
    public static final int forever = 2131362366;
    public static final int ghost_view = 2131362382;
    public static final int ghost_view_holder = 2131362383;
    public static final int group_divider = 2131362403;
    public static final int home = 2131362446;
    public static final int icon = 2131362485;
    public static final int icon_group = 2131362491;
    public static final int image = 2131362513;
    public static final int info = 2131362553;
    public static final int italic = 2131362558;
    public static final int left = 2131362778;
    public static final int line1 = 2131362785;
    public static final int line3 = 2131362786;
    public static final int listMode = 2131362793;
    public static final int list_item = 2131362794;
    /**
     * message at …3048 lies 254 above list_item at …2794, the widest step before uniform.
     */
    public static final int message = 2131363048;
    public static final int multiply = 2131363083;
    public static final int none = 2131363099;
    public static final int normal = 2131363100;
    public static final int notification_background = 2131363101;
    public static final int notification_main_column = 2131363102;
    public static final int notification_main_column_container = 2131363103;
    public static final int parentPanel = 2131363152;
    public static final int parent_matrix = 2131363154;
    public static final int progress_circular = 2131363202;
    public static final int progress_horizontal = 2131363203;
    public static final int radio = 2131363222;
    public static final int right = 2131363256;
    public static final int right_icon = 2131363261;
    public static final int right_side = 2131363263;
    /**
     * Declared without an initialiser, so this is a blank final that the static block must assign;
     * it is not a constant expression and cannot serve as a switch case label.
     */
    public static final int save_non_transition_alpha;
    /**
     * Gets …409 in the static block, one above save_non_transition_alpha, which keeps the
     * ascending order with screen at …415 next.
     */
    public static final int save_overlay_view;
    /**
     * Inline values like this one are constant expressions, so classes compiled against this one
     * hold the literal; changing a value here needs those classes recompiled, unlike the four
     * blank finals.
     */
    public static final int screen = 2131363415;
    public static final int scrollIndicatorDown = 2131363417;
    public static final int scrollIndicatorUp = 2131363418;
    public static final int scrollView = 2131363419;
    /**
     * The search_ names run from …3426 to …3439, leaving …3430, …3431, …3434 and …3438 unused.
     */
    public static final int search_badge = 2131363426;
    public static final int search_bar = 2131363427;
    public static final int search_button = 2131363428;
    public static final int search_close_btn = 2131363429;
    public static final int search_edit_frame = 2131363432;
    public static final int search_go_btn = 2131363433;
    public static final int search_mag_icon = 2131363435;
    public static final int search_plate = 2131363436;
    public static final int search_src_text = 2131363437;
    public static final int search_voice_btn = 2131363439;
    public static final int select_dialog_listview = 2131363463;
    public static final int shortcut = 2131363512;
    public static final int spacer = 2131363558;
    public static final int split_action_bar = 2131363561;
    public static final int src_atop = 2131363565;
    public static final int src_in = 2131363566;
    public static final int src_over = 2131363567;
    public static final int start = 2131363578;
    public static final int submenuarrow = 2131363601;
    public static final int submit_area = 2131363602;
    public static final int tabMode = 2131363620;
    /**
     * The eight tag_ names take the consecutive values …3629 to …3636 in name order.
     */
    public static final int tag_accessibility_actions = 2131363629;
    public static final int tag_accessibility_clickable_spans = 2131363630;
    public static final int tag_accessibility_heading = 2131363631;
    public static final int tag_accessibility_pane_title = 2131363632;
    public static final int tag_screen_reader_focusable = 2131363633;
    public static final int tag_transition_group = 2131363634;
    public static final int tag_unhandled_key_event_manager = 2131363635;
    public static final int tag_unhandled_key_listeners = 2131363636;
    /**
     * text2 follows text at …3656 because '2' sorts before 'S' in ASCII, which puts it ahead of
     * textSpacerNoButtons at …3658.
     */
    public static final int text = 2131363655;
    public static final int text2 = 2131363656;
    public static final int textSpacerNoButtons = 2131363658;
    public static final int textSpacerNoTitle = 2131363659;
    public static final int time = 2131363678;
    public static final int title = 2131363687;
    public static final int titleDividerNoCustom = 2131363689;
    public static final int title_template = 2131363693;
    public static final int top = 2131363699;
    public static final int topPanel = 2131363700;
    /**
     * Blank final like the two save_ fields; the static block gives it …708, which with
     * transition_layout_save at …709 sits between topPanel at …3700 and transition_position at
     * …3710.
     */
    public static final int transition_current_scene;
    public static final int transition_layout_save;
    public static final int transition_position = 2131363710;
    public static final int transition_scene_layoutid_cache = 2131363711;
    public static final int transition_transform = 2131363712;
    /**
     * uniform at …4437 is 725 above transition_transform at …3712, the largest step in the class,
     * and the last three names stay ascending up to wrap_content at …4544.
     */
    public static final int uniform = 2131364437;
    public static final int up = 2131364441;
    public static final int wrap_content = 2131364544;
    
    static {
        // Runs once when the class is initialised, before any of the four blank finals can be
        // read; each must be assigned exactly once here or Java rejects the class.
        save_non_transition_alpha = 2131363408;
        save_overlay_view = 2131363409;
        // The two transition_ values set here must stay above topPanel (…3700) and below
        // transition_position (…3710) for the ascending order to hold.
        transition_current_scene = 2131363708;
        transition_layout_save = 2131363709;
    }
}
