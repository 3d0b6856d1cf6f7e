package com.telbevik.keycustomer;

/**
 * Each field is a view identifier that layouts and code match by exact int value. Every value here
 * is distinct, so two names never resolve to the same view. Values run upward by one in the
 * alphabetical order of the names, so adding a name shifts every value after it. Code should
 * always refer to the field name, never to a copied number.
 */
public final class R$id {
    /**
     * These are static final int constants with literal values, so Java copies the number into
     * every class that uses them. Changing a value here has no effect on those classes until they
     * are rebuilt too.
     */
    public static final int progress_circular = 2131363202;
    public static final int progress_horizontal = 2131363203;
    public static final int promote_item_container = 2131363204;
    public static final int promote_tag_container = 2131363205;
    public static final int promptTV = 2131363206;
    public static final int protocol = 2131363207;
    /**
     * The four pull direction names are separate ids, one after another. Code that switches on
     * them has to use the constants, not assume their order.
     */
    public static final int pullDownFromTop = 2131363208;
    public static final int pullFromEnd = 2131363209;
    public static final int pullFromStart = 2131363210;
    public static final int pullUpFromBottom = 2131363211;
    public static final int pull_to_refresh_image = 2131363212;
    public static final int pull_to_refresh_progress = 2131363213;
    public static final int pull_to_refresh_sub_text = 2131363214;
    public static final int pull_to_refresh_text = 2131363215;
    public static final int purchaseEmptyView = 2131363216;
    public static final int purchaseSkuTags = 2131363217;
    public static final int purchaseSsuTags = 2131363218;
    public static final int purchaseView = 2131363219;
    public static final int purchase_go_search = 2131363220;
    public static final int purchase_ssu_view = 2131363221;
    /**
     * radio and radioGroup are two different ids. A lookup by one never returns the view tagged
     * with the other.
     */
    public static final int radio = 2131363222;
    public static final int radioGroup = 2131363223;
    public static final int ratio = 2131363224;
    public static final int rb_pay_way_cod = 2131363225;
    public static final int rb_pay_way_online = 2131363226;
    public static final int rb_pay_way_payment_days = 2131363227;
    public static final int rc_entrance_icon = 2131363228;
    public static final int rc_icon_gallery = 2131363229;
    public static final int rc_select_num = 2131363230;
    public static final int re_wx_login = 2131363231;
    public static final int re_zfb_login = 2131363232;
    public static final int recommendAddShoppingCart = 2131363233;
    public static final int recommendTitle = 2131363234;
    public static final int rect = 2131363235;
    public static final int rectangles = 2131363236;
    public static final int recyclerView = 2131363237;
    public static final int recyclerViewForTest = 2131363238;
    public static final int recyclerViewTestBuryingPoint = 2131363239;
    public static final int reference01 = 2131363240;
    public static final int reference02 = 2131363241;
    public static final int reference03 = 2131363242;
    /**
     * reference06 follows reference03 with the next value. The numeric suffix says nothing about
     * the id value, and no ids exist for the skipped suffixes.
     */
    public static final int reference06 = 2131363243;
    public static final int refresh = 2131363244;
    public static final int refreshTextLayout = 2131363245;
    public static final int refresh_status_textview = 2131363246;
    public static final int refresh_view = 2131363247;
    public static final int reportDownIv = 2131363248;
    public static final int reportDownIvLayout = 2131363249;
    public static final int reportDownLine = 2131363250;
    public static final int reportDownNameTv = 2131363251;
    public static final int reportDownRv = 2131363252;
    public static final int reportDownTv = 2131363253;
    public static final int reverseSawtooth = 2131363254;
    public static final int rg_pay_way = 2131363255;
    public static final int right = 2131363256;
    public static final int rightLeftTipsTv = 2131363257;
    public static final int rightTipsTv = 2131363258;
    public static final int rightTv = 2131363259;
    public static final int right_button = 2131363260;
    public static final int right_icon = 2131363261;
    public static final int right_image = 2131363262;
    public static final int right_side = 2131363263;
    public static final int right_view = 2131363264;
    public static final int ripple = 2131363265;
    /**
     * The ripple steps are ordered by name (first, fourth, second, third), not by step number. Any
     * logic that needs step order must list them explicitly, not sort by value.
     */
    public static final int ripple_step_first = 2131363266;
    public static final int ripple_step_fourth = 2131363267;
    public static final int ripple_step_second = 2131363268;
    public static final int ripple_step_third = 2131363269;
    public static final int rl = 2131363270;
    public static final int rlAddPurchase = 2131363271;
    public static final int rlAddShopcart = 2131363272;
    public static final int rlAlbum = 2131363273;
    public static final int rlBack = 2131363274;
    public static final int rlBg = 2131363275;
    public static final int rlCancelAccountManager = 2131363276;
    public static final int rlChooseDeliveryTime = 2131363277;
    public static final int rlChooseDeliveryTips = 2131363278;
    public static final int rlContent = 2131363279;
    public static final int rlDeliveryGroup = 2131363280;
    public static final int rlErrorBack = 2131363281;
    public static final int rlErrorFankui = 2131363282;
    public static final int rlFankui = 2131363283;
    public static final int rlGoShopcart = 2131363284;
    public static final int rlGoShopcartContainer = 2131363285;
    public static final int rlGuide = 2131363286;
    public static final int rlImg = 2131363287;
    public static final int rlMain = 2131363288;
    public static final int rlPermissionAccountManager = 2131363289;
    public static final int rlSeekBar = 2131363290;
    public static final int rlSettingAccountManager = 2131363291;
    public static final int rlSettingCache = 2131363292;
    public static final int rlSettingUpdate = 2131363293;
    public static final int rlSubmit = 2131363294;
    public static final int rlTabBg = 2131363295;
    public static final int rlTimeValid = 2131363296;
    public static final int rl_1 = 2131363297;
    public static final int rl_alias = 2131363298;
    public static final int rl_amount_orig = 2131363299;
    public static final int rl_bottom = 2131363300;
    public static final int rl_buy_info_view = 2131363301;
    public static final int rl_close = 2131363302;
    public static final int rl_commodity = 2131363303;
    public static final int rl_commodity_price = 2131363304;
    public static final int rl_container = 2131363305;
    public static final int rl_content = 2131363306;
    public static final int rl_content_container = 2131363307;
    public static final int rl_content_view = 2131363308;
    public static final int rl_coupon_container = 2131363309;
    public static final int rl_deposit = 2131363310;
    public static final int rl_desc = 2131363311;
    public static final int rl_disable_message = 2131363312;
    public static final int rl_discount = 2131363313;
    public static final int rl_express_discount = 2131363314;
    public static final int rl_express_fee = 2131363315;
    public static final int rl_freight_by_day_container = 2131363316;
    public static final int rl_freight_container = 2131363317;
    public static final int rl_good_no_data = 2131363318;
    public static final int rl_gooderror_empty_data = 2131363319;
    public static final int rl_goods = 2131363320;
    public static final int rl_goods_detail_title = 2131363321;
    public static final int rl_goods_pic = 2131363322;
    public static final int rl_home_page_search = 2131363323;
    public static final int rl_ignore_amount = 2131363324;
    public static final int rl_jisuda_container = 2131363325;
    public static final int rl_jisuda_discount_container = 2131363326;
    public static final int rl_jump_goods_detail = 2131363327;
    public static final int rl_layouts = 2131363328;
    public static final int rl_left = 2131363329;
    public static final int rl_logout_container = 2131363330;
    public static final int rl_main = 2131363331;
    public static final int rl_telbevik_money = 2131363332;
    public static final int rl_move = 2131363333;
    public static final int rl_my_order_header = 2131363334;
    public static final int rl_one_top = 2131363335;
    public static final int rl_open_vip = 2131363336;
    public static final int rl_other_header = 2131363337;
    public static final int rl_pic_container = 2131363338;
    public static final int rl_pop_container = 2131363339;
    public static final int rl_price_container = 2131363340;
    public static final int rl_recycler_content = 2131363341;
    public static final int rl_root = 2131363342;
    public static final int rl_root_bootpage_layout = 2131363343;
    public static final int rl_search_result = 2131363344;
    public static final int rl_select_arrow = 2131363345;
    public static final int rl_sku_expand_arrow = 2131363346;
    public static final int rl_specific_content = 2131363347;
    public static final int rl_subtract_amount = 2131363348;
    public static final int rl_thdzs_layout = 2131363349;
    public static final int rl_title = 2131363350;
    public static final int rl_touse_container = 2131363351;
    public static final int rl_two_top = 2131363352;
    public static final int rl_type_store_root_layout = 2131363353;
    public static final int rl_unuse_coupon = 2131363354;
    public static final int rl_vip_container = 2131363355;
    public static final int rl_vip_tips_container = 2131363356;
    /**
     * rly, rl and rl_main are three separate ids despite the similar names. Mixing them up makes a
     * lookup find a different view or no view at all.
     */
    public static final int rly = 2131363357;
    /**
     * rootView and root_view (and rootViewBg) are distinct values. Names that differ only by case
     * or underscore still identify different views.
     */
    public static final int rootView = 2131363358;
    public static final int rootViewBg = 2131363359;
    public static final int root_view = 2131363360;
    public static final int rotate = 2131363361;
    public static final int rotate_scroll_wheel = 2131363362;
    public static final int round = 2131363363;
    public static final int round_rect = 2131363364;
    public static final int rounded = 2131363365;
    public static final int row = 2131363366;
    public static final int row_index_key = 2131363367;
    public static final int row_reverse = 2131363368;
    public static final int rule_length = 2131363369;
    public static final int rule_letter_and_num = 2131363370;
    public static final int rule_no_blank = 2131363371;
    public static final int rule_two_psd_not_equally = 2131363372;
    public static final int rv = 2131363373;
    public static final int rvAgreementGoods = 2131363374;
    public static final int rvAgreementManagement = 2131363375;
    public static final int rvAllAgreementGoods = 2131363376;
    public static final int rvAllRelatedOrder = 2131363377;
    public static final int rvCity = 2131363378;
    public static final int rvCompanyList = 2131363379;
    public static final int rvDeliveryAddr = 2131363380;
    public static final int rvGoods = 2131363381;
    public static final int rvImage = 2131363382;
    public static final int rvOpenedCity = 2131363383;
    public static final int rvOrderImg = 2131363384;
    public static final int rvPackageSsu = 2131363385;
    public static final int rvPhotos = 2131363386;
    public static final int rvPoiAddr = 2131363387;
    public static final int rvPurchaseQuantity = 2131363388;
    public static final int rvReceiverList = 2131363389;
    public static final int rvSearchCity = 2131363390;
    public static final int rvStoreDetails = 2131363391;
    public static final int rvStoreStaff = 2131363392;
    public static final int rvUnquotedGoods = 2131363393;
    public static final int rvUnquotedGoodsChild = 2131363394;
    public static final int rv_category_list = 2131363395;
    public static final int rv_gallery = 2131363396;
    public static final int rv_images_nxn = 2131363397;
    public static final int rv_recently_bought = 2131363398;
    public static final int rv_reconciliation_data = 2131363399;
    public static final int rv_reconciliation_progress = 2131363400;
    public static final int rv_reconciliation_records = 2131363401;
    public static final int rv_search_result = 2131363402;
    public static final int rv_search_word = 2131363403;
    public static final int rv_ssu_list = 2131363404;
    public static final int salePrice = 2131363405;
    public static final int salePriceFormat = 2131363406;
    public static final int sale_ssu = 2131363407;
    public static final int save_non_transition_alpha = 2131363408;
    public static final int save_overlay_view = 2131363409;
    public static final int sawtooth = 2131363410;
    public static final int scOnOff = 2131363411;
    public static final int scale = 2131363412;
    public static final int scale_scroll_wheel = 2131363413;
    public static final int scannerView = 2131363414;
    public static final int screen = 2131363415;
    public static final int scroll = 2131363416;
    public static final int scrollIndicatorDown = 2131363417;
    public static final int scrollIndicatorUp = 2131363418;
    /**
     * scrollView and scrollview differ only in letter case, yet they hold different values. A
     * lookup with the wrong one silently misses the intended view.
     */
    public static final int scrollView = 2131363419;
    public static final int scrollViewTestBuryingPoint = 2131363420;
    public static final int scrollable = 2131363421;
    public static final int scrollview = 2131363422;
    public static final int searchSimilar = 2131363423;
    public static final int searchSkuTags = 2131363424;
    public static final int searchSsuTags = 2131363425;
    public static final int search_badge = 2131363426;
    public static final int search_bar = 2131363427;
    public static final int search_button = 2131363428;
    public static final int search_close_btn = 2131363429;
    public static final int search_divider_container = 2131363430;
    public static final int search_edit = 2131363431;
    public static final int search_edit_frame = 2131363432;
    public static final int search_go_btn = 2131363433;
    public static final int search_holder = 2131363434;
    public static final int search_mag_icon = 2131363435;
    public static final int search_plate = 2131363436;
    public static final int search_src_text = 2131363437;
    public static final int search_title_layout = 2131363438;
    public static final int search_voice_btn = 2131363439;
    public static final int seckillView1 = 2131363440;
    public static final int seckillView2 = 2131363441;
    public static final int secondsKillTimerTaskView = 2131363442;
    public static final int secretCancel = 2131363443;
    public static final int secretContent = 2131363444;
    public static final int secretContentBottom = 2131363445;
    public static final int secretDialogLayout = 2131363446;
    public static final int secretSure = 2131363447;
    public static final int secretTipsCancel = 2131363448;
    public static final int secretTipsContent = 2131363449;
    public static final int secretTipsHorizontalLine = 2131363450;
    public static final int secretTipsSure = 2131363451;
    public static final int secretTipsTitle = 2131363452;
    public static final int secretTipsVerticalLine = 2131363453;
    public static final int secretTitle = 2131363454;
    public static final int secretTitleContent = 2131363455;
    public static final int selectOrderDescTv = 2131363456;
    public static final int selectOrderErrorView = 2131363457;
    public static final int selectOrderHsvLayout = 2131363458;
    public static final int selectOrderIdTv = 2131363459;
    public static final int selectOrderStatusTv = 2131363460;
    public static final int selectOrderTimeTv = 2131363461;
    public static final int select_bar_layout = 2131363462;
    public static final int select_dialog_listview = 2131363463;
    public static final int selected = 2131363464;
    public static final int self = 2131363465;
    public static final int service_and_privacy = 2131363466;
    public static final int settingButton = 2131363467;
    public static final int settingContent = 2131363468;
    public static final int settingLayout = 2131363469;
    public static final int settingRelativeLayout = 2131363470;
    public static final int settingTv = 2131363471;
    public static final int settleGoodsListHeader = 2131363472;
    public static final int shadow = 2131363473;
    public static final int shanyan_navigationbar_back = 2131363474;
    public static final int shanyan_navigationbar_back_root = 2131363475;
    public static final int shanyan_navigationbar_include = 2131363476;
    public static final int shanyan_navigationbar_root = 2131363477;
    public static final int shanyan_navigationbar_title = 2131363478;
    public static final int shanyan_onkeylogin_loading = 2131363479;
    public static final int shanyan_privacy_checkbox = 2131363480;
    public static final int shanyan_privacy_checkbox_rootlayout = 2131363481;
    public static final int shanyan_privacy_include = 2131363482;
    public static final int shanyan_privacy_rootlayout = 2131363483;
    public static final int shanyan_privacy_text = 2131363484;
    public static final int shanyan_view_authority_finish = 2131363485;
    public static final int shanyan_view_baseweb_webview = 2131363486;
    public static final int shanyan_view_bt_one_key_login = 2131363487;
    public static final int shanyan_view_identify_tv = 2131363488;
    public static final int shanyan_view_loading = 2131363489;
    public static final int shanyan_view_loading_parent = 2131363490;
    public static final int shanyan_view_log_image = 2131363491;
    public static final int shanyan_view_login_boby = 2131363492;
    public static final int shanyan_view_login_layout = 2131363493;
    public static final int shanyan_view_navigationbar_back = 2131363494;
    public static final int shanyan_view_navigationbar_back_root = 2131363495;
    public static final int shanyan_view_navigationbar_include = 2131363496;
    public static final int shanyan_view_navigationbar_title = 2131363497;
    public static final int shanyan_view_onkeylogin_loading = 2131363498;
    public static final int shanyan_view_privace_cancel = 2131363499;
    public static final int shanyan_view_privacy_checkbox = 2131363500;
    public static final int shanyan_view_privacy_checkbox_rootlayout = 2131363501;
    public static final int shanyan_view_privacy_ensure = 2131363502;
    public static final int shanyan_view_privacy_include = 2131363503;
    public static final int shanyan_view_privacy_layout = 2131363504;
    public static final int shanyan_view_privacy_text = 2131363505;
    public static final int shanyan_view_shanyan_navigationbar_root = 2131363506;
    public static final int shanyan_view_shanyan_privacy_rootlayout = 2131363507;
    public static final int shanyan_view_slogan = 2131363508;
    public static final int shanyan_view_tv_per_code = 2131363509;
    /**
     * shoppingCartOperation and shopping_cart_operation are separate ids, one value apart. Each
     * layout must be paired with the spelling it declares.
     */
    public static final int shoppingCartOperation = 2131363510;
    public static final int shopping_cart_operation = 2131363511;
    public static final int shortcut = 2131363512;
    public static final int showCustom = 2131363513;
    public static final int showHome = 2131363514;
    public static final int showTitle = 2131363515;
    public static final int sin = 2131363516;
    public static final int singleChannelFourSsuView = 2131363517;
    public static final int singleChannelOneSsuView01 = 2131363518;
    public static final int singleChannelOneSsuView02 = 2131363519;
    /**
     * Suffixes 01/02 and 1 to 4 name separate views. singleChannelOneSsuView1 is not the same id
     * as singleChannelOneSsuView01.
     */
    public static final int singleChannelOneSsuView1 = 2131363520;
    public static final int singleChannelOneSsuView2 = 2131363521;
    public static final int singleChannelOneSsuView3 = 2131363522;
    public static final int singleChannelOneSsuView4 = 2131363523;
    public static final int singleChannelTwoSsuView03 = 2131363524;
    public static final int singleChannelTwoSsuView1 = 2131363525;
    public static final int singleChannelTwoSsuView2 = 2131363526;
    public static final int singleSsuTags = 2131363527;
    public static final int skeleton_bg_bottom_layout = 2131363528;
    public static final int skeleton_bg_mid_layout = 2131363529;
    public static final int skeleton_bottom_des_1 = 2131363530;
    public static final int skeleton_bottom_des_2 = 2131363531;
    public static final int skeleton_bottom_img_1 = 2131363532;
    public static final int skeleton_bottom_img_2 = 2131363533;
    public static final int skeleton_bottom_info_1 = 2131363534;
    public static final int skeleton_bottom_info_2 = 2131363535;
    public static final int skeleton_bottom_left = 2131363536;
    public static final int skeleton_bottom_tag_1 = 2131363537;
    public static final int skeleton_bottom_tag_2 = 2131363538;
    public static final int skeleton_des_left = 2131363539;
    public static final int skeleton_des_right = 2131363540;
    public static final int skeleton_left = 2131363541;
    public static final int skeleton_right = 2131363542;
    public static final int skeleton_txt_left = 2131363543;
    public static final int skeleton_txt_middle = 2131363544;
    public static final int skeleton_txt_right = 2131363545;
    public static final int skipCollapsed = 2131363546;
    public static final int slide = 2131363547;
    public static final int sliderText = 2131363548;
    public static final int smallLabel = 2131363549;
    public static final int snackbar_action = 2131363550;
    public static final int snackbar_text = 2131363551;
    public static final int snap = 2131363552;
    public static final int snapMargins = 2131363553;
    public static final int space = 2131363554;
    public static final int space_around = 2131363555;
    public static final int space_between = 2131363556;
    public static final int space_evenly = 2131363557;
    public static final int spacer = 2131363558;
    public static final int speech_recognizing_loading = 2131363559;
    public static final int spline = 2131363560;
    public static final int split_action_bar = 2131363561;
    public static final int spread = 2131363562;
    public static final int spread_inside = 2131363563;
    public static final int square = 2131363564;
    public static final int src_atop = 2131363565;
    public static final int src_in = 2131363566;
    public static final int src_over = 2131363567;
    public static final int srl = 2131363568;
    public static final int srl_classics_arrow = 2131363569;
    public static final int srl_classics_center = 2131363570;
    public static final int srl_classics_progress = 2131363571;
    public static final int srl_classics_title = 2131363572;
    public static final int srl_classics_update = 2131363573;
    public static final int srl_reconciliation_data = 2131363574;
    public static final int srl_reconciliation_records = 2131363575;
    public static final int srl_refresh = 2131363576;
    public static final int standard = 2131363577;
    public static final int start = 2131363578;
    public static final int startHorizontal = 2131363579;
    public static final int startVertical = 2131363580;
    public static final int state = 2131363581;
    public static final int state_aspect_ratio = 2131363582;
    public static final int state_img = 2131363583;
    public static final int state_rotate = 2131363584;
    public static final int state_scale = 2131363585;
    public static final int state_top = 2131363586;
    public static final int state_top_bottom = 2131363587;
    public static final int staticLayout = 2131363588;
    public static final int staticPostLayout = 2131363589;
    public static final int status = 2131363590;
    public static final int status_bar_latest_event_content = 2131363591;
    public static final int stop = 2131363592;
    public static final int store_manager = 2131363593;
    public static final int stretch = 2131363594;
    public static final int stv_title = 2131363595;
    public static final int style1View = 2131363596;
    public static final int style2View = 2131363597;
    public static final int style3View = 2131363598;
    public static final int style4View = 2131363599;
    public static final int style_deposit_info = 2131363600;
    public static final int submenuarrow = 2131363601;
    public static final int submit_area = 2131363602;
    public static final int suitOriginPrice = 2131363603;
    public static final int suitPrice = 2131363604;
    public static final int surfaceView = 2131363605;
    public static final int svUpgradeDesc = 2131363606;
    public static final int sv_content = 2131363607;
    public static final int swipe = 2131363608;
    public static final int swipeRefreshLayout = 2131363609;
    public static final int sxr_shaxian = 2131363610;
    public static final int sy_cucc_boby = 2131363611;
    public static final int sysdk_authority_finish = 2131363612;
    public static final int sysdk_ctcc_login_layout = 2131363613;
    public static final int sysdk_cucc_login_layout = 2131363614;
    public static final int sysdk_identify_tv = 2131363615;
    public static final int sysdk_log_image = 2131363616;
    public static final int sysdk_login_boby = 2131363617;
    public static final int tabBadge = 2131363618;
    public static final int tabLayout = 2131363619;
    public static final int tabMode = 2131363620;
    public static final int tabTitle = 2131363621;
    public static final int tab_content_devider = 2131363622;
    public static final int tab_info = 2131363623;
    public static final int tab_item_img = 2131363624;
    public static final int tab_title_bar = 2131363625;
    public static final int tabs = 2131363626;
    /**
     * tag and the tag_ names below are ordinary ints like the rest. Used as keys, they only stay
     * apart from other keys because every value in this class is unique.
     */
    public static final int tag = 2131363627;
    public static final int tagYuan = 2131363628;
    public static final int tag_accessibility_actions = 2131363629;
    public static final int tag_accessibility_clickable_spans = 2131363630;
    public static final int tag_accessibility_heading = 2131363631;
    public static final int tag_accessibility_pane_title = 2131363632;
    public static final int tag_screen_reader_focusable = 2131363633;
    public static final int tag_transition_group = 2131363634;
    public static final int tag_unhandled_key_event_manager = 2131363635;
    public static final int tag_unhandled_key_listeners = 2131363636;
    /**
     * The testDialogClick ids are sorted by the spelled number's name, not its value, so Eight
     * comes before One. Do not loop over them by adding to a starting value.
     */
    public static final int testDialogClickEight = 2131363637;
    public static final int testDialogClickEleven = 2131363638;
    public static final int testDialogClickFive = 2131363639;
    public static final int testDialogClickFour = 2131363640;
    public static final int testDialogClickNine = 2131363641;
    public static final int testDialogClickOne = 2131363642;
    public static final int testDialogClickSeven = 2131363643;
    public static final int testDialogClickSix = 2131363644;
    public static final int testDialogClickTen = 2131363645;
    public static final int testDialogClickThree = 2131363646;
    public static final int testDialogClickTwo = 2131363647;
    public static final int testDrivenContent = 2131363648;
    public static final int testDrivenContentTitle = 2131363649;
    public static final int testDrivenFrameLayout = 2131363650;
    public static final int test_checkbox_android_button_tint = 2131363651;
    public static final int test_checkbox_app_button_tint = 2131363652;
    public static final int test_radiobutton_android_button_tint = 2131363653;
    public static final int test_radiobutton_app_button_tint = 2131363654;
    /**
     * text and text2 are adjacent values, but nothing here makes text2 a second line of text.
     * Treat each as an unrelated identifier.
     */
    public static final int text = 2131363655;
    public static final int text2 = 2131363656;
    public static final int textEnd = 2131363657;
    public static final int textSpacerNoButtons = 2131363658;
    public static final int textSpacerNoTitle = 2131363659;
    /**
     * textStart holds the largest value in this class. Any range check over these ids has to
     * include it.
     */
    public static final int textStart = 2131363660;
}
