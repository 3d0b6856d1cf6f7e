/*
 * Holds named int values as static final fields, with no methods or instance state. Most fields
 * get a literal initializer. The rest are blank finals, each given its value once in the static
 * initializer at the end. Fields are listed in name order, and the values rise strictly in that
 * same order with no duplicates. Callers only compare or pass these numbers; nothing here computes
 * them.
 */
package com.telbevik.keycustomer;

public final class ViewIds3 {
    /**
     * A literal initializer makes a field a compile-time constant. It can then serve as a switch
     * case label, and its value is copied into each class that reads it at that class's compile
     * time. A changed literal therefore reaches a caller only after that caller is recompiled.
     */
    public static final int NO_DEBUG = 2131361836;
    public static final int SHOW_ALL = 2131361840;
    public static final int SHOW_PATH = 2131361841;
    public static final int SHOW_PROGRESS = 2131361842;
    public static final int accelerate = 2131361856;
    public static final int accessibility_action_clickable_span = 2131361857;
    /**
     * Names sort as text, so _10 follows _1 and _2 comes after _19. The values follow that order:
     * _1 is 2131361859, _10 is 2131361860 and _2 is 2131361870. Adding a suffix to _0's value does
     * not give the id for that suffix.
     */
    public static final int accessibility_custom_action_0 = 2131361858;
    public static final int accessibility_custom_action_1 = 2131361859;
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
    public static final int accessibility_custom_action_9 = 2131361889;
    /**
     * The values have gaps: action0 jumps from 2131361889 to 2131361891. Neighbouring names are
     * therefore not always one apart.
     */
    public static final int action0 = 2131361891;
    public static final int action_bar = 2131361898;
    public static final int action_bar_activity_content = 2131361899;
    public static final int action_bar_container = 2131361900;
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
    public static final int activity_chooser_view_content = 2131361919;
    public static final int add = 2131361920;
    public static final int alertTitle = 2131361929;
    public static final int aligned = 2131361931;
    public static final int animateToEnd = 2131361934;
    public static final int animateToStart = 2131361935;
    public static final int asConfigured = 2131361940;
    public static final int async = 2131361941;
    public static final int autoComplete = 2131361951;
    public static final int autoCompleteToEnd = 2131361952;
    public static final int autoCompleteToStart = 2131361953;
    public static final int baseline = 2131361964;
    public static final int blocking = 2131361970;
    public static final int bottom = 2131361976;
    public static final int bounce = 2131361986;
    public static final int btn_action = 2131362003;
    public static final int buttonPanel = 2131362022;
    /**
     * A blank final, so it is not a constant expression. It cannot be a case label, and readers
     * fetch it from this class at runtime. The static block gives it 2131362025, which falls
     * between buttonPanel at 2131362022 and cancel_action at 2131362028 and keeps the rising
     * order.
     */
    public static final int camera_preview;
    public static final int cancel_action = 2131362028;
    public static final int center = 2131362044;
    public static final int chain = 2131362052;
    public static final int checkbox = 2131362057;
    public static final int checked = 2131362058;
    public static final int chronometer = 2131362064;
    /**
     * A larger gap here: chronometer is 2131362064 and content is 2131362194, 130 apart.
     */
    public static final int content = 2131362194;
    public static final int contentPanel = 2131362195;
    public static final int cos = 2131362204;
    public static final int custom = 2131362210;
    public static final int customPanel = 2131362211;
    public static final int decelerate = 2131362224;
    public static final int decelerateAndComplete = 2131362225;
    public static final int decor_content_parent = 2131362226;
    public static final int default_activity_button = 2131362228;
    public static final int deltaRelative = 2131362234;
    public static final int dialog_button = 2131362246;
    public static final int dragDown = 2131362259;
    public static final int dragEnd = 2131362260;
    public static final int dragLeft = 2131362261;
    public static final int dragRight = 2131362262;
    public static final int dragStart = 2131362263;
    public static final int dragUp = 2131362264;
    public static final int easeIn = 2131362271;
    public static final int easeInOut = 2131362272;
    public static final int easeOut = 2131362273;
    public static final int edit_query = 2131362274;
    public static final int end = 2131362280;
    public static final int end_padder = 2131362281;
    public static final int expand_activities_button = 2131362325;
    public static final int expanded_menu = 2131362326;
    public static final int flip = 2131362361;
    public static final int forever = 2131362366;
    public static final int gone = 2131362386;
    public static final int group_divider = 2131362403;
    public static final int home = 2131362446;
    public static final int honorRequest = 2131362476;
    public static final int icon = 2131362485;
    public static final int icon_group = 2131362491;
    public static final int ignore = 2131362511;
    public static final int ignoreRequest = 2131362512;
    public static final int image = 2131362513;
    /**
     * Set to 2131362536 in the static block, between image at 2131362513 and img_image at
     * 2131362540.
     */
    public static final int img_back;
    public static final int img_image = 2131362540;
    /**
     * Set to 2131362541, directly after img_image at 2131362540 and before img_sensetime at
     * 2131362545.
     */
    public static final int img_loading;
    public static final int img_sensetime = 2131362545;
    public static final int info = 2131362553;
    public static final int invisible = 2131362556;
    public static final int italic = 2131362558;
    public static final int jumpToEnd = 2131362734;
    public static final int jumpToStart = 2131362735;
    public static final int layout = 2131362752;
    public static final int layout_first_step = 2131362762;
    /**
     * Set to 2131362763, one past layout_first_step at 2131362762.
     */
    public static final int layout_motion_steps;
    public static final int layout_silent_liveness = 2131362772;
    public static final int layout_step_four = 2131362775;
    public static final int layout_step_two = 2131362776;
    public static final int layout_title = 2131362777;
    public static final int left = 2131362778;
    public static final int line = 2131362784;
    public static final int line1 = 2131362785;
    public static final int line3 = 2131362786;
    /**
     * These three get 2131362787, 2131362789 and 2131362790 in the static block, skipping
     * 2131362788. They fit between line3 at 2131362786 and linear at 2131362791.
     */
    public static final int line_first_to_second;
    public static final int line_second_to_third;
    public static final int line_third_to_fourth;
    public static final int linear = 2131362791;
    public static final int listMode = 2131362793;
    public static final int list_item = 2131362794;
    /**
     * Another jump: list_item is 2131362794 and media_actions is 2131363042.
     */
    public static final int media_actions = 2131363042;
    public static final int message = 2131363048;
    public static final int middle = 2131363051;
    public static final int motion_base = 2131363061;
    public static final int multiply = 2131363083;
    public static final int none = 2131363099;
    public static final int normal = 2131363100;
    public static final int notification_background = 2131363101;
    public static final int notification_main_column = 2131363102;
    public static final int notification_main_column_container = 2131363103;
    public static final int off = 2131363121;
    public static final int on = 2131363122;
    /**
     * Set to 2131363145, just before packed at 2131363147.
     */
    public static final int overlay_interactive;
    public static final int packed = 2131363147;
    public static final int parent = 2131363151;
    public static final int parentPanel = 2131363152;
    public static final int parentRelative = 2131363153;
    public static final int path = 2131363161;
    public static final int pathRelative = 2131363162;
    public static final int percent = 2131363169;
    public static final int position = 2131363186;
    public static final int postLayout = 2131363187;
    public static final int progress_circular = 2131363202;
    public static final int progress_horizontal = 2131363203;
    public static final int radio = 2131363222;
    public static final int rectangles = 2131363236;
    public static final int reverseSawtooth = 2131363254;
    public static final int right = 2131363256;
    public static final int right_icon = 2131363261;
    public static final int right_side = 2131363263;
    /**
     * These four are blank finals ordered by name, not by step. first is 2131363266, fourth
     * 2131363267, second 2131363268 and third 2131363269. Step order is therefore not numeric
     * order.
     */
    public static final int ripple_step_first;
    public static final int ripple_step_fourth;
    public static final int ripple_step_second;
    public static final int ripple_step_third;
    public static final int sawtooth = 2131363410;
    public static final int screen = 2131363415;
    public static final int scrollIndicatorDown = 2131363417;
    public static final int scrollIndicatorUp = 2131363418;
    public static final int scrollView = 2131363419;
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
    public static final int sin = 2131363516;
    public static final int spacer = 2131363558;
    public static final int spline = 2131363560;
    public static final int split_action_bar = 2131363561;
    public static final int spread = 2131363562;
    public static final int spread_inside = 2131363563;
    public static final int square = 2131363564;
    public static final int src_atop = 2131363565;
    public static final int src_in = 2131363566;
    public static final int src_over = 2131363567;
    public static final int standard = 2131363577;
    public static final int start = 2131363578;
    public static final int startHorizontal = 2131363579;
    public static final int startVertical = 2131363580;
    public static final int staticLayout = 2131363588;
    public static final int staticPostLayout = 2131363589;
    public static final int status_bar_latest_event_content = 2131363591;
    public static final int stop = 2131363592;
    public static final int submenuarrow = 2131363601;
    public static final int submit_area = 2131363602;
    public static final int tabMode = 2131363620;
    public static final int tag_accessibility_actions = 2131363629;
    public static final int tag_accessibility_clickable_spans = 2131363630;
    public static final int tag_accessibility_heading = 2131363631;
    public static final int tag_accessibility_pane_title = 2131363632;
    public static final int tag_screen_reader_focusable = 2131363633;
    public static final int tag_transition_group = 2131363634;
    public static final int tag_unhandled_key_event_manager = 2131363635;
    public static final int tag_unhandled_key_listeners = 2131363636;
    public static final int text = 2131363655;
    public static final int text2 = 2131363656;
    public static final int textSpacerNoButtons = 2131363658;
    public static final int textSpacerNoTitle = 2131363659;
    public static final int time = 2131363678;
    /**
     * Set to 2131363681, between time at 2131363678 and title at 2131363687.
     */
    public static final int tips;
    public static final int title = 2131363687;
    public static final int titleDividerNoCustom = 2131363689;
    public static final int title_template = 2131363693;
    public static final int top = 2131363699;
    public static final int topPanel = 2131363700;
    public static final int triangle = 2131363713;
    /**
     * The value jumps from triangle at 2131363713 to 2131364424, a gap of 711. Nothing can assume
     * the values form one dense range.
     */
    public static final int txt_signature = 2131364424;
    /**
     * Again in name order: four is 2131364425, one 2131364426, three 2131364427 and two
     * 2131364428. So one sorts after four.
     */
    public static final int txt_step_four;
    public static final int txt_step_one;
    public static final int txt_step_three;
    public static final int txt_step_two;
    /**
     * txt_title gets 2131364429 and txt_toast_message 2131364430. unchecked follows at 2131364435.
     */
    public static final int txt_title;
    public static final int txt_toast_message;
    public static final int unchecked = 2131364435;
    public static final int uniform = 2131364437;
    public static final int up = 2131364441;
    public static final int visible = 2131364523;
    public static final int wrap = 2131364543;
    public static final int wrap_content = 2131364544;

    static {
        // Each blank final above must be assigned exactly once in this block. Leaving one out, or
        // assigning it twice, fails to compile. The assignments run during class initialization,
        // before any outside code reads one of these fields.
        camera_preview = 2131362025;
        img_back = 2131362536;
        img_loading = 2131362541;
        layout_motion_steps = 2131362763;
        line_first_to_second = 2131362787;
        line_second_to_third = 2131362789;
        line_third_to_fourth = 2131362790;
        overlay_interactive = 2131363145;
        ripple_step_first = 2131363266;
        ripple_step_fourth = 2131363267;
        ripple_step_second = 2131363268;
        ripple_step_third = 2131363269;
        tips = 2131363681;
        txt_step_four = 2131364425;
        txt_step_one = 2131364426;
        txt_step_three = 2131364427;
        txt_step_two = 2131364428;
        txt_title = 2131364429;
        txt_toast_message = 2131364430;
    }
}
