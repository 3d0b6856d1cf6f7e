/*
 * Maps each color entry name to an int identifier, using only public static final constants in a
 * final class with no methods or other state. Callers pass one of these ints to Android resource
 * APIs such as Resources.getColor or ContextCompat.getColor to get the actual color, so the int is
 * a lookup key and not an ARGB value. The 767 values run without gaps from 0x7f060000 to
 * 0x7f0602fe, rising by one per field in declaration order. Each field is a compile-time constant,
 * so Java copies its value into every class that reads it, and a renumbering only reaches callers
 * compiled against the new values.
 */
package com.telbevik.keycustomer;

/**
 * Declared final and with no declared constructor, so it exists only to hold constants; the
 * implicit public no-arg constructor would build an object with no instance state. Reading any
 * field here compiles to a literal at the call site, so the read does not trigger class
 * initialization and costs nothing at run time.
 */
public final class R$color {
  /**
   * Offset 0 from the shared base 0x7f060000. It comes before every abc_ name because the order
   * follows character codes, not dictionary order: capital M is 0x4D and lowercase a is 0x61, so a
   * name starting with an uppercase letter lands ahead of lowercase ones.
   */
  public static final int McRefreshStyleColor = 0x7f060000;

  /**
   * Offset 1. Each later field adds exactly one to the one before it, so an entry's offset equals
   * the number of fields declared above it; for example, 0x7f060001 minus the base 0x7f060000
   * leaves 1 field before this one.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060003;

  public static final int abc_btn_colored_text_material = 0x7f060004;

  public static final int abc_color_highlight_material = 0x7f060005;

  public static final int abc_decor_view_status_guard = 0x7f060006;

  public static final int abc_decor_view_status_guard_light = 0x7f060007;

  public static final int abc_hint_foreground_material_dark = 0x7f060008;

  public static final int abc_hint_foreground_material_light = 0x7f060009;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;

  public static final int abc_primary_text_material_dark = 0x7f06000c;

  public static final int abc_primary_text_material_light = 0x7f06000d;

  /**
   * Offset 0x0e, which is 14. The three longer names that start with this one follow at 0x0f, 0x10
   * and 0x11, because a name that is a strict prefix of another sorts first: comparison runs out
   * of characters in the shorter name before any character differs.
   */
  public static final int abc_search_url_text = 0x7f06000e;

  public static final int abc_search_url_text_normal = 0x7f06000f;

  public static final int abc_search_url_text_pressed = 0x7f060010;

  public static final int abc_search_url_text_selected = 0x7f060011;

  public static final int abc_secondary_text_material_dark = 0x7f060012;

  public static final int abc_secondary_text_material_light = 0x7f060013;

  public static final int abc_tint_btn_checkable = 0x7f060014;

  public static final int abc_tint_default = 0x7f060015;

  public static final int abc_tint_edittext = 0x7f060016;

  public static final int abc_tint_seek_thumb = 0x7f060017;

  public static final int abc_tint_spinner = 0x7f060018;

  public static final int abc_tint_switch_track = 0x7f060019;

  public static final int accent_material_dark = 0x7f06001a;

  public static final int accent_material_light = 0x7f06001b;

  /**
   * Offset 0x1c, which is 28. actionsheet_blue, actionsheet_gray and actionsheet_red take three
   * consecutive values (0x1c, 0x1d, 0x1e), ordered by their first differing letter: b, g, r.
   */
  public static final int actionsheet_blue = 0x7f06001c;

  public static final int actionsheet_gray = 0x7f06001d;

  public static final int actionsheet_red = 0x7f06001e;

  public static final int alertdialog_line = 0x7f06001f;

  public static final int androidx_core_ripple_material_light = 0x7f060020;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060021;

  /**
   * Offset 0x22, which is 34. app_bg comes before app_default_bg_color because, after the shared
   * "app_" prefix, 'b' (0x62) is below 'd' (0x64).
   */
  public static final int app_bg = 0x7f060022;

  public static final int app_default_bg_color = 0x7f060023;

  public static final int app_style_color = 0x7f060024;

  /**
   * Offset 0x25, which is 37. It falls between app_style_color at 0x24 and app_style_color_press
   * at 0x26: after the shared "app_style_color_" prefix, the digit '6' (0x36) sorts below 'p'
   * (0x70).
   */
  public static final int app_style_color_6percent_transparent = 0x7f060025;

  public static final int app_style_color_press = 0x7f060026;

  public static final int background_floating_material_dark = 0x7f060027;

  public static final int background_floating_material_light = 0x7f060028;

  public static final int background_material_dark = 0x7f060029;

  public static final int background_material_light = 0x7f06002a;

  public static final int base_msg_color = 0x7f06002b;

  public static final int base_url_bg_color = 0x7f06002c;

  public static final int base_url_btn_add_text_color = 0x7f06002d;

  public static final int base_url_btn_bg_normal_color = 0x7f06002e;

  public static final int base_url_btn_bg_pressed_color = 0x7f06002f;

  public static final int base_url_color_accent = 0x7f060030;

  public static final int base_url_color_primary = 0x7f060031;

  public static final int base_url_color_primaryDark = 0x7f060032;

  public static final int base_url_edit_url_text_color = 0x7f060033;

  public static final int base_url_item_url_color = 0x7f060034;

  public static final int base_url_toolbar_bg_color = 0x7f060035;

  public static final int base_url_toolbar_title_color = 0x7f060036;

  public static final int bg_badgeView = 0x7f060037;

  public static final int bg_choice_city = 0x7f060038;

  public static final int bg_delete = 0x7f060039;

  public static final int bg_register = 0x7f06003a;

  /**
   * Offset 0x3b, which is 59, so 59 fields precede it and it is the 60th entry. As with every
   * field here, the value is a resource identifier. Passing it straight to a method that expects a
   * color int, such as View.setBackgroundColor, would use the identifier's bits as the color; it
   * has to go through a resource lookup first.
   */
  public static final int black = 0x7f06003b;

  /**
   * Offset 0x3c, which is 60. black sorts before black_50 because black is a prefix of it.
   */
  public static final int black_50 = 0x7f06003c;

  public static final int blue = 0x7f06003d;

  public static final int blue_ctc = 0x7f06003e;

  public static final int border_color = 0x7f06003f;

  public static final int bright_foreground_disabled_material_dark = 0x7f060040;

  public static final int bright_foreground_disabled_material_light = 0x7f060041;

  public static final int bright_foreground_inverse_material_dark = 0x7f060042;

  public static final int bright_foreground_inverse_material_light = 0x7f060043;

  public static final int bright_foreground_material_dark = 0x7f060044;

  public static final int bright_foreground_material_light = 0x7f060045;

  public static final int bulletin_background = 0x7f060046;

  public static final int bulletin_text_color = 0x7f060047;

  public static final int button_material_dark = 0x7f060048;

  public static final int button_material_light = 0x7f060049;

  public static final int button_press = 0x7f06004a;

  public static final int cardview_dark_background = 0x7f06004b;

  public static final int cardview_light_background = 0x7f06004c;

  public static final int cardview_shadow_end_color = 0x7f06004d;

  public static final int cardview_shadow_start_color = 0x7f06004e;

  public static final int cate_text_color = 0x7f06004f;

  public static final int category1_item_select_text_color = 0x7f060050;

  public static final int category2_item_select_text_color = 0x7f060051;

  public static final int category2_list_bg = 0x7f060052;

  public static final int category2_list_gray = 0x7f060053;

  public static final int category_list_gray = 0x7f060054;

  public static final int checkbox_themeable_attribute_color = 0x7f060055;

  public static final int choice_city_item_text = 0x7f060056;

  public static final int choice_city_item_title = 0x7f060057;

  public static final int choice_city_line = 0x7f060058;

  public static final int collection_delete = 0x7f060059;

  public static final int collection_price = 0x7f06005a;

  public static final int collection_total_price = 0x7f06005b;

  /**
   * Offset 0x5c, which is 92, and the first of the color_ names. That run ends at color_white
   * (0x12e, which is 302), so it holds 302 - 92 + 1 = 211 consecutive fields.
   * collection_total_price sits just before it because "coll" sorts below "colo".
   */
  public static final int color_000000 = 0x7f06005c;

  /**
   * Offset 0x5d, which is 93, one past color_000000. The shorter name is a prefix of this one, so
   * it sorts first even though both consist of the same digit.
   */
  public static final int color_00000000 = 0x7f06005d;

  public static final int color_00853C = 0x7f06005e;

  public static final int color_0087CD = 0x7f06005f;

  public static final int color_00A64B = 0x7f060060;

  public static final int color_00C114 = 0x7f060061;

  /**
   * Offset 0x62, which is 98. Inside the color_ run, names beginning with a digit come before
   * names beginning with a letter, because the digits '0' to '9' (0x30 to 0x39) sit below 'A'
   * (0x41) and 'a' (0x61).
   */
  public static final int color_07A75D = 0x7f060062;

  public static final int color_08C45B = 0x7f060063;

  public static final int color_08C65C = 0x7f060064;

  /**
   * Offset 0x65, which is 101. It has its own value, separate from color_0bbe06 at 0x6a. Java
   * names are case-sensitive, so names that differ only in letter case are distinct fields with
   * different identifiers, here five values apart.
   */
  public static final int color_0BBE06 = 0x7f060065;

  public static final int color_0BBF06 = 0x7f060066;

  public static final int color_0DAF52 = 0x7f060067;

  public static final int color_0EB97C = 0x7f060068;

  /**
   * Offset 0x69, which is 105. It sits just before color_0bbe06 at 0x6a because, after "color_0",
   * uppercase 'F' (0x46) sorts below lowercase 'b' (0x62).
   */
  public static final int color_0FFF5C00 = 0x7f060069;

  /**
   * Offset 0x6a, which is 106. Switching a reference between this name and color_0BBE06 changes
   * which resource is looked up, because the two hold different identifiers.
   */
  public static final int color_0bbe06 = 0x7f06006a;

  public static final int color_0f0f0f = 0x7f06006b;

  public static final int color_100DAF52 = 0x7f06006c;

  public static final int color_101BD384 = 0x7f06006d;

  public static final int color_109549 = 0x7f06006e;

  public static final int color_10F45E33 = 0x7f06006f;

  public static final int color_10FFD750 = 0x7f060070;

  public static final int color_121890FF = 0x7f060071;

  public static final int color_13352E = 0x7f060072;

  /**
   * Offset 0x73, which is 115. The lowercase name color_15bb5c follows directly at 0x74, because
   * after "color_15" uppercase 'B' (0x42) sorts below lowercase 'b' (0x62).
   */
  public static final int color_15BB5C = 0x7f060073;

  public static final int color_15bb5c = 0x7f060074;

  public static final int color_1890FF = 0x7f060075;

  public static final int color_19333333 = 0x7f060076;

  public static final int color_19A851 = 0x7f060077;

  public static final int color_1B9C54 = 0x7f060078;

  public static final int color_1BD384 = 0x7f060079;

  public static final int color_1DBE61 = 0x7f06007a;

  public static final int color_20000000 = 0x7f06007b;

  public static final int color_200DAF52 = 0x7f06007c;

  public static final int color_22C41E = 0x7f06007d;

  public static final int color_24463E = 0x7f06007e;

  public static final int color_24666666 = 0x7f06007f;

  public static final int color_262626 = 0x7f060080;

  public static final int color_2B2B2B = 0x7f060081;

  public static final int color_303A48 = 0x7f060082;

  public static final int color_30B56A = 0x7f060083;

  /**
   * Offset 0x84, which is 132. Every field here is a constant variable, so it can serve as a case
   * label in a switch on a resource identifier; no two labels clash, because all 767 values are
   * different.
   */
  public static final int color_333333 = 0x7f060084;

  public static final int color_33B86F = 0x7f060085;

  public static final int color_33FF5C00 = 0x7f060086;

  public static final int color_343434 = 0x7f060087;

  public static final int color_346D60 = 0x7f060088;

  public static final int color_34B9FF = 0x7f060089;

  public static final int color_3DA4F5 = 0x7f06008a;

  public static final int color_3E3B33 = 0x7f06008b;

  public static final int color_3F3F3F = 0x7f06008c;

  public static final int color_444444 = 0x7f06008d;

  public static final int color_44C87D = 0x7f06008e;

  public static final int color_494949 = 0x7f06008f;

  public static final int color_4A4A4A = 0x7f060090;

  public static final int color_4A90E2 = 0x7f060091;

  public static final int color_4BA041 = 0x7f060092;

  public static final int color_55A6EB = 0x7f060093;

  public static final int color_595959 = 0x7f060094;

  public static final int color_5AC063 = 0x7f060095;

  public static final int color_5BBCEA = 0x7f060096;

  public static final int color_601BD384 = 0x7f060097;

  public static final int color_60F45E33 = 0x7f060098;

  public static final int color_60FFD750 = 0x7f060099;

  public static final int color_634B3B = 0x7f06009a;

  public static final int color_6615BB5C = 0x7f06009b;

  public static final int color_666666 = 0x7f06009c;

  public static final int color_66C993 = 0x7f06009d;

  public static final int color_66CBFF = 0x7f06009e;

  public static final int color_72000000 = 0x7f06009f;

  public static final int color_72D69C = 0x7f0600a0;

  /**
   * Offset 0xa1, which is 161. color_7f000000 directly follows at 0xa2, 162, because the names
   * first differ at 'F' (0x46) versus 'f' (0x66).
   */
  public static final int color_7F000000 = 0x7f0600a1;

  /**
   * Offset 0xa2, which is 162. Code that refers to this name and code that refers to
   * color_7F000000 reach different entries; the two values differ by one.
   */
  public static final int color_7f000000 = 0x7f0600a2;

  public static final int color_80000000 = 0x7f0600a3;

  public static final int color_800DAF52 = 0x7f0600a4;

  public static final int color_865E26 = 0x7f0600a5;

  public static final int color_87CEFA = 0x7f0600a6;

  public static final int color_899FEE = 0x7f0600a7;

  public static final int color_8BDDAD = 0x7f0600a8;

  /**
   * Offset 0xa9, which is 169. Its lowercase counterpart color_8c8c8c follows at 0xaa, 170, for
   * the same uppercase-before-lowercase reason as the other case pairs.
   */
  public static final int color_8C8C8C = 0x7f0600a9;

  public static final int color_8c8c8c = 0x7f0600aa;

  /**
   * Offset 0xab, which is 171. It sorts after color_8c8c8c because the first digit after "color_"
   * is '9' rather than '8'; the length of the rest of the name plays no part.
   */
  public static final int color_90fff = 0x7f0600ab;

  public static final int color_999999 = 0x7f0600ac;

  public static final int color_99DCFF = 0x7f0600ad;

  public static final int color_99ffffff = 0x7f0600ae;

  public static final int color_9ADCB8 = 0x7f0600af;

  public static final int color_9B9B9B = 0x7f0600b0;

  public static final int color_9f9f9f = 0x7f0600b1;

  public static final int color_A1E4BE = 0x7f0600b2;

  public static final int color_A7581C = 0x7f0600b3;

  public static final int color_B9EACE = 0x7f0600b4;

  public static final int color_BDEEBC = 0x7f0600b5;

  public static final int color_BFA67B = 0x7f0600b6;

  public static final int color_BFBFBF = 0x7f0600b7;

  public static final int color_BFCFE2 = 0x7f0600b8;

  public static final int color_BFEEBE = 0x7f0600b9;

  public static final int color_C44B29 = 0x7f0600ba;

  public static final int color_CBEDFF = 0x7f0600bb;

  public static final int color_CC4900 = 0x7f0600bc;

  /**
   * Offset 0xbd, which is 189. It comes just before color_CCCCCC at 0xbe, 190, because "CCC" is a
   * prefix of "CCCCCC".
   */
  public static final int color_CCC = 0x7f0600bd;

  /**
   * Offset 0xbe, which is 190. Its lowercase form color_cccccc is far away at 0x11b, 283, which is
   * 93 entries later, because every uppercase-letter name in the color_ run sorts ahead of the
   * lowercase ones.
   */
  public static final int color_CCCCCC = 0x7f0600be;

  public static final int color_CCEDDB = 0x7f0600bf;

  public static final int color_CD5500 = 0x7f0600c0;

  public static final int color_CD7200 = 0x7f0600c1;

  public static final int color_D0D1D1 = 0x7f0600c2;

  public static final int color_D0F1DE = 0x7f0600c3;

  public static final int color_D0FFE4 = 0x7f0600c4;

  public static final int color_D16F24 = 0x7f0600c5;

  public static final int color_D2D2D2 = 0x7f0600c6;

  public static final int color_D6D6D6 = 0x7f0600c7;

  public static final int color_D8D8D8 = 0x7f0600c8;

  public static final int color_D9D9D9 = 0x7f0600c9;

  public static final int color_DA8C51 = 0x7f0600ca;

  public static final int color_DDDDDD = 0x7f0600cb;

  public static final int color_DFB58C = 0x7f0600cc;

  public static final int color_E1AF7D = 0x7f0600cd;

  public static final int color_E1CEC3 = 0x7f0600ce;

  public static final int color_E3A87C = 0x7f0600cf;

  public static final int color_E4F6FF = 0x7f0600d0;

  public static final int color_E6F6ED = 0x7f0600d1;

  public static final int color_E7F8EE = 0x7f0600d2;

  public static final int color_E8E8E8 = 0x7f0600d3;

  public static final int color_EBEBEB = 0x7f0600d4;

  public static final int color_ECECEC = 0x7f0600d5;

  public static final int color_EDC6A8 = 0x7f0600d6;

  public static final int color_EDECED = 0x7f0600d7;

  public static final int color_EDEDED = 0x7f0600d8;

  public static final int color_EEEEEE = 0x7f0600d9;

  public static final int color_F03100 = 0x7f0600da;

  public static final int color_F1D8AA = 0x7f0600db;

  public static final int color_F2D08E = 0x7f0600dc;

  public static final int color_F45133 = 0x7f0600dd;

  public static final int color_F45E33 = 0x7f0600de;

  public static final int color_F47921 = 0x7f0600df;

  public static final int color_F4F5F7 = 0x7f0600e0;

  public static final int color_F57B23 = 0x7f0600e1;

  public static final int color_F5A623 = 0x7f0600e2;

  public static final int color_F5F5F5 = 0x7f0600e3;

  public static final int color_F67F5D = 0x7f0600e4;

  public static final int color_F6E3B0 = 0x7f0600e5;

  public static final int color_F6F6F6 = 0x7f0600e6;

  public static final int color_F76B1C = 0x7f0600e7;

  public static final int color_F89F85 = 0x7f0600e8;

  public static final int color_F8E71C = 0x7f0600e9;

  public static final int color_F8F8F8 = 0x7f0600ea;

  public static final int color_FA7070 = 0x7f0600eb;

  public static final int color_FAF0E9 = 0x7f0600ec;

  public static final int color_FAFAFA = 0x7f0600ed;

  public static final int color_FBBFAE = 0x7f0600ee;

  public static final int color_FDDFD6 = 0x7f0600ef;

  public static final int color_FEEFEB = 0x7f0600f0;

  public static final int color_FEF5F3 = 0x7f0600f1;

  public static final int color_FF4E4E = 0x7f0600f2;

  public static final int color_FF5555 = 0x7f0600f3;

  /**
   * Offset 0xf4, which is 244. The lowercase color_ff5c00 sits 47 entries later at 0x123. The two
   * are independent identifiers, so changing the value of one leaves the other untouched.
   */
  public static final int color_FF5C00 = 0x7f0600f4;

  public static final int color_FF6F14 = 0x7f0600f5;

  public static final int color_FF7322 = 0x7f0600f6;

  public static final int color_FF7A42 = 0x7f0600f7;

  public static final int color_FF7D33 = 0x7f0600f8;

  public static final int color_FF8358 = 0x7f0600f9;

  public static final int color_FF8649 = 0x7f0600fa;

  public static final int color_FF8832 = 0x7f0600fb;

  public static final int color_FF893E = 0x7f0600fc;

  public static final int color_FF895D = 0x7f0600fd;

  public static final int color_FF8A69 = 0x7f0600fe;

  public static final int color_FF8C43 = 0x7f0600ff;

  public static final int color_FF9D21 = 0x7f060100;

  public static final int color_FFA534 = 0x7f060101;

  public static final int color_FFA667 = 0x7f060102;

  public static final int color_FFB619 = 0x7f060103;

  public static final int color_FFB700 = 0x7f060104;

  public static final int color_FFBA2F = 0x7f060105;

  public static final int color_FFBB66 = 0x7f060106;

  public static final int color_FFBE99 = 0x7f060107;

  public static final int color_FFC399 = 0x7f060108;

  public static final int color_FFC39F = 0x7f060109;

  public static final int color_FFD299 = 0x7f06010a;

  public static final int color_FFD3BC = 0x7f06010b;

  public static final int color_FFD750 = 0x7f06010c;

  public static final int color_FFDECC = 0x7f06010d;

  public static final int color_FFE1CC = 0x7f06010e;

  public static final int color_FFE2D0 = 0x7f06010f;

  public static final int color_FFEFD5 = 0x7f060110;

  public static final int color_FFEFE6 = 0x7f060111;

  public static final int color_FFF1E8 = 0x7f060112;

  public static final int color_FFF4E6 = 0x7f060113;

  public static final int color_FFF8F2 = 0x7f060114;

  public static final int color_FFF9EF = 0x7f060115;

  public static final int color_FFFBF8 = 0x7f060116;

  /**
   * Offset 0x117, which is 279, and the last uppercase-hex name in the color_ run. The next field,
   * color_bfbfbf at 0x118, starts the lowercase group: 'F' is 0x46 and 'b' is 0x62, so every name
   * in "color_A…F" sorts before "color_b…".
   */
  public static final int color_FFFFFF = 0x7f060117;

  /**
   * Offset 0x118, which is 280. It is a separate identifier from color_BFBFBF at 0xb7, 183, which
   * is 97 entries earlier.
   */
  public static final int color_bfbfbf = 0x7f060118;

  public static final int color_business = 0x7f060119;

  public static final int color_cbcbcb = 0x7f06011a;

  public static final int color_cccccc = 0x7f06011b;

  public static final int color_e4fbee = 0x7f06011c;

  public static final int color_f3f3f3 = 0x7f06011d;

  public static final int color_f45133 = 0x7f06011e;

  public static final int color_f4f4f4 = 0x7f06011f;

  public static final int color_fafafa = 0x7f060120;

  public static final int color_ff19c55b = 0x7f060121;

  public static final int color_ff5900 = 0x7f060122;

  /**
   * Offset 0x123, which is 291. Compare color_FF5C00 at 0xf4, 244: 291 - 244 = 47 other fields lie
   * between the two case variants.
   */
  public static final int color_ff5c00 = 0x7f060123;

  public static final int color_ff7414 = 0x7f060124;

  public static final int color_ff763b = 0x7f060125;

  /**
   * Offset 0x126, which is 294. The next two fields show the prefix and character-code rules
   * together: color_fff4f1 at 0x127 comes before color_fff_50 at 0x128, because '4' (0x34) sorts
   * below '_' (0x5f).
   */
  public static final int color_fff = 0x7f060126;

  public static final int color_fff4f1 = 0x7f060127;

  public static final int color_fff_50 = 0x7f060128;

  public static final int color_fffdfaf4 = 0x7f060129;

  public static final int color_invalid_desc = 0x7f06012a;

  public static final int color_low_yellow = 0x7f06012b;

  public static final int color_second = 0x7f06012c;

  public static final int color_today_buy = 0x7f06012d;

  /**
   * Offset 0x12e, which is 302, and the last color_ entry. com_white follows at 0x12f because
   * "com" sorts above "col", 'm' being greater than 'l'.
   */
  public static final int color_white = 0x7f06012e;

  public static final int com_white = 0x7f06012f;

  public static final int commit_newpro_line = 0x7f060130;

  public static final int commit_newpro_text = 0x7f060131;

  public static final int commit_newpro_texthint = 0x7f060132;

  public static final int commodity_item_name = 0x7f060133;

  public static final int commodity_item_unit = 0x7f060134;

  /**
   * Offset 0x135, which is 309. The common_ names run from here to common_window_bg at 0x150;
   * because values follow declaration order, adding a field inside this run would move every later
   * identifier by one.
   */
  public static final int common_black = 0x7f060135;

  public static final int common_black_9b = 0x7f060136;

  public static final int common_disable_color = 0x7f060137;

  public static final int common_div_line = 0x7f060138;

  public static final int common_font_color_a1 = 0x7f060139;

  public static final int common_font_color_a2 = 0x7f06013a;

  public static final int common_interaction_dark_blue = 0x7f06013b;

  public static final int common_interaction_dark_gray = 0x7f06013c;

  public static final int common_interaction_ginger_yellow = 0x7f06013d;

  public static final int common_interaction_light_gray = 0x7f06013e;

  public static final int common_interaction_light_gray_text = 0x7f06013f;

  public static final int common_interaction_light_warm_gray = 0x7f060140;

  public static final int common_interaction_little_dark_gray = 0x7f060141;

  public static final int common_interaction_transparent_ginger_yellow = 0x7f060142;

  public static final int common_light_gray = 0x7f060143;

  public static final int common_orange_f6 = 0x7f060144;

  public static final int common_pressed = 0x7f060145;

  public static final int common_silent_dark_blue = 0x7f060146;

  public static final int common_silent_dark_gray = 0x7f060147;

  public static final int common_silent_ginger_yellow = 0x7f060148;

  public static final int common_silent_light_gray = 0x7f060149;

  public static final int common_silent_light_gray_text = 0x7f06014a;

  public static final int common_silent_light_warm_gray = 0x7f06014b;

  public static final int common_silent_little_dark_gray = 0x7f06014c;

  public static final int common_silent_transparent_ginger_yellow = 0x7f06014d;

  public static final int common_title_theme = 0x7f06014e;

  public static final int common_trans = 0x7f06014f;

  public static final int common_window_bg = 0x7f060150;

  public static final int container_bg_color = 0x7f060151;

  public static final int coupon_bg_gray = 0x7f060152;

  public static final int coupon_bg_green = 0x7f060153;

  public static final int coupon_bg_light_blue = 0x7f060154;

  public static final int coupon_bg_orange = 0x7f060155;

  /**
   * Offset 0x156, which is 342. cpb_default_color sorts after coupon_bg_orange because, after the
   * shared 'c', 'p' (0x70) is greater than 'o' (0x6f).
   */
  public static final int cpb_default_color = 0x7f060156;

  public static final int dark_gray = 0x7f060157;

  public static final int dark_transparent = 0x7f060158;

  public static final int default_shadow_color = 0x7f060159;

  public static final int default_shadowback_color = 0x7f06015a;

  public static final int default_textColor = 0x7f06015b;

  public static final int design_bottom_navigation_shadow_color = 0x7f06015c;

  public static final int design_box_stroke_color = 0x7f06015d;

  /**
   * Offset 0x15e, which is 350. The 13 design_dark_default_color_ fields (0x15e to 0x16a) come
   * before the 13 design_default_color_ fields (0x16b to 0x177) because "design_da" sorts below
   * "design_de".
   */
  public static final int design_dark_default_color_background = 0x7f06015e;

  public static final int design_dark_default_color_error = 0x7f06015f;

  public static final int design_dark_default_color_on_background = 0x7f060160;

  public static final int design_dark_default_color_on_error = 0x7f060161;

  public static final int design_dark_default_color_on_primary = 0x7f060162;

  public static final int design_dark_default_color_on_secondary = 0x7f060163;

  public static final int design_dark_default_color_on_surface = 0x7f060164;

  public static final int design_dark_default_color_primary = 0x7f060165;

  public static final int design_dark_default_color_primary_dark = 0x7f060166;

  public static final int design_dark_default_color_primary_variant = 0x7f060167;

  public static final int design_dark_default_color_secondary = 0x7f060168;

  public static final int design_dark_default_color_secondary_variant = 0x7f060169;

  public static final int design_dark_default_color_surface = 0x7f06016a;

  /**
   * Offset 0x16b, which is 363. Each suffix in this block of 13 also appears in the
   * design_dark_default_color_ block, whose entry with the same suffix sits exactly 13 values
   * lower; for example, background is 0x16b here and 0x15e there.
   */
  public static final int design_default_color_background = 0x7f06016b;

  public static final int design_default_color_error = 0x7f06016c;

  public static final int design_default_color_on_background = 0x7f06016d;

  public static final int design_default_color_on_error = 0x7f06016e;

  public static final int design_default_color_on_primary = 0x7f06016f;

  public static final int design_default_color_on_secondary = 0x7f060170;

  public static final int design_default_color_on_surface = 0x7f060171;

  public static final int design_default_color_primary = 0x7f060172;

  public static final int design_default_color_primary_dark = 0x7f060173;

  public static final int design_default_color_primary_variant = 0x7f060174;

  public static final int design_default_color_secondary = 0x7f060175;

  public static final int design_default_color_secondary_variant = 0x7f060176;

  public static final int design_default_color_surface = 0x7f060177;

  public static final int design_error = 0x7f060178;

  public static final int design_fab_shadow_end_color = 0x7f060179;

  public static final int design_fab_shadow_mid_color = 0x7f06017a;

  public static final int design_fab_shadow_start_color = 0x7f06017b;

  public static final int design_fab_stroke_end_inner_color = 0x7f06017c;

  public static final int design_fab_stroke_end_outer_color = 0x7f06017d;

  public static final int design_fab_stroke_top_inner_color = 0x7f06017e;

  public static final int design_fab_stroke_top_outer_color = 0x7f06017f;

  public static final int design_icon_tint = 0x7f060180;

  public static final int design_snackbar_background_color = 0x7f060181;

  public static final int detail_black_line = 0x7f060182;

  public static final int dim_foreground_disabled_material_dark = 0x7f060183;

  public static final int dim_foreground_disabled_material_light = 0x7f060184;

  public static final int dim_foreground_material_dark = 0x7f060185;

  public static final int dim_foreground_material_light = 0x7f060186;

  public static final int edit_text_underline = 0x7f060187;

  public static final int error_color = 0x7f060188;

  public static final int error_color_material_dark = 0x7f060189;

  public static final int error_color_material_light = 0x7f06018a;

  public static final int fast_scroller_bar = 0x7f06018b;

  public static final int fast_scroller_handle_idle = 0x7f06018c;

  public static final int filter_item_color = 0x7f06018d;

  public static final int foreground_material_dark = 0x7f06018e;

  public static final int foreground_material_light = 0x7f06018f;

  public static final int found_edittext = 0x7f060190;

  public static final int found_texthint = 0x7f060191;

  public static final int found_texttip = 0x7f060192;

  /**
   * Offset 0x193, which is 403. The name is used as it stands; the three fuxk_ fields take 0x193
   * to 0x195 and sort after found_texttip because 'u' is greater than 'o'.
   */
  public static final int fuxk_base_divide_line_color = 0x7f060193;

  public static final int fuxk_settle_black_mark = 0x7f060194;

  public static final int fuxk_settle_black_tm = 0x7f060195;

  public static final int good_list_error_message = 0x7f060196;

  public static final int good_list_item_shopcart_exception = 0x7f060197;

  public static final int good_list_pop_other = 0x7f060198;

  public static final int good_list_price_color = 0x7f060199;

  public static final int good_list_unit = 0x7f06019a;

  public static final int good_list_vip_price_color = 0x7f06019b;

  public static final int goods_class_default = 0x7f06019c;

  public static final int goods_class_unselected = 0x7f06019d;

  public static final int goods_name_color = 0x7f06019e;

  public static final int goods_out_of_sale_time = 0x7f06019f;

  public static final int goods_state_disable = 0x7f0601a0;

  public static final int goods_total_price_color = 0x7f0601a1;

  public static final int goods_unit_format_and_orig_price_color = 0x7f0601a2;

  public static final int goods_unit_format_orange_price_color = 0x7f0601a3;

  public static final int goods_unit_price_color = 0x7f0601a4;

  public static final int gplus_color_1 = 0x7f0601a5;

  public static final int gplus_color_2 = 0x7f0601a6;

  public static final int gplus_color_3 = 0x7f0601a7;

  public static final int gplus_color_4 = 0x7f0601a8;

  public static final int gradient_color_end = 0x7f0601a9;

  public static final int gradient_color_start = 0x7f0601aa;

  /**
   * Offset 0x1ab, which is 427. gray, gray_input_edit and gray_normal take 0x1ab, 0x1ac and 0x1ad,
   * and the bare name comes first as a prefix of the other two.
   */
  public static final int gray = 0x7f0601ab;

  public static final int gray_input_edit = 0x7f0601ac;

  public static final int gray_normal = 0x7f0601ad;

  public static final int green = 0x7f0601ae;

  public static final int guide_layer = 0x7f0601af;

  public static final int highlighted_text_material_dark = 0x7f0601b0;

  public static final int highlighted_text_material_light = 0x7f0601b1;

  public static final int home_divider = 0x7f0601b2;

  public static final int home_name_color = 0x7f0601b3;

  public static final int home_space = 0x7f0601b4;

  public static final int home_trans_white = 0x7f0601b5;

  public static final int homepage_skill_normal = 0x7f0601b6;

  public static final int homepage_skill_tm = 0x7f0601b7;

  public static final int important_color = 0x7f0601b8;

  public static final int light_transparent = 0x7f0601b9;

  public static final int line = 0x7f0601ba;

  public static final int line_1 = 0x7f0601bb;

  public static final int listitem_click = 0x7f0601bc;

  public static final int loading_backgroud_tran = 0x7f0601bd;

  public static final int login_edittext = 0x7f0601be;

  public static final int login_edittext_new = 0x7f0601bf;

  public static final int login_green = 0x7f0601c0;

  public static final int login_green_dark = 0x7f0601c1;

  public static final int login_line = 0x7f0601c2;

  public static final int login_registGreen = 0x7f0601c3;

  public static final int login_registtip = 0x7f0601c4;

  public static final int login_texthint = 0x7f0601c5;

  public static final int login_texttip = 0x7f0601c6;

  public static final int main_default_theme = 0x7f0601c7;

  public static final int main_tab_normal = 0x7f0601c8;

  public static final int main_tab_person = 0x7f0601c9;

  public static final int main_tab_pressed = 0x7f0601ca;

  public static final int make_order_top = 0x7f0601cb;

  public static final int mask_color = 0x7f0601cc;

  /**
   * Offset 0x1cd, which is 461. The material_ names take consecutive values up to
   * material_slider_thumb_color at 0x1e8, and the run of material_grey_ names within them follows
   * character codes rather than numeric value.
   */
  public static final int material_blue_grey_800 = 0x7f0601cd;

  public static final int material_blue_grey_900 = 0x7f0601ce;

  public static final int material_blue_grey_950 = 0x7f0601cf;

  public static final int material_deep_teal_200 = 0x7f0601d0;

  public static final int material_deep_teal_500 = 0x7f0601d1;

  public static final int material_grey_100 = 0x7f0601d2;

  public static final int material_grey_300 = 0x7f0601d3;

  /**
   * Offset 0x1d4, which is 468. Although 50 is less than 300, this name comes after
   * material_grey_300 at 0x1d3, because the comparison is character by character: '5' (0x35) is
   * greater than '3' (0x33). material_grey_600 follows at 0x1d5.
   */
  public static final int material_grey_50 = 0x7f0601d4;

  public static final int material_grey_600 = 0x7f0601d5;

  public static final int material_grey_800 = 0x7f0601d6;

  public static final int material_grey_850 = 0x7f0601d7;

  public static final int material_grey_900 = 0x7f0601d8;

  public static final int material_on_background_disabled = 0x7f0601d9;

  public static final int material_on_background_emphasis_high_type = 0x7f0601da;

  public static final int material_on_background_emphasis_medium = 0x7f0601db;

  public static final int material_on_primary_disabled = 0x7f0601dc;

  public static final int material_on_primary_emphasis_high_type = 0x7f0601dd;

  public static final int material_on_primary_emphasis_medium = 0x7f0601de;

  public static final int material_on_surface_disabled = 0x7f0601df;

  public static final int material_on_surface_emphasis_high_type = 0x7f0601e0;

  public static final int material_on_surface_emphasis_medium = 0x7f0601e1;

  public static final int material_on_surface_stroke = 0x7f0601e2;

  public static final int material_slider_active_tick_marks_color = 0x7f0601e3;

  public static final int material_slider_active_track_color = 0x7f0601e4;

  public static final int material_slider_halo_color = 0x7f0601e5;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0601e6;

  public static final int material_slider_inactive_track_color = 0x7f0601e7;

  public static final int material_slider_thumb_color = 0x7f0601e8;

  /**
   * Offset 0x1e9, which is 489. The two telbevik_lib_ fields (0x1e9 and 0x1ea) sit between
   * material_slider_thumb_color and mtrl_bottom_nav_colored_item_tint rather than where
   * character-code order would place them, so neighbours are found by value here, not by name.
   */
  public static final int telbevik_lib_action_bar_left_text_color = 0x7f0601e9;

  public static final int telbevik_lib_action_bar_title_text_color = 0x7f0601ea;

  /**
   * Offset 0x1eb, which is 491. The mtrl_ run starts here and carries on, one value per field,
   * until mtrl_textinput_hovered_box_stroke_color at 0x21d.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0601eb;

  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0601ec;

  public static final int mtrl_bottom_nav_item_tint = 0x7f0601ed;

  public static final int mtrl_bottom_nav_ripple_color = 0x7f0601ee;

  public static final int mtrl_btn_bg_color_selector = 0x7f0601ef;

  public static final int mtrl_btn_ripple_color = 0x7f0601f0;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0601f1;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0601f2;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0601f3;

  public static final int mtrl_btn_text_color_disabled = 0x7f0601f4;

  public static final int mtrl_btn_text_color_selector = 0x7f0601f5;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0601f6;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0601f7;

  public static final int mtrl_calendar_selected_range = 0x7f0601f8;

  public static final int mtrl_card_view_foreground = 0x7f0601f9;

  public static final int mtrl_card_view_ripple = 0x7f0601fa;

  public static final int mtrl_chip_background_color = 0x7f0601fb;

  public static final int mtrl_chip_close_icon_tint = 0x7f0601fc;

  public static final int mtrl_chip_ripple_color = 0x7f0601fd;

  public static final int mtrl_chip_surface_color = 0x7f0601fe;

  public static final int mtrl_chip_text_color = 0x7f0601ff;

  public static final int mtrl_choice_chip_background_color = 0x7f060200;

  public static final int mtrl_choice_chip_ripple_color = 0x7f060201;

  public static final int mtrl_choice_chip_text_color = 0x7f060202;

  public static final int mtrl_error = 0x7f060203;

  public static final int mtrl_fab_bg_color_selector = 0x7f060204;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f060205;

  public static final int mtrl_fab_ripple_color = 0x7f060206;

  public static final int mtrl_filled_background_color = 0x7f060207;

  public static final int mtrl_filled_icon_tint = 0x7f060208;

  public static final int mtrl_filled_stroke_color = 0x7f060209;

  public static final int mtrl_indicator_text_color = 0x7f06020a;

  public static final int mtrl_navigation_item_background_color = 0x7f06020b;

  public static final int mtrl_navigation_item_icon_tint = 0x7f06020c;

  public static final int mtrl_navigation_item_text_color = 0x7f06020d;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06020e;

  public static final int mtrl_outlined_icon_tint = 0x7f06020f;

  public static final int mtrl_outlined_stroke_color = 0x7f060210;

  public static final int mtrl_popupmenu_overlay_color = 0x7f060211;

  public static final int mtrl_scrim_color = 0x7f060212;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060213;

  public static final int mtrl_tabs_icon_color_selector = 0x7f060214;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060215;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060216;

  public static final int mtrl_tabs_ripple_color = 0x7f060217;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060218;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060219;

  public static final int mtrl_textinput_disabled_color = 0x7f06021a;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06021b;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06021c;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06021d;

  public static final int mx_main_menu_icon_bg_color = 0x7f06021e;

  public static final int my_red_envelope = 0x7f06021f;

  public static final int my_red_envelope_num = 0x7f060220;

  public static final int my_red_envelope_tip = 0x7f060221;

  public static final int my_wallet_balance = 0x7f060222;

  public static final int my_wallet_balance_title = 0x7f060223;

  public static final int my_wallet_recharge_records_title = 0x7f060224;

  public static final int my_wallet_refund = 0x7f060225;

  public static final int mystore_text = 0x7f060226;

  public static final int mystore_text_right = 0x7f060227;

  /**
   * Offset 0x228, which is 552. A mixed-case name sorts by its characters like any other: after
   * "mystore_text_right" because 'n' is greater than 'm', and before new_app_style_color because
   * 'a' (0x61) is below 'e' (0x65).
   */
  public static final int navigationBarColor = 0x7f060228;

  public static final int new_app_style_color = 0x7f060229;

  public static final int no_buy_time_show_color = 0x7f06022a;

  public static final int notification_action_color_filter = 0x7f06022b;

  public static final int notification_icon_bg_color = 0x7f06022c;

  public static final int notification_material_background_media_default_color = 0x7f06022d;

  public static final int order_amount_title = 0x7f06022e;

  public static final int order_detail_line = 0x7f06022f;

  public static final int order_detail_note_text = 0x7f060230;

  public static final int order_detail_si_level = 0x7f060231;

  public static final int order_detail_si_name = 0x7f060232;

  public static final int order_detail_text = 0x7f060233;

  public static final int order_list_immeadiate_evaluation = 0x7f060234;

  public static final int order_receiver_info = 0x7f060235;

  public static final int order_receiver_title = 0x7f060236;

  public static final int order_summarize_info = 0x7f060237;

  public static final int order_title_text_color = 0x7f060238;

  /**
   * Offset 0x239, which is 569. Its name ends like color_0DAF52 at 0x67, 103, but the two are
   * distinct fields whose identifiers are 466 apart.
   */
  public static final int p_color_0DAF52 = 0x7f060239;

  public static final int p_color_262626 = 0x7f06023a;

  public static final int p_color_595959 = 0x7f06023b;

  public static final int p_color_666666 = 0x7f06023c;

  public static final int p_color_8c8c8c = 0x7f06023d;

  public static final int p_color_999999 = 0x7f06023e;

  public static final int p_color_BFBFBF = 0x7f06023f;

  public static final int p_color_D2D2D2 = 0x7f060240;

  public static final int p_color_f5f5f5 = 0x7f060241;

  /**
   * Offset 0x242, which is 578. It comes after all nine p_color_ fields because '_' (0x5f) sorts
   * below 'a' (0x61), so "p_" precedes "pa".
   */
  public static final int page_bg_color = 0x7f060242;

  public static final int pay_password_gray = 0x7f060243;

  public static final int phone_code_placeholder = 0x7f060244;

  public static final int phone_code_unfocused = 0x7f060245;

  /**
   * Offset 0x246, which is 582. The 36 picture_color_ fields run from here to picture_color_white
   * at 0x269, 617; picture_color_20 comes before picture_color_20c064 because it is a prefix of
   * it.
   */
  public static final int picture_color_20 = 0x7f060246;

  public static final int picture_color_20c064 = 0x7f060247;

  public static final int picture_color_394a3e = 0x7f060248;

  public static final int picture_color_4d = 0x7f060249;

  public static final int picture_color_4e4d4e = 0x7f06024a;

  public static final int picture_color_529BeA = 0x7f06024b;

  public static final int picture_color_53575e = 0x7f06024c;

  public static final int picture_color_70 = 0x7f06024d;

  public static final int picture_color_80 = 0x7f06024e;

  public static final int picture_color_9b = 0x7f06024f;

  public static final int picture_color_a83 = 0x7f060250;

  public static final int picture_color_aab2bd = 0x7f060251;

  public static final int picture_color_ba3 = 0x7f060252;

  public static final int picture_color_bfe85d = 0x7f060253;

  public static final int picture_color_black = 0x7f060254;

  public static final int picture_color_blue = 0x7f060255;

  /**
   * Offset 0x256, which is 598. picture_color_e comes before picture_color_e0ff6100 by the prefix
   * rule, and picture_color_blue comes before it because 'b' is less than 'e'.
   */
  public static final int picture_color_e = 0x7f060256;

  public static final int picture_color_e0ff6100 = 0x7f060257;

  public static final int picture_color_eb = 0x7f060258;

  public static final int picture_color_ec = 0x7f060259;

  public static final int picture_color_f0 = 0x7f06025a;

  public static final int picture_color_f2 = 0x7f06025b;

  public static final int picture_color_fa = 0x7f06025c;

  public static final int picture_color_fa632d = 0x7f06025d;

  public static final int picture_color_ff572e = 0x7f06025e;

  public static final int picture_color_ffd042 = 0x7f06025f;

  public static final int picture_color_ffe85d = 0x7f060260;

  public static final int picture_color_grey = 0x7f060261;

  public static final int picture_color_grey_3e = 0x7f060262;

  public static final int picture_color_half_grey = 0x7f060263;

  public static final int picture_color_half_white = 0x7f060264;

  public static final int picture_color_light_grey = 0x7f060265;

  public static final int picture_color_transparent = 0x7f060266;

  public static final int picture_color_transparent_e0db = 0x7f060267;

  public static final int picture_color_transparent_white = 0x7f060268;

  public static final int picture_color_white = 0x7f060269;

  public static final int picture_list_text_color = 0x7f06026a;

  public static final int picture_preview_text_color = 0x7f06026b;

  public static final int pop_order = 0x7f06026c;

  public static final int pop_other = 0x7f06026d;

  public static final int pop_select_category_color = 0x7f06026e;

  public static final int popup_mask_color = 0x7f06026f;

  public static final int price_bg_color = 0x7f060270;

  public static final int primary_color = 0x7f060271;

  public static final int primary_dark_material_dark = 0x7f060272;

  public static final int primary_dark_material_light = 0x7f060273;

  public static final int primary_material_dark = 0x7f060274;

  public static final int primary_material_light = 0x7f060275;

  public static final int primary_text_default_material_dark = 0x7f060276;

  public static final int primary_text_default_material_light = 0x7f060277;

  public static final int primary_text_disabled_material_dark = 0x7f060278;

  public static final int primary_text_disabled_material_light = 0x7f060279;

  public static final int purchase_pop_name_bg = 0x7f06027a;

  public static final int purchase_search_add_word_tip = 0x7f06027b;

  public static final int purchase_ssu_tip = 0x7f06027c;

  public static final int purchase_top_act_text = 0x7f06027d;

  public static final int purchase_top_bg_color = 0x7f06027e;

  public static final int radiobutton_themeable_attribute_color = 0x7f06027f;

  /**
   * Offset 0x280, which is 640. red precedes the three red_envelope_ fields (0x281 to 0x283) by
   * the prefix rule.
   */
  public static final int red = 0x7f060280;

  public static final int red_envelope_amount = 0x7f060281;

  public static final int red_envelope_name = 0x7f060282;

  public static final int red_envelope_use_condition = 0x7f060283;

  public static final int regist_customer = 0x7f060284;

  public static final int regist_edittext = 0x7f060285;

  public static final int regist_line = 0x7f060286;

  public static final int regist_texthint = 0x7f060287;

  public static final int regist_texttip = 0x7f060288;

  public static final int register_btn_bg = 0x7f060289;

  public static final int ripple_material_dark = 0x7f06028a;

  public static final int ripple_material_light = 0x7f06028b;

  public static final int round_corner_progress_bar_background_default = 0x7f06028c;

  public static final int round_corner_progress_bar_progress_default = 0x7f06028d;

  public static final int round_corner_progress_bar_secondary_progress_default = 0x7f06028e;

  public static final int round_corner_unselect = 0x7f06028f;

  public static final int search_bar_hint = 0x7f060290;

  public static final int search_color_bg = 0x7f060291;

  public static final int search_color_format = 0x7f060292;

  public static final int search_home_page = 0x7f060293;

  public static final int secondary_text_default_material_dark = 0x7f060294;

  public static final int secondary_text_default_material_light = 0x7f060295;

  public static final int secondary_text_disabled_material_dark = 0x7f060296;

  public static final int secondary_text_disabled_material_light = 0x7f060297;

  public static final int select_bi_color = 0x7f060298;

  public static final int select_num_text_color = 0x7f060299;

  public static final int selector_capsule_tab_text_color = 0x7f06029a;

  public static final int selector_tab_text_color = 0x7f06029b;

  public static final int setting_line = 0x7f06029c;

  public static final int setting_text = 0x7f06029d;

  public static final int shallow_black = 0x7f06029e;

  public static final int shimmer_color = 0x7f06029f;

  public static final int shop_cart_cate_num = 0x7f0602a0;

  public static final int shop_cart_settle_disable = 0x7f0602a1;

  public static final int shopcart_category = 0x7f0602a2;

  public static final int shopcart_limit_num_tip = 0x7f0602a3;

  public static final int sr_window_background = 0x7f0602a4;

  public static final int success_color = 0x7f0602a5;

  public static final int supplementary_colorFive = 0x7f0602a6;

  public static final int supplementary_colorFour = 0x7f0602a7;

  public static final int supplementary_colorOne = 0x7f0602a8;

  public static final int supplementary_colorThere = 0x7f0602a9;

  public static final int supplementary_colorTwo = 0x7f0602aa;

  public static final int switch_thumb_disabled_material_dark = 0x7f0602ab;

  public static final int switch_thumb_disabled_material_light = 0x7f0602ac;

  public static final int switch_thumb_material_dark = 0x7f0602ad;

  public static final int switch_thumb_material_light = 0x7f0602ae;

  public static final int switch_thumb_normal_material_dark = 0x7f0602af;

  public static final int switch_thumb_normal_material_light = 0x7f0602b0;

  /**
   * Offset 0x2b1, which is 689. It is an ordinary constant like the rest, so any class that reads
   * it holds the literal 0x7f0602b1 and must be recompiled if this value changes.
   */
  public static final int test_color = 0x7f0602b1;

  public static final int test_mtrl_calendar_day = 0x7f0602b2;

  public static final int test_mtrl_calendar_day_selected = 0x7f0602b3;

  /**
   * Offset 0x2b4, which is 692. The text_color_ names follow, with the digit suffixes 4A and 9B
   * coming before the uppercase-letter suffix B2 and then the lowercase words such as deposit.
   */
  public static final int text_color = 0x7f0602b4;

  public static final int text_color_4A = 0x7f0602b5;

  public static final int text_color_9B = 0x7f0602b6;

  public static final int text_color_9F = 0x7f0602b7;

  public static final int text_color_B2 = 0x7f0602b8;

  public static final int text_color_deposit = 0x7f0602b9;

  public static final int text_color_fee = 0x7f0602ba;

  public static final int text_color_hint = 0x7f0602bb;

  public static final int text_color_promotion_price = 0x7f0602bc;

  public static final int text_color_revert = 0x7f0602bd;

  public static final int text_color_secondary = 0x7f0602be;

  public static final int text_color_secondary_revert = 0x7f0602bf;

  public static final int text_color_select_all = 0x7f0602c0;

  public static final int text_color_sub = 0x7f0602c1;

  public static final int text_color_sub_revert = 0x7f0602c2;

  /**
   * Offset 0x2c3, which is 707. The name is kept as it stands; it sorts after
   * text_color_sub_revert because the names first differ at 'r' (0x72) versus 't' (0x74).
   */
  public static final int text_colot_forbidden = 0x7f0602c3;

  public static final int text_gray = 0x7f0602c4;

  public static final int text_light_dark = 0x7f0602c5;

  public static final int text_light_green = 0x7f0602c6;

  public static final int text_light_red = 0x7f0602c7;

  public static final int title_gray = 0x7f0602c8;

  public static final int title_line = 0x7f0602c9;

  public static final int title_line_goodlist = 0x7f0602ca;

  public static final int tooltip_background_dark = 0x7f0602cb;

  public static final int tooltip_background_light = 0x7f0602cc;

  public static final int trans_com_white = 0x7f0602cd;

  public static final int translucent = 0x7f0602ce;

  public static final int transparent = 0x7f0602cf;

  public static final int transparent_bg = 0x7f0602d0;

  public static final int transparent_black_bg = 0x7f0602d1;

  /**
   * Offset 0x2d2, which is 722. The 26 ucrop_color_ fields run from here to
   * ucrop_color_widget_text at 0x2eb, 747.
   */
  public static final int ucrop_color_active_aspect_ratio = 0x7f0602d2;

  public static final int ucrop_color_active_controls_color = 0x7f0602d3;

  public static final int ucrop_color_ba3 = 0x7f0602d4;

  public static final int ucrop_color_black = 0x7f0602d5;

  public static final int ucrop_color_blaze_orange = 0x7f0602d6;

  public static final int ucrop_color_crop_background = 0x7f0602d7;

  public static final int ucrop_color_default_crop_frame = 0x7f0602d8;

  public static final int ucrop_color_default_crop_grid = 0x7f0602d9;

  public static final int ucrop_color_default_dimmed = 0x7f0602da;

  public static final int ucrop_color_default_logo = 0x7f0602db;

  public static final int ucrop_color_ebony_clay = 0x7f0602dc;

  public static final int ucrop_color_ec = 0x7f0602dd;

  public static final int ucrop_color_heather = 0x7f0602de;

  public static final int ucrop_color_inactive_aspect_ratio = 0x7f0602df;

  public static final int ucrop_color_inactive_controls_color = 0x7f0602e0;

  public static final int ucrop_color_progress_wheel_line = 0x7f0602e1;

  public static final int ucrop_color_statusbar = 0x7f0602e2;

  public static final int ucrop_color_toolbar = 0x7f0602e3;

  public static final int ucrop_color_toolbar_widget = 0x7f0602e4;

  public static final int ucrop_color_white = 0x7f0602e5;

  public static final int ucrop_color_widget = 0x7f0602e6;

  public static final int ucrop_color_widget_active = 0x7f0602e7;

  public static final int ucrop_color_widget_background = 0x7f0602e8;

  public static final int ucrop_color_widget_rotate_angle = 0x7f0602e9;

  public static final int ucrop_color_widget_rotate_mid_line = 0x7f0602ea;

  public static final int ucrop_color_widget_text = 0x7f0602eb;

  /**
   * Offset 0x2ec, which is 748. It follows the whole ucrop_color_ run because "ucrop_s" sorts
   * above "ucrop_c".
   */
  public static final int ucrop_scale_text_view_selector = 0x7f0602ec;

  public static final int waiting_color = 0x7f0602ed;

  public static final int wallet_records_month = 0x7f0602ee;

  public static final int wallet_records_num = 0x7f0602ef;

  public static final int wallet_records_time = 0x7f0602f0;

  public static final int warning_color = 0x7f0602f1;

  /**
   * Offset 0x2f2, which is 754. white comes before white_f5 at 0x2f3 by the prefix rule; both are
   * separate from color_white at 0x12e and from com_white at 0x12f.
   */
  public static final int white = 0x7f0602f2;

  public static final int white_f5 = 0x7f0602f3;

  /**
   * Offset 0x2f4, which is 756. The doubled leading letter puts it after white_f5, since at the
   * second character 'w' (0x77) is greater than 'h' (0x68).
   */
  public static final int wwallet_records_title = 0x7f0602f4;

  /**
   * Offset 0x2f5, which is 757. The ten zxing_ fields take 0x2f5 to 0x2fe, with the zxing_custom_
   * names first because 'c' sorts below 'p', 'r', 's', 't' and 'v'.
   */
  public static final int zxing_custom_possible_result_points = 0x7f0602f5;

  public static final int zxing_custom_result_view = 0x7f0602f6;

  public static final int zxing_custom_viewfinder_laser = 0x7f0602f7;

  public static final int zxing_custom_viewfinder_mask = 0x7f0602f8;

  /**
   * Offset 0x2f9, which is 761. It is a separate identifier from
   * zxing_custom_possible_result_points at 0x2f5, four values lower.
   */
  public static final int zxing_possible_result_points = 0x7f0602f9;

  public static final int zxing_result_view = 0x7f0602fa;

  public static final int zxing_status_text = 0x7f0602fb;

  public static final int zxing_transparent = 0x7f0602fc;

  public static final int zxing_viewfinder_laser = 0x7f0602fd;

  /**
   * Offset 0x2fe, which is 766 and the highest value here. Because offsets start at 0 and rise by
   * one per field, 766 + 1 = 767 fields are declared in total, and a new entry that sorts last
   * would take 0x7f0602ff.
   */
  public static final int zxing_viewfinder_mask = 0x7f0602fe;
}
