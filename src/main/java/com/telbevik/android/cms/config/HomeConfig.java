/*
 * String codes that name kinds of CMS module, such as goods, icon, notice, popup, seckill,
 * scroller and float window blocks, plus integer jump commands 0 to 4. Every member is a public
 * static final constant, so the class only supplies shared values and holds no state.
 */
package com.telbevik.android.cms.config;

/**
 * Describe:首页参数配置
 */
public class HomeConfig {
    //模块id 跳转到今日必购
    public static final String CODE_GOODS = "common_commodity";
    //模块id cms跳转活动聚合页
    public static final String CODE_COMBINATION_PLATFORM = "mc_combination_platform";
    //模块id cms 图标默认模块
    public static final String CODE_ICON = "common_icon";
    //模块id 平台图标筛选模块
    public static final String CODE_ICON_PLATFORM = "common_icon_platform";

    //cms_mc_notice
    public static final String CODE_NOTICE = "mc_notice";
    //cms_图片轮播图 二级页面跳转
    //模块id cms跳转活动聚合页
    public static final String CODE_SCROLLER_PLATFORM = "img_scroller_platform";
    //cms弹框
    public static final String CODE_POPUP = "common_popup";
    //commodity_goods_channels
    public static final String CODE_CMS_GOODS_CHANNELS = "mc_cms_goods_channels";
    //平台秒幸专场
    public static final String CODE_SECKILL_PLATFORM = "mc_seckill_platform";
    //同户秒幸商品
    public static final String CODE_SECKILL = "mc_seckill";
    //marketing_goods_platform
    public static final String CODE_MARKETING_GOODS_PLATFORM = "marketing_goods_platform";
    /**
     * This is the plain counterpart of the platform code above. Like the icon and seckill pairs,
     * the two differ only by the "_platform" suffix.
     */
    public static final String CODE_MARKETING_GOODS = "marketing_goods";
    //获取悬浮窗模块
    public static final String CODE_FLOAT_WINDOW = "float_window";
    /**
     * The plain scroller code is common_scroller while the platform one is img_scroller_platform,
     * so unlike the other pairs they differ in prefix as well as suffix.
     */
    public static final String CODE_SCROLLER = "common_scroller";

    //CMS之前坐标
    public static final String CODE_COORDINATE = "mc_coordinate";

    //CMS图文锚点
    public static final String IMAGE_TEXT_ANCHOR = "image_text_anchor";

    //跳转指令0
    public static final int ACTION_0 = 0;
    //跳转指令1：跳转到促销商品列表页
    public static final int ACTION_1 = 1;
    //跳转指令2：跳转到今日必购
    public static final int ACTION_2 = 2;
    //跳转指令3：跳转到云超二级页面
    public static final int ACTION_3 = 3;
    //跳转指令4：跳转到充值页面
    public static final int ACTION_4 = 4;
}
