/*
 * Holds int identifiers as public static final constants of the final class R$id, one per name,
 * with no methods, no instance state and no control flow. Callers read a field such as R$id.action
 * and pass the number wherever the Android API takes an int id. Each initializer is a constant
 * expression, so the Java compiler copies the number into every class that reads it; a reader
 * compiled against an older value keeps its own copy until it is rebuilt. Every value shares the
 * upper half 0x7f0a and differs only in the low 16 bits, and the values rise along the list.
 */
package com.telbevik.keycustomer;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but no member needs an instance because every field is static. Because
 * every field is a compile-time constant, each one can serve directly as a case label in a switch
 * over an id. No two values here are equal, since they rise down the list, so two such labels
 * cannot collide in a switch built from this class alone.
 */
public final class R$id {
  /**
   * In decimal, as a log of the int would print it, 0x7f0a0062 is 2131361792 (0x7f0a0000) plus 98
   * (0x62), giving 2131361890. The top byte 0x7f is below 0x80, so this value and every later one
   * stays positive in a signed int. None of them is 0 or -1 (View.NO_ID), so a variable still
   * holding either of those was not set from this class.
   */
  public static final int action = 0x7f0a0062;

  /**
   * actionBarView (0x7f0a0064) and action_bar (0x7f0a006a) differ both in spelling style and in
   * value, so the camel-case and underscore names are not aliases. Code that compares an id
   * against one of them does not match the other.
   */
  public static final int actionBarView = 0x7f0a0064;

  public static final int actionDesc = 0x7f0a0065;

  public static final int actionIcon = 0x7f0a0066;

  public static final int actionImg = 0x7f0a0067;

  public static final int actionParent = 0x7f0a0068;

  public static final int actionTitle = 0x7f0a0069;

  /**
   * Values need not be consecutive. After action_bar at 0x7f0a006a the next constant,
   * activityGroupContent, jumps to 0x7f0a007d, a step of 19. So an id cannot be worked out by
   * adding one to its neighbour; each must be read by name.
   */
  public static final int action_bar = 0x7f0a006a;

  public static final int activityGroupContent = 0x7f0a007d;

  public static final int activityGroupTitle = 0x7f0a007e;

  public static final int addStoreGuideTitle = 0x7f0a0081;

  public static final int addStoreTitle = 0x7f0a0082;

  public static final int address = 0x7f0a0083;

  public static final int alhHeader = 0x7f0a008a;

  public static final int bottomButtons = 0x7f0a00b9;

  public static final int bottomLine = 0x7f0a00ba;

  public static final int bottomTips = 0x7f0a00bc;

  public static final int btnAddStaff = 0x7f0a00c9;

  public static final int btnReLoc = 0x7f0a00ce;

  public static final int btnRefundDetail = 0x7f0a00cf;

  public static final int btnSaveStaff = 0x7f0a00d2;

  public static final int bvCartNum = 0x7f0a00e7;

  public static final int cancelLogOutTv = 0x7f0a00eb;

  public static final int cartBottom = 0x7f0a00f0;

  public static final int changeEnv = 0x7f0a0106;

  public static final int checkbox = 0x7f0a0109;

  public static final int clAgreementGoodsHeader = 0x7f0a0115;

  public static final int clBtnUpload = 0x7f0a0116;

  public static final int clCashOnDelivery = 0x7f0a0117;

  public static final int clContactSalesQuotePop = 0x7f0a011a;

  public static final int clCurrentCity = 0x7f0a011c;

  public static final int clDeliveryAddrHeader = 0x7f0a011e;

  public static final int clDeliveryAm = 0x7f0a011f;

  public static final int clDeliveryPm = 0x7f0a0120;

  public static final int clEditDeliveryAm = 0x7f0a0122;

  public static final int clEditDeliveryPm = 0x7f0a0123;

  public static final int clEditDeliveryTime = 0x7f0a0124;

  public static final int clEditStoreDeliveryAddr = 0x7f0a0125;

  public static final int clFacadePhotosSample = 0x7f0a0128;

  public static final int clGpGoodsStatus = 0x7f0a012a;

  public static final int clLogisticsInfo = 0x7f0a012e;

  public static final int clNoAgreementGoods = 0x7f0a0132;

  public static final int clNoPurchaseQuantityGoods = 0x7f0a0133;

  public static final int clNoUnquotedGoods = 0x7f0a0134;

  public static final int clOrderInfo = 0x7f0a0135;

  public static final int clPoiCity = 0x7f0a0138;

  public static final int clPoiInfoCard = 0x7f0a0139;

  public static final int clSample = 0x7f0a013d;

  public static final int clSdpo = 0x7f0a013e;

  public static final int clSelectedBtnContainer = 0x7f0a013f;

  public static final int clSelectedTime = 0x7f0a0140;

  public static final int clSelectedTimeCancel = 0x7f0a0141;

  public static final int clSelectedTimeContainer = 0x7f0a0142;

  public static final int clStoreBusinessLicense = 0x7f0a0145;

  public static final int clStoreCertification = 0x7f0a0147;

  public static final int clStoreDelivery = 0x7f0a014a;

  public static final int clStoreDeliveryAddr = 0x7f0a014b;

  public static final int clStoreDeliveryDetailAddr = 0x7f0a014e;

  public static final int clStoreDeliveryTime = 0x7f0a0151;

  public static final int clStoreImg = 0x7f0a0152;

  public static final int clStoreStaff = 0x7f0a0156;

  public static final int clStoreStaffFold = 0x7f0a0157;

  public static final int clStoreStartUpPrice = 0x7f0a0158;

  public static final int clUploadBusinessLicense = 0x7f0a015d;

  public static final int clViewAll = 0x7f0a015e;

  public static final int cl_order_goods_item = 0x7f0a0169;

  public static final int cl_recently_bought = 0x7f0a016f;

  public static final int clearInvalid = 0x7f0a0171;

  public static final int cmsView = 0x7f0a017c;

  public static final int containFreightLayout = 0x7f0a0187;

  /**
   * content is 0x7f0a0192 and contentParent is 0x7f0a0194, two apart. Both are distinct from
   * tvContent, ll_content, llContent and rl_content further down, so a general-sounding name does
   * not stand in for the more specific ones.
   */
  public static final int content = 0x7f0a0192;

  public static final int contentParent = 0x7f0a0194;

  public static final int contentTestBuryingPoint = 0x7f0a0195;

  public static final int countDownView = 0x7f0a019d;

  public static final int cvGoodsStatus = 0x7f0a01a6;

  public static final int cvGoodsStatusBg = 0x7f0a01a7;

  public static final int cvStorePic = 0x7f0a01a8;

  public static final int debugView = 0x7f0a01af;

  public static final int delete = 0x7f0a01b5;

  public static final int deposit = 0x7f0a01bb;

  public static final int desc = 0x7f0a01bc;

  public static final int driver_name = 0x7f0a01db;

  public static final int driver_number = 0x7f0a01dc;

  public static final int dropdown_menu = 0x7f0a01dd;

  public static final int dxCaptcha = 0x7f0a01de;

  public static final int easeIn = 0x7f0a01df;

  public static final int easeInOut = 0x7f0a01e0;

  public static final int easeOut = 0x7f0a01e1;

  public static final int edit_query = 0x7f0a01e2;

  public static final int edit_text = 0x7f0a01e3;

  /**
   * emptyView1 is its own id, one above emptyView (0x7f0a01e5 against 0x7f0a01e4). The trailing
   * digit does not make it a variant of emptyView: an int comparison against one of them fails for
   * the other.
   */
  public static final int emptyView = 0x7f0a01e4;

  public static final int emptyView1 = 0x7f0a01e5;

  public static final int empty_desc = 0x7f0a01e6;

  public static final int encounter_problem = 0x7f0a01e7;

  public static final int end = 0x7f0a01e8;

  public static final int end_padder = 0x7f0a01e9;

  public static final int enterAlways = 0x7f0a01ea;

  public static final int enterAlwaysCollapsed = 0x7f0a01eb;

  public static final int enter_pay_password = 0x7f0a01ec;

  public static final int errorCancel = 0x7f0a01ed;

  public static final int errorContentTips = 0x7f0a01ee;

  public static final int errorForgetPassWord = 0x7f0a01ef;

  public static final int errorView = 0x7f0a01f0;

  public static final int error_tip = 0x7f0a01f1;

  /**
   * error_view is 0x7f0a01f2, two above errorView at 0x7f0a01f0, with error_tip between them. The
   * two error names are different ints, so choosing the underscore or camel-case spelling picks a
   * different id, not the same one.
   */
  public static final int error_view = 0x7f0a01f2;

  public static final int etAddress = 0x7f0a01f3;

  public static final int etArea = 0x7f0a01f4;

  public static final int etAuthAccount = 0x7f0a01f5;

  public static final int etAuthPassword = 0x7f0a01f6;

  public static final int etCompanyName = 0x7f0a01f7;

  public static final int etCompanyNum = 0x7f0a01f8;

  public static final int etEnv = 0x7f0a01f9;

  public static final int etEnvName = 0x7f0a01fa;

  public static final int etInviteVerificationCode = 0x7f0a01fb;

  public static final int etInviteePhoneNum = 0x7f0a01fc;

  public static final int etManualInput = 0x7f0a01fd;

  public static final int etNameOfInviter = 0x7f0a01fe;

  public static final int etNameOfStaff = 0x7f0a01ff;

  public static final int etPhone = 0x7f0a0200;

  public static final int etReceiverName = 0x7f0a0201;

  public static final int etReceiverPhone = 0x7f0a0202;

  public static final int etSearchCity = 0x7f0a0203;

  public static final int etSearchPoiAddr = 0x7f0a0204;

  public static final int etStoreDetailAddr = 0x7f0a0205;

  public static final int etStoreName = 0x7f0a0206;

  public static final int etUrl = 0x7f0a0207;

  public static final int et_code = 0x7f0a0208;

  public static final int et_first_psd = 0x7f0a0209;

  public static final int et_new_psd = 0x7f0a020a;

  public static final int et_old_psd = 0x7f0a020b;

  public static final int et_phone = 0x7f0a020c;

  public static final int et_phone_num = 0x7f0a020d;

  public static final int et_psd = 0x7f0a020e;

  public static final int et_received_goods = 0x7f0a020f;

  public static final int et_second_psd = 0x7f0a0210;

  public static final int et_sel_pos = 0x7f0a0211;

  public static final int et_text = 0x7f0a0212;

  public static final int et_vertify_code = 0x7f0a0213;

  public static final int exitUntilCollapsed = 0x7f0a0214;

  public static final int expand_activities_button = 0x7f0a0215;

  public static final int expanded_menu = 0x7f0a0216;

  public static final int fade = 0x7f0a0217;

  public static final int fast_scroller_bar = 0x7f0a0218;

  public static final int fast_scroller_bubble = 0x7f0a0219;

  public static final int fast_scroller_handle = 0x7f0a021a;

  public static final int fbl_specifications_container = 0x7f0a021b;

  public static final int fill = 0x7f0a021c;

  public static final int fill_horizontal = 0x7f0a021d;

  public static final int fill_vertical = 0x7f0a021e;

  public static final int filled = 0x7f0a021f;

  public static final int first_coupon_container = 0x7f0a0220;

  public static final int first_image = 0x7f0a0221;

  public static final int fitCenter = 0x7f0a0222;

  public static final int fitToContents = 0x7f0a0223;

  public static final int fitXY = 0x7f0a0224;

  /**
   * fit_center (0x7f0a0225) and fitCenter (0x7f0a0222) are three apart and unrelated as numbers.
   * Code keyed on one spelling does not see the other, even though the names read alike.
   */
  public static final int fit_center = 0x7f0a0225;

  public static final int fit_end = 0x7f0a0226;

  public static final int fit_start = 0x7f0a0227;

  /**
   * fit_xy is 0x7f0a0228 and fitXY is 0x7f0a0224. As with the fit_center pair, the underscore and
   * camel-case forms are separate ids, and fit_xy also differs from fit_start at 0x7f0a0227 only
   * by its value, one step on.
   */
  public static final int fit_xy = 0x7f0a0228;

  public static final int fixed = 0x7f0a0229;

  public static final int flIconContainer = 0x7f0a022a;

  public static final int fl_banner_show_msg = 0x7f0a022b;

  public static final int fl_container = 0x7f0a022c;

  public static final int fl_first_content = 0x7f0a022d;

  public static final int fl_image = 0x7f0a022e;

  public static final int fl_inner = 0x7f0a022f;

  public static final int fl_item = 0x7f0a0230;

  public static final int fl_right_buttons = 0x7f0a0231;

  public static final int fl_select_arrow = 0x7f0a0232;

  public static final int fl_sell_out_container = 0x7f0a0233;

  public static final int fl_shopping_cart = 0x7f0a0234;

  public static final int fl_soldout_pic_container = 0x7f0a0235;

  public static final int fl_two_Content = 0x7f0a0236;

  public static final int flex_end = 0x7f0a0237;

  public static final int flex_start = 0x7f0a0238;

  public static final int flip = 0x7f0a0239;

  public static final int floating = 0x7f0a023a;

  public static final int floating_data = 0x7f0a023b;

  public static final int flower_parent = 0x7f0a023c;

  public static final int folder_list = 0x7f0a023d;

  public static final int forever = 0x7f0a023e;

  public static final int format = 0x7f0a023f;

  public static final int formatPrice = 0x7f0a0240;

  public static final int fragment_order_detail_content = 0x7f0a0241;

  public static final int fragment_order_detail_goods_info = 0x7f0a0242;

  public static final int frameLayout = 0x7f0a0243;

  public static final int frame_right_layout = 0x7f0a0244;

  public static final int freightAmountTv = 0x7f0a0245;

  public static final int freightDescLayout = 0x7f0a0246;

  public static final int freightDescTv = 0x7f0a0247;

  public static final int freightDescView = 0x7f0a0248;

  public static final int freightRule = 0x7f0a0249;

  public static final int freightValueTv = 0x7f0a024a;

  /**
   * freight_rule (0x7f0a024b) and freightRule (0x7f0a0249) are separate constants two apart. A
   * lookup or comparison written with one spelling does not match an id registered under the
   * other.
   */
  public static final int freight_rule = 0x7f0a024b;

  public static final int front = 0x7f0a024c;

  public static final int getIdentifyCode = 0x7f0a024d;

  public static final int ghost_view = 0x7f0a024e;

  public static final int ghost_view_holder = 0x7f0a024f;

  public static final int glide_custom_view_target_tag = 0x7f0a0250;

  public static final int gold_after_sale_info = 0x7f0a0251;

  /**
   * gone is an ordinary id number, 0x7f0a0252, which is 2131362386 in decimal. It is not the
   * View.GONE visibility flag, whose value is 8, so the two cannot be swapped for each other in a
   * visibility call.
   */
  public static final int gone = 0x7f0a0252;

  public static final int goodsDescLayout = 0x7f0a0253;

  public static final int goodsList = 0x7f0a0254;

  public static final int goodsMoreSkuTags = 0x7f0a0255;

  public static final int goods_cross_hs = 0x7f0a0256;

  public static final int goods_detail_format_view = 0x7f0a0257;

  public static final int goods_detail_msg_view = 0x7f0a0258;

  public static final int goods_detail_recommend_view = 0x7f0a0259;

  public static final int goods_image = 0x7f0a025a;

  public static final int goods_name = 0x7f0a025b;

  public static final int goods_original_price = 0x7f0a025c;

  public static final int goods_pic_new = 0x7f0a025d;

  public static final int goods_pic_tag = 0x7f0a025e;

  public static final int goods_view = 0x7f0a025f;

  public static final int graph = 0x7f0a0260;

  public static final int graph_wrap = 0x7f0a0261;

  public static final int gridview = 0x7f0a0262;

  public static final int group_divider = 0x7f0a0263;

  public static final int groups = 0x7f0a0264;

  public static final int guideLineBottom = 0x7f0a0265;

  public static final int guideLineLeft = 0x7f0a0266;

  public static final int guideLineRight = 0x7f0a0267;

  public static final int guideLineTop = 0x7f0a0268;

  public static final int guideLineVerticalFiftyPercent = 0x7f0a0269;

  public static final int guide_view = 0x7f0a026a;

  public static final int gv_gridview = 0x7f0a026b;

  public static final int hLineCopy = 0x7f0a026c;

  public static final int hLineUnquotedGoods = 0x7f0a026d;

  public static final int hLineUnquotedGoodsItem = 0x7f0a026e;

  public static final int h_0_5 = 0x7f0a026f;

  public static final int head_arrowImageView = 0x7f0a0270;

  public static final int head_contentLayout = 0x7f0a0271;

  public static final int head_lastUpdatedTextView = 0x7f0a0272;

  public static final int head_progressBar = 0x7f0a0273;

  public static final int head_tipsTextView = 0x7f0a0274;

  public static final int header = 0x7f0a0275;

  public static final int headerAgreement = 0x7f0a0276;

  public static final int headerAllAgreementGoods = 0x7f0a0277;

  public static final int headerAllRelatedOrders = 0x7f0a0278;

  /**
   * headerBar (0x7f0a0279) is distinct from header (0x7f0a0275), header_title (0x7f0a028a) and the
   * many header-prefixed names around it. Each is a separate int, so picking the nearest-sounding
   * name gives a different id.
   */
  public static final int headerBar = 0x7f0a0279;

  public static final int headerBottomLine = 0x7f0a027a;

  public static final int headerBusinessLicense = 0x7f0a027b;

  public static final int headerOnlineSalesFindGoods = 0x7f0a027c;

  public static final int headerPoiAddrSearch = 0x7f0a027d;

  public static final int headerPurchaseQuantity = 0x7f0a027e;

  public static final int headerStoreAddr = 0x7f0a027f;

  public static final int headerStoreDeliveryTime = 0x7f0a0280;

  public static final int headerStoreDetails = 0x7f0a0281;

  public static final int headerStoreEdit = 0x7f0a0282;

  public static final int headerStoreInvite = 0x7f0a0283;

  public static final int header_check_reconciliation = 0x7f0a0284;

  public static final int header_create_reconciliation = 0x7f0a0285;

  public static final int header_description = 0x7f0a0286;

  public static final int header_info = 0x7f0a0287;

  public static final int header_reconciliation_records = 0x7f0a0288;

  public static final int header_refresh_time_container = 0x7f0a0289;

  public static final int header_title = 0x7f0a028a;

  public static final int hideable = 0x7f0a028b;

  public static final int hkButton = 0x7f0a028c;

  public static final int hkButton2 = 0x7f0a028d;

  /**
   * home (0x7f0a028e) and homeAsUp (0x7f0a028f) are adjacent values but still different ids. The
   * home_ names that follow, from home_activity_right_iv at 0x7f0a0290 onward, continue the count
   * and share nothing else with home.
   */
  public static final int home = 0x7f0a028e;

  public static final int homeAsUp = 0x7f0a028f;

  public static final int home_activity_right_iv = 0x7f0a0290;

  public static final int home_authen_desc_tv = 0x7f0a0291;

  public static final int home_authen_state_layout = 0x7f0a0292;

  public static final int home_authen_tv = 0x7f0a0293;

  public static final int home_down_arrow_iv = 0x7f0a0294;

  public static final int home_growth_value_tv = 0x7f0a0295;

  public static final int home_head_iv = 0x7f0a0296;

  public static final int home_icon_iv = 0x7f0a0297;

  public static final int home_icon_tv = 0x7f0a0298;

  public static final int home_label_afl = 0x7f0a0299;

  public static final int home_label_layout = 0x7f0a029a;

  public static final int home_left_desc_tv = 0x7f0a029b;

  public static final int home_left_tag_tv = 0x7f0a029c;

  public static final int home_level_iv = 0x7f0a029d;

  public static final int home_level_pb = 0x7f0a029e;

  public static final int home_news_iv = 0x7f0a029f;

  public static final int home_news_red_tv = 0x7f0a02a0;

  public static final int home_page_purchase_title = 0x7f0a02a1;

  public static final int home_purchase_root_view = 0x7f0a02a2;

  public static final int home_red_package_iv = 0x7f0a02a3;

  public static final int home_search_tv = 0x7f0a02a4;

  public static final int home_state_layout = 0x7f0a02a5;

  public static final int home_tag_tv = 0x7f0a02a6;

  public static final int home_title_tv = 0x7f0a02a7;

  public static final int home_top_bg_iv = 0x7f0a02a8;

  public static final int home_total_value_tv = 0x7f0a02a9;

  public static final int home_un_authen_tv = 0x7f0a02aa;

  public static final int home_user_info_cl = 0x7f0a02ab;

  public static final int honorRequest = 0x7f0a02ac;

  public static final int horizontalScrollView = 0x7f0a02ad;

  public static final int hot_goods_image = 0x7f0a02ae;

  public static final int hot_goods_name = 0x7f0a02af;

  public static final int hot_goods_total_price = 0x7f0a02b0;

  public static final int hot_goods_unit_price = 0x7f0a02b1;

  public static final int hot_goods_unit_price_format = 0x7f0a02b2;

  public static final int ib_delete = 0x7f0a02b3;

  public static final int icHead = 0x7f0a02b4;

  public static final int icon = 0x7f0a02b5;

  public static final int iconCircleOutlined = 0x7f0a02b6;

  public static final int iconCircleRotate = 0x7f0a02b7;

  public static final int iconView = 0x7f0a02b8;

  public static final int iconWx = 0x7f0a02b9;

  public static final int iconWxMoments = 0x7f0a02ba;

  public static final int icon_group = 0x7f0a02bb;

  public static final int id_horizontalScrollView = 0x7f0a02bc;

  public static final int id_mc_jsbridge_ui_srl = 0x7f0a02bd;

  public static final int id_mc_jsbridge_ui_webview = 0x7f0a02be;

  public static final int id_mc_jsbridge_ui_webview_header = 0x7f0a02bf;

  public static final int id_mc_jsbridge_ui_webview_header_bg_image = 0x7f0a02c0;

  public static final int id_mc_jsbridge_ui_webview_header_button_badge = 0x7f0a02c1;

  public static final int id_mc_jsbridge_ui_webview_header_button_icon = 0x7f0a02c2;

  public static final int id_mc_jsbridge_ui_webview_header_button_tag = 0x7f0a02c3;

  public static final int id_mc_jsbridge_ui_webview_header_button_title = 0x7f0a02c4;

  public static final int id_mc_jsbridge_ui_webview_header_left_buttons = 0x7f0a02c5;

  public static final int id_mc_jsbridge_ui_webview_header_right_buttons = 0x7f0a02c6;

  public static final int id_mc_jsbridge_ui_webview_header_title = 0x7f0a02c7;

  public static final int id_mc_jsbridge_ui_webview_header_title_bg_image = 0x7f0a02c8;

  public static final int id_mc_jsbridge_ui_webview_header_title_image = 0x7f0a02c9;

  public static final int id_mc_jsbridge_ui_webview_header_title_text = 0x7f0a02ca;

  public static final int id_purchase_suit = 0x7f0a02cb;

  public static final int id_recycler = 0x7f0a02cc;

  public static final int ifRoom = 0x7f0a02cd;

  public static final int ifvIconFont = 0x7f0a02ce;

  public static final int ignore = 0x7f0a02cf;

  public static final int ignoreRequest = 0x7f0a02d0;

  public static final int image = 0x7f0a02d1;

  /**
   * The four image1_1_2No constants take the consecutive values 0x7f0a02d2 to 0x7f0a02d5, and
   * image1_2No0 follows at 0x7f0a02d6. The class does not guarantee that adjacency, as the step of
   * 19 after action_bar shows. Referring to each constant by name keeps working where an offset
   * such as image1_1_2No0 + 2 would depend on the current numbering.
   */
  public static final int image1_1_2No0 = 0x7f0a02d2;

  public static final int image1_1_2No1 = 0x7f0a02d3;

  public static final int image1_1_2No2 = 0x7f0a02d4;

  public static final int image1_1_2No3 = 0x7f0a02d5;

  public static final int image1_2No0 = 0x7f0a02d6;

  public static final int imageRootLayout = 0x7f0a02d7;

  public static final int imageView = 0x7f0a02d8;

  public static final int image_code = 0x7f0a02d9;

  public static final int image_code_input = 0x7f0a02da;

  public static final int image_flash = 0x7f0a02db;

  public static final int image_preview = 0x7f0a02dc;

  public static final int image_switch = 0x7f0a02dd;

  public static final int image_view_crop = 0x7f0a02de;

  public static final int image_view_logo = 0x7f0a02df;

  public static final int image_view_state_aspect_ratio = 0x7f0a02e0;

  public static final int image_view_state_rotate = 0x7f0a02e1;

  public static final int image_view_state_scale = 0x7f0a02e2;

  public static final int img = 0x7f0a02e3;

  public static final int imgClose = 0x7f0a02e4;

  public static final int imgEmpty = 0x7f0a02e5;

  public static final int imgTips = 0x7f0a02e6;

  public static final int imgTitle = 0x7f0a02e7;

  public static final int img_back = 0x7f0a02e8;

  public static final int img_close = 0x7f0a02e9;

  public static final int img_delete = 0x7f0a02ea;

  public static final int img_icon = 0x7f0a02eb;

  public static final int img_image = 0x7f0a02ec;

  public static final int img_loading = 0x7f0a02ed;

  public static final int img_mobile = 0x7f0a02ee;

  public static final int img_multi_ssu_line = 0x7f0a02ef;

  public static final int img_seckill = 0x7f0a02f0;

  public static final int img_sensetime = 0x7f0a02f1;

  public static final int img_vertify_code = 0x7f0a02f2;

  public static final int img_wx = 0x7f0a02f3;

  public static final int img_zfb = 0x7f0a02f4;

  public static final int imgview_arrow_right = 0x7f0a02f5;

  public static final int include_line_d9 = 0x7f0a02f6;

  public static final int indication = 0x7f0a02f7;

  public static final int indicatorInside = 0x7f0a02f8;

  public static final int info = 0x7f0a02f9;

  public static final int inputHorizontalLine = 0x7f0a02fa;

  public static final int inputVerticalLine = 0x7f0a02fb;

  /**
   * invisible is the id 0x7f0a02fc (2131362556 in decimal), not the View.INVISIBLE flag, whose
   * value is 4. Like gone above it, it is only a name in this id table.
   */
  public static final int invisible = 0x7f0a02fc;

  public static final int is_agree = 0x7f0a02fd;

  public static final int italic = 0x7f0a02fe;

  public static final int item_container = 0x7f0a02ff;

  public static final int item_more = 0x7f0a0300;

  public static final int item_name = 0x7f0a0301;

  public static final int item_title = 0x7f0a0302;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0303;

  public static final int iv = 0x7f0a0304;

  public static final int ivAddPurchase = 0x7f0a0305;

  public static final int ivArrow = 0x7f0a0306;

  public static final int ivBack = 0x7f0a0307;

  public static final int ivBackBg = 0x7f0a0308;

  public static final int ivBanner = 0x7f0a0309;

  public static final int ivBg = 0x7f0a030a;

  public static final int ivBusinessLicense = 0x7f0a030b;

  public static final int ivCancel = 0x7f0a030c;

  public static final int ivCartIcon = 0x7f0a030d;

  public static final int ivChangeCompany = 0x7f0a030e;

  public static final int ivClose = 0x7f0a030f;

  public static final int ivCommodity = 0x7f0a0310;

  public static final int ivDeleteVerificationCode = 0x7f0a0311;

  public static final int ivEgLabel = 0x7f0a0312;

  public static final int ivErrorIcon = 0x7f0a0313;

  public static final int ivFankui = 0x7f0a0314;

  public static final int ivFankuiBg = 0x7f0a0315;

  public static final int ivHeadLeft = 0x7f0a0316;

  public static final int ivIconView = 0x7f0a0317;

  public static final int ivImage = 0x7f0a0318;

  public static final int ivImageSample = 0x7f0a0319;

  public static final int ivMarketingSmall = 0x7f0a031a;

  public static final int ivMinus = 0x7f0a031b;

  public static final int ivNetworkStatus = 0x7f0a031c;

  public static final int ivNoAgreement = 0x7f0a031d;

  public static final int ivNoGoods = 0x7f0a031e;

  public static final int ivNoPurchaseQuantityGoods = 0x7f0a031f;

  public static final int ivNoUnquotedGoods = 0x7f0a0320;

  public static final int ivPackageGoods = 0x7f0a0321;

  public static final int ivPicture = 0x7f0a0322;

  public static final int ivPlay = 0x7f0a0323;

  public static final int ivPlus = 0x7f0a0324;

  public static final int ivPqGoods = 0x7f0a0325;

  public static final int ivRelatedOrder = 0x7f0a0326;

  public static final int ivRightArrow = 0x7f0a0327;

  public static final int ivSelect = 0x7f0a0328;

  public static final int ivSelected = 0x7f0a0329;

  public static final int ivStorePic = 0x7f0a032a;

  public static final int ivTabIcon = 0x7f0a032b;

  public static final int ivUnableAdd = 0x7f0a032c;

  public static final int ivUnquotedGoods = 0x7f0a032d;

  public static final int ivUpgradeHeader = 0x7f0a032e;

  public static final int iv_Goods_To_BeReceived = 0x7f0a032f;

  public static final int iv_PendingPayment = 0x7f0a0330;

  public static final int iv_ReceivedGoods = 0x7f0a0331;

  public static final int iv_Shipment_Pending = 0x7f0a0332;

  public static final int iv_add_cart = 0x7f0a0333;

  public static final int iv_adv_pic = 0x7f0a0334;

  public static final int iv_after_sale = 0x7f0a0335;

  public static final int iv_agree = 0x7f0a0336;

  public static final int iv_arrow = 0x7f0a0337;

  public static final int iv_arrow_right = 0x7f0a0338;

  public static final int iv_avatar = 0x7f0a0339;

  /**
   * iv_back (0x7f0a033a), ivBack (0x7f0a0307), img_back (0x7f0a02e8), rlBack (0x7f0a05ca) and
   * tvBack (0x7f0a0797) are five distinct ints. A handler comparing a clicked id against one of
   * them handles only that one.
   */
  public static final int iv_back = 0x7f0a033a;

  public static final int iv_banner_bg = 0x7f0a033b;

  public static final int iv_bg = 0x7f0a033c;

  public static final int iv_bg_icon_vp = 0x7f0a033d;

  public static final int iv_bottom_semicircle = 0x7f0a033e;

  public static final int iv_category_icon = 0x7f0a033f;

  public static final int iv_change_company = 0x7f0a0340;

  public static final int iv_choose_specifications = 0x7f0a0341;

  public static final int iv_choose_specifications_img = 0x7f0a0342;

  /**
   * iv_close (0x7f0a0343) is one of several close names with separate values: imgClose 0x7f0a02e4,
   * img_close 0x7f0a02e9, ivClose 0x7f0a030f, llClose 0x7f0a03fd, ll_close 0x7f0a0445 and rl_close
   * 0x7f0a05e6. Changing the spelling in a lookup changes which int is used.
   */
  public static final int iv_close = 0x7f0a0343;

  public static final int iv_close_enter_pay_password = 0x7f0a0344;

  public static final int iv_cms_image = 0x7f0a0345;

  public static final int iv_commodity_one_sales = 0x7f0a0346;

  public static final int iv_commodity_one_sales_num = 0x7f0a0347;

  public static final int iv_commodity_pic = 0x7f0a0348;

  public static final int iv_commodity_three_sales = 0x7f0a0349;

  public static final int iv_commodity_three_sales_num = 0x7f0a034a;

  public static final int iv_commodity_two_sales = 0x7f0a034b;

  public static final int iv_commodity_two_sales_num = 0x7f0a034c;

  public static final int iv_coupon_arrow = 0x7f0a034d;

  public static final int iv_coupon_disable_status = 0x7f0a034e;

  public static final int iv_coupon_select = 0x7f0a034f;

  /**
   * iv_delete (0x7f0a0350) stands apart from delete (0x7f0a01b5), ib_delete (0x7f0a02b3),
   * img_delete (0x7f0a02ea) and ll_delete (0x7f0a0450). Each is a separate id even though the
   * names share the same word.
   */
  public static final int iv_delete = 0x7f0a0350;

  public static final int iv_delivery_icon = 0x7f0a0351;

  public static final int iv_diff = 0x7f0a0352;

  public static final int iv_dot = 0x7f0a0353;

  public static final int iv_electronic_billing_arrow = 0x7f0a0354;

  public static final int iv_error_logo = 0x7f0a0355;

  public static final int iv_float_tip = 0x7f0a0356;

  public static final int iv_freight_arrow = 0x7f0a0357;

  public static final int iv_freight_by_day_tip = 0x7f0a0358;

  public static final int iv_freight_tip = 0x7f0a0359;

  public static final int iv_gold_after_sale_arrow = 0x7f0a035a;

  public static final int iv_good_tag = 0x7f0a035b;

  public static final int iv_gooderror_empty_data = 0x7f0a035c;

  public static final int iv_goods_detail_banner = 0x7f0a035d;

  public static final int iv_goods_detail_image = 0x7f0a035e;

  public static final int iv_goods_more_tag = 0x7f0a035f;

  public static final int iv_goods_pic = 0x7f0a0360;

  public static final int iv_goods_single_tag = 0x7f0a0361;

  public static final int iv_guide_close = 0x7f0a0362;

  public static final int iv_guilde_img = 0x7f0a0363;

  public static final int iv_head_left = 0x7f0a0364;

  public static final int iv_head_right = 0x7f0a0365;

  public static final int iv_home_header_search_icon = 0x7f0a0366;

  public static final int iv_home_purchase_title = 0x7f0a0367;

  public static final int iv_hot_tip = 0x7f0a0368;

  public static final int iv_image_1x1 = 0x7f0a0369;

  public static final int iv_jisuda_tag = 0x7f0a036a;

  public static final int iv_left_semicircle = 0x7f0a036b;

  public static final int iv_loading_pic = 0x7f0a036c;

  public static final int iv_loading_view = 0x7f0a036d;

  public static final int iv_minus = 0x7f0a036e;

  public static final int iv_more_format = 0x7f0a036f;

  public static final int iv_my_order_arrow = 0x7f0a0370;

  public static final int iv_other_arrow = 0x7f0a0371;

  public static final int iv_owner_more = 0x7f0a0372;

  public static final int iv_package = 0x7f0a0373;

  /**
   * iv_pay_password1 through iv_pay_password6 run consecutively from 0x7f0a0374 to 0x7f0a0379, so
   * their values rise in the same order as their digits. Code that needs all six still has to list
   * them one by one, because the class keeps no array of them.
   */
  public static final int iv_pay_password1 = 0x7f0a0374;

  public static final int iv_pay_password2 = 0x7f0a0375;

  public static final int iv_pay_password3 = 0x7f0a0376;

  public static final int iv_pay_password4 = 0x7f0a0377;

  public static final int iv_pay_password5 = 0x7f0a0378;

  public static final int iv_pay_password6 = 0x7f0a0379;

  public static final int iv_performance = 0x7f0a037a;

  public static final int iv_photo = 0x7f0a037b;

  /**
   * iv_pic (0x7f0a037c) and iv_pic_tv (0x7f0a037d) are adjacent but separate. The suffix does not
   * derive one from the other, and ivPicture (0x7f0a0322) is a third, unrelated value.
   */
  public static final int iv_pic = 0x7f0a037c;

  public static final int iv_pic_tv = 0x7f0a037d;

  public static final int iv_play = 0x7f0a037e;

  public static final int iv_plus = 0x7f0a037f;

  public static final int iv_pop_info = 0x7f0a0380;

  public static final int iv_price_type = 0x7f0a0381;

  public static final int iv_problem_select = 0x7f0a0382;

  public static final int iv_progress_icon = 0x7f0a0383;

  public static final int iv_promote_tag = 0x7f0a0384;

  public static final int iv_promotion_icon = 0x7f0a0385;

  public static final int iv_psd_check_rule = 0x7f0a0386;

  public static final int iv_purchase_delete_word = 0x7f0a0387;

  public static final int iv_purchase_pic = 0x7f0a0388;

  public static final int iv_purchase_sku_pic = 0x7f0a0389;

  public static final int iv_recently_bought = 0x7f0a038a;

  public static final int iv_reconciliation_checked = 0x7f0a038b;

  public static final int iv_reconciliation_goods = 0x7f0a038c;

  public static final int iv_refresh = 0x7f0a038d;

  public static final int iv_reward_right_arrow = 0x7f0a038e;

  public static final int iv_right_arrow = 0x7f0a038f;

  public static final int iv_right_semicircle = 0x7f0a0390;

  public static final int iv_sale_icon = 0x7f0a0391;

  public static final int iv_search = 0x7f0a0392;

  public static final int iv_search_commodity_pic = 0x7f0a0393;

  public static final int iv_search_commodity_tag_tj = 0x7f0a0394;

  public static final int iv_search_tj01 = 0x7f0a0395;

  public static final int iv_search_tj02 = 0x7f0a0396;

  public static final int iv_search_tj03 = 0x7f0a0397;

  public static final int iv_select_arrow = 0x7f0a0398;

  public static final int iv_settle_customer_service = 0x7f0a0399;

  public static final int iv_si_pic = 0x7f0a039a;

  public static final int iv_slide_item_image = 0x7f0a039b;

  public static final int iv_tag = 0x7f0a039c;

  public static final int iv_tag_ssu = 0x7f0a039d;

  public static final int iv_tc_img = 0x7f0a039e;

  public static final int iv_tips = 0x7f0a039f;

  public static final int iv_top_semicircle = 0x7f0a03a0;

  public static final int iv_type_store = 0x7f0a03a1;

  public static final int iv_user = 0x7f0a03a2;

  public static final int iv_user_center_pic = 0x7f0a03a3;

  public static final int iv_user_icon = 0x7f0a03a4;

  public static final int iv_video = 0x7f0a03a5;

  public static final int iv_vip_icon = 0x7f0a03a6;

  public static final int iv_word_select = 0x7f0a03a7;

  /**
   * The four yinhao ids take 0x7f0a03a8 (l), 0x7f0a03a9 (l1), 0x7f0a03aa (r) and 0x7f0a03ab (r1).
   * So the 1 versions sit between the plain ones by value, and l1 is not l plus a fixed stride
   * shared with r1.
   */
  public static final int iv_yinhao_l = 0x7f0a03a8;

  public static final int iv_yinhao_l1 = 0x7f0a03a9;

  public static final int iv_yinhao_r = 0x7f0a03aa;

  public static final int iv_yinhao_r1 = 0x7f0a03ab;

  public static final int iv_zeng = 0x7f0a03ac;

  public static final int iv_zxing_code = 0x7f0a03ad;

  public static final int jumpToEnd = 0x7f0a03ae;

  public static final int jumpToStart = 0x7f0a03af;

  public static final int kind = 0x7f0a03b0;

  public static final int l_candidate = 0x7f0a03b1;

  public static final int l_recommend = 0x7f0a03b2;

  public static final int labelExtraAmount = 0x7f0a03b3;

  public static final int labelOrderPrice = 0x7f0a03b4;

  public static final int labelReceiveDeposit = 0x7f0a03b5;

  public static final int labelReceivePrice = 0x7f0a03b6;

  public static final int labelReceiveTime = 0x7f0a03b7;

  public static final int labelReceiveTotal = 0x7f0a03b8;

  public static final int labelRefundPrice = 0x7f0a03b9;

  public static final int labeled = 0x7f0a03ba;

  public static final int largeLabel = 0x7f0a03bb;

  public static final int lastTracking = 0x7f0a03bc;

  public static final int lastTrackingTime = 0x7f0a03bd;

  public static final int last_refresh_time = 0x7f0a03be;

  public static final int layer = 0x7f0a03bf;

  public static final int layout = 0x7f0a03c0;

  public static final int layoutError = 0x7f0a03c1;

  public static final int layoutLoading = 0x7f0a03c2;

  public static final int layout_accurate_result_empty = 0x7f0a03c3;

  public static final int layout_aspect_ratio = 0x7f0a03c4;

  public static final int layout_background = 0x7f0a03c5;

  public static final int layout_category = 0x7f0a03c6;

  public static final int layout_category_empty_view = 0x7f0a03c7;

  public static final int layout_coupon_item = 0x7f0a03c8;

  public static final int layout_filter = 0x7f0a03c9;

  public static final int layout_first_step = 0x7f0a03ca;

  public static final int layout_motion_steps = 0x7f0a03cb;

  public static final int layout_package_price = 0x7f0a03cc;

  public static final int layout_price = 0x7f0a03cd;

  public static final int layout_progress = 0x7f0a03ce;

  public static final int layout_progress_holder = 0x7f0a03cf;

  public static final int layout_rotate_wheel = 0x7f0a03d0;

  public static final int layout_scale_wheel = 0x7f0a03d1;

  public static final int layout_second_category_view = 0x7f0a03d2;

  public static final int layout_secondary_progress = 0x7f0a03d3;

  public static final int layout_silent_liveness = 0x7f0a03d4;

  public static final int layout_sort = 0x7f0a03d5;

  public static final int layout_ssu_package_format_tags = 0x7f0a03d6;

  public static final int layout_step_four = 0x7f0a03d7;

  public static final int layout_step_two = 0x7f0a03d8;

  public static final int layout_title = 0x7f0a03d9;

  public static final int left = 0x7f0a03da;

  public static final int leftImg = 0x7f0a03db;

  public static final int leftTv = 0x7f0a03dc;

  public static final int left_back = 0x7f0a03dd;

  public static final int left_icon = 0x7f0a03de;

  public static final int left_view = 0x7f0a03df;

  /**
   * line is 0x7f0a03e0 and is distinct from line1, line3 and the line_ names that follow it. It
   * also differs from vLine and ll_line, which appear much further down with their own values.
   */
  public static final int line = 0x7f0a03e0;

  /**
   * line1 (0x7f0a03e1) and line3 (0x7f0a03e2) are consecutive values although the names skip a
   * digit. The number in a name does not give an offset from any other constant.
   */
  public static final int line1 = 0x7f0a03e1;

  public static final int line3 = 0x7f0a03e2;

  public static final int line_first_to_second = 0x7f0a03e3;

  public static final int line_pop_slide_tab = 0x7f0a03e4;

  public static final int line_second_to_third = 0x7f0a03e5;

  public static final int line_third_to_fourth = 0x7f0a03e6;

  public static final int linear = 0x7f0a03e7;

  public static final int linearLayout = 0x7f0a03e8;

  public static final int listMode = 0x7f0a03e9;

  public static final int list_item = 0x7f0a03ea;

  public static final int list_view = 0x7f0a03eb;

  public static final int listview_foot_more = 0x7f0a03ec;

  public static final int listview_foot_progress = 0x7f0a03ed;

  public static final int listview_header_arrow = 0x7f0a03ee;

  public static final int listview_header_content = 0x7f0a03ef;

  public static final int listview_header_progressbar = 0x7f0a03f0;

  public static final int listview_header_text = 0x7f0a03f1;

  public static final int llAccountLimit = 0x7f0a03f2;

  public static final int llAccountNoStore = 0x7f0a03f3;

  public static final int llActionFlag = 0x7f0a03f4;

  public static final int llAddReceiver = 0x7f0a03f5;

  public static final int llAddShopcartException = 0x7f0a03f6;

  public static final int llAddShopcartNormal = 0x7f0a03f7;

  public static final int llBottomContainer = 0x7f0a03f8;

  public static final int llBussiness = 0x7f0a03f9;

  public static final int llBussinessImgSearch = 0x7f0a03fa;

  public static final int llCallService = 0x7f0a03fb;

  public static final int llCamera = 0x7f0a03fc;

  public static final int llClose = 0x7f0a03fd;

  public static final int llCompanyNameContainer = 0x7f0a03fe;

  public static final int llConfirm = 0x7f0a03ff;

  public static final int llContent = 0x7f0a0400;

  public static final int llContentView = 0x7f0a0401;

  public static final int llDebtTip = 0x7f0a0402;

  public static final int llDelivery = 0x7f0a0403;

  public static final int llDeliveryLimit = 0x7f0a0404;

  public static final int llDeliveryPromise = 0x7f0a0405;

  public static final int llDeliveryType = 0x7f0a0406;

  public static final int llDialogConteiner = 0x7f0a0407;

  public static final int llDiscountAmount = 0x7f0a0408;

  public static final int llDivider = 0x7f0a0409;

  public static final int llError = 0x7f0a040a;

  public static final int llFacadePhotos = 0x7f0a040b;

  public static final int llFirLine = 0x7f0a040c;

  public static final int llGoods = 0x7f0a040d;

  public static final int llGoodsImageList = 0x7f0a040e;

  public static final int llGoodsInfo = 0x7f0a040f;

  public static final int llImg = 0x7f0a0410;

  public static final int llLastTracking = 0x7f0a0411;

  public static final int llList = 0x7f0a0412;

  public static final int llLocation = 0x7f0a0413;

  public static final int llMarketingSmallImg = 0x7f0a0414;

  /**
   * llNetworkFailure (0x7f0a0415) and ll_network_failure (0x7f0a0474) are separate ids, and
   * ll_network_error (0x7f0a0473) is a third. Matching a clicked or found id against the wrong
   * spelling fails silently, because all three are valid ints.
   */
  public static final int llNetworkFailure = 0x7f0a0415;

  public static final int llOrderCoupon = 0x7f0a0416;

  public static final int llOrderDeposit = 0x7f0a0417;

  public static final int llOrderDetail = 0x7f0a0418;

  public static final int llOrderDiscount = 0x7f0a0419;

  public static final int llOrderPrice = 0x7f0a041a;

  public static final int llOtherCompanies = 0x7f0a041b;

  public static final int llPopContainer = 0x7f0a041c;

  public static final int llReadDeviceInfo = 0x7f0a041d;

  public static final int llReceive = 0x7f0a041e;

  public static final int llReceiveContainer = 0x7f0a041f;

  public static final int llReceiveDeposit = 0x7f0a0420;

  public static final int llRecordAudio = 0x7f0a0421;

  public static final int llRefund = 0x7f0a0422;

  public static final int llRefundContainer = 0x7f0a0423;

  public static final int llRefundTip = 0x7f0a0424;

  public static final int llRequirement = 0x7f0a0425;

  public static final int llSSUPInforArray = 0x7f0a0426;

  public static final int llSampleCamera = 0x7f0a0427;

  public static final int llSearch = 0x7f0a0428;

  public static final int llSecLine = 0x7f0a0429;

  public static final int llSelectArea = 0x7f0a042a;

  public static final int llShopcartNum = 0x7f0a042b;

  public static final int llSmallChange = 0x7f0a042c;

  public static final int llTabContainer = 0x7f0a042d;

  public static final int llTimeInvalid = 0x7f0a042e;

  public static final int llTitle = 0x7f0a042f;

  public static final int llTop = 0x7f0a0430;

  public static final int llUpgrade = 0x7f0a0431;

  public static final int llUpgradeDesc = 0x7f0a0432;

  public static final int llWriteExternalStorage = 0x7f0a0433;

  public static final int ll_1 = 0x7f0a0434;

  public static final int ll_GoodsToBeReceived = 0x7f0a0435;

  public static final int ll_PendingPayment = 0x7f0a0436;

  public static final int ll_ReceivedGoods = 0x7f0a0437;

  public static final int ll_ShipmentPending = 0x7f0a0438;

  public static final int ll_add_shopcart = 0x7f0a0439;

  public static final int ll_add_shopcart_container = 0x7f0a043a;

  public static final int ll_address_info = 0x7f0a043b;

  public static final int ll_after_sale = 0x7f0a043c;

  public static final int ll_banner_indicator = 0x7f0a043d;

  public static final int ll_bg = 0x7f0a043e;

  public static final int ll_bottom_info_container = 0x7f0a043f;

  public static final int ll_bottom_view = 0x7f0a0440;

  public static final int ll_buttons = 0x7f0a0441;

  public static final int ll_choose_specifications_container = 0x7f0a0442;

  public static final int ll_clear_layout = 0x7f0a0443;

  public static final int ll_click_area = 0x7f0a0444;

  public static final int ll_close = 0x7f0a0445;

  public static final int ll_code = 0x7f0a0446;

  public static final int ll_commodity_promotion_icon = 0x7f0a0447;

  public static final int ll_container = 0x7f0a0448;

  /**
   * ll_content (0x7f0a0449) differs from llContent (0x7f0a0400), and ll_content_view (0x7f0a044b)
   * differs from llContentView (0x7f0a0401). The two naming styles give four distinct values here,
   * not two.
   */
  public static final int ll_content = 0x7f0a0449;

  public static final int ll_content_container = 0x7f0a044a;

  public static final int ll_content_view = 0x7f0a044b;

  public static final int ll_coupon_container = 0x7f0a044c;

  public static final int ll_coupon_disable_desc = 0x7f0a044d;

  public static final int ll_coupon_tag_container = 0x7f0a044e;

  public static final int ll_coupon_value_container = 0x7f0a044f;

  public static final int ll_delete = 0x7f0a0450;

  public static final int ll_deposit_amount_container = 0x7f0a0451;

  public static final int ll_desc = 0x7f0a0452;

  public static final int ll_empty = 0x7f0a0453;

  public static final int ll_empty_container = 0x7f0a0454;

  public static final int ll_et_view = 0x7f0a0455;

  public static final int ll_first = 0x7f0a0456;

  public static final int ll_first_context = 0x7f0a0457;

  public static final int ll_format_container = 0x7f0a0458;

  public static final int ll_freight_by_day_container = 0x7f0a0459;

  public static final int ll_freight_list = 0x7f0a045a;

  public static final int ll_gifts = 0x7f0a045b;

  public static final int ll_gold_after_sale = 0x7f0a045c;

  public static final int ll_goods = 0x7f0a045d;

  public static final int ll_goods_list = 0x7f0a045e;

  public static final int ll_goods_promote_tag = 0x7f0a045f;

  public static final int ll_goods_tags = 0x7f0a0460;

  public static final int ll_has_no_repeat = 0x7f0a0461;

  public static final int ll_has_repeat = 0x7f0a0462;

  public static final int ll_history_order_title = 0x7f0a0463;

  public static final int ll_home = 0x7f0a0464;

  public static final int ll_home_header_wallet_container = 0x7f0a0465;

  public static final int ll_homepage_search_center_layout = 0x7f0a0466;

  public static final int ll_hotrecommend = 0x7f0a0467;

  public static final int ll_icon_cms = 0x7f0a0468;

  public static final int ll_item_container = 0x7f0a0469;

  public static final int ll_jump_goods_detail = 0x7f0a046a;

  public static final int ll_line = 0x7f0a046b;

  public static final int ll_loading = 0x7f0a046c;

  public static final int ll_loading_category = 0x7f0a046d;

  public static final int ll_loading_footer = 0x7f0a046e;

  public static final int ll_loading_ok = 0x7f0a046f;

  public static final int ll_make_order_bottom = 0x7f0a0470;

  public static final int ll_telbevik_freight_container = 0x7f0a0471;

  public static final int ll_messages = 0x7f0a0472;

  public static final int ll_network_error = 0x7f0a0473;

  public static final int ll_network_failure = 0x7f0a0474;

  public static final int ll_no_net = 0x7f0a0475;

  public static final int ll_no_net_view = 0x7f0a0476;

  public static final int ll_no_order = 0x7f0a0477;

  public static final int ll_normal_message = 0x7f0a0478;

  public static final int ll_not_find2 = 0x7f0a0479;

  public static final int ll_order_ci_view = 0x7f0a047a;

  public static final int ll_order_ci_view_r01 = 0x7f0a047b;

  public static final int ll_order_si_view_package = 0x7f0a047c;

  public static final int ll_paytype_container = 0x7f0a047d;

  public static final int ll_payway_container = 0x7f0a047e;

  public static final int ll_performance_container = 0x7f0a047f;

  public static final int ll_pop_view = 0x7f0a0480;

  public static final int ll_price = 0x7f0a0481;

  public static final int ll_price_container = 0x7f0a0482;

  public static final int ll_price_view = 0x7f0a0483;

  public static final int ll_priority_pay = 0x7f0a0484;

  public static final int ll_promote_open_list = 0x7f0a0485;

  public static final int ll_promotion_container = 0x7f0a0486;

  public static final int ll_purchase_operator = 0x7f0a0487;

  public static final int ll_purchase_price_info = 0x7f0a0488;

  public static final int ll_purchase_ssu_labels = 0x7f0a0489;

  public static final int ll_purchase_trial_sku_features = 0x7f0a048a;

  public static final int ll_recommend_container = 0x7f0a048b;

  public static final int ll_reward_container = 0x7f0a048c;

  public static final int ll_root_view = 0x7f0a048d;

  public static final int ll_sale_container = 0x7f0a048e;

  /**
   * ll_search (0x7f0a048f) and llSearch (0x7f0a0428) are different ints, as are search_bar,
   * search_edit and the other search_ names further down. Only the exact constant a caller names
   * is matched.
   */
  public static final int ll_search = 0x7f0a048f;

  public static final int ll_search_child_item = 0x7f0a0490;

  public static final int ll_search_fk = 0x7f0a0491;

  public static final int ll_search_history = 0x7f0a0492;

  public static final int ll_shopping_cart_gifts_root = 0x7f0a0493;

  public static final int ll_ssu_price_container = 0x7f0a0494;

  public static final int ll_tab = 0x7f0a0495;

  public static final int ll_three = 0x7f0a0496;

  public static final int ll_timer = 0x7f0a0497;

  public static final int ll_timer_down_container = 0x7f0a0498;

  public static final int ll_title = 0x7f0a0499;

  public static final int ll_title_commodity = 0x7f0a049a;

  public static final int ll_trial_desc = 0x7f0a049b;

  public static final int ll_two = 0x7f0a049c;

  public static final int ll_unit_price_container = 0x7f0a049d;

  public static final int ll_unit_price_view = 0x7f0a049e;

  public static final int ll_voice_verify = 0x7f0a049f;

  public static final int ll_webview = 0x7f0a04a0;

  public static final int ll_zp_desc_content_layout = 0x7f0a04a1;

  public static final int ll_zp_root_layout = 0x7f0a04a2;

  public static final int llayout = 0x7f0a04a3;

  public static final int lly = 0x7f0a04a4;

  public static final int llyLinesGoods = 0x7f0a04a5;

  public static final int llyPrice = 0x7f0a04a6;

  public static final int llyPriceNew = 0x7f0a04a7;

  public static final int llySingleLineGoods = 0x7f0a04a8;

  public static final int llySmallGoods = 0x7f0a04a9;

  public static final int llyThreeGoods = 0x7f0a04aa;

  public static final int loPageTurningPoint = 0x7f0a04ab;

  public static final int loadView = 0x7f0a04ac;

  public static final int load_more_image_arrow = 0x7f0a04ad;

  public static final int load_webview = 0x7f0a04ae;

  public static final int loading = 0x7f0a04af;

  public static final int loadingIcon = 0x7f0a04b0;

  /**
   * loadingView (0x7f0a04b1), loadView (0x7f0a04ac) and loading (0x7f0a04af) are three separate
   * values within a span of six. Picking by meaning rather than by exact name gives the wrong id.
   */
  public static final int loadingView = 0x7f0a04b1;

  public static final int loading_msg = 0x7f0a04b2;

  public static final int loading_parent = 0x7f0a04b3;

  public static final int loading_progress = 0x7f0a04b4;

  public static final int logOutDesc = 0x7f0a04b5;

  public static final int logOutTv = 0x7f0a04b6;

  public static final int login_before_text = 0x7f0a04b7;

  public static final int logistics = 0x7f0a04b8;

  public static final int longImg = 0x7f0a04b9;

  public static final int lvDate = 0x7f0a04ba;

  public static final int lvLeftCategory = 0x7f0a04bb;

  public static final int lvTime = 0x7f0a04bc;

  public static final int lv_candidate_word = 0x7f0a04bd;

  public static final int lv_coupon_list = 0x7f0a04be;

  public static final int lv_encounter_problem = 0x7f0a04bf;

  public static final int lv_goods_list = 0x7f0a04c0;

  public static final int lv_order_list = 0x7f0a04c1;

  public static final int lv_red_envelope_list = 0x7f0a04c2;

  public static final int lv_second_category = 0x7f0a04c3;

  /**
   * mLeftIv (0x7f0a04c4), mRightTv (0x7f0a04c5) and mTitleTv (0x7f0a04c6) are consecutive here.
   * mRightTv does not equal rightTv (0x7f0a05bb) further down; the leading m gives a separate id.
   */
  public static final int mLeftIv = 0x7f0a04c4;

  public static final int mRightTv = 0x7f0a04c5;

  public static final int mTitleTv = 0x7f0a04c6;

  public static final int main_page = 0x7f0a04c7;

  public static final int manualOnly = 0x7f0a04c8;

  public static final int mapViewAddr = 0x7f0a04c9;

  public static final int masked = 0x7f0a04ca;

  public static final int matrix = 0x7f0a04cb;

  public static final int mcBtnIv = 0x7f0a04cc;

  public static final int mcBtnPb = 0x7f0a04cd;

  public static final int mcBtnTv = 0x7f0a04ce;

  public static final int mc_bridge_ui_ext_cl = 0x7f0a04cf;

  public static final int mc_bridge_ui_ext_iv = 0x7f0a04d0;

  public static final int mc_bridge_ui_ext_tv = 0x7f0a04d1;

  public static final int mc_bridge_ui_iv_title = 0x7f0a04d2;

  public static final int mc_bridge_ui_rv = 0x7f0a04d3;

  public static final int mc_bridge_ui_tv_title = 0x7f0a04d4;

  public static final int mc_gradient_button = 0x7f0a04d5;

  public static final int mc_id_analysis_interceptor = 0x7f0a04d6;

  public static final int mc_id_analysis_page = 0x7f0a04d7;

  public static final int mc_jsbridge_ui_background = 0x7f0a04d8;

  public static final int mc_jsbridge_ui_ext_container = 0x7f0a04d9;

  public static final int mc_jsbridge_ui_fl_container = 0x7f0a04da;

  public static final int mc_jsbridge_ui_iv_container = 0x7f0a04db;

  public static final int mc_jsbridge_ui_iv_title_background = 0x7f0a04dc;

  public static final int mc_jsbridge_ui_iv_title_right = 0x7f0a04dd;

  public static final int mc_jsbridge_ui_left_buttons_container = 0x7f0a04de;

  public static final int mc_jsbridge_ui_right_buttons_container = 0x7f0a04df;

  public static final int mc_jsbridge_ui_tv_title = 0x7f0a04e0;

  public static final int mcb_guilde_pic = 0x7f0a04e1;

  public static final int media_actions = 0x7f0a04e2;

  public static final int menu_corner = 0x7f0a04e3;

  public static final int menu_crop = 0x7f0a04e4;

  public static final int menu_icon = 0x7f0a04e5;

  public static final int menu_loader = 0x7f0a04e6;

  public static final int menu_title = 0x7f0a04e7;

  public static final int message = 0x7f0a04e8;

  public static final int message_icon = 0x7f0a04e9;

  public static final int message_info = 0x7f0a04ea;

  public static final int middle = 0x7f0a04eb;

  public static final int mini = 0x7f0a04ec;

  public static final int minus = 0x7f0a04ed;

  public static final int mixed = 0x7f0a04ee;

  public static final int month_grid = 0x7f0a04ef;

  public static final int month_navigation_bar = 0x7f0a04f0;

  public static final int month_navigation_fragment_toggle = 0x7f0a04f1;

  public static final int month_navigation_next = 0x7f0a04f2;

  public static final int month_navigation_previous = 0x7f0a04f3;

  public static final int month_title = 0x7f0a04f4;

  public static final int motion_base = 0x7f0a04f5;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a04f6;

  public static final int mtrl_calendar_days_of_week = 0x7f0a04f7;

  public static final int mtrl_calendar_frame = 0x7f0a04f8;

  public static final int mtrl_calendar_main_pane = 0x7f0a04f9;

  public static final int mtrl_calendar_months = 0x7f0a04fa;

  public static final int mtrl_calendar_selection_frame = 0x7f0a04fb;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a04fc;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a04fd;

  public static final int mtrl_card_checked_layer_id = 0x7f0a04fe;

  public static final int mtrl_child_content_container = 0x7f0a04ff;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0500;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0501;

  public static final int mtrl_picker_fullscreen = 0x7f0a0502;

  public static final int mtrl_picker_header = 0x7f0a0503;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0504;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0505;

  public static final int mtrl_picker_header_toggle = 0x7f0a0506;

  public static final int mtrl_picker_text_input_date = 0x7f0a0507;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0508;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0509;

  public static final int mtrl_picker_title_text = 0x7f0a050a;

  public static final int multiply = 0x7f0a050b;

  public static final int musicSeekBar = 0x7f0a050c;

  /**
   * name (0x7f0a050d) is distinct from tv_name (0x7f0a0966) and item_name (0x7f0a0301). The short
   * form is not a shared alias for the prefixed ones.
   */
  public static final int name = 0x7f0a050d;

  public static final int nameFormatContainer = 0x7f0a050e;

  public static final int navigationIcon = 0x7f0a050f;

  public static final int navigation_bar = 0x7f0a0510;

  public static final int navigation_bar_line = 0x7f0a0511;

  public static final int navigation_header_container = 0x7f0a0512;

  /**
   * navigation_icon (0x7f0a0513) and navigationIcon (0x7f0a050f) are four apart and are not
   * interchangeable. navigation_bar and navigation_bar_line sit between them with their own
   * values.
   */
  public static final int navigation_icon = 0x7f0a0513;

  public static final int net_state_layout = 0x7f0a0514;

  public static final int networkStatus = 0x7f0a0515;

  public static final int never = 0x7f0a0516;

  public static final int new_goods_tags = 0x7f0a0517;

  public static final int no = 0x7f0a0518;

  public static final int noScroll = 0x7f0a0519;

  public static final int nomal = 0x7f0a051a;

  public static final int none = 0x7f0a051b;

  /**
   * nomal (0x7f0a051a) and normal (0x7f0a051c) are two separate constants that differ by one
   * letter. Each matches only its own value, so replacing one name with the other in code changes
   * the id being used.
   */
  public static final int normal = 0x7f0a051c;

  public static final int notification_background = 0x7f0a051d;

  public static final int notification_main_column = 0x7f0a051e;

  public static final int notification_main_column_container = 0x7f0a051f;

  public static final int notifyGoodsArrival = 0x7f0a0520;

  public static final int nowrap = 0x7f0a0521;

  public static final int nsErrorLayout = 0x7f0a0522;

  public static final int nsl = 0x7f0a0523;

  /**
   * num (0x7f0a0524) and number (0x7f0a0527) are distinct, with numIndicator and
   * numIndicatorInside between them. A prefix match on names would not correspond to anything in
   * the values.
   */
  public static final int num = 0x7f0a0524;

  public static final int numIndicator = 0x7f0a0525;

  public static final int numIndicatorInside = 0x7f0a0526;

  public static final int number = 0x7f0a0527;

  public static final int oauth_back = 0x7f0a0528;

  public static final int oauth_content = 0x7f0a0529;

  public static final int oauth_help = 0x7f0a052a;

  public static final int oauth_loading_dialog_img = 0x7f0a052b;

  public static final int oauth_loading_dialog_txt = 0x7f0a052c;

  public static final int oauth_login = 0x7f0a052d;

  public static final int oauth_logo = 0x7f0a052e;

  public static final int oauth_mobile_et = 0x7f0a052f;

  public static final int oauth_title = 0x7f0a0530;

  public static final int off = 0x7f0a0531;

  public static final int on = 0x7f0a0532;

  public static final int onAttachStateChangeListener = 0x7f0a0533;

  public static final int onDateChanged = 0x7f0a0534;

  public static final int one = 0x7f0a0535;

  public static final int operation = 0x7f0a0536;

  public static final int operation_view = 0x7f0a0537;

  public static final int orderBg = 0x7f0a0538;

  public static final int orderHsv = 0x7f0a0539;

  public static final int orderListLine = 0x7f0a053a;

  public static final int orderListRv = 0x7f0a053b;

  public static final int orderListTabs = 0x7f0a053c;

  public static final int orderListTitleTv = 0x7f0a053d;

  public static final int orderPrice = 0x7f0a053e;

  public static final int order_exchange = 0x7f0a053f;

  public static final int order_img = 0x7f0a0540;

  public static final int order_integration = 0x7f0a0541;

  public static final int order_integration_tip = 0x7f0a0542;

  public static final int order_status = 0x7f0a0543;

  public static final int otherLoginLayout = 0x7f0a0544;

  public static final int other_coupon_container = 0x7f0a0545;

  public static final int other_login = 0x7f0a0546;

  public static final int other_login_view = 0x7f0a0547;

  public static final int outline = 0x7f0a0548;

  public static final int overlay_interactive = 0x7f0a0549;

  public static final int overlay_silent = 0x7f0a054a;

  public static final int packed = 0x7f0a054b;

  public static final int page = 0x7f0a054c;

  public static final int pageTitle = 0x7f0a054d;

  public static final int parallax = 0x7f0a054e;

  public static final int parent = 0x7f0a054f;

  public static final int parentPanel = 0x7f0a0550;

  public static final int parentRelative = 0x7f0a0551;

  public static final int parent_matrix = 0x7f0a0552;

  public static final int passPortDialogClose = 0x7f0a0553;

  public static final int passportErrorLayout = 0x7f0a0554;

  public static final int passportReload = 0x7f0a0555;

  public static final int passport_error_icon = 0x7f0a0556;

  public static final int passport_error_text = 0x7f0a0557;

  public static final int password_toggle = 0x7f0a0558;

  public static final int path = 0x7f0a0559;

  public static final int pathRelative = 0x7f0a055a;

  public static final int pbClean = 0x7f0a055b;

  public static final int pbDownloadProgress = 0x7f0a055c;

  public static final int pbPurchaseQuantity = 0x7f0a055d;

  public static final int pbShowHide = 0x7f0a055e;

  public static final int pc_sms_verify = 0x7f0a055f;

  public static final int peekHeight = 0x7f0a0560;

  public static final int percent = 0x7f0a0561;

  public static final int phone_code = 0x7f0a0562;

  public static final int pictureLeftBack = 0x7f0a0563;

  public static final int picture_id_preview = 0x7f0a0564;

  public static final int picture_recycler = 0x7f0a0565;

  public static final int picture_right = 0x7f0a0566;

  public static final int picture_send = 0x7f0a0567;

  public static final int picture_title = 0x7f0a0568;

  public static final int picture_tvMediaNum = 0x7f0a0569;

  public static final int picture_tv_cancel = 0x7f0a056a;

  public static final int picture_tv_ok = 0x7f0a056b;

  public static final int picture_tv_photo = 0x7f0a056c;

  public static final int picture_tv_video = 0x7f0a056d;

  public static final int pin = 0x7f0a056e;

  public static final int plus = 0x7f0a056f;

  public static final int point = 0x7f0a0570;

  public static final int pop_layout2 = 0x7f0a0571;

  public static final int position = 0x7f0a0572;

  public static final int postLayout = 0x7f0a0573;

  public static final int pressed = 0x7f0a0574;

  public static final int preview_image = 0x7f0a0575;

  public static final int preview_pager = 0x7f0a0576;

  public static final int price = 0x7f0a0577;

  public static final int productListDownTv = 0x7f0a0578;

  public static final int productListErrorView = 0x7f0a0579;

  public static final int productListIv = 0x7f0a057a;

  public static final int productListIvLayout = 0x7f0a057b;

  public static final int productListLine = 0x7f0a057c;

  public static final int productListLookTv = 0x7f0a057d;

  public static final int productListNameTv = 0x7f0a057e;

  public static final int productListRv = 0x7f0a057f;

  public static final int productListTitleTv = 0x7f0a0580;

  /**
   * progressBar (0x7f0a0581) differs from head_progressBar (0x7f0a0273), mcBtnPb and the progress_
   * names next to it. Each is its own int.
   */
  public static final int progressBar = 0x7f0a0581;

  public static final int progress_circular = 0x7f0a0582;

  public static final int progress_horizontal = 0x7f0a0583;

  public static final int promote_item_container = 0x7f0a0584;

  public static final int promote_tag_container = 0x7f0a0585;

  public static final int promptTV = 0x7f0a0586;

  public static final int protocol = 0x7f0a0587;

  public static final int pullDownFromTop = 0x7f0a0588;

  public static final int pullFromEnd = 0x7f0a0589;

  public static final int pullFromStart = 0x7f0a058a;

  public static final int pullUpFromBottom = 0x7f0a058b;

  public static final int pull_to_refresh_image = 0x7f0a058c;

  public static final int pull_to_refresh_progress = 0x7f0a058d;

  public static final int pull_to_refresh_sub_text = 0x7f0a058e;

  public static final int pull_to_refresh_text = 0x7f0a058f;

  public static final int purchaseEmptyView = 0x7f0a0590;

  public static final int purchaseSkuTags = 0x7f0a0591;

  public static final int purchaseSsuTags = 0x7f0a0592;

  public static final int purchaseView = 0x7f0a0593;

  public static final int purchase_go_search = 0x7f0a0594;

  public static final int purchase_ssu_view = 0x7f0a0595;

  public static final int radio = 0x7f0a0596;

  public static final int radioGroup = 0x7f0a0597;

  public static final int ratio = 0x7f0a0598;

  public static final int rb_pay_way_cod = 0x7f0a0599;

  /**
   * rb_pay_way_cod, rb_pay_way_online and rb_pay_way_payment_days take 0x7f0a0599, 0x7f0a059a and
   * 0x7f0a059b. Because they are distinct compile-time constants, a switch over a checked id can
   * use all three as case labels; rg_pay_way at 0x7f0a05b7 is separate.
   */
  public static final int rb_pay_way_online = 0x7f0a059a;

  public static final int rb_pay_way_payment_days = 0x7f0a059b;

  public static final int rc_entrance_icon = 0x7f0a059c;

  public static final int rc_icon_gallery = 0x7f0a059d;

  public static final int rc_select_num = 0x7f0a059e;

  public static final int re_wx_login = 0x7f0a059f;

  public static final int re_zfb_login = 0x7f0a05a0;

  public static final int recommendAddShoppingCart = 0x7f0a05a1;

  public static final int recommendTitle = 0x7f0a05a2;

  public static final int rect = 0x7f0a05a3;

  public static final int rectangles = 0x7f0a05a4;

  /**
   * recyclerView (0x7f0a05a5) is unrelated to id_recycler (0x7f0a02cc) and to the rv-prefixed list
   * ids. The word recycler in a name does not group these values in any way.
   */
  public static final int recyclerView = 0x7f0a05a5;

  public static final int recyclerViewForTest = 0x7f0a05a6;

  public static final int recyclerViewTestBuryingPoint = 0x7f0a05a7;

  /**
   * reference01, 02, 03 and 06 take the consecutive values 0x7f0a05a8 to 0x7f0a05ab. So
   * reference06 is one above reference03, not three, and the digits cannot be used as offsets.
   */
  public static final int reference01 = 0x7f0a05a8;

  public static final int reference02 = 0x7f0a05a9;

  public static final int reference03 = 0x7f0a05aa;

  public static final int reference06 = 0x7f0a05ab;

  public static final int refresh = 0x7f0a05ac;

  public static final int refreshTextLayout = 0x7f0a05ad;

  public static final int refresh_status_textview = 0x7f0a05ae;

  public static final int refresh_view = 0x7f0a05af;

  public static final int reportDownIv = 0x7f0a05b0;

  public static final int reportDownIvLayout = 0x7f0a05b1;

  public static final int reportDownLine = 0x7f0a05b2;

  public static final int reportDownNameTv = 0x7f0a05b3;

  public static final int reportDownRv = 0x7f0a05b4;

  public static final int reportDownTv = 0x7f0a05b5;

  public static final int reverseSawtooth = 0x7f0a05b6;

  public static final int rg_pay_way = 0x7f0a05b7;

  public static final int right = 0x7f0a05b8;

  public static final int rightLeftTipsTv = 0x7f0a05b9;

  public static final int rightTipsTv = 0x7f0a05ba;

  public static final int rightTv = 0x7f0a05bb;

  public static final int right_button = 0x7f0a05bc;

  public static final int right_icon = 0x7f0a05bd;

  public static final int right_image = 0x7f0a05be;

  public static final int right_side = 0x7f0a05bf;

  public static final int right_view = 0x7f0a05c0;

  public static final int ripple = 0x7f0a05c1;

  public static final int ripple_step_first = 0x7f0a05c2;

  public static final int ripple_step_fourth = 0x7f0a05c3;

  public static final int ripple_step_second = 0x7f0a05c4;

  public static final int ripple_step_third = 0x7f0a05c5;

  public static final int rl = 0x7f0a05c6;

  public static final int rlAddPurchase = 0x7f0a05c7;

  public static final int rlAddShopcart = 0x7f0a05c8;

  public static final int rlAlbum = 0x7f0a05c9;

  public static final int rlBack = 0x7f0a05ca;

  public static final int rlBg = 0x7f0a05cb;

  public static final int rlCancelAccountManager = 0x7f0a05cc;

  public static final int rlChooseDeliveryTime = 0x7f0a05cd;

  public static final int rlChooseDeliveryTips = 0x7f0a05ce;

  public static final int rlContent = 0x7f0a05cf;

  public static final int rlDeliveryGroup = 0x7f0a05d0;

  public static final int rlErrorBack = 0x7f0a05d1;

  public static final int rlErrorFankui = 0x7f0a05d2;

  public static final int rlFankui = 0x7f0a05d3;

  public static final int rlGoShopcart = 0x7f0a05d4;

  public static final int rlGoShopcartContainer = 0x7f0a05d5;

  public static final int rlGuide = 0x7f0a05d6;

  public static final int rlImg = 0x7f0a05d7;

  public static final int rlMain = 0x7f0a05d8;

  public static final int rlPermissionAccountManager = 0x7f0a05d9;

  public static final int rlSeekBar = 0x7f0a05da;

  public static final int rlSettingAccountManager = 0x7f0a05db;

  public static final int rlSettingCache = 0x7f0a05dc;

  public static final int rlSettingUpdate = 0x7f0a05dd;

  public static final int rlSubmit = 0x7f0a05de;

  public static final int rlTabBg = 0x7f0a05df;

  public static final int rlTimeValid = 0x7f0a05e0;

  public static final int rl_1 = 0x7f0a05e1;

  public static final int rl_alias = 0x7f0a05e2;

  public static final int rl_amount_orig = 0x7f0a05e3;

  public static final int rl_bottom = 0x7f0a05e4;

  public static final int rl_buy_info_view = 0x7f0a05e5;

  public static final int rl_close = 0x7f0a05e6;

  public static final int rl_commodity = 0x7f0a05e7;

  public static final int rl_commodity_price = 0x7f0a05e8;

  public static final int rl_container = 0x7f0a05e9;

  public static final int rl_content = 0x7f0a05ea;

  public static final int rl_content_container = 0x7f0a05eb;

  public static final int rl_content_view = 0x7f0a05ec;

  public static final int rl_coupon_container = 0x7f0a05ed;

  public static final int rl_deposit = 0x7f0a05ee;

  public static final int rl_desc = 0x7f0a05ef;

  public static final int rl_disable_message = 0x7f0a05f0;

  public static final int rl_discount = 0x7f0a05f1;

  public static final int rl_express_discount = 0x7f0a05f2;

  public static final int rl_express_fee = 0x7f0a05f3;

  public static final int rl_freight_by_day_container = 0x7f0a05f4;

  public static final int rl_freight_container = 0x7f0a05f5;

  public static final int rl_good_no_data = 0x7f0a05f6;

  public static final int rl_gooderror_empty_data = 0x7f0a05f7;

  public static final int rl_goods = 0x7f0a05f8;

  public static final int rl_goods_detail_title = 0x7f0a05f9;

  public static final int rl_goods_pic = 0x7f0a05fa;

  public static final int rl_home_page_search = 0x7f0a05fb;

  public static final int rl_ignore_amount = 0x7f0a05fc;

  public static final int rl_jisuda_container = 0x7f0a05fd;

  public static final int rl_jisuda_discount_container = 0x7f0a05fe;

  public static final int rl_jump_goods_detail = 0x7f0a05ff;

  public static final int rl_layouts = 0x7f0a0600;

  public static final int rl_left = 0x7f0a0601;

  public static final int rl_logout_container = 0x7f0a0602;

  public static final int rl_main = 0x7f0a0603;

  public static final int rl_telbevik_money = 0x7f0a0604;

  public static final int rl_move = 0x7f0a0605;

  public static final int rl_my_order_header = 0x7f0a0606;

  public static final int rl_one_top = 0x7f0a0607;

  public static final int rl_open_vip = 0x7f0a0608;

  public static final int rl_other_header = 0x7f0a0609;

  public static final int rl_pic_container = 0x7f0a060a;

  public static final int rl_pop_container = 0x7f0a060b;

  public static final int rl_price_container = 0x7f0a060c;

  public static final int rl_recycler_content = 0x7f0a060d;

  public static final int rl_root = 0x7f0a060e;

  public static final int rl_root_bootpage_layout = 0x7f0a060f;

  public static final int rl_search_result = 0x7f0a0610;

  public static final int rl_select_arrow = 0x7f0a0611;

  public static final int rl_sku_expand_arrow = 0x7f0a0612;

  public static final int rl_specific_content = 0x7f0a0613;

  public static final int rl_subtract_amount = 0x7f0a0614;

  public static final int rl_thdzs_layout = 0x7f0a0615;

  public static final int rl_title = 0x7f0a0616;

  public static final int rl_touse_container = 0x7f0a0617;

  public static final int rl_two_top = 0x7f0a0618;

  public static final int rl_type_store_root_layout = 0x7f0a0619;

  public static final int rl_unuse_coupon = 0x7f0a061a;

  public static final int rl_vip_container = 0x7f0a061b;

  public static final int rl_vip_tips_container = 0x7f0a061c;

  public static final int rly = 0x7f0a061d;

  /**
   * rootView is 0x7f0a061e, rootViewBg is 0x7f0a061f and root_view is 0x7f0a0620. The camel-case
   * and underscore roots are two different ids.
   */
  public static final int rootView = 0x7f0a061e;

  public static final int rootViewBg = 0x7f0a061f;

  /**
   * root_view also differs from ll_root_view (0x7f0a048d) and rl_root (0x7f0a060e). Any one of the
   * root names matches only its own value.
   */
  public static final int root_view = 0x7f0a0620;

  public static final int rotate = 0x7f0a0621;

  public static final int rotate_scroll_wheel = 0x7f0a0622;

  public static final int round = 0x7f0a0623;

  public static final int round_rect = 0x7f0a0624;

  public static final int rounded = 0x7f0a0625;

  public static final int row = 0x7f0a0626;

  public static final int row_index_key = 0x7f0a0627;

  public static final int row_reverse = 0x7f0a0628;

  public static final int rule_length = 0x7f0a0629;

  public static final int rule_letter_and_num = 0x7f0a062a;

  public static final int rule_no_blank = 0x7f0a062b;

  public static final int rule_two_psd_not_equally = 0x7f0a062c;

  public static final int rv = 0x7f0a062d;

  public static final int rvAgreementGoods = 0x7f0a062e;

  public static final int rvAgreementManagement = 0x7f0a062f;

  public static final int rvAllAgreementGoods = 0x7f0a0630;

  public static final int rvAllRelatedOrder = 0x7f0a0631;

  public static final int rvCity = 0x7f0a0632;

  public static final int rvCompanyList = 0x7f0a0633;

  public static final int rvDeliveryAddr = 0x7f0a0634;

  public static final int rvGoods = 0x7f0a0635;

  public static final int rvImage = 0x7f0a0636;

  public static final int rvOpenedCity = 0x7f0a0637;

  public static final int rvOrderImg = 0x7f0a0638;

  public static final int rvPackageSsu = 0x7f0a0639;

  public static final int rvPhotos = 0x7f0a063a;

  public static final int rvPoiAddr = 0x7f0a063b;

  public static final int rvPurchaseQuantity = 0x7f0a063c;

  public static final int rvReceiverList = 0x7f0a063d;

  public static final int rvSearchCity = 0x7f0a063e;

  public static final int rvStoreDetails = 0x7f0a063f;

  public static final int rvStoreStaff = 0x7f0a0640;

  public static final int rvUnquotedGoods = 0x7f0a0641;

  public static final int rvUnquotedGoodsChild = 0x7f0a0642;

  public static final int rv_category_list = 0x7f0a0643;

  public static final int rv_gallery = 0x7f0a0644;

  public static final int rv_images_nxn = 0x7f0a0645;

  public static final int rv_recently_bought = 0x7f0a0646;

  public static final int rv_reconciliation_data = 0x7f0a0647;

  public static final int rv_reconciliation_progress = 0x7f0a0648;

  public static final int rv_reconciliation_records = 0x7f0a0649;

  public static final int rv_search_result = 0x7f0a064a;

  public static final int rv_search_word = 0x7f0a064b;

  public static final int rv_ssu_list = 0x7f0a064c;

  public static final int salePrice = 0x7f0a064d;

  public static final int salePriceFormat = 0x7f0a064e;

  public static final int sale_ssu = 0x7f0a064f;

  public static final int save_non_transition_alpha = 0x7f0a0650;

  public static final int save_overlay_view = 0x7f0a0651;

  public static final int sawtooth = 0x7f0a0652;

  public static final int scOnOff = 0x7f0a0653;

  public static final int scale = 0x7f0a0654;

  public static final int scale_scroll_wheel = 0x7f0a0655;

  public static final int scannerView = 0x7f0a0656;

  public static final int screen = 0x7f0a0657;

  public static final int scroll = 0x7f0a0658;

  public static final int scrollIndicatorDown = 0x7f0a0659;

  public static final int scrollIndicatorUp = 0x7f0a065a;

  /**
   * scrollView (0x7f0a065b, 2131363419 in decimal) is separate from scrollview (0x7f0a065e,
   * 2131363422 in decimal) further down. Java field names are case-sensitive, so the two spellings
   * resolve to these different numbers.
   */
  public static final int scrollView = 0x7f0a065b;

  public static final int scrollViewTestBuryingPoint = 0x7f0a065c;

  public static final int scrollable = 0x7f0a065d;

  /**
   * scrollview is the lower-case twin of scrollView three steps earlier. Autocompletion or a
   * case-insensitive search can pick either one, and each yields a different int.
   */
  public static final int scrollview = 0x7f0a065e;

  public static final int searchSimilar = 0x7f0a065f;

  public static final int searchSkuTags = 0x7f0a0660;

  public static final int searchSsuTags = 0x7f0a0661;

  public static final int search_badge = 0x7f0a0662;

  public static final int search_bar = 0x7f0a0663;

  public static final int search_button = 0x7f0a0664;

  public static final int search_close_btn = 0x7f0a0665;

  public static final int search_divider_container = 0x7f0a0666;

  public static final int search_edit = 0x7f0a0667;

  public static final int search_edit_frame = 0x7f0a0668;

  public static final int search_go_btn = 0x7f0a0669;

  public static final int search_holder = 0x7f0a066a;

  public static final int search_mag_icon = 0x7f0a066b;

  public static final int search_plate = 0x7f0a066c;

  public static final int search_src_text = 0x7f0a066d;

  public static final int search_title_layout = 0x7f0a066e;

  public static final int search_voice_btn = 0x7f0a066f;

  public static final int seckillView1 = 0x7f0a0670;

  public static final int seckillView2 = 0x7f0a0671;

  public static final int secondsKillTimerTaskView = 0x7f0a0672;

  public static final int secretCancel = 0x7f0a0673;

  public static final int secretContent = 0x7f0a0674;

  public static final int secretContentBottom = 0x7f0a0675;

  public static final int secretDialogLayout = 0x7f0a0676;

  public static final int secretSure = 0x7f0a0677;

  public static final int secretTipsCancel = 0x7f0a0678;

  public static final int secretTipsContent = 0x7f0a0679;

  public static final int secretTipsHorizontalLine = 0x7f0a067a;

  public static final int secretTipsSure = 0x7f0a067b;

  public static final int secretTipsTitle = 0x7f0a067c;

  public static final int secretTipsVerticalLine = 0x7f0a067d;

  public static final int secretTitle = 0x7f0a067e;

  public static final int secretTitleContent = 0x7f0a067f;

  public static final int selectOrderDescTv = 0x7f0a0680;

  public static final int selectOrderErrorView = 0x7f0a0681;

  public static final int selectOrderHsvLayout = 0x7f0a0682;

  public static final int selectOrderIdTv = 0x7f0a0683;

  public static final int selectOrderStatusTv = 0x7f0a0684;

  public static final int selectOrderTimeTv = 0x7f0a0685;

  public static final int select_bar_layout = 0x7f0a0686;

  public static final int select_dialog_listview = 0x7f0a0687;

  public static final int selected = 0x7f0a0688;

  public static final int self = 0x7f0a0689;

  public static final int service_and_privacy = 0x7f0a068a;

  public static final int settingButton = 0x7f0a068b;

  public static final int settingContent = 0x7f0a068c;

  public static final int settingLayout = 0x7f0a068d;

  public static final int settingRelativeLayout = 0x7f0a068e;

  public static final int settingTv = 0x7f0a068f;

  public static final int settleGoodsListHeader = 0x7f0a0690;

  public static final int shadow = 0x7f0a0691;

  /**
   * shanyan_navigationbar_back (0x7f0a0692) and shanyan_view_navigationbar_back (0x7f0a06a6)
   * differ only by the view_ segment. The same holds for the other shanyan and shanyan_view pairs,
   * which each have their own value.
   */
  public static final int shanyan_navigationbar_back = 0x7f0a0692;

  public static final int shanyan_navigationbar_back_root = 0x7f0a0693;

  public static final int shanyan_navigationbar_include = 0x7f0a0694;

  public static final int shanyan_navigationbar_root = 0x7f0a0695;

  public static final int shanyan_navigationbar_title = 0x7f0a0696;

  public static final int shanyan_onkeylogin_loading = 0x7f0a0697;

  public static final int shanyan_privacy_checkbox = 0x7f0a0698;

  public static final int shanyan_privacy_checkbox_rootlayout = 0x7f0a0699;

  public static final int shanyan_privacy_include = 0x7f0a069a;

  public static final int shanyan_privacy_rootlayout = 0x7f0a069b;

  public static final int shanyan_privacy_text = 0x7f0a069c;

  public static final int shanyan_view_authority_finish = 0x7f0a069d;

  public static final int shanyan_view_baseweb_webview = 0x7f0a069e;

  public static final int shanyan_view_bt_one_key_login = 0x7f0a069f;

  public static final int shanyan_view_identify_tv = 0x7f0a06a0;

  public static final int shanyan_view_loading = 0x7f0a06a1;

  public static final int shanyan_view_loading_parent = 0x7f0a06a2;

  public static final int shanyan_view_log_image = 0x7f0a06a3;

  public static final int shanyan_view_login_boby = 0x7f0a06a4;

  public static final int shanyan_view_login_layout = 0x7f0a06a5;

  public static final int shanyan_view_navigationbar_back = 0x7f0a06a6;

  public static final int shanyan_view_navigationbar_back_root = 0x7f0a06a7;

  public static final int shanyan_view_navigationbar_include = 0x7f0a06a8;

  public static final int shanyan_view_navigationbar_title = 0x7f0a06a9;

  public static final int shanyan_view_onkeylogin_loading = 0x7f0a06aa;

  public static final int shanyan_view_privace_cancel = 0x7f0a06ab;

  public static final int shanyan_view_privacy_checkbox = 0x7f0a06ac;

  public static final int shanyan_view_privacy_checkbox_rootlayout = 0x7f0a06ad;

  public static final int shanyan_view_privacy_ensure = 0x7f0a06ae;

  public static final int shanyan_view_privacy_include = 0x7f0a06af;

  public static final int shanyan_view_privacy_layout = 0x7f0a06b0;

  public static final int shanyan_view_privacy_text = 0x7f0a06b1;

  public static final int shanyan_view_shanyan_navigationbar_root = 0x7f0a06b2;

  public static final int shanyan_view_shanyan_privacy_rootlayout = 0x7f0a06b3;

  public static final int shanyan_view_slogan = 0x7f0a06b4;

  public static final int shanyan_view_tv_per_code = 0x7f0a06b5;

  public static final int shoppingCartOperation = 0x7f0a06b6;

  /**
   * shopping_cart_operation (0x7f0a06b7) is one above shoppingCartOperation (0x7f0a06b6). The two
   * spellings are adjacent but unequal ids.
   */
  public static final int shopping_cart_operation = 0x7f0a06b7;

  public static final int shortcut = 0x7f0a06b8;

  public static final int showCustom = 0x7f0a06b9;

  public static final int showHome = 0x7f0a06ba;

  public static final int showTitle = 0x7f0a06bb;

  public static final int sin = 0x7f0a06bc;

  public static final int singleChannelFourSsuView = 0x7f0a06bd;

  /**
   * The singleChannel names carry digits that do not follow the values. OneSsuView01 (0x7f0a06be)
   * and OneSsuView02 come before OneSsuView1 to OneSsuView4, and TwoSsuView03 (0x7f0a06c4) comes
   * before TwoSsuView1. So each must be referenced by its exact name.
   */
  public static final int singleChannelOneSsuView01 = 0x7f0a06be;

  public static final int singleChannelOneSsuView02 = 0x7f0a06bf;

  public static final int singleChannelOneSsuView1 = 0x7f0a06c0;

  public static final int singleChannelOneSsuView2 = 0x7f0a06c1;

  public static final int singleChannelOneSsuView3 = 0x7f0a06c2;

  public static final int singleChannelOneSsuView4 = 0x7f0a06c3;

  public static final int singleChannelTwoSsuView03 = 0x7f0a06c4;

  public static final int singleChannelTwoSsuView1 = 0x7f0a06c5;

  public static final int singleChannelTwoSsuView2 = 0x7f0a06c6;

  public static final int singleSsuTags = 0x7f0a06c7;

  public static final int skeleton_bg_bottom_layout = 0x7f0a06c8;

  public static final int skeleton_bg_mid_layout = 0x7f0a06c9;

  public static final int skeleton_bottom_des_1 = 0x7f0a06ca;

  public static final int skeleton_bottom_des_2 = 0x7f0a06cb;

  public static final int skeleton_bottom_img_1 = 0x7f0a06cc;

  public static final int skeleton_bottom_img_2 = 0x7f0a06cd;

  public static final int skeleton_bottom_info_1 = 0x7f0a06ce;

  public static final int skeleton_bottom_info_2 = 0x7f0a06cf;

  public static final int skeleton_bottom_left = 0x7f0a06d0;

  public static final int skeleton_bottom_tag_1 = 0x7f0a06d1;

  public static final int skeleton_bottom_tag_2 = 0x7f0a06d2;

  public static final int skeleton_des_left = 0x7f0a06d3;

  public static final int skeleton_des_right = 0x7f0a06d4;

  public static final int skeleton_left = 0x7f0a06d5;

  public static final int skeleton_right = 0x7f0a06d6;

  public static final int skeleton_txt_left = 0x7f0a06d7;

  public static final int skeleton_txt_middle = 0x7f0a06d8;

  public static final int skeleton_txt_right = 0x7f0a06d9;

  public static final int skipCollapsed = 0x7f0a06da;

  public static final int slide = 0x7f0a06db;

  public static final int sliderText = 0x7f0a06dc;

  public static final int smallLabel = 0x7f0a06dd;

  public static final int snackbar_action = 0x7f0a06de;

  public static final int snackbar_text = 0x7f0a06df;

  public static final int snap = 0x7f0a06e0;

  public static final int snapMargins = 0x7f0a06e1;

  public static final int space = 0x7f0a06e2;

  public static final int space_around = 0x7f0a06e3;

  public static final int space_between = 0x7f0a06e4;

  public static final int space_evenly = 0x7f0a06e5;

  public static final int spacer = 0x7f0a06e6;

  public static final int speech_recognizing_loading = 0x7f0a06e7;

  public static final int spline = 0x7f0a06e8;

  public static final int split_action_bar = 0x7f0a06e9;

  public static final int spread = 0x7f0a06ea;

  public static final int spread_inside = 0x7f0a06eb;

  public static final int square = 0x7f0a06ec;

  public static final int src_atop = 0x7f0a06ed;

  public static final int src_in = 0x7f0a06ee;

  public static final int src_over = 0x7f0a06ef;

  public static final int srl = 0x7f0a06f0;

  public static final int srl_classics_arrow = 0x7f0a06f1;

  public static final int srl_classics_center = 0x7f0a06f2;

  public static final int srl_classics_progress = 0x7f0a06f3;

  public static final int srl_classics_title = 0x7f0a06f4;

  public static final int srl_classics_update = 0x7f0a06f5;

  public static final int srl_reconciliation_data = 0x7f0a06f6;

  public static final int srl_reconciliation_records = 0x7f0a06f7;

  public static final int srl_refresh = 0x7f0a06f8;

  public static final int standard = 0x7f0a06f9;

  public static final int start = 0x7f0a06fa;

  public static final int startHorizontal = 0x7f0a06fb;

  public static final int startVertical = 0x7f0a06fc;

  public static final int state = 0x7f0a06fd;

  public static final int state_aspect_ratio = 0x7f0a06fe;

  public static final int state_img = 0x7f0a06ff;

  public static final int state_rotate = 0x7f0a0700;

  public static final int state_scale = 0x7f0a0701;

  public static final int state_top = 0x7f0a0702;

  public static final int state_top_bottom = 0x7f0a0703;

  public static final int staticLayout = 0x7f0a0704;

  public static final int staticPostLayout = 0x7f0a0705;

  public static final int status = 0x7f0a0706;

  public static final int status_bar_latest_event_content = 0x7f0a0707;

  public static final int stop = 0x7f0a0708;

  public static final int store_manager = 0x7f0a0709;

  public static final int stretch = 0x7f0a070a;

  public static final int stv_title = 0x7f0a070b;

  public static final int style1View = 0x7f0a070c;

  public static final int style2View = 0x7f0a070d;

  public static final int style3View = 0x7f0a070e;

  public static final int style4View = 0x7f0a070f;

  public static final int style_deposit_info = 0x7f0a0710;

  public static final int submenuarrow = 0x7f0a0711;

  public static final int submit_area = 0x7f0a0712;

  public static final int suitOriginPrice = 0x7f0a0713;

  public static final int suitPrice = 0x7f0a0714;

  public static final int surfaceView = 0x7f0a0715;

  public static final int svUpgradeDesc = 0x7f0a0716;

  public static final int sv_content = 0x7f0a0717;

  public static final int swipe = 0x7f0a0718;

  public static final int swipeRefreshLayout = 0x7f0a0719;

  public static final int sxr_shaxian = 0x7f0a071a;

  public static final int sy_cucc_boby = 0x7f0a071b;

  public static final int sysdk_authority_finish = 0x7f0a071c;

  public static final int sysdk_ctcc_login_layout = 0x7f0a071d;

  public static final int sysdk_cucc_login_layout = 0x7f0a071e;

  public static final int sysdk_identify_tv = 0x7f0a071f;

  public static final int sysdk_log_image = 0x7f0a0720;

  public static final int sysdk_login_boby = 0x7f0a0721;

  public static final int tabBadge = 0x7f0a0722;

  public static final int tabLayout = 0x7f0a0723;

  public static final int tabMode = 0x7f0a0724;

  public static final int tabTitle = 0x7f0a0725;

  public static final int tab_content_devider = 0x7f0a0726;

  public static final int tab_info = 0x7f0a0727;

  public static final int tab_item_img = 0x7f0a0728;

  public static final int tab_title_bar = 0x7f0a0729;

  public static final int tabs = 0x7f0a072a;

  public static final int tag = 0x7f0a072b;

  public static final int tagYuan = 0x7f0a072c;

  public static final int tag_accessibility_actions = 0x7f0a072d;

  public static final int tag_accessibility_clickable_spans = 0x7f0a072e;

  public static final int tag_accessibility_heading = 0x7f0a072f;

  public static final int tag_accessibility_pane_title = 0x7f0a0730;

  public static final int tag_screen_reader_focusable = 0x7f0a0731;

  public static final int tag_transition_group = 0x7f0a0732;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0733;

  public static final int tag_unhandled_key_listeners = 0x7f0a0734;

  /**
   * The eleven testDialogClick values follow the letter order of the spelled-out words, not their
   * numeric meaning. testDialogClickEight gets the lowest, 0x7f0a0735 (2131363637 in decimal),
   * while testDialogClickOne gets 0x7f0a073a (2131363642 in decimal). So sorting these ids by
   * value does not give One, Two, Three in turn.
   */
  public static final int testDialogClickEight = 0x7f0a0735;

  public static final int testDialogClickEleven = 0x7f0a0736;

  public static final int testDialogClickFive = 0x7f0a0737;

  public static final int testDialogClickFour = 0x7f0a0738;

  public static final int testDialogClickNine = 0x7f0a0739;

  public static final int testDialogClickOne = 0x7f0a073a;

  public static final int testDialogClickSeven = 0x7f0a073b;

  public static final int testDialogClickSix = 0x7f0a073c;

  public static final int testDialogClickTen = 0x7f0a073d;

  public static final int testDialogClickThree = 0x7f0a073e;

  /**
   * testDialogClickTwo holds the highest value of the group, 0x7f0a073f. That is eleven
   * consecutive ids from Eight at 0x7f0a0735, with One at 0x7f0a073a in the middle, not at either
   * end.
   */
  public static final int testDialogClickTwo = 0x7f0a073f;

  public static final int testDrivenContent = 0x7f0a0740;

  public static final int testDrivenContentTitle = 0x7f0a0741;

  public static final int testDrivenFrameLayout = 0x7f0a0742;

  public static final int test_checkbox_android_button_tint = 0x7f0a0743;

  public static final int test_checkbox_app_button_tint = 0x7f0a0744;

  public static final int test_radiobutton_android_button_tint = 0x7f0a0745;

  public static final int test_radiobutton_app_button_tint = 0x7f0a0746;

  /**
   * text (0x7f0a0747) and text2 (0x7f0a0748) are adjacent, and et_text and tvContent are unrelated
   * to either. The trailing 2 marks a separate constant, not a second slot of the same one.
   */
  public static final int text = 0x7f0a0747;

  public static final int text2 = 0x7f0a0748;

  public static final int textEnd = 0x7f0a0749;

  public static final int textSpacerNoButtons = 0x7f0a074a;

  public static final int textSpacerNoTitle = 0x7f0a074b;

  public static final int textStart = 0x7f0a074c;

  /**
   * timeWheelView jumps to 0x7f0a075f from textStart at 0x7f0a074c, a step of 19. title then
   * follows at 0x7f0a0767, a step of 8. This is another place where neighbouring names are not
   * neighbouring numbers.
   */
  public static final int timeWheelView = 0x7f0a075f;

  /**
   * title (0x7f0a0767) is distinct from tvTitle (0x7f0a0896), header_title (0x7f0a028a), tabTitle
   * (0x7f0a0725) and pageTitle (0x7f0a054d). Each title-like name matches only its own value.
   */
  public static final int title = 0x7f0a0767;

  public static final int titleActionBar = 0x7f0a0768;

  public static final int tlAgreement = 0x7f0a076e;

  public static final int total = 0x7f0a0778;

  public static final int tvAddCart = 0x7f0a0783;

  public static final int tvAddCartException = 0x7f0a0784;

  public static final int tvAddPurchase = 0x7f0a0785;

  public static final int tvAddReceiver = 0x7f0a0786;

  public static final int tvAddStore = 0x7f0a0787;

  public static final int tvAddr = 0x7f0a0788;

  public static final int tvAddrSearch = 0x7f0a0789;

  public static final int tvAddrSearchTip = 0x7f0a078a;

  public static final int tvAmAgreementNum = 0x7f0a078f;

  public static final int tvAmAgreementRelatedOrder = 0x7f0a0790;

  public static final int tvAmAgreementValidityPeriod = 0x7f0a0791;

  public static final int tvAmModificationUnderReview = 0x7f0a0792;

  public static final int tvAuditTip = 0x7f0a0795;

  public static final int tvBack = 0x7f0a0797;

  public static final int tvBottom = 0x7f0a0798;

  public static final int tvBusinessLicenseName = 0x7f0a0799;

  public static final int tvBusinessLicenseNum = 0x7f0a079a;

  public static final int tvBusinessLicenseValidity = 0x7f0a079b;

  public static final int tvCamera = 0x7f0a079c;

  public static final int tvCancel = 0x7f0a079e;

  public static final int tvCancelTime = 0x7f0a079f;

  public static final int tvCheckboxDeliveryAm = 0x7f0a07a2;

  public static final int tvCheckboxDeliveryPm = 0x7f0a07a3;

  public static final int tvCityName = 0x7f0a07a4;

  public static final int tvCitySelect = 0x7f0a07a5;

  public static final int tvCompanyAddress = 0x7f0a07a7;

  public static final int tvCompanyDetail = 0x7f0a07a8;

  public static final int tvCompanyGroupName = 0x7f0a07a9;

  public static final int tvCompanyName = 0x7f0a07aa;

  public static final int tvCompanyStatus = 0x7f0a07ab;

  public static final int tvContent = 0x7f0a07ad;

  public static final int tvCopyGoodsInfo = 0x7f0a07ae;

  public static final int tvCopyOrderNum = 0x7f0a07af;

  public static final int tvCurrPosTitle = 0x7f0a07b0;

  public static final int tvCurrentCity = 0x7f0a07b1;

  public static final int tvCurrentStoreTitle = 0x7f0a07b5;

  public static final int tvDebtTip = 0x7f0a07b9;

  public static final int tvDeletePic = 0x7f0a07ba;

  public static final int tvDelivery = 0x7f0a07bb;

  public static final int tvDeliveryAm = 0x7f0a07bc;

  public static final int tvDeliveryPm = 0x7f0a07bf;

  public static final int tvDesc = 0x7f0a07c3;

  public static final int tvDetail = 0x7f0a07c4;

  public static final int tvDiscountAmount = 0x7f0a07c5;

  public static final int tvDragLocLabelTip = 0x7f0a07c9;

  public static final int tvEditDeliveryAm = 0x7f0a07ca;

  public static final int tvEditDeliveryAmIcon = 0x7f0a07cb;

  public static final int tvEditDeliveryPm = 0x7f0a07cc;

  public static final int tvEditDeliveryPmIcon = 0x7f0a07cd;

  public static final int tvErrorMsg = 0x7f0a07d3;

  public static final int tvExit = 0x7f0a07d4;

  public static final int tvExtraAmount = 0x7f0a07d5;

  public static final int tvExtraAmountInfo = 0x7f0a07d6;

  public static final int tvFirstLetter = 0x7f0a07d9;

  public static final int tvFormat = 0x7f0a07db;

  public static final int tvGoods = 0x7f0a07dd;

  public static final int tvGoodsArrivalTime = 0x7f0a07de;

  public static final int tvGoodsName = 0x7f0a07df;

  public static final int tvGoodsStatus = 0x7f0a07e1;

  public static final int tvGoodsSurplus = 0x7f0a07e2;

  public static final int tvGoodsTypeNum = 0x7f0a07e3;

  public static final int tvGpGoodsStatus = 0x7f0a07e4;

  public static final int tvHeadCenter = 0x7f0a07e5;

  public static final int tvImageTitle = 0x7f0a07e7;

  public static final int tvLocCity = 0x7f0a07ea;

  public static final int tvLocation = 0x7f0a07ed;

  public static final int tvLogOut = 0x7f0a07ee;

  public static final int tvNoUnquotedGoods = 0x7f0a07fc;

  public static final int tvNum = 0x7f0a07fe;

  public static final int tvOnlinePayment = 0x7f0a07ff;

  public static final int tvOpenedCityName = 0x7f0a0802;

  public static final int tvOrderAmount = 0x7f0a0803;

  public static final int tvOrderCoupon = 0x7f0a0804;

  public static final int tvOrderDeposit = 0x7f0a0805;

  public static final int tvOrderDiscount = 0x7f0a0806;

  public static final int tvOrderNum = 0x7f0a0807;

  public static final int tvOrderNumNum = 0x7f0a0808;

  public static final int tvOrderStore = 0x7f0a0809;

  public static final int tvOrderTime = 0x7f0a080a;

  public static final int tvOrderTotal = 0x7f0a080b;

  public static final int tvOriginPrice = 0x7f0a080d;

  public static final int tvPackageGoodsNum = 0x7f0a0811;

  public static final int tvPackageKind = 0x7f0a0812;

  public static final int tvPackageName = 0x7f0a0813;

  public static final int tvPackagePrice = 0x7f0a0814;

  public static final int tvPackagePriceTip = 0x7f0a0815;

  public static final int tvPackagePriceTip1 = 0x7f0a0816;

  public static final int tvPackageSpec = 0x7f0a0817;

  public static final int tvPackageSsuName = 0x7f0a0818;

  public static final int tvPmModificationUnderReview = 0x7f0a081c;

  public static final int tvPoiAddr = 0x7f0a081d;

  public static final int tvPoiName = 0x7f0a081e;

  public static final int tvPoiSearchAddr = 0x7f0a081f;

  public static final int tvPoiSearchName = 0x7f0a0820;

  public static final int tvPqAgreementAmount = 0x7f0a0821;

  public static final int tvPqAgreementNum = 0x7f0a0822;

  public static final int tvPqAgreementValidityPeriod = 0x7f0a0823;

  public static final int tvPqContent = 0x7f0a0824;

  public static final int tvPqTitle = 0x7f0a0825;

  public static final int tvPrice = 0x7f0a0826;

  public static final int tvRatio = 0x7f0a0828;

  public static final int tvReLocCity = 0x7f0a0829;

  public static final int tvReLocate = 0x7f0a082a;

  public static final int tvReadDeviceInfo = 0x7f0a082b;

  public static final int tvReceiveDeposit = 0x7f0a082c;

  public static final int tvReceivePrice = 0x7f0a082d;

  public static final int tvReceiveTime = 0x7f0a082e;

  public static final int tvReceiveTitle = 0x7f0a082f;

  public static final int tvReceiveTotal = 0x7f0a0830;

  public static final int tvRecordAudio = 0x7f0a0831;

  public static final int tvRefundPrice = 0x7f0a0832;

  public static final int tvRefundTip = 0x7f0a0833;

  public static final int tvReload = 0x7f0a0834;

  public static final int tvReloadStoreDeliveryTime = 0x7f0a0835;

  public static final int tvReloadStoreDetails = 0x7f0a0836;

  public static final int tvReselectPoiInfo = 0x7f0a0837;

  public static final int tvReuploadLicense = 0x7f0a0838;

  public static final int tvSSUPInfor = 0x7f0a083a;

  public static final int tvSaveBusinessLicense = 0x7f0a083c;

  public static final int tvSaveDeliveryTime = 0x7f0a083d;

  public static final int tvSdpoIcon = 0x7f0a083e;

  public static final int tvSearchCity = 0x7f0a083f;

  public static final int tvSearchCityBack = 0x7f0a0840;

  public static final int tvSearchClear = 0x7f0a0841;

  public static final int tvSeckillReminding = 0x7f0a0842;

  public static final int tvSelectAddr = 0x7f0a0844;

  public static final int tvSelectPic = 0x7f0a0845;

  public static final int tvSelectValidDate = 0x7f0a0846;

  public static final int tvSelectedCancel = 0x7f0a0847;

  public static final int tvSelectedOk = 0x7f0a0848;

  public static final int tvSendInviteeVerificationCode = 0x7f0a0849;

  public static final int tvSettingCache = 0x7f0a084d;

  public static final int tvSimilarGoods = 0x7f0a0850;

  public static final int tvSkuId = 0x7f0a0851;

  public static final int tvSmallChange = 0x7f0a0853;

  public static final int tvSsuId = 0x7f0a0855;

  public static final int tvStaffJoinStore = 0x7f0a0857;

  public static final int tvStatus = 0x7f0a0859;

  public static final int tvStockRemind = 0x7f0a085a;

  public static final int tvStoreAddress = 0x7f0a085c;

  public static final int tvStoreBranchName = 0x7f0a085d;

  public static final int tvStoreCashOnDelivery = 0x7f0a085f;

  public static final int tvStoreCompanyId = 0x7f0a0865;

  public static final int tvStoreDaysPayableOutstanding = 0x7f0a0866;

  public static final int tvStoreDeliveryAddrAudit = 0x7f0a0867;

  public static final int tvStoreDeliveryAddress = 0x7f0a0868;

  public static final int tvStoreDeliveryStaff = 0x7f0a0870;

  public static final int tvStoreDeliveryTime = 0x7f0a0872;

  public static final int tvStoreDetailAddr = 0x7f0a0874;

  public static final int tvStoreDetailAddrTitle = 0x7f0a0875;

  public static final int tvStoreId = 0x7f0a0876;

  public static final int tvStoreImg = 0x7f0a0878;

  public static final int tvStoreImgLabel = 0x7f0a0879;

  public static final int tvStoreLabel = 0x7f0a087b;

  public static final int tvStoreLicenceLabel = 0x7f0a087c;

  public static final int tvStoreLicenceStatus = 0x7f0a087d;

  public static final int tvStoreName = 0x7f0a087e;

  public static final int tvStoreStaff = 0x7f0a0881;

  public static final int tvStoreStaffFold = 0x7f0a0882;

  public static final int tvStoreStaffFoldIcon = 0x7f0a0884;

  public static final int tvStoreStaffLabel = 0x7f0a0885;

  public static final int tvStoreStaffTitle = 0x7f0a0886;

  public static final int tvStoreStartUpPrice = 0x7f0a0887;

  public static final int tvSubmit = 0x7f0a0889;

  public static final int tvSubmitDetailAddr = 0x7f0a088a;

  public static final int tvSuborderTag = 0x7f0a088b;

  public static final int tvTakePhotos = 0x7f0a088f;

  public static final int tvTips = 0x7f0a0895;

  public static final int tvTitle = 0x7f0a0896;

  public static final int tvTobeconfirm = 0x7f0a0897;

  public static final int tvUnquotedGoodsName = 0x7f0a089a;

  public static final int tvUnquotedGoodsSpecs = 0x7f0a089b;

  public static final int tvUpdateVersionName = 0x7f0a089c;

  public static final int tvUploadBusinessLicense = 0x7f0a08a0;

  public static final int tvUseStore = 0x7f0a08a5;

  public static final int tvVerifyTip = 0x7f0a08a6;

  public static final int tvVersionName = 0x7f0a08a7;

  public static final int tvViewAllAgreementGoods = 0x7f0a08a8;

  public static final int tvViewOriginalOrder = 0x7f0a08a9;

  public static final int tvWriteExternalStorage = 0x7f0a08aa;

  /**
   * tv_ci_amount is 0x7f0a08cd, a step of 35 from tvWriteExternalStorage at 0x7f0a08aa. The
   * underscore tv_ names start a new run of values separate from the camel-case tv names above
   * them.
   */
  public static final int tv_ci_amount = 0x7f0a08cd;

  public static final int tv_ci_count = 0x7f0a08ce;

  public static final int tv_ci_format = 0x7f0a08cf;

  public static final int tv_default_tag = 0x7f0a08fb;

  /**
   * tv_desc (0x7f0a0902) differs from tvDesc (0x7f0a07c3), desc (0x7f0a01bc), ll_desc (0x7f0a0452)
   * and rl_desc (0x7f0a05ef). Five spellings of one word give five ints.
   */
  public static final int tv_desc = 0x7f0a0902;

  public static final int tv_discount = 0x7f0a0907;

  public static final int tv_edit_receiver = 0x7f0a090b;

  public static final int tv_gift_format = 0x7f0a092f;

  /**
   * tv_head_center (0x7f0a0942) is far from tvHeadCenter (0x7f0a07e5), 349 apart. tv_head_right
   * (0x7f0a0944) likewise differs from iv_head_right (0x7f0a0365), so the prefix and the case
   * style both matter.
   */
  public static final int tv_head_center = 0x7f0a0942;

  public static final int tv_head_right = 0x7f0a0944;

  /**
   * tv_name (0x7f0a0966) differs from name, item_name and tv_receiver_name. A general lookup by a
   * short name does not reach these prefixed ids.
   */
  public static final int tv_name = 0x7f0a0966;

  public static final int tv_pop_info = 0x7f0a099f;

  public static final int tv_receive_amount = 0x7f0a09c6;

  public static final int tv_receiver_name = 0x7f0a09cb;

  public static final int tv_receiver_phone = 0x7f0a09cc;

  public static final int tv_recently_bought = 0x7f0a09cd;

  public static final int tv_reserve_amount = 0x7f0a09de;

  public static final int tv_si_name = 0x7f0a0a07;

  public static final int tv_si_name_count = 0x7f0a0a08;

  public static final int tv_subtotal = 0x7f0a0a10;

  public static final int tv_unit_format = 0x7f0a0a36;

  public static final int tv_unit_price = 0x7f0a0a37;

  /**
   * unitPrice (0x7f0a0a57) is separate from tv_unit_price (0x7f0a0a37), 32 below it, and from
   * hot_goods_unit_price. Each of these price names matches only itself.
   */
  public static final int unitPrice = 0x7f0a0a57;

  public static final int vDivider = 0x7f0a0a64;

  /**
   * vLine (0x7f0a0a66), vLine1, vLine2 and vLineSave run consecutively to 0x7f0a0a69. They are
   * unrelated to line, line1 and ll_line above them.
   */
  public static final int vLine = 0x7f0a0a66;

  public static final int vLine1 = 0x7f0a0a67;

  public static final int vLine2 = 0x7f0a0a68;

  public static final int vLineSave = 0x7f0a0a69;

  public static final int v_line_top = 0x7f0a0a6f;

  /**
   * vhLine01, vhLine02 and vhLine04 take 0x7f0a0a75, 0x7f0a0a76 and 0x7f0a0a77. So vhLine04 sits
   * directly after vhLine02, and the digits in these names are not offsets from vhLine01.
   */
  public static final int vhLine01 = 0x7f0a0a75;

  public static final int vhLine02 = 0x7f0a0a76;

  public static final int vhLine04 = 0x7f0a0a77;

  public static final int view_header_placeholder = 0x7f0a0a97;

  public static final int vpAgreement = 0x7f0a0aac;

  public static final int waveSideBar = 0x7f0a0ab1;

  /**
   * wheelOptionView01 to wheelOptionView03 take the consecutive values 0x7f0a0ab9 to 0x7f0a0abb.
   * That adjacency is a fact of the current numbering, not a rule the class enforces.
   */
  public static final int wheelOptionView01 = 0x7f0a0ab9;

  public static final int wheelOptionView02 = 0x7f0a0aba;

  public static final int wheelOptionView03 = 0x7f0a0abb;

  /**
   * This is the highest value here, 0x7f0a0abc (2131364540 in decimal). It is 0xa5a, or 2650,
   * above action at 0x7f0a0062, so the constants span 2651 possible values, with gaps where
   * neighbours jump.
   */
  public static final int widgetBottomCartInfo = 0x7f0a0abc;
}
