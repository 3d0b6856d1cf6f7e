package com.telbevik.keycustomer;

/**
 * Generated table of view and resource IDs that code passes to lookups such as findViewById. Each
 * value packs three fields: the top byte is the package (0x7f for the app itself), the next byte
 * is the resource type, and the low 16 bits are the entry index within that type. Every value here
 * has the type byte 0x0a, so they all belong to one type. Because the fields are static final int
 * constants, the Java compiler copies their values into every class that reads them. If a value
 * changes, any class compiled against the old value keeps using it until it is rebuilt.
 */
public final class R$id {
  /**
   * Worked example of the packing: 0x7f0a01db splits into package 0x7f, type 0x0a and entry
   * 0x01db, which is 475 in decimal. Entries in this table run in name order with consecutive
   * indexes, so the next name gets 0x01dc.
   */
  public static final int driver_name = 0x7f0a01db;

  public static final int driver_number = 0x7f0a01dc;

  public static final int dropdown_menu = 0x7f0a01dd;

  public static final int dxCaptcha = 0x7f0a01de;

  public static final int easeIn = 0x7f0a01df;

  public static final int easeInOut = 0x7f0a01e0;

  public static final int easeOut = 0x7f0a01e1;

  public static final int edit_query = 0x7f0a01e2;

  public static final int edit_text = 0x7f0a01e3;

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

  public static final int errorView;

  public static final int error_tip = 0x7f0a01f1;

  public static final int error_view;

  public static final int etAddress;

  public static final int etArea;

  public static final int etAuthAccount = 0x7f0a01f5;

  public static final int etAuthPassword = 0x7f0a01f6;

  public static final int etCompanyName;

  public static final int etCompanyNum;

  public static final int etEnv = 0x7f0a01f9;

  public static final int etEnvName = 0x7f0a01fa;

  public static final int etInviteVerificationCode;

  public static final int etInviteePhoneNum;

  public static final int etManualInput = 0x7f0a01fd;

  public static final int etNameOfInviter;

  public static final int etNameOfStaff;

  public static final int etPhone;

  public static final int etReceiverName;

  public static final int etReceiverPhone;

  public static final int etSearchCity;

  public static final int etSearchPoiAddr;

  public static final int etStoreDetailAddr;

  public static final int etStoreName;

  public static final int etUrl = 0x7f0a0207;

  public static final int et_code = 0x7f0a0208;

  public static final int et_first_psd = 0x7f0a0209;

  public static final int et_new_psd = 0x7f0a020a;

  public static final int et_old_psd = 0x7f0a020b;

  /**
   * et_phone and et_phone_num sit at consecutive indexes (0x020c and 0x020d) but are separate IDs.
   * A layout that uses one cannot be looked up with the other.
   */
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

  public static final int fit_center = 0x7f0a0225;

  public static final int fit_end = 0x7f0a0226;

  public static final int fit_start = 0x7f0a0227;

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

  public static final int format;

  public static final int formatPrice;

  public static final int fragment_order_detail_content = 0x7f0a0241;

  public static final int fragment_order_detail_goods_info = 0x7f0a0242;

  public static final int frameLayout = 0x7f0a0243;

  public static final int frame_right_layout = 0x7f0a0244;

  public static final int freightAmountTv;

  public static final int freightDescLayout;

  public static final int freightDescTv = 0x7f0a0247;

  public static final int freightDescView;

  public static final int freightRule = 0x7f0a0249;

  public static final int freightValueTv;

  public static final int freight_rule = 0x7f0a024b;

  public static final int front = 0x7f0a024c;

  public static final int getIdentifyCode = 0x7f0a024d;

  public static final int ghost_view = 0x7f0a024e;

  public static final int ghost_view_holder = 0x7f0a024f;

  public static final int glide_custom_view_target_tag = 0x7f0a0250;

  public static final int gold_after_sale_info = 0x7f0a0251;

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

  public static final int headerAgreement;

  public static final int headerAllAgreementGoods;

  public static final int headerAllRelatedOrders;

  public static final int headerBar = 0x7f0a0279;

  public static final int headerBottomLine;

  public static final int headerBusinessLicense;

  public static final int headerOnlineSalesFindGoods;

  public static final int headerPoiAddrSearch;

  public static final int headerPurchaseQuantity;

  public static final int headerStoreAddr;

  public static final int headerStoreDeliveryTime;

  public static final int headerStoreDetails;

  public static final int headerStoreEdit;

  public static final int headerStoreInvite;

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

  public static final int id_horizontalScrollView;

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

  public static final int image;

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

  public static final int invisible = 0x7f0a02fc;

  public static final int is_agree = 0x7f0a02fd;

  public static final int italic = 0x7f0a02fe;

  public static final int item_container = 0x7f0a02ff;

  public static final int item_more = 0x7f0a0300;

  public static final int item_name = 0x7f0a0301;

  public static final int item_title = 0x7f0a0302;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0303;

  /**
   * The index runs past 0x02ff into 0x0300 here. Only the low 16 bits change; the package and type
   * bytes stay 0x7f0a.
   */
  public static final int iv = 0x7f0a0304;

  public static final int ivAddPurchase;

  public static final int ivArrow = 0x7f0a0306;

  public static final int ivBack;

  public static final int ivBackBg;

  public static final int ivBanner = 0x7f0a0309;

  public static final int ivBg = 0x7f0a030a;

  public static final int ivBusinessLicense;

  public static final int ivCancel = 0x7f0a030c;

  public static final int ivCartIcon = 0x7f0a030d;

  public static final int ivChangeCompany;

  public static final int ivClose = 0x7f0a030f;

  public static final int ivCommodity = 0x7f0a0310;

  public static final int ivDeleteVerificationCode;

  public static final int ivEgLabel;

  public static final int ivErrorIcon;

  public static final int ivFankui;

  public static final int ivFankuiBg;

  public static final int ivHeadLeft;

  public static final int ivIconView = 0x7f0a0317;

  public static final int ivImage;

  public static final int ivImageSample;

  public static final int ivMarketingSmall = 0x7f0a031a;

  public static final int ivMinus;

  public static final int ivNetworkStatus = 0x7f0a031c;

  public static final int ivNoAgreement = 0x7f0a031d;

  public static final int ivNoGoods = 0x7f0a031e;

  public static final int ivNoPurchaseQuantityGoods = 0x7f0a031f;

  public static final int ivNoUnquotedGoods = 0x7f0a0320;

  public static final int ivPackageGoods;

  public static final int ivPicture = 0x7f0a0322;

  public static final int ivPlay = 0x7f0a0323;

  public static final int ivPlus;

  public static final int ivPqGoods;

  public static final int ivRelatedOrder;

  public static final int ivRightArrow = 0x7f0a0327;

  public static final int ivSelect;

  public static final int ivSelected = 0x7f0a0329;

  public static final int ivStorePic;

  public static final int ivTabIcon = 0x7f0a032b;

  public static final int ivUnableAdd;

  public static final int ivUnquotedGoods;

  public static final int ivUpgradeHeader = 0x7f0a032e;

  public static final int iv_Goods_To_BeReceived = 0x7f0a032f;

  public static final int iv_PendingPayment = 0x7f0a0330;

  public static final int iv_ReceivedGoods = 0x7f0a0331;

  public static final int iv_Shipment_Pending = 0x7f0a0332;

  public static final int iv_add_cart;

  public static final int iv_adv_pic = 0x7f0a0334;

  public static final int iv_after_sale = 0x7f0a0335;

  public static final int iv_agree = 0x7f0a0336;

  public static final int iv_arrow = 0x7f0a0337;

  public static final int iv_arrow_right = 0x7f0a0338;

  public static final int iv_avatar = 0x7f0a0339;

  public static final int iv_back = 0x7f0a033a;

  public static final int iv_banner_bg = 0x7f0a033b;

  public static final int iv_bg = 0x7f0a033c;

  public static final int iv_bg_icon_vp = 0x7f0a033d;

  public static final int iv_bottom_semicircle = 0x7f0a033e;

  public static final int iv_category_icon = 0x7f0a033f;

  public static final int iv_change_company = 0x7f0a0340;

  public static final int iv_choose_specifications = 0x7f0a0341;

  public static final int iv_choose_specifications_img = 0x7f0a0342;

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

  public static final int iv_head_left;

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

  public static final int iv_package;

  /**
   * The six pay-password entries take consecutive indexes 0x0374 to 0x0379. Even so, code that
   * computes an ID by adding an offset to iv_pay_password1 depends on this ordering, which the
   * resource tool regenerates on every build.
   */
  public static final int iv_pay_password1 = 0x7f0a0374;

  public static final int iv_pay_password2 = 0x7f0a0375;

  public static final int iv_pay_password3 = 0x7f0a0376;

  public static final int iv_pay_password4 = 0x7f0a0377;

  public static final int iv_pay_password5 = 0x7f0a0378;

  public static final int iv_pay_password6 = 0x7f0a0379;

  public static final int iv_performance = 0x7f0a037a;

  public static final int iv_photo = 0x7f0a037b;

  public static final int iv_pic;

  public static final int iv_pic_tv = 0x7f0a037d;

  public static final int iv_play = 0x7f0a037e;

  public static final int iv_plus = 0x7f0a037f;

  public static final int iv_pop_info = 0x7f0a0380;

  public static final int iv_price_type;

  public static final int iv_problem_select = 0x7f0a0382;

  public static final int iv_progress_icon = 0x7f0a0383;

  public static final int iv_promote_tag;

  public static final int iv_promotion_icon = 0x7f0a0385;

  public static final int iv_psd_check_rule = 0x7f0a0386;

  public static final int iv_purchase_delete_word = 0x7f0a0387;

  public static final int iv_purchase_pic = 0x7f0a0388;

  public static final int iv_purchase_sku_pic = 0x7f0a0389;

  public static final int iv_recently_bought;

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

  public static final int iv_si_pic;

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

  /**
   * Last entry in the table, at index 0x03a7. Measured from driver_name at 0x01db, the span is
   * 0x01cc, which is 460 in decimal.
   */
  public static final int iv_word_select = 0x7f0a03a7;
}
