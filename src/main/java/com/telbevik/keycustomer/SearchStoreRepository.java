/*
 * Stores recent store-name searches as one newline-joined preference string and forwards
 * store-list and store-switch requests to a UserApiClient. addHistory reads the current names
 * through getHistory, reorders and trims them, then writes the whole string back.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.keycustomer.prefs.StoreSearchHistorySp;
import com.telbevik.keycustomer.ui.store.select.bean.ChangeCompanyParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店搜索：搜索历史（StoreSearchHistory 表中以换行分隔的门店名，最近的在前，最多 10 条）、门店列表、切换门店
 */
public final class SearchStoreRepository {
    public static final int MAX_HISTORY = 10;
    private static volatile SearchStoreRepository instance;

    public final StoreSearchHistorySp historySp;
    public final UserApiClient apiClient;

    private SearchStoreRepository(Context context) {
        this.historySp = ServiceLocator2.get(context, StoreSearchHistorySp.class);
        this.apiClient = new UserApiClient();
    }

    public static SearchStoreRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchStoreRepository.class) {
                if (instance == null) {
                    instance = new SearchStoreRepository(context);
                }
            }
        }
        return instance;
    }

    public List<String> getHistory() {
        List<String> list = new ArrayList<>();
        String saved = historySp.storeSearchHistory().get();
        if (!TextUtils.isEmpty(saved)) {
            // Blank segments are skipped, so an empty or cleared value gives an empty list.
            for (String name : saved.split("\n")) {
                if (!TextUtils.isEmpty(name)) {
                    list.add(name);
                }
            }
        }
        return list;
    }

    /**
     * 把门店名放到历史最前面（已有的先去掉）
     */
    public void addHistory(String name) {
        List<String> list = getHistory();
        // Example: ["A","B","C"] plus "B" becomes ["B","A","C"]; with 10 names stored, a new one
        // makes 11 and the loop below cuts the oldest, the last entry.
        list.remove(name);
        list.add(0, name);
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        historySp.storeSearchHistory().set(TextUtils.join("\n", list));
    }

    public void clearHistory() {
        // Writes an empty string rather than removing the value; getHistory reads it as no
        // history.
        historySp.storeSearchHistory().set("");
    }

    public void loadStores(RequestCallback2<StoreListResult> callback) {
        apiClient.loadCompanyInfo(callback);
    }

    public void changeCompany(String storeId, RequestCallback2<ChangeCompanyResult> callback) {
        apiClient.changeCompany(new ChangeCompanyParam(storeId), callback);
    }
}
