/*
 * Holds the state of the store search page in LiveDataHolders. The companies field is the one
 * source used for matching history. loadCompanies uses stores handed over earlier through
 * setCompanies, or else fetches the groups from the repository and flattens them. After either
 * path it rebuilds the history list. search records the keyword and adds non-empty text to
 * history. selectStore posts the repository's change result to loginResult, or null when the
 * request fails.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.ui.store.select.bean.Company;
import com.telbevik.keycustomer.ui.store.select.bean.CompanyGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店搜索页的数据：输入的关键词、全部门店（由列表过滤）、搜索历史对应的门店、切换门店的结果
 */
public final class CompanySearchViewModel extends ViewModel {
    public final SearchStoreRepository repository;
    public final LiveDataHolder<String> keyword = new LiveDataHolder<>("");
    public final LiveDataHolder<List<Company>> companyList = new LiveDataHolder<>();
    public final LiveDataHolder<List<Company>> historyCompanies = new LiveDataHolder<>();
    public final LiveDataHolder<ChangeCompanyResult> loginResult = new LiveDataHolder<>();
    public final SearchState searchState = new SearchState();
    /**
     * history matching reads only this list, and setCompanies replaces it.
     */
    public List<Company> companies = new ArrayList<>();

    public CompanySearchViewModel(SearchStoreRepository repository) {
        this.repository = repository;
    }

    public void setCompanies(List<Company> list) {
        // The copy isolates later edits by the caller; the argument must not be null, because the
        // ArrayList copy constructor throws on null.
        companies = new ArrayList<>(list);
        companyList.setValue(companies);
    }

    /**
     * 没有从上个页面带来门店时从服务端取，然后显示搜索历史
     */
    public void loadCompanies() {
        // Stores set through setCompanies before this call skip the request entirely.
        if (!companies.isEmpty()) {
            loadHistory();
            return;
        }
        repository.loadStores(new RequestCallback2<StoreListResult>() {
            @Override
            public void onRequestOk(StoreListResult result) {
                List<Company> all = new ArrayList<>();
                // Only ret == 1 with a non-null list counts. Any other reply gives an empty list,
                // which clears both the stores and the history.
                if (result != null && result.getRet() == 1 && result.getData() != null && result.getData().getList() != null) {
                    for (CompanyGroup group : result.getData().getList()) {
                        if (group.getStores() != null) {
                            all.addAll(group.getStores());
                        }
                    }
                }
                // setCompanies runs first because loadHistory matches names against companies.
                setCompanies(all);
                loadHistory();
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                // On failure the stores are left unchanged and only the history is refreshed.
                loadHistory();
            }
        });
    }

    /**
     * 搜索历史中仍在门店列表里的门店
     */
    public void loadHistory() {
        List<Company> list = new ArrayList<>();
        // The result follows the repository's history order. Each name maps to the first store
        // with an equal name, and names with no such store are dropped. For example, history
        // ["A","B"] with only store A gives [A].
        for (String name : repository.getHistory()) {
            for (Company company : companies) {
                if (name.equals(company.getName())) {
                    list.add(company);
                    break;
                }
            }
        }
        historyCompanies.setValue(list);
    }

    public LiveData<List<Company>> getCompanyLiveData() {
        return historyCompanies;
    }

    public void search(String word) {
        searchState.text = word;
        // A null word is stored as "" in keyword, while searchState.text keeps the null.
        keyword.setValue(word == null ? "" : word);
        // Null or empty text updates the keyword but is not added to history.
        if (!TextUtils.isEmpty(word)) {
            addHistory(word);
        }
    }

    public void addHistory(String name) {
        repository.addHistory(name);
        loadHistory();
    }

    public void clearHistory() {
        repository.clearHistory();
        loadHistory();
    }

    public void clearKeyword() {
        searchState.text = "";
        keyword.setValue("");
    }

    public String getKeyword() {
        String value = keyword.getValue();
        return value == null ? "" : value;
    }

    public SearchState getSearchState() {
        return searchState;
    }

    public void selectStore(String storeId) {
        repository.changeCompany(storeId, new RequestCallback2<ChangeCompanyResult>() {
            @Override
            public void onRequestOk(ChangeCompanyResult result) {
                loginResult.setValue(result);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                // null tells observers that the request failed.
                loginResult.setValue(null);
            }
        });
    }

    /**
     * 最近一次提交搜索的文字
     */
    public static final class SearchState {
        public String text = "";

        public String getText() {
            return text;
        }
    }
}
