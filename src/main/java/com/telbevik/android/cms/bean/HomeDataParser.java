/*
 * Turns CMS JSON blocks for a home page into beans and list items. Each public method takes one
 * block's JsonObject (getCombination takes a map of blocks by key), reads its "id", "type",
 * "style" and "data" members, maps them to beans through GsonUtil, and either returns the bean or
 * wraps it in an adapter item. The banner, popup, image and icon paths share one pattern: style is
 * mapped only when it is a JSON object, non-object entries in "data" are skipped, and the item
 * list is set only when it is non-empty. The class has only static methods and no fields, so calls
 * need no set order.
 */
package com.telbevik.android.cms.bean;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.telbevik.android.cms.item.BannerItem;
import com.telbevik.android.cms.item.CombinationItem;
import com.telbevik.android.cms.item.DeliveryLocationFlexibleSdkItem;
import com.telbevik.android.cms.item.GoodsListItem3XN;
import com.telbevik.android.cms.item.IconRcFlexibleItem;
import com.telbevik.android.cms.item.IconSingleLineItem;
import com.telbevik.android.cms.item.ImageItem;
import com.telbevik.android.cms.item.ImageItem1_1_2;
import com.telbevik.android.cms.item.ImageItem1_2;
import com.telbevik.android.cms.item.ImageItemNXN;
import com.telbevik.android.cms.item.NotificationFlexibleSdkItem;
import com.telbevik.android.cms.item.SeckillFlexibleNewItem;
import com.telbevik.android.cms.item.SeckillFlexibleSdkItem;
import com.telbevik.android.cms.utils.GsonUtil;
import com.telbevik.keycustomer.AdapterItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeDataParser {
    /**
     * Passes whatever parseBanner returns straight into BannerItem, including null for a null or
     * empty block.
     */
    public static BannerItem getBanner(JsonObject content) {
        BannerItemInfo bannerItemInfo = parseBanner(content);
        return new BannerItem(bannerItemInfo);
    }

    /**
     * The whole block is mapped first, and then id is set from the block's "id" string. Content
     * must have an "id" member, because JsonObject.get returns null for a missing key and calling
     * getAsString on that throws.
     */
    public static DeliveryLocationFlexibleSdkItem getDeliveryLocationFlexibleSdkItem(JsonObject content, Context context) {
        DeliveryLocationBean deliveryLocationItemBean = GsonUtil.toObject(content, DeliveryLocationBean.class);
        deliveryLocationItemBean.setId(content.get("id").getAsString());
        return new DeliveryLocationFlexibleSdkItem(context, deliveryLocationItemBean);
    }

    /**
     * Builds a FloatWindowInfo with code "float_window". Unlike the banner parser, each "data"
     * element goes through getAsJsonObject with no isJsonObject check, so a non-object element
     * throws IllegalStateException.
     */
    public static FloatWindowInfo getFloatWindow(JsonObject content) {
        String type = content.get("type").getAsString();
        JsonElement bgColorE = content.get("style");
        if(bgColorE != null && bgColorE.isJsonObject()){
            JsonObject bgColorEnd = content.get("style").getAsJsonObject();
        }
        String floatWindowId = content.get("id").getAsString();
        // getAsJsonArray returns null when "data" is absent, and the null check below covers that
        // case.
        JsonArray floatWindowJsonArray = content.getAsJsonArray("data");
        FloatWindowInfo floatWindowInfo = new FloatWindowInfo();
        floatWindowInfo.setId(floatWindowId);
        floatWindowInfo.setType(type);
        floatWindowInfo.setCode("float_window");
        List<FloatWindowInfo.DataBean> floatWindowList = new ArrayList<>();
        // An absent or empty array leaves data unset instead of setting an empty list.
        if (floatWindowJsonArray != null && floatWindowJsonArray.size() > 0) {
            for (JsonElement floatWindowElement : floatWindowJsonArray) {
                floatWindowList.add(GsonUtil.toObject(floatWindowElement.getAsJsonObject(), FloatWindowInfo.DataBean.class));
            }
            if (floatWindowList.size() > 0) {
                floatWindowInfo.setData(floatWindowList);
            }
        }
        return floatWindowInfo;
    }

    /**
     * Returns null when content is null or prints as empty text. Otherwise it maps the whole block
     * and then sets the id from the block's "id" string.
     */
    private static SeckillFlexibleItemBean parseSeckill(JsonObject content) {
        SeckillFlexibleItemBean bean = null;
        if(content != null && !TextUtils.isEmpty(content.toString())) {
            bean = GsonUtil.toObject(content, SeckillFlexibleItemBean.class);
            bean.setId(content.get("id").getAsString());
        }
        return bean;
    }

    /**
     * Returns null for a null or empty block, so getCombination can leave the banner out.
     * Otherwise it builds a BannerItemInfo with code "common_scroller", the block's type and id,
     * and a style only when "style" is an object. For example, a "data" array of [{...}, 5, {...}]
     * yields two items, because the number is skipped.
     */
    private static BannerItemInfo parseBanner(JsonObject content) {
        BannerItemInfo bannerItemInfo = null;
        if( content != null &&  !TextUtils.isEmpty(content.toString())){
            JsonObject bannerItemJsonObject = null;
            String type = content.get("type").getAsString();
            JsonElement style = content.get("style");
            if(style != null && style.isJsonObject()) {
                bannerItemJsonObject = content.get("style").getAsJsonObject();
            }
            String bannerId = content.get("id").getAsString();
            JsonArray bannerJsonArray = content.getAsJsonArray("data");
            bannerItemInfo = new BannerItemInfo();
            bannerItemInfo.setId(bannerId);
            bannerItemInfo.setType(type);
            bannerItemInfo.setCode("common_scroller");
            if (bannerItemJsonObject != null) {
                // The style element itself is what gets mapped; bannerItemJsonObject only records
                // that style is an object.
                bannerItemInfo.setStyle(GsonUtil.toObject(style, StyleInfo.class));
            }
            List<BannerItemInfo.ItemInfo> bannerItemList = new ArrayList<>();
            if (bannerJsonArray != null && bannerJsonArray.size() > 0) {
                for (JsonElement bannerJsonElement : bannerJsonArray) {
                    if (bannerJsonElement.isJsonObject()) {
                        bannerItemList.add(GsonUtil.toObject(bannerJsonElement.getAsJsonObject(), BannerItemInfo.ItemInfo.class));
                    }
                }
                if (bannerItemList.size() > 0) {
                    bannerItemInfo.setItems(bannerItemList);
                }
            }
        }
        return bannerItemInfo;
    }

    /**
     * Builds one CombinationItem from up to three blocks looked up by key in content. A missing
     * key gives null, the matching parse step then yields null, and that part of the
     * CombinationBean is left unset. Goods are mapped whole with no id override, unlike the banner
     * and seckill parts.
     */
    public static CombinationItem getCombination(Context context, HashMap<String, JsonObject> content) {
        JsonObject seckill = content.get("mc_seckill_platform");
        JsonObject banner = content.get("img_scroller_platform");
        JsonElement goods = content.get("marketing_goods_platform");
        BannerItemInfo bannerItemInfo = parseBanner(banner);
        SeckillFlexibleItemBean bean = parseSeckill(seckill);
        MarketGoodsBean marketGoodsBean = null;
        // goods is a plain JsonElement, so it is checked for null and empty text here in place of a
        // parse helper.
        if(goods != null && !TextUtils.isEmpty(goods.toString())) {
            marketGoodsBean = GsonUtil.toObject(goods, MarketGoodsBean.class);
        }
        CombinationBean combinationBean = new CombinationBean();
        if(bannerItemInfo != null) {
            combinationBean.setBannerItemInfo(bannerItemInfo);
        }
        if(bean != null) {
            combinationBean.setSeckillFlexibleBean(bean);
        }
        if(marketGoodsBean != null) {
            combinationBean.setMarketGoodsBean(marketGoodsBean);
        }
        return new CombinationItem(context, combinationBean);
    }

    /**
     * Builds a PopupInfo with code "common_popup" and popupId taken from "id". The block's "type"
     * is never read, so the int type field keeps its default of 0. Style and items follow the same
     * rules as in parseBanner.
     */
    public static PopupInfo getPopup(JsonObject content) {
        JsonObject popupJsonObject = null;
        JsonElement styleInfo = content.get("style");
        if (styleInfo != null && styleInfo.isJsonObject()) {
            popupJsonObject = content.get("style").getAsJsonObject();
        }

        JsonArray popupJsonArray = content.getAsJsonArray("data");
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.setCode("common_popup");
        popupInfo.setPopupId(content.get("id").getAsString());
        if (popupJsonObject != null) {
            popupInfo.setStyle(GsonUtil.toObject(styleInfo, StyleInfo.class));
        }

        List<PopupInfo.ItemInfo> popupItemList = new ArrayList<>();
        if (popupJsonArray != null && popupJsonArray.size() > 0) {
            for (JsonElement popupJsonElement : popupJsonArray) {
                if (popupJsonElement.isJsonObject()) {
                    popupItemList.add(GsonUtil.toObject(popupJsonElement.getAsJsonObject(), PopupInfo.ItemInfo.class));
                }
            }
            if (popupItemList.size() > 0) {
                popupInfo.setItems(popupItemList);
            }
        }
        return popupInfo;
    }

    /**
     * Takes a Fragment instead of a Context and passes it to the item. The id is set from "id"
     * after the whole block is mapped.
     */
    public static NotificationFlexibleSdkItem getNotificationFlexibleSdkItem(JsonObject content, Fragment fragment) {
        NotificationItemBean notificationFlexibleItemBean = GsonUtil.toObject(content, NotificationItemBean.class);
        notificationFlexibleItemBean.setId(content.get("id").getAsString());
        return new NotificationFlexibleSdkItem(fragment, notificationFlexibleItemBean);
    }

    /**
     * Chooses the item class from the bean's style type. Exactly "promotion" gives
     * SeckillFlexibleNewItem, and any other value, including a null type, gives
     * SeckillFlexibleSdkItem. The mapped bean must carry a style, because getStyle().getType() is
     * called on it without a check.
     */
    public static AdapterItem getSeckillFlexibleSdkItem(JsonObject content, Context context) {
        SeckillFlexibleItemBean seckillFlexibleItemBean = GsonUtil.toObject(content, SeckillFlexibleItemBean.class);
        seckillFlexibleItemBean.setId(content.get("id").getAsString());
        AdapterItem seckillItem;
        if(!"promotion".equals(seckillFlexibleItemBean.getStyle().getType())){
            seckillItem = new SeckillFlexibleSdkItem(context, seckillFlexibleItemBean);
        }else {
            seckillItem = new SeckillFlexibleNewItem(context, seckillFlexibleItemBean);
        }
        return seckillItem;
    }

    /**
     * Reads no CMS content; the item is built from the context alone.
     */
    public static GoodsListItem3XN getGoods(Context context) {
        return new GoodsListItem3XN(context);
    }

    /**
     * Builds the ImageItemInfo first and then picks a layout class from "type". "1_2" and "1_1_2"
     * each have their own class, and "1xN" through "4xN" share ImageItemNXN. Any other type, such
     * as "5xN", returns null even though the info was already built.
     */
    public static ImageItem getImageItem(JsonObject content) {
        ImageItem imageItem = null;
        ImageItemInfo imageItemInfo = getImageItemInfo(content);
        String type = content.get("type").getAsString();
        switch (type) {
            case "1_2":
                imageItem = new ImageItem1_2(imageItemInfo);
                break;
            case "1_1_2":
                imageItem = new ImageItem1_1_2(imageItemInfo);
                break;
            case "1xN":
            case "2xN":
            case "3xN":
            case "4xN":
                imageItem = new ImageItemNXN(imageItemInfo);
                break;
            default:
                break;
        }
        return imageItem;
    }

    /**
     * Builds an ImageItemInfo with code "common_image", keeping style only when it is an object
     * and skipping non-object "data" entries. Each item also gets the block id as its imageCmsId,
     * so an item with id "7" inside block "42" reports imageCmsId "42".
     */
    public static ImageItemInfo getImageItemInfo(JsonObject content) {
        String type = content.get("type").getAsString();
        JsonObject imageItemJsonObject = null;
        JsonElement style = content.get("style");
        if (style != null && style.isJsonObject()) {
            imageItemJsonObject = content.get("style").getAsJsonObject();
        }
        JsonArray imageItemJsonArray = content.getAsJsonArray("data");
        String imageItemId = content.get("id").getAsString();

        ImageItemInfo imageItemInfo = new ImageItemInfo();
        imageItemInfo.setId(imageItemId);
        imageItemInfo.setType(type);
        imageItemInfo.setCode("common_image");
        if (imageItemJsonObject != null) {
            imageItemInfo.setStyle(GsonUtil.toObject(style, StyleInfo.class));
        }
        List<ImageItemInfo.ItemInfo> imageItemList = new ArrayList<>();
        if (imageItemJsonArray != null && imageItemJsonArray.size() > 0) {
            for (JsonElement jsonElement : imageItemJsonArray) {
                if (jsonElement.isJsonObject()) {
                    ImageItemInfo.ItemInfo itemInfo = GsonUtil.toObject(jsonElement.getAsJsonObject(), ImageItemInfo.ItemInfo.class);
                    // imageCmsId is filled here from the enclosing block instead of from the
                    // item's own JSON, which links each item back to its block.
                    itemInfo.setImageCmsId(imageItemId);
                    imageItemList.add(itemInfo);
                }
            }
            if (imageItemList.size() > 0) {
                imageItemInfo.setItems(imageItemList);
            }
        }
        return imageItemInfo;
    }

    /**
     * Style is mapped only when "style" is an object, as in the other parsers. Returns null when
     * no object items exist in "data".
     */
    public static IconRcFlexibleItem getIcons(JsonObject content, Context context) {
        JsonObject stijsonObject = null;
        JsonElement style = content.get("style");
        if (style != null && style.isJsonObject()) {
            stijsonObject = content.get("style").getAsJsonObject();
        }
        JsonArray jsonArray = content.getAsJsonArray("data");
        String iconsId = content.get("id").getAsString();
        // The block's "type" is not read here, unlike in the image and banner parsers.
        CategoryItemInfo categoryItemInfo = new CategoryItemInfo();
        categoryItemInfo.setCode("common_icon");
        categoryItemInfo.setId(iconsId);
        if (stijsonObject != null) {
            categoryItemInfo.setStyle(GsonUtil.toObject(style, StyleInfo.class));
        }
        List<CategoryItemInfo.ItemInfo> itemInfoList = new ArrayList<>();
        if (jsonArray != null && jsonArray.size() > 0) {
            for (JsonElement jsonElement : jsonArray) {
                if (jsonElement.isJsonObject()) {
                    JsonObject dataJsonObject = jsonElement.getAsJsonObject();
                    if (dataJsonObject != null) {
                        itemInfoList.add(GsonUtil.toObject(dataJsonObject, CategoryItemInfo.ItemInfo.class));
                    }
                }
            }
            if (itemInfoList.size() > 0) {
                categoryItemInfo.setData(itemInfoList);
                return new IconRcFlexibleItem(context, categoryItemInfo);
            }
        }

        return null;
    }

    /**
     * Same steps as getIcons but under code "common_icon_platform" with a single-line item. This
     * one also returns null when there are no items.
     */
    public static IconSingleLineItem getSingleLineIcons(JsonObject content, Context context) {
        JsonObject stijsonObject = null;
        JsonElement style = content.get("style");
        if (style != null && style.isJsonObject()) {
            stijsonObject = content.get("style").getAsJsonObject();
        }
        JsonArray jsonArray = content.getAsJsonArray("data");
        String iconsId = content.get("id").getAsString();
        CategoryItemInfo categoryItemInfo = new CategoryItemInfo();
        categoryItemInfo.setCode("common_icon_platform");
        categoryItemInfo.setId(iconsId);
        if (stijsonObject != null) {
            categoryItemInfo.setStyle(GsonUtil.toObject(style, StyleInfo.class));
        }
        List<CategoryItemInfo.ItemInfo> itemInfoList = new ArrayList<>();
        if (jsonArray != null && jsonArray.size() > 0) {
            for (JsonElement jsonElement : jsonArray) {
                if (jsonElement.isJsonObject()) {
                    JsonObject dataJsonObject = jsonElement.getAsJsonObject();
                    if (dataJsonObject != null) {
                        itemInfoList.add(GsonUtil.toObject(dataJsonObject, CategoryItemInfo.ItemInfo.class));
                    }
                }
            }
            if (itemInfoList.size() > 0) {
                categoryItemInfo.setData(itemInfoList);
                return new IconSingleLineItem(context, categoryItemInfo);
            }
        }


        return null;
    }
}
