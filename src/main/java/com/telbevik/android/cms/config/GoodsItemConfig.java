/*
 * Fixed pixel sizes for goods item layouts: widths for three- and two-column grids, and the width,
 * height, image size and title size of the reusable recipe carousel item.
 */
package com.telbevik.android.cms.config;

/**
 * @description: 一些商品的默认样式
 */
public class GoodsItemConfig {


    /**
     * 3xN图片的宽度单位px
     */
    public static final int ITEM_WIDTH_3XN = 120;


    /**
     * 2ixN图片的宽度单位px
     */
    public static final int ITEM_WIDTH_2XN = 167;
    /**
     * recipe 别名，可以章节复用的商品轮播图样式
     */
    public static final int ITEM_WIDTH_RECIPE = 280;
    public static final int ITEM_HEIGHT_RECIPE = 104;

    public static final int ITEM_IMAGE_WIDTH_RECIPE = 80;
    public static final int ITEM_IMAGE_HEIGHT_RECIPE = 80;

    //TITLE字体
    public static final int ITEM_TITLE_SIZE_RECIPE = 13;




}
