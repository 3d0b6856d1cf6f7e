/*
 * Turns an ordered JSON array of CMS modules into the list of adapter items for a home page. It
 * also builds the page's popup dialog, float window, feed tab data and raw commodity entries, and
 * gathers everything in one CmsDataItem. Each module is dispatched on its code field, and each
 * list entry is appended together with its id in cmsIdList, so the two lists stay index-aligned.
 * Modules with the three platform codes are collected into a map and merged into one combination
 * item at the position of the first of them. Popup and float-window sizes are derived from the
 * first image's width and height.
 */
package com.telbevik.android.cms.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.telbevik.android.cms.bean.CmsDataItem;
import com.telbevik.android.cms.bean.FeedTabBean;
import com.telbevik.android.cms.bean.FloatWindowInfo;
import com.telbevik.android.cms.bean.HomeDataParser;
import com.telbevik.android.cms.bean.MarketGoodsBean;
import com.telbevik.android.cms.bean.PopupInfo;
import com.telbevik.android.cms.item.ChannelCombinationItem;
import com.telbevik.android.cms.item.CmsDialog;
import com.telbevik.android.cms.item.CmsFloatWindow;
import com.telbevik.android.cms.item.CombinationItem;
import com.telbevik.android.cms.item.IconRcFlexibleItem;
import com.telbevik.android.cms.item.IconSingleLineItem;
import com.telbevik.android.cms.item.ImageItem;
import com.telbevik.android.cms.item.MarketGoodsFlexibleItem;
import com.telbevik.keycustomer.AdapterItem2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CmsDataUtils {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile CmsDataUtils instance;


    private CmsDataUtils() {
    }

    public static CmsDataUtils getInstance() {
        if (instance == null) {
            synchronized (CmsDataUtils.class) {
                if (instance == null) {
                    instance = new CmsDataUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Every element must be an object with string code and id fields, or the getters throw.
     * Elements with unknown codes are skipped. When fragment is null, marketing_goods modules are
     * left out of both lists.
     */
    public CmsDataItem createHomeItems(JsonArray cmsList, Context context, Fragment fragment) {
        List<AdapterItem2> list = new ArrayList<>();
        List<JsonObject> goodlist = new ArrayList<>();
        CmsDataItem cmsDataItem = new CmsDataItem();
        List<String> cmsIdList = new ArrayList<>();
        JsonObject jsonObject;
        String code, id;
        // A value of -1 means no platform module appeared, so no placeholder is replaced after the
        // loop.
        int combinationIndex = -1;
        HashMap<String, JsonObject> combinationMap = new HashMap<>();
        for (int i = 0; i < cmsList.size(); i++) {
            jsonObject = cmsList.get(i).getAsJsonObject();
            code = jsonObject.get("code").getAsString();
            id = jsonObject.get("id").getAsString();
            switch (code) {
                // These modules share one combination item placed where the first of them appears
                case "marketing_goods_platform":
                case "img_scroller_platform":
                case "mc_seckill_platform":
                    // Only the first platform module reserves a slot, a CombinationItem
                    // placeholder under a fixed id at the same index in both lists. For codes
                    // common_scroller, img_scroller_platform, common_image, mc_seckill_platform,
                    // the list gets indexes 0, 1, 2 with the placeholder at 1.
                    if (combinationMap.isEmpty()) {
                        combinationIndex = list.size();
                        list.add(new CombinationItem(context));
                        cmsIdList.add("mc_combination_platform");
                    }
                    // Keyed by code, so a later module with the same code replaces the earlier one
                    // and only the last of each code reaches the combination.
                    combinationMap.put(code, jsonObject);
                    break;
                case "common_icon":
                    IconRcFlexibleItem icons = HomeDataParser.getIcons(jsonObject, context);
                    // A null parse result adds nothing to either list, which keeps ids aligned
                    // with items.
                    if (icons != null) {
                        list.add(icons);
                        cmsIdList.add(id);
                    }
                    break;
                case "marketing_goods":
                    MarketGoodsBean marketGoodsBean = GsonUtil.toObject(jsonObject, MarketGoodsBean.class);
                    // The item is built from the fragment's activity; without a fragment the
                    // module is dropped from both lists.
                    if (fragment != null) {
                        list.add(new MarketGoodsFlexibleItem(fragment.getActivity(), marketGoodsBean));
                        cmsIdList.add(id);
                    }
                    break;
                case "common_scroller":
                    list.add(HomeDataParser.getBanner(jsonObject));
                    cmsIdList.add(id);
                    break;
                case "common_image":
                    ImageItem imageItem = HomeDataParser.getImageItem(jsonObject);
                    if (imageItem != null) {
                        list.add(imageItem);
                        cmsIdList.add(id);
                    }
                    break;
                case "common_icon_platform":
                    IconSingleLineItem singleLineIcons = HomeDataParser.getSingleLineIcons(jsonObject, context);
                    if (singleLineIcons != null) {
                        list.add(singleLineIcons);
                        cmsIdList.add(id);
                    }
                    break;
                case "common_commodity":
                    // The raw JSON goes to cmsGoods while the list gets a goods item built from
                    // the context alone. Each commodity module adds one of each.
                    goodlist.add(jsonObject);
                    list.add(HomeDataParser.getGoods(context));
                    cmsIdList.add(id);
                    break;
                case "image_text_anchor":
                    // Not a list entry. A later anchor module overwrites an earlier one, as popup
                    // and float window modules do below.
                    cmsDataItem.setFeedTabBean(GsonUtil.toObject(jsonObject, FeedTabBean.class));
                    break;
                case "common_popup":
                    PopupInfo popupInfo = HomeDataParser.getPopup(jsonObject);
                    cmsDataItem.setCmsDialog(createCmsPopup(popupInfo, context));
                    // createCmsPopup returns null when the popup has no items, so the info is
                    // attached only to a dialog that was built.
                    if (cmsDataItem.getCmsDialog() != null) {
                        cmsDataItem.getCmsDialog().setPopupInfo(popupInfo);
                    }
                    break;
                case "float_window":
                    FloatWindowInfo floatWindow = HomeDataParser.getFloatWindow(jsonObject);
                    cmsDataItem.setCmsFloatWindow(createCmsFloatWindow(floatWindow, context));
                    break;
                case "mc_coordinate":
                    list.add(HomeDataParser.getDeliveryLocationFlexibleSdkItem(jsonObject, context));
                    cmsIdList.add(id);
                    break;
                case "mc_notice":
                    // The fragment is passed through here even when it is null.
                    list.add(HomeDataParser.getNotificationFlexibleSdkItem(jsonObject, fragment));
                    cmsIdList.add(id);
                    break;
                case "mc_cms_goods_channels":
                    MarketGoodsBean channelGoodsBean = GsonUtil.toObject(jsonObject, MarketGoodsBean.class);
                    list.add(new ChannelCombinationItem(context, channelGoodsBean));
                    cmsIdList.add(id);
                    break;
                case "mc_seckill":
                    list.add(HomeDataParser.getSeckillFlexibleSdkItem(jsonObject,context));
                    cmsIdList.add(id);
                    break;
            }
        }
        // The placeholder is replaced only after the loop, once the map holds every platform
        // module. This way the combination is built once, from all of them.
        if (combinationIndex >= 0) {
            list.set(combinationIndex, HomeDataParser.getCombination(context, combinationMap));
        }
        cmsDataItem.setCmsGoods(goodlist);
        cmsDataItem.setList(list);
        cmsDataItem.setCmsIdList(cmsIdList);
        return cmsDataItem;
    }

    /**
     * Same dispatch as the Fragment overload, with two differences. Market goods are built from
     * the context and are always added. mc_notice modules fall through the switch and are ignored.
     */
    public CmsDataItem createHomeItems(JsonArray cmsList, Context context) {
        List<AdapterItem2> list = new ArrayList<>();
        List<JsonObject> goodlist = new ArrayList<>();
        CmsDataItem cmsDataItem = new CmsDataItem();
        List<String> cmsIdList = new ArrayList<>();
        JsonObject jsonObject;
        String code, id;
        int combinationIndex = -1;
        HashMap<String, JsonObject> combinationMap = new HashMap<>();
        for (int i = 0; i < cmsList.size(); i++) {
            jsonObject = cmsList.get(i).getAsJsonObject();
            code = jsonObject.get("code").getAsString();
            id = jsonObject.get("id").getAsString();
            switch (code) {
                // These modules share one combination item placed where the first of them appears
                case "marketing_goods_platform":
                case "img_scroller_platform":
                case "mc_seckill_platform":
                    if (combinationMap.isEmpty()) {
                        combinationIndex = list.size();
                        list.add(new CombinationItem(context));
                        cmsIdList.add("mc_combination_platform");
                    }
                    combinationMap.put(code, jsonObject);
                    break;
                case "common_icon":
                    IconRcFlexibleItem icons = HomeDataParser.getIcons(jsonObject, context);

                    if (icons != null) {
                        list.add(icons);
                        cmsIdList.add(id);
                    }
                    break;
                case "marketing_goods":
                    MarketGoodsBean marketGoodsBean = GsonUtil.toObject(jsonObject, MarketGoodsBean.class);
                    list.add(new MarketGoodsFlexibleItem(context, marketGoodsBean));
                    cmsIdList.add(id);
                    break;
                case "common_scroller":
                    list.add(HomeDataParser.getBanner(jsonObject));
                    cmsIdList.add(id);
                    break;
                case "common_image":
                    ImageItem imageItem = HomeDataParser.getImageItem(jsonObject);
                    if (imageItem != null) {
                        list.add(imageItem);
                        cmsIdList.add(id);
                    }
                    break;
                case "common_icon_platform":
                    IconSingleLineItem singleLineIcons = HomeDataParser.getSingleLineIcons(jsonObject, context);
                    if (singleLineIcons != null) {
                        list.add(singleLineIcons);
                        cmsIdList.add(id);
                    }
                    break;
                case "common_commodity":
                    goodlist.add(jsonObject);
                    list.add(HomeDataParser.getGoods(context));
                    cmsIdList.add(id);
                    break;
                case "image_text_anchor":
                    cmsDataItem.setFeedTabBean(GsonUtil.toObject(jsonObject, FeedTabBean.class));
                    break;
                case "common_popup":
                    PopupInfo popupInfo = HomeDataParser.getPopup(jsonObject);
                    cmsDataItem.setCmsDialog(createCmsPopup(popupInfo, context));
                    if (cmsDataItem.getCmsDialog() != null) {
                        cmsDataItem.getCmsDialog().setPopupInfo(popupInfo);
                    }
                    break;
                case "float_window":
                    FloatWindowInfo floatWindow = HomeDataParser.getFloatWindow(jsonObject);
                    cmsDataItem.setCmsFloatWindow(createCmsFloatWindow(floatWindow, context));
                    break;
                case "mc_coordinate":
                    list.add(HomeDataParser.getDeliveryLocationFlexibleSdkItem(jsonObject, context));
                    cmsIdList.add(id);
                    break;
                case "mc_cms_goods_channels":
                    MarketGoodsBean channelGoodsBean = GsonUtil.toObject(jsonObject, MarketGoodsBean.class);
                    list.add(new ChannelCombinationItem(context, channelGoodsBean));
                    cmsIdList.add(id);
                    break;
                case "mc_seckill":
                    list.add(HomeDataParser.getSeckillFlexibleSdkItem(jsonObject,context));
                    cmsIdList.add(id);
                    break;
            }
        }
        if (combinationIndex >= 0) {
            list.set(combinationIndex, HomeDataParser.getCombination(context, combinationMap));
        }
        cmsDataItem.setCmsGoods(goodlist);
        cmsDataItem.setList(list);
        cmsDataItem.setCmsIdList(cmsIdList);
        return cmsDataItem;
    }



    /**
     * Builds a dialog only when the popup has at least one item; otherwise it returns null. Width
     * is fixed at 250 and height follows the first item's ratio in integer math: a 600x900 image
     * gives 250*900/600 = 375. A width of zero or less keeps the default height of 300.
     */
    private CmsDialog createCmsPopup(PopupInfo popupInfo, Context context) {
        if (popupInfo == null) {
            return null;
        }
        int finalEstimateHeight = 300;
        int finalEstimateWidth = 250;
        if (popupInfo.getItems() != null && popupInfo.getItems().size() > 0) {
            if(popupInfo.getItems().get(0).getWidth() > 0) {
                finalEstimateHeight = finalEstimateWidth * popupInfo.getItems().get(0).getHeight() / popupInfo.getItems().get(0).getWidth();
            }
            return new CmsDialog(context).builder().setPopId(popupInfo.getPopupId())
                    .imageSize(finalEstimateWidth, finalEstimateHeight)
                    .imageSource(popupInfo.getItems().get(0).getImg());
        }
        return null;
    }

    /**
     * Returns null for null info, an empty data list, or an empty first image. The view is limited
     * to 80dp on each side before those checks run.
     */
    private CmsFloatWindow createCmsFloatWindow(FloatWindowInfo floatWindowInfo, Context context) {
        if (floatWindowInfo == null) {
            return null;
        }
        CmsFloatWindow cmsFloatWindow = new CmsFloatWindow(context);
        cmsFloatWindow.setMaxWidth((int) dip2px(cmsFloatWindow.getContext(), 80));

        cmsFloatWindow.setMaxHeight((int) dip2px(cmsFloatWindow.getContext(), 80));

        cmsFloatWindow.setFloatWindowInfo(floatWindowInfo);
        if (floatWindowInfo.getData() == null || floatWindowInfo.getData().size() <= 0 || floatWindowInfo.getData().get(0).getImg().isEmpty()) {
            return null;

        }
        int floatSize = (int) dip2px(cmsFloatWindow.getContext(), 80);
        int finalFloatSize = (int) dip2px(cmsFloatWindow.getContext(), 80);

        // With both sizes known, an image narrower than 80dp keeps its own size; otherwise it is
        // scaled to 80dp wide with its ratio kept. At density 3, 80dp is 240px, so a 480x300 image
        // becomes 240x150.
        if ((floatWindowInfo.getData().get(0).getHeight()) > 0 && (floatWindowInfo.getData().get(0).getWidth()) > 0) {
            int finalHeight = floatWindowInfo.getData().get(0).getHeight();
            int finalWidth = floatWindowInfo.getData().get(0).getWidth();
            if (finalFloatSize > finalWidth) {
                cmsFloatWindow.setImage(floatWindowInfo.getData().get(0).getImg(), finalWidth, finalHeight);
            } else {
                cmsFloatWindow.setImage(floatWindowInfo.getData().get(0).getImg(), finalFloatSize, finalHeight * finalFloatSize / finalWidth);

            }

        } else {
            // Missing or non-positive dimensions fall back to an 80dp square.
            cmsFloatWindow.setImage(floatWindowInfo.getData().get(0).getImg(), (int) dip2px(cmsFloatWindow.getContext(), 80), (int) dip2px(cmsFloatWindow.getContext(), 80));
        }
        return cmsFloatWindow;
    }


    /**
     * Converts dp to pixels by the display density. At density 2.0, 80dp gives 160px, which
     * callers truncate to int.
     */
    private float dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }
}
