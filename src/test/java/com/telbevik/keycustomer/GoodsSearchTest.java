package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.net.result.SearchHistoryKeyWord;
import com.telbevik.keycustomer.ui.search.SearchActivity;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索（job 2）：关键词搜索、排序与仅看有货、历史的记录与清除、热词与联想词；空关键词不搜；无结果
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest {

    @Rule
    public final MallSessionRule session = new MallSessionRule();

    /**
     * Reduces each result to its row names in server order, so whole orderings can be compared as
     * one list string.
     */
    static List<String> names(SearchKeyWordResult result) {
        List<String> names = new ArrayList<>();
        for (SearchKeyWordResult.SkuListBean row : result.getRows()) {
            names.add(row.getName());
        }
        return names;
    }

    @Test
    public void keywordSearchSortsFiltersAndKeepsHistory() throws Throwable {
        SearchViewModel vm = new SearchViewModel();
        // History lives in shared storage. Clearing it first makes "油" the entry at index 0
        // whatever earlier tests searched.
        vm.clearHistory();
        vm.search(SearchActivity.SourceType.MANUAL.value, "油");
        SearchKeyWordResult first = GoodsTestSupport.awaitChange(vm.keyWordResult, null);
        assertEquals(SearchViewModel.TAB_RESULT, vm.getTabState().getValue().intValue());
        assertEquals("[大豆油 5L, 花生油 5L]", names(first).toString());

        // The test expects sort type 3 to swap the two rows, putting 花生油 5L before 大豆油 5L.
        vm.setSortType(3);
        SearchKeyWordResult byPriceDesc = GoodsTestSupport.awaitChange(vm.keyWordResult, first);
        assertEquals("[花生油 5L, 大豆油 5L]", names(byPriceDesc).toString());

        // Stock filter 1 is expected to drop 花生油 5L, leaving a single row.
        vm.setStockFilter(1);
        SearchKeyWordResult inStock = GoodsTestSupport.awaitChange(vm.keyWordResult, byPriceDesc);
        assertEquals("[大豆油 5L]", names(inStock).toString());

        List<SearchHistoryKeyWord.DataBean> history = vm.getHistoryWords().getValue();
        assertEquals("油", history.get(0).getKeyword());
        vm.clearHistory();
        assertTrue(vm.getHistoryWords().getValue().isEmpty());
        // A fresh ViewModel reads the same store, which shows the clear reached persistent storage
        // and not only this instance's LiveData.
        assertTrue(new SearchViewModel().getHistoryWords().getValue().isEmpty());
    }

    /**
     * Opening through a VIEW intent on the deep link exercises the routing to SearchActivity.
     * setup() drives the activity to the resumed state.
     */
    static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mall://goods/search"))).setup().get();
    }

    @Test
    public void typedWordIsSearchedSearchWorksOnResultsAndHistoryClearsByItsButton() throws Throwable {
        new SearchViewModel().clearHistory();
        SearchActivity page = open();
        page.titleBar.getCentenEditText().setText("油");
        page.titleBar.rightText.performClick();
        // The click starts a search with the title-bar text. Awaiting from null waits for the
        // first result.
        SearchKeyWordResult result = GoodsTestSupport.awaitChange(page.viewModel.keyWordResult, null);
        assertEquals("[大豆油 5L, 花生油 5L]", names(result).toString());
        // 结果页上再按 搜索
        page.titleBar.rightText.performClick();
        // awaitChange returns only once a result different from the previous one arrives, so this
        // checks that a second search ran from the result page.
        GoodsTestSupport.awaitChange(page.viewModel.keyWordResult, result);

        // 再进搜索页：历史里有“油”，点清除按钮并确定
        SearchActivity again = open();
        SearchWordFragment words = (SearchWordFragment) again.currentFragment;
        // Idling runs pending layout, so the history row has a measured width. A zero width would
        // mean the row is not shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(words.clearHistoryLayout.getWidth() > 0);
        words.clearHistoryLayout.performClick();
        ArrayList<View> ok = new ArrayList<>();
        // The dialog's whole view tree is searched for "确定", which also matches the title text;
        // the comment below explains why the last match is used.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(ok.size() - 1).performClick(); // 标题"确定清空搜索历史吗？"在前，按钮在后
        assertTrue(again.viewModel.getHistoryWords().getValue().isEmpty());
    }

    @Test
    public void hotWordsAndSuggestionsComeFromTheServer() throws Throwable {
        SearchViewModel vm = new SearchViewModel();
        vm.loadHotWords();
        GoodsTestSupport.awaitChange(vm.hotRecommend, null);
        assertEquals("大米", vm.hotRecommend.getValue().getHot_word().get(0).getWord());
        assertEquals("东北大米", vm.defaultWord.getValue().getWord());

        vm.inputWord("大");
        assertEquals("[大米, 东北大米 25kg, 大豆油 5L]", GoodsTestSupport.awaitChange(vm.fuzzyWords, null).toString());
    }

    @Test
    public void hotWordsFromTheServerAreShownOnTheSearchPage() throws Throwable {
        SearchActivity page = open();
        SearchWordFragment words = (SearchWordFragment) page.currentFragment;
        GoodsTestSupport.awaitChange(page.viewModel.hotRecommend, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, words.hotWordContainer.getVisibility());
        assertEquals("大米", ((TextView) words.hotWordFlow.getChildAt(0).findViewById(R.id.get_flow_txt)).getText().toString());
    }

    @Test
    public void emptyKeywordIsNotSearchedAndNoResultSaysSo() throws Throwable {
        SearchViewModel vm = new SearchViewModel();
        vm.clearHistory();
        vm.search(SearchActivity.SourceType.MANUAL.value, "   ");
        // The tab LiveData may still be null when no search started, and null is counted as the
        // word tab.
        assertEquals(SearchViewModel.TAB_WORD, vm.getTabState().getValue() == null ? SearchViewModel.TAB_WORD : vm.getTabState().getValue().intValue());
        assertTrue(vm.getHistoryWords().getValue().isEmpty());

        vm.search(SearchActivity.SourceType.MANUAL.value, "榴莲");
        // A keyword with no goods still produces a result object, with empty rows and a notice
        // that quotes the keyword.
        SearchKeyWordResult none = GoodsTestSupport.awaitChange(vm.keyWordResult, null);
        assertTrue(none.getRows().isEmpty());
        assertEquals("没有找到“榴莲”相关的商品", none.getNo_sku_notice());
    }
}
