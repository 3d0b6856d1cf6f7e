/*
 * Drives the search screens: the keyword, filters and page live here, and every filter change
 * funnels into request, which posts one accurate-search page and publishes the result, loading
 * flag and error text through observable holders. Typed text arrives through historyWords, whose
 * forever observer calls inputWord to fetch suggestions; search commits a keyword, records it in
 * the preference-backed history and switches tabState to the result page. Hot words and recently
 * viewed goods load independently and replace their holders only on a successful reply.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telbevik.keycustomer.net.result.GetAssociationalWordsResult;
import com.telbevik.keycustomer.net.result.SearchHistoryKeyWord;
import com.telbevik.keycustomer.prefs.PurchaseSearchHistorySp;
import com.telbevik.keycustomer.ui.search.entity.GetPurchaseHotRecommendResult;
import com.telbevik.keycustomer.ui.search.entity.RecentlyGoodsBean;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.ui.search.entity.SearchResultAccurateParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页的状态：当前关键词与来源、排序（1 综合、2 价格升序、3 价格降序）、仅看有货、选中的通用词，
 * 搜索结果、热词与默认词、最近浏览的商品、联想词和搜索历史（存在 PurchaseSearchHistorySp，最多 10 条，最新的在前）。
 * tab 状态 1 为搜索词页，65536 为结果页。
 */
public class SearchViewModel extends ViewModel {
    public static final int TAB_WORD = 1;
    public static final int TAB_RESULT = 65536;
    public static final int PAGE_SIZE = 20;
    public static final int HISTORY_MAX = 10;

    public final SearchApi searchApi;
    public final LiveDataHolder<Integer> tabState = new LiveDataHolder<>();
    public final LiveDataHolder<Boolean> loadingLiveData = new LiveDataHolder<>();
    public final LiveDataHolder<SearchKeyWordResult> keyWordResult = new LiveDataHolder<>();
    /**
     * Starts as an empty list, and setSelectedWords turns null into an empty list, so request
     * never sends a null word list.
     */
    public final LiveDataHolder<List<String>> selectedWords = new LiveDataHolder<List<String>>(new ArrayList<String>());
    /**
     * Sort 1 and stock filter 0 are the starting values; request falls back to the same numbers if
     * either holder is empty.
     */
    public final LiveDataHolder<Integer> sortType = new LiveDataHolder<>(1);
    public final LiveDataHolder<Integer> stockState = new LiveDataHolder<>(0);
    public final LiveDataHolder<GetPurchaseHotRecommendResult.Data> hotRecommend = new LiveDataHolder<>();
    public final LiveDataHolder<GetPurchaseHotRecommendResult.Data.DefaultWord> defaultWord = new LiveDataHolder<>();
    public final LiveDataHolder<List<RecentlyGoodsBean.RecentlyGoods>> recentGoods = new LiveDataHolder<>();
    public final LiveDataHolder<List<SearchHistoryKeyWord.DataBean>> historyList = new LiveDataHolder<>();
    /**
     * 搜索框里的文字：SearchController 把输入写进来，也把这里的改动（点历史词、热词）写回输入框
     */
    public final LiveDataHolder<String> historyWords = new LiveDataHolder<>();
    /**
     * Last text seen by inputWord; used to skip repeated input and to drop suggestion replies for
     * text that has since changed.
     */
    public final LiveDataHolder<String> searchWord = new LiveDataHolder<>();
    public final LiveDataHolder<List<String>> fuzzyWords = new LiveDataHolder<>();
    public final LiveDataHolder<String> errorMessage = new LiveDataHolder<>();

    public SearchRequest pageSource;
    public String keyWord = "";
    public int sourceId;
    /**
     * Stored by setSearchMode; tabState follows it only while there is no keyword.
     */
    public int searchMode = TAB_WORD;
    /**
     * Page of the last successful result; set only on success, so a failed loadMore asks for the
     * same next page again.
     */
    public int page = 1;
    /**
     * 按通用词重新搜索时为 true：结果页保留已建好的通用词标签和选中状态
     */
    public boolean skipKeyWordUpdate;

    public SearchViewModel() {
        searchApi = ServiceLocator.createDefault(ServiceFactory.class).create(SearchApi.class);
        // History is read from preferences once here; afterwards addHistory and clearHistory keep
        // historyList in step with what they write.
        historyList.setValue(readHistory());
        // Field initialisers run before the constructor body, so inputObserver already exists here
        // although it is declared below.
        historyWords.observeForever(inputObserver);
    }

    /**
     * Bridges typed text into inputWord; registered forever in the constructor, so onCleared
     * removes it to keep it from outliving the model.
     */
    public final androidx.lifecycle.Observer<String> inputObserver = new androidx.lifecycle.Observer<String>() {
        @Override
        public void onChanged(String word) {
            inputWord(word);
        }
    };

    @Override
    protected void onCleared() {
        historyWords.removeObserver(inputObserver);
    }

    public void load(SearchRequest request) {
        this.pageSource = request;
        // Opening the page always starts on the word tab and refreshes recent goods; hot words
        // load separately through loadHotWords or refresh.
        tabState.setValue(TAB_WORD);
        loadRecentGoods();
    }

    public SearchRequest getPageSource() {
        return pageSource;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public int getSourceId() {
        return sourceId;
    }

    public LiveDataHolder<Integer> getTabState() {
        return tabState;
    }

    public LiveDataHolder<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public LiveDataHolder<List<String>> getSelectedWords() {
        return selectedWords;
    }

    public LiveDataHolder<Integer> getSortType() {
        return sortType;
    }

    public LiveDataHolder<Integer> getStockState() {
        return stockState;
    }

    public LiveDataHolder<List<RecentlyGoodsBean.RecentlyGoods>> getRecentGoods() {
        return recentGoods;
    }

    public LiveDataHolder<List<SearchHistoryKeyWord.DataBean>> getHistoryWords() {
        return historyList;
    }

    public boolean isSkipKeyWordUpdate() {
        return skipKeyWordUpdate;
    }

    /**
     * 新关键词搜索：记入历史、清空通用词选择、回到第一页并切到结果页。空关键词不搜索
     */
    public void search(int sourceId, String word) {
        // Blank or whitespace-only input does nothing; otherwise the trimmed text is used, e.g. "
        // tea " is searched and stored as "tea".
        if (word == null || TextUtils.isEmpty(word.trim())) {
            return;
        }
        this.keyWord = word.trim();
        this.sourceId = sourceId;
        // A new keyword discards any selected general words, and false makes the result page
        // rebuild its word labels.
        this.skipKeyWordUpdate = false;
        selectedWords.setValue(new ArrayList<String>());
        // Written back only when different; the write reaches inputWord through the forever
        // observer, which then fetches suggestions for the committed keyword.
        if (!this.keyWord.equals(historyWords.getValue())) {
            historyWords.setValue(this.keyWord);
        }
        addHistory(this.keyWord);
        tabState.setValue(TAB_RESULT);
        request(1);
    }

    public void setSelectedWords(List<String> words) {
        selectedWords.setValue(words == null ? new ArrayList<String>() : words);
        // Set before the request, so it is already true when the result arrives; search resets it.
        skipKeyWordUpdate = true;
        request(1);
    }

    public void setSortType(int type) {
        // Changing sort or stock filter always restarts at page 1 with the current keyword; with
        // no keyword, request returns at once.
        sortType.setValue(type);
        request(1);
    }

    public void setStockFilter(int inStock) {
        stockState.setValue(inStock);
        request(1);
    }

    /**
     * 没有关键词时没有结果可看，回到该模式对应的页面
     */
    public void setSearchMode(int mode) {
        this.searchMode = mode;
        // Example: switching mode with no keyword moves tabState to that mode; with keyword "tea"
        // the result page stays showing.
        if (TextUtils.isEmpty(keyWord)) {
            tabState.setValue(mode);
        }
    }

    /**
     * 切换门店或分类后重新加载：有关键词时重搜第一页，并刷新热词与最近浏览
     */
    public void refresh() {
        if (!TextUtils.isEmpty(keyWord)) {
            request(1);
        }
        loadHotWords();
        loadRecentGoods();
    }

    public void loadMore() {
        SearchKeyWordResult last = keyWordResult.getValue();
        // No earlier result, the last page already shown, or a request still running all skip
        // loading; the loading check keeps a fast scroll from asking for the same page twice.
        if (last != null && !last.isLastPage() && !Boolean.TRUE.equals(loadingLiveData.getValue())) {
            request(page + 1);
        }
    }

    public final void request(final int pageNo) {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        Integer sort = sortType.getValue();
        Integer stock = stockState.getValue();
        SearchResultAccurateParam param = new SearchResultAccurateParam(keyWord, selectedWords.getValue(),
                sort == null ? 1 : sort, stock == null ? 0 : stock, pageNo, PAGE_SIZE);
        // Set before sending; both callbacks reset it, and loadMore reads it to avoid overlapping
        // requests.
        loadingLiveData.setValue(true);
        RequestHelper.request(searchApi.accurateSearch(param), new RequestCallback2<SearchKeyWordResult>() {
            @Override
            public void onRequestOk(SearchKeyWordResult response) {
                loadingLiveData.setValue(false);
                // A ret other than 1, or missing data, counts as failure: the server's message is
                // shown when present, else the generic network error, and keyWordResult and page
                // stay unchanged.
                if (response == null || response.getRet() != 1 || response.getData() == null) {
                    String msg = response != null && response.getError() != null ? response.getError().getMsg() : null;
                    errorMessage.setValue(TextUtils.isEmpty(msg) ? MainApp.getInstance().getString(R.string.network_error) : msg);
                    return;
                }
                // page is updated before publishing so showResult, which reads page while handling
                // the new result, knows whether it is page 1.
                page = pageNo;
                SearchKeyWordResult data = response.getData();
                // The inner data receives the envelope's ret, so the published result carries it
                // as well.
                data.setRet(response.getRet());
                keyWordResult.setValue(data);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                loadingLiveData.setValue(false);
                errorMessage.setValue(MainApp.getInstance().getString(R.string.network_error));
            }
        });
    }

    public void loadHotWords() {
        RequestHelper.request(searchApi.getHotRecommend(new HashMap<String, String>()), new RequestCallback2<GetPurchaseHotRecommendResult>() {
            @Override
            public void onRequestOk(GetPurchaseHotRecommendResult response) {
                if (response != null && response.getRet() == 1 && response.getData() != null) {
                    hotRecommend.setValue(response.getData());
                    // A reply without a usable default word leaves the previous default in place.
                    if (response.getData().getDefault_word() != null && !TextUtils.isEmpty(response.getData().getDefault_word().getWord())) {
                        defaultWord.setValue(response.getData().getDefault_word());
                    }
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                errorMessage.setValue(MainApp.getInstance().getString(R.string.network_error));
            }
        });
    }

    public void loadRecentGoods() {
        RequestHelper.request(searchApi.getRecentlyGoods(new HashMap<String, String>()), new RequestCallback2<RecentlyGoodsBean>() {
            @Override
            public void onRequestOk(RecentlyGoodsBean response) {
                if (response != null && response.getRet() == 1 && response.getData() != null) {
                    recentGoods.setValue(response.getData());
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                errorMessage.setValue(MainApp.getInstance().getString(R.string.network_error));
            }
        });
    }

    /**
     * 输入变化：记下输入词，非空时取联想词，清空时清掉联想词
     */
    public void inputWord(final String word) {
        // Same text as last time does nothing, so repeated notifications do not refetch
        // suggestions.
        if (TextUtils.equals(word, searchWord.getValue())) {
            return;
        }
        searchWord.setValue(word);
        // Empty or null input clears suggestions without a request.
        if (TextUtils.isEmpty(word)) {
            fuzzyWords.setValue(new ArrayList<String>());
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("keyword", word);
        RequestHelper.request(searchApi.getAssociationalWords(param), new RequestCallback2<GetAssociationalWordsResult>() {
            @Override
            public void onRequestOk(GetAssociationalWordsResult response) {
                // 只接受仍是当前输入的联想结果
                if (!word.equals(searchWord.getValue())) {
                    return;
                }
                fuzzyWords.setValue(response != null && response.getRet() == 1 && response.getData() != null
                        ? response.getData() : new ArrayList<String>());
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                // A failed suggestion request clears the list instead of reporting an error.
                fuzzyWords.setValue(new ArrayList<String>());
            }
        });
    }

    public void clearHistory() {
        // Stores an empty string, which readHistory treats as no history.
        historySp().purchaseSearchHistory().set("");
        historyList.setValue(new ArrayList<SearchHistoryKeyWord.DataBean>());
    }

    public final void addHistory(String word) {
        List<SearchHistoryKeyWord.DataBean> list = readHistory();
        // Walks backwards so removing an entry does not shift the ones still to check, and every
        // copy of the word goes. Example: with 10 entries, re-adding the 4th moves it to the front
        // and keeps 10; a new word makes 11 and the oldest is cut.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (word.equals(list.get(i).getKeyword())) {
                list.remove(i);
            }
        }
        list.add(0, new SearchHistoryKeyWord.DataBean(word));
        while (list.size() > HISTORY_MAX) {
            list.remove(list.size() - 1);
        }
        List<String> words = new ArrayList<>();
        for (SearchHistoryKeyWord.DataBean bean : list) {
            words.add(bean.getKeyword());
        }
        // Persisted as a JSON array of plain keyword strings, not of beans; readHistory rebuilds
        // the beans from it.
        historySp().purchaseSearchHistory().set(new Gson().toJson(words));
        historyList.setValue(list);
    }

    public final List<SearchHistoryKeyWord.DataBean> readHistory() {
        List<SearchHistoryKeyWord.DataBean> list = new ArrayList<>();
        String json = historySp().purchaseSearchHistory().get();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        List<String> words = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        if (words != null) {
            for (String w : words) {
                list.add(new SearchHistoryKeyWord.DataBean(w));
            }
        }
        return list;
    }

    public final PurchaseSearchHistorySp historySp() {
        // Looked up on each use through the application instance rather than kept in a field.
        return ServiceLocator2.get(MainApp.getInstance(), PurchaseSearchHistorySp.class);
    }
}
