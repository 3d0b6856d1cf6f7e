/*
 * Exercises the store search screen, opened the way the store switcher opens it. Each test waits
 * until the screen has loaded its companies, types a word and clicks the first result. Confirming
 * a match in the dialog must finish the screen and change the saved company id. That store must
 * then be the only history tag on a fresh, empty search. A closed store gets a refusal dialog
 * instead. The static company cache is cleared before each test, so each screen loads the list
 * itself.
 */
package com.telbevik.keycustomer.ui.store.search;

import static com.telbevik.keycustomer.ui.store.StoreTestSupport.texts;
import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static com.telbevik.keycustomer.ui.store.StoreTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.telbevik.keycustomer.CompanyCache;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 搜索门店（切换门店页门店多时的搜索入口）：按名称或地址筛出门店，确认后切换过去，点过的门店记入搜索历史；
 * 停用的门店不能进入
 */
@RunWith(RobolectricTestRunner.class)
public class SearchStoreTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    private Application app;

    /**
     * CompanyCache.companies is static and outlives a test, so it is reset here. Otherwise a
     * screen could use a list that an earlier test left behind.
     */
    @Before
    public void router() {
        app = RuntimeEnvironment.getApplication();
        CompanyCache.companies = null;
    }

    /** 像切换门店页那样（显式 Intent，带当前门店）打开搜索页；门店列表由搜索页自己取；输入 word */
    private SearchStoreActivity search(String word) throws InterruptedException {
        Intent intent = new Intent(app, SearchStoreActivity.class);
        intent.putExtra("currentCompanyId", session.login.getCOMPANY_INFO().getCompany_id());
        SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class, intent).setup().get();
        // Typing waits until the companies have loaded, so the word is applied to a filled list.
        waitUntil(() -> !search.viewModel.companies.isEmpty());
        search.titleActionBar.getCentenEditText().setText(word);
        return search;
    }

    @Test
    public void aStoreFoundBySearchIsSwitchedToAndRemembered() throws Throwable {
        SearchStoreActivity search = search("西门");
        assertEquals(1, search.companyAdapter.getCount());
        shadowOf(search.resultList).performItemClick(0);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定切换到【张记西门店】?"));
        withText(dialog, "确定").performClick();
        // The switch is awaited in two steps: the screen must finish, and the saved company id
        // must read 20002.
        waitUntil(search::isFinishing);
        waitUntil(() -> "20002".equals(MainApp.getInstance().getUserSp().companyId().get()));

        // An empty word shows the history, which must hold just the store picked above.
        SearchStoreActivity again = search("");
        assertEquals(1, again.tagAdapter.getItemCount());
        assertEquals("张记西门店", again.tagAdapter.getItem(0).getName());
    }

    @Test
    public void aClosedStoreCannotBeEntered() throws Throwable {
        SearchStoreActivity search = search("南门");
        shadowOf(search.resultList).performItemClick(0);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该门店不可登录，请选择其他门店"));
        assertEquals("20001", MainApp.getInstance().getUserSp().companyId().get());
    }
}
