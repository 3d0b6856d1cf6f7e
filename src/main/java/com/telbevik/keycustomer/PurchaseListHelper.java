/*
 * Turns purchase-list search and category results into flat list rows (category, sku, disabled
 * word, ssu) and handles user actions on those rows. fillCategoryItems walks a category's sku ids,
 * looks each up in a map of loaded skus, and appends rows in display order. The action handlers
 * walk that same flat list to find the enclosing category and the row positions. They then send
 * tracking events through the page presenter and call the purchase service, or route to login,
 * search or goods detail. initService must run before updateAttention or removeSku, because both
 * use the shared service field, and a successful delete calls the subclass's refreshPurchaseList.
 * Sku maps can be cached as JSON files, and saveCache and loadCache are static synchronized, so
 * both lock on the class.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.domain.GoodsBaseInfo;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.net.params.AttentionParam;
import com.telbevik.keycustomer.net.result.AttentionResult;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.PersonalcenterResult;
import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.router.search.IKeyCustomerSearch;
import com.telbevik.keycustomer.ui.purchase.api.PurchaseService;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.view.widget.purchase.PurchaseSsuItemView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Subclasses supply only the list refresh; everything else is shared helpers and action handlers
 * that operate on the flat row list.
 */
public abstract class PurchaseListHelper {

    /**
     * Stays null until initService runs; updateAttention and removeSku call it directly.
     */
    public PurchaseService service;
    /**
     * removeSku calls this after a successful delete, with refresh true, typeKey 0, the adjusted
     * position and the origin string as keyword.
     */
    public abstract void refreshPurchaseList(Context context, boolean refresh, int typeKey, int pos, String keyword);

    /**
     * The context argument is not used; the service comes from the located factory.
     */
    public void initService(Context context) {
        service = ServiceLocator.getService(ServiceFactory.class).create(PurchaseService.class);
    }

    /**
     * Returns true for failure and false only when ret is 1. A null result counts as failure but
     * shows no toast; any other ret shows the error message from the result.
     */
    public static boolean showErrorIfFailed(BaseResult result) {
        if (result == null) {
            return true;
        } else if (result.getRet() == 1) {
            return false;
        } else {
            String errorMsg = result.getError().getMsg();
            showToast(errorMsg);
            return true;
        }
    }


    public static CategoryItemModels.CategoryItem toCategoryItem(PurchaseCategoryWithSkuIdsResult.CategoryWithSkuIdsInfo
                                                                  categoryInfo) {
        CategoryItemModels.CategoryItem categoryItem = new CategoryItemModels.CategoryItem();
        categoryItem.setCategoryName(categoryInfo.getName());
        categoryItem.setCategoryData(categoryInfo);
        return categoryItem;
    }

    /**
     * Used for skus that are not effective, which appear as plain word rows instead of full sku
     * rows.
     */
    public static DisableWordItemView.WordItem toWordItem(SearchKeyWordResult.SkuListBean skuInfo) {
        DisableWordItemView.WordItem wordItem = new DisableWordItemView.WordItem();
        wordItem.setSkuBean(skuInfo);
        wordItem.setName(skuInfo.getName());
        return wordItem;
    }

    /**
     * Both skuData and rawData point at the same bean, and other helpers read whichever field
     * suits them.
     */
    public static SkuItemView.SkuItemData toSkuItem(SearchKeyWordResult.SkuListBean skuInfo) {
        SkuItemView.SkuItemData skuItem = new SkuItemView.SkuItemData();
        skuItem.setName(skuInfo.getName());
        skuItem.setSkuData(skuInfo);
        skuItem.setRawData(skuInfo);

        // The promo badge is shown if at least one ssu is explosive; an empty ssu list leaves it
        // off.
        boolean hasExplosive = false;
        for (SearchKeyWordResult.SkuListBean.SsuListBean bean : skuInfo.getSsu_list()) {
            if (bean.getIs_explosive_goods() == 1) {
                hasExplosive = true;
                break;
            }
        }
        skuItem.setShowPromoBadge(hasExplosive);
        return skuItem;
    }

    /**
     * Builds a display row for one ssu and also writes the computed hotIds back into the input
     * bean, so the bean is changed as a side effect.
     */
    public static PurchaseSsuItemView.ItemData toSsuItem(SearchKeyWordResult.SkuListBean.SsuListBean ssuInfo) {
        // Ids are added in the order 3, 2, 1. For example, an explosive, minimum-price ssu gets
        // [3, 1], which later gives hot true, cheap true and often false.
        List<Integer> hotIds = new ArrayList<>();
        if (ssuInfo.getIs_explosive_goods() == 1) {
            hotIds.add(3);
        }
        if (ssuInfo.getIs_most_buy() == 1) {
            hotIds.add(2);
        }
        if (ssuInfo.getIs_minimum_price() == 1) {
            hotIds.add(1);
        }
        ssuInfo.setHotIds(hotIds);

        PurchaseSsuItemView.ItemData ssuItem = new PurchaseSsuItemView.ItemData();

        ssuItem.setPromotionTypes(ssuInfo.getPromote_type());
        ssuItem.setFullFormat(ssuInfo.getTotal_format());
        ssuItem.setCurrentPrice(ssuInfo.getUnit_price());
        // The total price is shown with a yuan sign prefix; the unit price is passed through as
        // is.
        ssuItem.setFullPrice("¥" + ssuInfo.getTotal_price_include_package());
        // Any pop_type other than 1, including 0, marks the row as a pop ssu.
        ssuItem.setPopSsu(ssuInfo.getPop_type() != 1);
        ssuItem.setFormatUnit(ssuInfo.getPrice_unit());
        ssuItem.setSsuData(ssuInfo);
        // Must follow setSsuData, because fillStockInfo reads the ssu data from the item to look
        // up the cart count and stock limits.
        fillStockInfo(ssuItem);

        // The else branch yields the same flags that contains would give on an empty list.
        if (hotIds.size() > 0) {
            ssuItem.setHot(hotIds.contains(3));
            ssuItem.setCheap(hotIds.contains(1));
            ssuItem.setOften(hotIds.contains(2));
        } else {
            ssuItem.setHot(false);
            ssuItem.setCheap(false);
            ssuItem.setOften(false);
        }
        return ssuItem;
    }


    /**
     * Appends the rows for one category's skus to container, in the order of the category's sku id
     * list. Ids with no entry in loadedSkuList are skipped. Returns true when at least one word or
     * sku row was added. The category row itself is not added here; only its gray background flag
     * is cleared.
     */
    public static boolean fillCategoryItems(CategoryItemModels.CategoryItem category, PurchaseCategoryWithSkuIdsResult
            .CategoryWithSkuIdsInfo categoryData, Map<String, SearchKeyWordResult.SkuListBean> loadedSkuList,
                                     List<BaseItemModel.BaseItemData> container,
                                     Set<String> userPurchaseList, List<PurchaseCategoryWithSkuIdsResult
                                             .RecommendUselessDesc> lastSku) {
        category.setBackgroundGray(false);
        int skuIndex = 0;
        // Becomes true once a recommended effective sku has been added. After that, later disabled
        // skus and later non-recommended effective skus are dropped, but further recommended skus
        // are still added.
        boolean recommendStopAll = false;
        boolean first = true;
        // skuItem and defaultSsu live outside the loop, so after it they hold the last sku row
        // added and the last ssu row built across all skus.
        SkuItemView.SkuItemData skuItem = null;
        PurchaseSsuItemView.ItemData defaultSsu = null;
        for (PurchaseCategoryWithSkuIdsResult.SkuInfo skuInfo : categoryData.getSku_list_infos()) {
            SearchKeyWordResult.SkuListBean loadedSku = loadedSkuList.get(skuInfo.getSku_id());
            if (loadedSku != null) {
                // A recommended sku that is not effective is dropped entirely, before the
                // recommendStopAll rules apply.
                if (loadedSku.isRecommend() && loadedSku.getIs_effective() != 1) {
                    continue;
                }
                if (loadedSku.getIs_effective() != 1) { // disabled sku
                    if (recommendStopAll) {
                        continue;
                    }
                    DisableWordItemView.WordItem wordItem = toWordItem(loadedSku);
                    // The first flag is false only for the first row this call adds and true for
                    // every later row, because skuIndex counts rows added so far.
                    wordItem.setFirst(skuIndex > 0);
                    container.add(wordItem);
                    ++skuIndex;
                } else {
                    if (recommendStopAll && !loadedSku.isRecommend()) {
                        continue;
                    }

                    skuItem = toSkuItem(loadedSku);
                    if (loadedSku.isRecommend()) {
                        skuItem.setUselessDescList(lastSku);
                        recommendStopAll = true;
                    }

                    if (first && loadedSku.isRecommend()) {
                        first = false;
                    }

                    boolean isAttention = false;
                    // A sku counts as followed when its id is in the user's purchase set; this
                    // widens the ssu filter below to every ssu.
                    if (userPurchaseList.contains(skuInfo.getSku_id())) {
                        isAttention = true;
                    }
                    container.add(skuItem);
                    skuItem.setFirst(skuIndex > 0);
                    // Tag is 1 for a followed sku. Otherwise it is 8 when the extension id count
                    // equals the ssu count, with null counted as 0, and -1 when they differ. For
                    // example, 2 extension ids and 3 ssus give -1.
                    skuItem.setTagType(isAttention ? 1 : ((skuItem.getSkuData()
                            .getExtension_ids
                                    () == null ? 0 : skuItem.getSkuData().getExtension_ids().size()) == (skuItem.getSkuData().getSsu_list() == null ? 0 : skuItem.getSkuData().getSsu_list().size())) ? 8 : -1);
                    boolean addedSku = false;
                    for (SearchKeyWordResult.SkuListBean.SsuListBean ssuInfo : loadedSku.getSsu_list()) {
                        // An ssu is shown if the sku is followed, if there are no extension ids,
                        // or if its unique id is among them. With an empty, non-null id list, no
                        // ssu passes.
                        if (isAttention || loadedSku.getExtension_ids() == null
                                || loadedSku.getExtension_ids().contains(ssuInfo.getUnique_id())) {
                            PurchaseSsuItemView.ItemData ssuItem = toSsuItem(ssuInfo);
                            defaultSsu = ssuItem;
                            ssuItem.setSuggested(loadedSku.isRecommend());
                            ssuItem.setPromotionTags(loadedSku.getTagsList());
                            // The first shown ssu is embedded in the sku row, and each further one
                            // becomes its own row right after it. The sku row has already been
                            // added to container, so that order holds.
                            if (!addedSku) {
                                addedSku = true;
                                skuItem.setSsuData(ssuItem);
                            } else {
                                container.add(ssuItem);
                            }
                        }
                    }
                    // defaultSsu is not reset per sku. If this sku showed no ssu, the previous
                    // sku's last ssu is marked on sale again.
                    if (defaultSsu != null) {
                        defaultSsu.setOnSale(true);
                    }
                    ++skuIndex;
                }
            }
        }
        // Only when the last sku row is recommended: if its embedded ssu is also the last ssu
        // built, the sku row is highlighted; otherwise that last ssu row is marked new.
        if (skuItem != null && skuItem.getRawData().isRecommend()) {
            if (skuItem.getSsuData()==defaultSsu) {
                skuItem.highlighted = true;
            } else {
                defaultSsu.setNew(true);
            }
        }
        return skuIndex > 0;
    }
    /**
     * Logs a click on a disabled word row and then searches by the sku's bi_name. The key holds
     * the enclosing category id and its 0-based position, plus the count of sku rows (not word
     * rows) before the word within that category. For example, [category, sku, sku, word] gives
     * class_pos 0 and sku_pos 1.
     */
    public static void onWordSearchClick(BaseParams page, String eventKey, List<BaseItemModel.BaseItemData> wordList,
                                  DisableWordItemView.WordItem wordItem) {
        SearchKeyWordResult.SkuListBean sku = wordItem.getSkuBean();
        CategoryItemModels.CategoryItem category = null;
        int classIndex = -1;
        int skuIndex = -1;
        for (BaseItemModel.BaseItemData item : wordList) {
            if (item.getType() == BaseItemModel.ItemType.category) {
                category = (CategoryItemModels.CategoryItem) item;
                ++classIndex;
                skuIndex = -1;
            }
            if (item.getType() == BaseItemModel.ItemType.sku) {
                ++skuIndex;
            }
            if (wordItem == item) {
                break;
            }
        }

        String item_key = "class_id:" + category.getCategoryData().getId() + "$sku_id:" + sku.getSku_id()
                + "$class_pos:" + classIndex + "$sku_pos:" + skuIndex;
        page.trackEvent(eventKey, item_key);
        IKeyCustomerSearch keyCustomerBridge = ServiceLocator.getService(IKeyCustomerSearch.class);
        keyCustomerBridge.search(sku.getBi_name());
    }

    /**
     * Follows or unfollows the sku behind a word row or sku row; other row types are logged and
     * ignored. A user who is not logged in is routed to login and nothing is sent. The loading
     * indicator is hidden on both success and failure, but the callback and tracking run only on
     * success.
     */
    public void updateAttention(String[] eventKeys, BaseParams page, List<BaseItemModel.BaseItemData> relatedItemList,
                         BaseItemModel.BaseItemData itemData, int status, SkuItemView.AttentionCallback callback) {
        if (!MainApp.getInstance().getUserSp().isLogined().get()) {
            IKeyCustomerLogin keyCustomerBridge = ServiceLocator.getService(IKeyCustomerLogin.class);
            keyCustomerBridge.login();
            return;
        }

        SearchKeyWordResult.SkuListBean sku = null;
        if (itemData.getType() == BaseItemModel.ItemType.disableWord) {
            DisableWordItemView.WordItem wordItem = (DisableWordItemView.WordItem) itemData;
            sku = wordItem.getSkuBean();
        } else if (itemData.getType() == BaseItemModel.ItemType.sku) {
            SkuItemView.SkuItemData skuItem = (SkuItemView.SkuItemData) itemData;
            sku = skuItem.getSkuData();
        }
        if (sku == null) {
            Logger2.debug("purchase word to delete is null?");
            return;
        }
        CategoryItemModels.CategoryItem category = null;
        // Finds the nearest category row at or before the acted-on item; that category's id is
        // sent as the class code.
        for (BaseItemModel.BaseItemData item : relatedItemList) {
            if (item.getType() == BaseItemModel.ItemType.category) {
                category = (CategoryItemModels.CategoryItem) item;
            }
            if (item.getType() == BaseItemModel.ItemType.sku || item.getType() == BaseItemModel.ItemType.disableWord) {
            }
            if (itemData == item) {
                break;
            }
        }
        //加入关注发请求成功后打加入关注点
        page.showLoading();
        AttentionParam attentionParam = new AttentionParam();
        attentionParam.setStatus(status);
        attentionParam.setId(sku.getSku_id());
        // The category id is converted to a string by concatenation with an empty string.
        attentionParam.setClass1Code(category.getCategoryData().getId() + "");
        // sku is assigned more than once, so it is not effectively final; this copy lets the
        // anonymous callback capture it.
        SearchKeyWordResult.SkuListBean finalSku = sku;
        RequestHelper.request(service.attention(attentionParam), new RequestCallback2<AttentionResult>() {
            @Override
            public void onRequestOk(AttentionResult result) {
                page.hideLoading();
                callback.onAttentionResult(result);
                // status doubles as the index into eventKeys, so the array must have an entry at
                // every status value used, for example eventKeys[1] for status 1.
                reportSkuEventAt(PurchaseListHelper.this,eventKeys, page, status, finalSku);
            }

            @Override
            public void onRequestFailure(Throwable error) {
                page.hideLoading();
            }
        });
    }

    /**
     * Static entry point that forwards to the final instance method on the given helper.
     */
    public static void reportSkuEventAt(PurchaseListHelper purchaseListHelper,String[] eventKeys, BaseParams page, int skuIndex, SearchKeyWordResult.SkuListBean finalSku) {
        purchaseListHelper.reportSkuEvent(eventKeys, page, skuIndex, finalSku);
    }

    /**
     * Nothing is sent when the page has no presenter; rankId selects the event key from eventKeys,
     * and the sku id goes in the target-page params.
     */
    public final void reportSkuEvent(String[] eventKeys, BaseParams page, int rankId, SearchKeyWordResult.SkuListBean
            finalSku) {
        PageInfo pageInfo = page.getPresenter();
        if (pageInfo != null) {
            EventBuilder builder = pageInfo.newEvent();
            builder.setEventKey(eventKeys[rankId]);
            TrackParams params = new TrackParams();
            params.putString("sku_id", finalSku.getSku_id());
            builder.setToPage(params);
            builder.send();
        }
    }


    /**
     * Writes the sku map as JSON to the file for this cache key, replacing any earlier contents.
     * Null or empty maps are not written. Errors are only logged; the finally block closes the
     * writer, which also flushes buffered text to the file.
     */
    public static synchronized void saveCache(Context context,Map<String, SearchKeyWordResult.SkuListBean> dataCache,String cacheKey) {
        if (dataCache==null||dataCache.size()==0) {
            Logger2.debug("have no data to be cache");
            return;
        }
        File cacheFile = getCacheFile(context,cacheKey);
        if (cacheFile == null) {
            Logger2.debug("can't retrieve cache dir");
            return;
        }
        Gson gson = new Gson();
        JsonWriter jw=null;
        try {
            jw = new JsonWriter(new BufferedWriter(new
                    OutputStreamWriter(new FileOutputStream(cacheFile))));
            // The TypeToken keeps the generic key and value types that erasure would lose, so the
            // map is serialized with the same type that loadCache reads back.
            java.lang.reflect.Type cacheType = new TypeToken<LinkedHashMap<String,
                    SearchKeyWordResult.SkuListBean>>() {
            }.getType();
            gson.toJson(dataCache, cacheType, jw);
        } catch (Exception ex) {
            Logger2.error(ex);
        } finally {
            if (jw != null) {
                try {
                    jw.close();
                } catch (Exception ex2) {
                    Logger2.error(ex2);
                }
            }
        }
    }

    /**
     * Returns the cached map, or null when the cache directory is unavailable, the file is not a
     * regular file, or reading fails. Failures are logged, not thrown.
     */
    public static synchronized Map<String, SearchKeyWordResult.SkuListBean> loadCache(Context context,String cacheKey) {
        File cacheFile = getCacheFile(context,cacheKey);
        if (cacheFile == null) {
            return null;
        }
        if (cacheFile.isFile()) {
            BufferedReader br = null;
            Map<String, SearchKeyWordResult.SkuListBean> model = null;
            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(cacheFile)));
                Gson gson = new Gson();
                Type cacheType = new TypeToken<LinkedHashMap<String, SearchKeyWordResult.SkuListBean>>() {
                }.getType();
                // The declared type is LinkedHashMap, so entries come back in the order they were
                // written.
                model = gson.fromJson(br, cacheType);
            } catch (Exception ex) {
                Logger2.error(ex);
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException ex) {
                        Logger2.error(ex);
                    }
                }
            }
            return model;
        } else {
            // Any path entry that is not a regular file gets a delete attempt before null is
            // returned.
            cacheFile.delete();
        }
        return null;
    }


    /**
     * Asks for confirmation before removing the sku behind a word row or sku row, and routes users
     * who are not logged in to login. On confirm it sends tracking and calls removeSku; on cancel
     * it only sends tracking.
     */
    public void showDeleteDialog(Context activity,String[] clickLogs, BaseParams page, List<BaseItemModel.BaseItemData> relatedItemList,
                          BaseItemModel.BaseItemData itemData, Set<String> userList, int pagePos, String originPage) {
        if (!MainApp.getInstance().getUserSp().isLogined().get()) {
            IKeyCustomerLogin
                    keyCustomerBridge = ServiceLocator
                    .getService(IKeyCustomerLogin.class);
            keyCustomerBridge.login();
            return;
        }
        SearchKeyWordResult.SkuListBean sku = null;
        if (itemData.getType() == BaseItemModel.ItemType.disableWord) {
            DisableWordItemView.WordItem wordItem = (DisableWordItemView.WordItem) itemData;
            sku = wordItem.getSkuBean();
        } else if (itemData.getType() == BaseItemModel.ItemType.sku) {
            SkuItemView.SkuItemData skuItem = (SkuItemView.SkuItemData) itemData;
            sku = skuItem.getSkuData();
        }
        if (sku == null) {
            Logger2.debug("purchase word to delete is null?");
            return;
        }
        CategoryItemModels.CategoryItem category = null;

        int classIndex = -1;
        int skuIndex = -1;
        // Unlike onWordSearchClick, both sku rows and word rows count toward sku_pos here, reset
        // at each category row.
        for (BaseItemModel.BaseItemData item : relatedItemList) {
            if (item.getType() == BaseItemModel.ItemType.category) {
                category = (CategoryItemModels.CategoryItem) item;
                ++classIndex;
                skuIndex = -1;
            }
            if (item.getType() == BaseItemModel.ItemType.sku || item.getType() == BaseItemModel.ItemType.disableWord) {
                ++skuIndex;
            }
            if (itemData == item) {
                break;
            }
        }

        String notNeededStr = sku.getName();
        final String msg = "亲，您真的不再需要" + notNeededStr + "了么？";
        // Colors the first occurrence of the sku name inside the message. With
        // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start joins the span but text at the end
        // does not.
        int start = msg.indexOf(notNeededStr);
        Spannable msgBuilder = new SpannableString(msg);
        msgBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.good_list_price_color)),
                start, start + notNeededStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // These params are built once and shared by the display event and the remove click; the
        // cancel events send no params.
        PageInfo pageInfo = page.getPresenter();
        TrackParams params = new TrackParams();
        params.putString("sku_id", sku.getSku_id());
        params.putString("class_id", category.getCategoryData().getId());
        params.putInt("class_pos",classIndex);
        params.putInt("sku_pos", skuIndex);
        // The display event is sent only for users whose set contains the assembly marker, and
        // only on one of the two matched page URLs.
        if (pageInfo != null && userList != null && userList.contains("ASSEMBLY_PURCHASING_LIST")) {
            if (TextUtils.equals(pageInfo.pageUrl,"https://portal.example/home")) {
                EventBuilder pageDisplay = pageInfo.newEvent();
                pageDisplay.setEventKey("n.11.1934.");
                pageDisplay.setToPage(params);
                pageDisplay.send();
            } else if (TextUtils.equals( pageInfo.pageUrl,"https://store.example/purchase")) {
                EventBuilder pageDisplay = pageInfo.newEvent();
                pageDisplay.setEventKey("n.13.991.");
                pageDisplay.setToPage(params);
                pageDisplay.send();
            }
        }

        AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.create(activity);
        BaseBuilder titleStyle = DialogHelper.createAccentStyle(activity);
        titleStyle.setText("友情提示");
        builder.setTitle(titleStyle);
        BaseBuilder msgStyle = DialogHelper.createMessageStyle(activity);
        msgStyle.setText(msgBuilder);
        builder.setMessage(msgStyle);
        BaseBuilder cancelBuilder = DialogHelper.createSecondaryButton(activity);
        cancelBuilder.setText("再想想");
        DialogButton cancelBtn = (DialogButton) cancelBuilder;
        cancelBtn.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Users without the marker get a single fallback cancel event, whatever the page
                // URL.
                if (pageInfo != null && userList != null) {
                    if (userList.contains("ASSEMBLY_PURCHASING_LIST")) {
                        if (TextUtils.equals(pageInfo.pageUrl, "https://portal.example/home")) {
                            EventBuilder event = pageInfo.newEvent();
                            event.setEventKey("n.11.1935.");
                            event.send();
                        } else if (TextUtils.equals(pageInfo.pageUrl, "https://store.example/purchase")) {
                            EventBuilder event = pageInfo.newEvent();
                            event.setEventKey("n.13.992.");
                            event.send();
                        }
                    } else {
                        EventBuilder event = pageInfo.newEvent();
                        event.setEventKey("n.11.334.0");
                        event.send();
                    }
                }
            }
        });
        builder.addButton(cancelBtn);
        BaseBuilder buttonBuilder = DialogHelper.createTertiaryButton(activity);
        buttonBuilder.setText("不再需要");
        DialogButton removeBtn = (DialogButton) buttonBuilder;
        SearchKeyWordResult.SkuListBean finalSku = sku;
        removeBtn.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tracking mirrors the cancel branch but attaches the sku and position params;
                // removeSku runs afterwards even when no event is sent.
                if (pageInfo != null && userList != null) {
                    if (userList.contains("ASSEMBLY_PURCHASING_LIST")) {
                        if (TextUtils.equals(pageInfo.pageUrl, "https://portal.example/home")) {
                            EventBuilder event = pageInfo.newEvent();
                            event.setEventKey("n.11.1936.");
                            event.setToPage(params);
                            event.send();
                        } else if (TextUtils.equals(pageInfo.pageUrl, "https://store.example/purchase")) {
                            EventBuilder event = pageInfo.newEvent();
                            event.setEventKey("n.13.993.");
                            event.setToPage(params);
                            event.send();
                        }
                    } else {
                        EventBuilder event = pageInfo.newEvent();
                        event.setEventKey("n.11.331.0");
                        event.setToPage(params);
                        event.send();
                    }
                }
                removeSku(page, finalSku, relatedItemList, pagePos, originPage);
            }
        });
        builder.addButton(removeBtn);
        builder.show();
    }

    /**
     * Asks the server to delete one sku, sent as a one-item list under sku_ids. ret 0 shows the
     * server's message, ret 1 refreshes the list, and any other ret only hides the loading
     * indicator.
     */
    public void removeSku(BaseParams page, SearchKeyWordResult.SkuListBean sku, List<BaseItemModel.BaseItemData>
            relatedItemList, int refreshPos, String origin) {
        page.showLoading();
        List<String> skuIds = new ArrayList<>();
        skuIds.add(sku.getSku_id());
        Map<String, List<String>> params = new HashMap<>();
        params.put("sku_ids", skuIds);
        RequestHelper.request(service.deletePurchaseSku(params), new RequestCallback2<BaseResult>() {
            @Override
            public void onRequestOk(BaseResult result) {
                page.hideLoading();
                if (result.getRet() == 0) {
                    String errorMsg = result.getError().getMsg();
                    page.showMessage(errorMsg);
                } else if (result.getRet() == 1) {
                    int nextCurrentT = refreshPos;
                    // When the related list held only this one item, the refresh position is moved
                    // back by one. For example, refreshPos 3 becomes 2.
                    if (relatedItemList != null && relatedItemList.size() == 1) {
                        --nextCurrentT;
                    }
                    refreshPurchaseList(page.getPageContext(),true, 0, nextCurrentT,
                            origin);
                }
            }

            @Override
            public void onRequestFailure(Throwable error) {
                page.hideLoading();
            }
        });
    }




    /**
     * Joins the applicable tags in a fixed order (cheap, often_buy, rec), falling back to norm.
     * For example, a cheap, recommended ssu gives "cheap,rec". A null ssu gives null before
     * skuItem is read.
     */
    public static String buildStrategyTag(PurchaseSsuItemView.ItemData ssuItem, SkuItemView.SkuItemData skuItem) {
        if (ssuItem == null) {
            return null;
        }
        String tag = null;
        if (ssuItem.isCheap()) {
            tag = "cheap";
        }
        if (ssuItem.isOften()) {
            tag = tag == null ? "often_buy" : tag + ",often_buy";
        }
        if (skuItem.getRawData().isRecommend()) {
            tag = tag == null ? "rec" : tag + ",rec";
        }
        if (tag == null) {
            tag = "norm";
        }
        return tag;
    }
    /**
     * Returns a file under a data_cache subfolder of the external cache dir. It returns null when
     * that folder can't be created or is not a directory.
     */
    public static File getCacheFile(Context context,String cacheKey) {
        final String cacheFile = "data_cache";
        File cacheDir = new File(context.getExternalCacheDir(), cacheFile);
        cacheDir.mkdirs();
        if (!cacheDir.exists() || !cacheDir.isDirectory()) {
            Logger2.debug("can't read cache dir " + cacheDir.exists() + "_" + cacheDir.isDirectory());
            return null;
        }
        String filename = buildCacheFileName(context,cacheKey);
        return new File(cacheDir, filename);
    }


    /**
     * Builds the name as key_company_version, for example "list_c1_7" for key "list", company "c1"
     * and versionCode 7. If the package lookup fails, the version part is a fresh random int, so
     * each call gives a different name.
     */
    public static String buildCacheFileName(Context context,String cacheKey) {
        int appVersion = new Random()
                .nextInt();
        try {
            PackageManager pm = context.getPackageManager();
            appVersion = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error(e);
        }
        boolean loginType = MainApp.getInstance().getUserSp().isLogined().get();
        String companyId = null;
        // Without login or company info, the company part is "unknown", so logged-out data goes to
        // a separate file.
        if (loginType && StartupEngine.getInstance().getCompanyInfo() != null) {
            companyId = StartupEngine.getInstance().getCompanyInfo().getCompany_id();
        } else {
            companyId = "unknown";
        }
        return cacheKey + "_" + companyId + "_" + appVersion;
    }
    /**
     * Logs a goods-detail click and then opens goods detail for the clicked ssu, or for the sku
     * alone when purchaseItem is null.
     */
    public static void reportGoodsDetailClick(BaseParams page, CartRemindManager cartHelper, String eventKey,
                                        List<BaseItemModel.BaseItemData> relatedItemList,boolean keepCart, PurchaseSsuItemView.ItemData purchaseItem,
                                        boolean isAttention,String originPage) {
        CategoryItemModels.CategoryItem category = null;
        SkuItemView.SkuItemData sku = null;
        int addcartType = 0;
        int classIndex = -1;
        int skuIndex = -1;
        int ssuIndex = -1;
        for (BaseItemModel.BaseItemData item : relatedItemList) {
            if (item.getType() == BaseItemModel.ItemType.category) {
                category = (CategoryItemModels.CategoryItem) item;
                ++classIndex;
                skuIndex = -1;
            }
            // At a sku row, the comparison switches to its embedded ssu. Clicking the embedded ssu
            // therefore matches at the sku row, and ssu_pos starts at 1 for it and 2 for the next
            // separate ssu row.
            if (item.getType() == BaseItemModel.ItemType.sku) {
                ++skuIndex;
                sku = (SkuItemView.SkuItemData) item;
                item = sku.getSsuData();
                ssuIndex = 0;
            }
            // item is null here when the sku row has no embedded ssu, so the null check guards the
            // type read.
            if(item!=null&&item.getType()!=null&&item.getType()==BaseItemModel.ItemType.ssu){
                ++ssuIndex;
            }
            if (item == purchaseItem) {
                break;
            }
        }
        // addcar_type is 1 when the sku is a favorite, else 2 when isAttention is set, else 0; sku
        // is the last sku row at or before the match.
        if(sku.getSkuData().getFavoritestatus()==1){
            addcartType = 1;
        }else {
            if (isAttention) {
                addcartType = 2;
            }
        }

        String itemKey = buildStrategyTag(purchaseItem, sku);
        // With keepCart, the event key gets the ssu unique id and ssu-level params are added;
        // otherwise it gets the sku id.
        eventKey += keepCart ? purchaseItem.getSsuData().getUnique_id() : sku.getSkuData().getSku_id();
        PageInfo pageInfo = page.getPresenter();
        if (pageInfo != null) {
            TrackParams params = new TrackParams();
            params.putString("class_id", category.getCategoryData().getId());
            params.putInt("class_pos", classIndex);
            params.putString("sku_id", sku.getSkuData().getSku_id());
            params.putInt("sku_pos", skuIndex);
            params.putString("strategy", itemKey);
            params.putValue("is_invalid", sku.getSkuData().getReplace_info().getIs_replace());
            params.putInt("addcar_type", addcartType);
            if (keepCart) {
                params.putString("activity_id", purchaseItem.getSsuData().getBig_activity_id());
                params.putString("ssu_id", purchaseItem.getSsuData().getUnique_id());
                params.putInt("ssu_pos", ssuIndex);
                params.putString("tag", purchaseItem.getSsuData().getTag());
            }
            EventBuilder builder = pageInfo.newEvent();
            builder.setEventKey(eventKey);
            builder.setToPage(params);
            builder.send();
        }

        if(purchaseItem!=null){
            IKeyCustomerGoods keyCustomerBridge = ServiceLocator.getService(IKeyCustomerGoods.class);
            keyCustomerBridge.goodsDetailWithListType(purchaseItem.getSsuData().getUnique_id(),sku.getSkuData().getSku_id(),originPage);
        }else{
            IKeyCustomerGoods keyCustomerBridge = ServiceLocator.getService(IKeyCustomerGoods.class);
            keyCustomerBridge.goodsDetailWithListType(null,sku.getSkuData().getSku_id(),originPage);
        }
    }


    /**
     * Sets the cart count and stock state on an ssu row. An available_amount of -1 means no limit:
     * no tip, and adding stays enabled. For example, an available amount of 5 with 5 in the cart
     * shows the tip and disables adding.
     */
    public static void fillStockInfo(PurchaseSsuItemView.ItemData ssuItem) {
        CartRemindManager cartHelper = CartRemindManager.getInstance();
        GoodsBaseInfo ssuData = ssuItem.getSsuData();
        ssuItem.setCartNum(CartRemindManager.getGoodsNum(ssuData.getUnique_id()));
        StatusRemindInfo info = cartHelper.resolveStatusRemindInfo(ssuData);
        if (info.getAvailable_amount() != -1 && ssuItem.getCartNum() > 0) {
            ssuItem.setPromoteLimitTip(info.getStock_remind());
        } else {
            ssuItem.setPromoteLimitTip(null);
        }
        ssuItem.setAddEnable(!(info.getAvailable_amount() != -1 && ssuItem.getCartNum() >= info.getAvailable_amount()));
    }

    public static void showToast(String errorMsg) {
        DialogHelper.showToastText(errorMsg);
    }

    /**
     * Logs a tap on an ssu row. Here ssuIndex resets to -1 at each sku row, so the embedded ssu is
     * position 0 and the next separate ssu row is 1. A sku row with no embedded ssu is compared as
     * itself.
     */
    public static void reportSsuClick(String eventKey, PurchaseSsuItemView.ItemData ssuItem,
                                      List<BaseItemModel.BaseItemData> relatedItemList, Set<String> userList,
                                      BaseParams page, boolean isAttention) {
        CategoryItemModels.CategoryItem category = null;
        SkuItemView.SkuItemData sku = null;

        int classIndex = -1;
        int skuIndex = -1;
        int ssuIndex = -1;
        for (BaseItemModel.BaseItemData item : relatedItemList) {
            if (item.getType() == BaseItemModel.ItemType.category) {
                category = (CategoryItemModels.CategoryItem) item;
                ++classIndex;
                skuIndex = -1;
            }
            if (item.getType() == BaseItemModel.ItemType.sku) {
                ++skuIndex;
                sku = (SkuItemView.SkuItemData) item;
                if (sku.getSsuData() != null) {
                    item = sku.getSsuData();
                }
                ssuIndex = -1;
            }
            if(item.getType()==BaseItemModel.ItemType.ssu){
                ++ssuIndex;
            }
            if (item == ssuItem) {
                break;
            }
        }

        int addcartType = 0;
        // addcar_type follows the same rule as reportGoodsDetailClick, but a missing sku or
        // missing sku data leaves it at 0.
        if (sku != null && sku.getSkuData() != null) {
            if (sku.getSkuData().getFavoritestatus() == 1) {
                addcartType = 1;
            } else {
                if (isAttention) {
                    addcartType = 2;
                }
            }
        }

        String itemKey = buildStrategyTag(ssuItem, sku);
        PageInfo pageInfo = page.getPresenter();
        if (pageInfo != null) {
            TrackParams params = new TrackParams();
            params.putString("class_id", category.getCategoryData().getId());
            params.putInt("class_pos", classIndex);
            params.putString("sku_id", sku.getSkuData().getSku_id());
            params.putInt("sku_pos", skuIndex);
            params.putString("strategy", itemKey);
            params.putValue("is_invalid", sku.getSkuData().getReplace_info().getIs_replace());
            params.putInt("addcar_type", addcartType);
            params.putString("activity_id", ssuItem.getSsuData().getBig_activity_id());
            params.putString("ssu_id", ssuItem.getSsuData().getUnique_id());
            params.putInt("ssu_pos", ssuIndex);
            params.putString("tag", ssuItem.getSsuData().getTag());


            EventBuilder builder = pageInfo.newEvent();
            // The event key always gets the ssu unique id, whatever the page or sku.
            builder.setEventKey(eventKey + ssuItem.getSsuData().getUnique_id());
            builder.setToPage(params);
            builder.send();
        }
    }
    /**
     * Receives the results of loading categories: the raw payload together with its derived
     * category list, valid sku ids, category map by id, sku cache, tag info, header item and
     * scope. onLoadFinished signals that loading has ended.
     */
    public interface PurchaseLoadCallback {
        void onCategoriesLoaded(PurchaseCategoryWithSkuIdsResult payload,
                                List<CategoryItemModels.CategoryItem> categories,
                                List<String> validSkuIds,
                                LinkedHashMap<String, PurchaseCategoryWithSkuIdsResult.CategoryWithSkuIdsInfo> mappedCategoryIds,
                                Map<String, SearchKeyWordResult.SkuListBean> skuCache,
                                PersonalcenterResult.Data.TagInfo tagInfo,
                                DataHolderContainer.CategoryHeader recommendInfoItem,
                                String scope);
        void onLoadFinished();
    }

}
