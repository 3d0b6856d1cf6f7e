/*
 * Loads the purchase category schema and the SKUs it lists, caches them, and reports to registered
 * callbacks. refreshPurchaseList requests the schema. processCategories builds category items,
 * names and infos from the class1 entry at class1Index and collects its SKU ids. loadSkusAsync
 * then fetches those ids in timed batches on a background thread. Each batch reply is merged into
 * skuCache, saved and posted to the UI thread, where dispatchResults hands every listener copies
 * of the current state.
 */
package com.telbevik.keycustomer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.telbevik.android.cms.utils.HandlerUtils;
import com.telbevik.keycustomer.net.params.InventoryGetSkuByIdsRequestNew;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.InventorySkuInfoBean;
import com.telbevik.keycustomer.net.result.PersonalcenterResult;
import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;
import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PurchaseCategoryManager extends PurchaseListHelper{
   /**
    * This is a plain list: listeners are added and iterated without the lock, and the same
    * callback can be added twice.
    */
   public List<PurchaseLoadCallback> listeners = new ArrayList<>();
    public boolean loaded = false;
    public PurchaseCategoryWithSkuIdsResult.PurchaseConfig purchaseConfig;
     /**
      * Holds SKU details keyed by sku id. The UI-thread dispatch and the background batch replies
      * both use it, and each access here goes through lock.
      */
     public Map<String, SearchKeyWordResult.SkuListBean> skuCache = new HashMap<>();

    public UserSp userSp;
    public LinkedHashMap<String, PurchaseCategoryWithSkuIdsResult.CategoryWithSkuIdsInfo> categoryInfos = new LinkedHashMap<>();

    public List<CategoryItemModels.CategoryItem> categoryItems = new ArrayList<>();
     public PurchaseCategoryWithSkuIdsResult categoryResult;

     public List<String> categoryNames = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    public static PurchaseCategoryManager instance;
    public final Object lock = new Object();
    public ArrayList<String> wordList = new ArrayList<>();

    public PersonalcenterResult.Data.TagInfo tagInfo;

    public DataHolderContainer.CategoryHeader rawData;

     public int class1Index;

    public PurchaseCategoryManager() {
        userSp = ServiceLocator2.get(MainApp.getInstance(), UserSp.class);
    }

    /**
     * Lazily creates the single instance, checking again inside the class lock so two threads
     * racing here build only one.
     */
    public static PurchaseCategoryManager getInstance() {
        if (instance == null) {
            synchronized (PurchaseCategoryManager.class) {
                if (instance == null) {
                    instance = new PurchaseCategoryManager();
                }
            }
        }
        return instance;
    }

     /**
      * Leaves skuCache, categoryResult, tagInfo and rawData as they are; only the category lists,
      * word list and config are reset.
      */
     public final void clearCaches() {
        synchronized(lock) {
            wordList.clear();
            categoryInfos.clear();
            categoryItems.clear();
            categoryNames.clear();
            wordList.clear();
            purchaseConfig = null;
        }
    }

    private void dispatchResults() {

        for (PurchaseLoadCallback callback : listeners) {
            try {
                synchronized(lock) {
                    // Each listener gets fresh copies taken under the lock, so it can keep or
                    // change them without touching the manager's state while batches keep
                    // arriving.
                    callback.onCategoriesLoaded(categoryResult, new ArrayList<>(categoryItems), new ArrayList<>(categoryNames), new LinkedHashMap<>(categoryInfos), new HashMap<>(skuCache), tagInfo, rawData, null);
                }
            }catch (Exception e){
                // A failing listener is logged and the loop goes on to the next one.
                Logger2.e(e);
            }
        }

    }

    public final void notifyListenersDone() {

        // Unlike dispatchResults, an exception from one callback here is not caught and stops the
        // loop.
        for (PurchaseLoadCallback callback : listeners) {
            callback.onLoadFinished();
        }
    }

    public void restoreSkuCache(Context context) {
        initService(context);
        Map<String, SearchKeyWordResult.SkuListBean> skus = loadCache(context, "data_word_sku");
        synchronized (lock) {
            // The stored map replaces the cache; when nothing is stored, the cache ends up empty.
            skuCache.clear();
            if(skus != null) {
                skuCache.putAll(skus);
            }
        }
    }

    public final void processCategories(final Context context, PurchaseCategoryWithSkuIdsResult t, String listType) {
        int cid = 1;
        List<InventorySkuInfoBean> skuInfos = new ArrayList<>();
        List<Object> skuList = new ArrayList<>();
        synchronized (lock) {
            // Set first so that isSkuCacheFresh and loadSkuBatches see the new config's times and
            // batch settings.
            purchaseConfig = t.getData().getConfig();
        }
        PurchaseCategoryWithSkuIdsResult.Data data = t.getData();
        this.categoryResult = t;
        // An index past the end, such as class1Index 2 with two entries, clears the cached SKUs
        // and ends the load with an empty id list and type 1.
        if(data.getClass1_list() == null ||data.getClass1_list().size() <=class1Index ){
            Logger2.d("word list is null,is it ok?");
            synchronized (lock) {
                skuCache.clear();
            }
            notifyListenersDone();
            loadSkusAsync(context, skuList, cid, listType);
            return;
        }
        PurchaseCategoryWithSkuIdsResult.Class1ListBean class1 =  data.getClass1_list().get(class1Index);
        // A null entry reports done but still falls through to pruning and an empty SKU load.
        if(class1 == null){
            notifyListenersDone();
        } else {
            if(class1.getClass2_list() == null){
                notifyListenersDone();
                return;
            }
            cid = class1.getType();
            // Type 3 keeps the whole schema data as a header, type 4 keeps the company guide tag,
            // and other types drop both. Types 3 and 4 each leave the other field as an earlier
            // load set it.
            if (cid == 3) {
                rawData = new DataHolderContainer.CategoryHeader();
                rawData.setRawData(data);
            } else if (cid == 4) {
                tagInfo = t.getData().getNormal_company_guide();
            } else {
                rawData = null;
                tagInfo = null;
            }

            int index = 0;
            for (final PurchaseCategoryWithSkuIdsResult.CategoryWithSkuIdsInfo i : class1.getClass2_list()) {
                // Entries without sku_list_infos are skipped and do not advance index, so the
                // divider rule counts only kept categories.
                if (i == null || i.getSku_list_infos() == null) {
                    continue;
                }
                CategoryItemModels.CategoryItem item = toCategoryItem(i);
                item.setShowDivider(index != 0);
                categoryItems.add(item);
                categoryNames.add(item.getCategoryName());
                index++;
                if (i.skuInfos != null) {
                    skuInfos.addAll(i.skuInfos);
                }
                // A repeated id overwrites the earlier info, while items and names keep both
                // entries.
                categoryInfos.put(i.getId(), i);
                if (i.getSku_list() != null) {
                    skuList.addAll(i.getSku_list());
                }
            }
        }

        synchronized (lock) {
            Iterator iter = skuCache.keySet().iterator();
            while (iter.hasNext()) {
                Object key = iter.next();
                // An entry survives only if it is still within cache_time and its key is in
                // wordList. All others are dropped through the iterator, which avoids a
                // ConcurrentModificationException.
                if (isSkuCacheFresh(skuCache.get(key)) && wordList.contains(key)) {

                } else {
                    iter.remove();
                }
            }
        }


        loadSkusAsync(context, skuList, cid, listType);

    }

    public boolean hasListener(PurchaseLoadCallback callback) {
        return listeners.contains(callback);
    }

    /**
     * An entry is fresh when current_time minus the bean's timestamp is below cache_time, e.g.
     * 1000 - 900 = 100 < 300. A null bean or a missing config counts as stale.
     */
    public final boolean isSkuCacheFresh(SearchKeyWordResult.SkuListBean skuListBean) {
        synchronized (lock) {
            return (skuListBean != null) && (purchaseConfig != null) &&
                    ((purchaseConfig.getCurrent_time() - skuListBean.getTimestamp()) < purchaseConfig.getCache_time());
        }
    }

    public final void loadSkusAsync(final Context context, final List<Object> skuList, final int cid, final String listType) {
        // Runs the batches off the calling thread because loadSkuBatches sleeps between requests.
        ThreadPools.BACKGROUND_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                loadSkuList(context, skuList, cid, listType);
            }
        });
    }

    private void loadSkuList(Context context, List<Object> skuList, int cid, String listType) {
        loadSkuBatches(context, skuList, cid, listType);
    }

    public final void loadSkuBatches(final Context context, final List<Object> skuList, final int cid, final String listType) {
        // With no ids there is nothing to fetch, so listeners are told the load is done.
        if (skuList == null || skuList.size() == 0) {
            notifyListenersDone();
            return;
        }
        PurchaseCategoryWithSkuIdsResult.PurchaseConfig config = purchaseConfig;
        // Without a config there is no batch size or interval, so this returns without notifying
        // listeners.
        if (config == null) {
            return;
        }
        List<Object> sub = new ArrayList<>();
        if (config.getForce_update() == 1) {
            synchronized (lock) {
                skuCache.clear();
            }
        }
        int count = 0;
        int size = config.getLoad_size();
        long inter = config.getLoad_interval();
        List<Object> all = new ArrayList<>();
        synchronized (lock) {
            all.addAll(skuList);
        }
        for (Object c : all) {
            count++;
            sub.add(c);
            // With load_size 3 and 7 ids, requests go out for ids 1-3 and 4-6, each followed by a
            // load_interval sleep, and the last id is sent after the loop without a sleep. A
            // load_size of 0 or less sends each id alone.
            if (count >= size) {
                Logger2.log("start load sku ");
                // Each request gets its own sub list, and a new one is started after every
                // request, so in-flight requests never share a list.
                requestSkuBatch(context, sub, cid, listType);
                Logger2.log("wait for load sku");
                SystemClock.sleep(inter);
                count = 0;
                sub = new ArrayList<>();
            }
        }
        if (sub.size() > 0) {
            requestSkuBatch(context, sub, cid, listType);
        }
    }

    public final void requestSkuBatch(final Context context, final List<Object> sub, int cid, String type) {
        InventoryGetSkuByIdsRequestNew igsbirn = new InventoryGetSkuByIdsRequestNew();
        igsbirn.sku_ids = sub;
        igsbirn.type = cid;
        igsbirn.listType = type;
        RequestHelper.request(service.getCategorySku(igsbirn), new RequestCallback2<BaseResult<List<SearchKeyWordResult.SkuListBean>>>() {
            @Override
            public void onRequestOk(BaseResult<List<SearchKeyWordResult.SkuListBean>> t) {
                // Only a successful reply with data is merged. The whole cache is saved after each
                // batch and a dispatch is posted, so listeners see results grow batch by batch.
                if (!showErrorIfFailed(t)) {
                    if (t.getData() != null) {

                        synchronized (lock) {
                            for (SearchKeyWordResult.SkuListBean bean : t.getData()) {
                                skuCache.put(bean.getSku_id(), bean);
                            }
                            saveCache(context, skuCache, "data_word_sku");
                            postDispatchResults();
                        }
                    }
                }

                sub.clear();
            }

            @Override
            public void onRequestFailure(Throwable e) {
                // A failed batch still posts a dispatch, so listeners receive whatever the cache
                // already holds.
                showToast(context.getResources().getString(R.string.request_failed_try_again));
                postDispatchResults();
                sub.clear();
            }
        });
    }

    public final void postDispatchResults() {
        // dispatchResults runs on the UI thread even when a batch reply arrives on another thread.
        HandlerUtils.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchResults();
            }
        });

    }

    public void addListener(PurchaseLoadCallback callback) {
        if (callback != null) {
            listeners.add(callback);
        }
    }

    @Override
    public void refreshPurchaseList(final Context context, final boolean isEnterprise, int pageType, int class1Index, String listtype) {
        this.class1Index = class1Index;
        // A non-enterprise refresh after a successful load only reports done and sends no request;
        // enterprise refreshes always refetch, starting from the SKUs saved on the device.
        if (!isEnterprise && loaded) {
            notifyListenersDone();
            return;
        }
        clearCaches();
        if(isEnterprise){
            restoreSkuCache(context);
        }
        Map<String,String> params = new HashMap<>();
        if(!TextUtils.isEmpty(userSp.companyId().get(""))){
            params.put("company_id",userSp.companyId().get(""));
        }
        if(!TextUtils.isEmpty(listtype)){
            params.put("listType",listtype);
        }
        RequestHelper.request(service.getPurchaseSchema(params), new RequestCallback2<PurchaseCategoryWithSkuIdsResult>() {
            @Override
            public void onRequestOk(PurchaseCategoryWithSkuIdsResult t) {
                // A null reply, or a ret other than 1, goes down the failure path with no
                // throwable.
                if (t == null || t.getRet() != 1) {
                    this.onRequestFailure(null);
                    return;
                }
                clearCaches();
                // loaded is set only here, so later non-enterprise refreshes skip the request.
                loaded = true;
                processCategories(context, t, listtype);
            }

            @Override
            public void onRequestFailure(Throwable e) {
                showToast(context.getResources().getString(R.string.request_failed_try_again));
                notifyListenersDone();
            }
        });
    }


}
