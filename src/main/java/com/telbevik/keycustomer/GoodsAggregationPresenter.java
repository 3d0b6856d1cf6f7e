/*
 * Loads recommended goods page by page and accumulates them for GoodsAggregationView. refresh asks
 * for page 1, and loadMore asks for the page after pageIndex, but only once some page has loaded.
 * Each response clears isLoading and hides the refresh indicator. It then either reports an error
 * through page.showMessage or updates pageIndex, isLastPage and the loaded list. Page 1 replaces
 * loaded and goes to showFirstPage; later pages are appended, and the whole accumulated list goes
 * to showSsuInfo.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import com.telbevik.keycustomer.domain.GoodsAggretationSsuInfo;
import com.telbevik.keycustomer.domain.SsuInfo;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.goodsaggregation.bean.GoodsAppregationRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐商品分页加载：refresh 从第一页重新加载，loadMore 在未到最后一页且没有请求进行时加载下一页，
 * 追加后把已加载的全部商品交给页面
 */
public class GoodsAggregationPresenter {
    public static final int PAGE_SIZE = 20;

    public final BaseParams page;
    public final GoodsAggregationView view;
    public final GoodsRecommendApi api;
    /**
     * Every item received since the last successful page-1 response.
     */
    public final List<SsuInfo> loaded = new ArrayList<>();
    /**
     * Stays 0 until the first success, which is what loadMore checks. After that it holds the
     * number of the last page that loaded.
     */
    public int pageIndex = 0;
    public boolean isLastPage;
    public boolean isLoading;

    public GoodsAggregationPresenter(BaseParams page, GoodsAggregationView view) {
        this.page = page;
        this.view = view;
        this.api = ServiceLocator.createDefault(ServiceFactory.class).create(GoodsRecommendApi.class);
    }

    public void refresh() {
        // Clears isLastPage so a new load is allowed. pageIndex and loaded stay as they are until
        // page 1 actually arrives.
        isLastPage = false;
        request(1);
    }

    public void loadMore() {
        // 正在请求或已是最后一页时不再请求
        if (isLoading || isLastPage || pageIndex == 0) {
            return;
        }
        // Pages are never skipped: after pages 1 and 2 have loaded, pageIndex is 2 and this asks
        // for page 3. A zero pageIndex blocks loadMore until refresh has succeeded once.
        request(pageIndex + 1);
    }

    public final void request(final int pageNo) {
        // Set before the call and cleared in both callbacks, so loadMore ignores further triggers
        // while any request is out.
        isLoading = true;
        RequestHelper.request(api.getRecommendGoods(new GoodsAppregationRequest(pageNo, PAGE_SIZE)), new RequestCallback2<BaseResult<GoodsAggretationSsuInfo>>() {
            @Override
            public void onRequestOk(BaseResult<GoodsAggretationSsuInfo> result) {
                isLoading = false;
                view.hideRefreshing();
                // A ret other than 1, or missing data, counts as failure. The server's error
                // message is shown when present, otherwise the generic network error text.
                // pageIndex keeps its old value, so the next loadMore asks for the same page
                // again.
                if (result == null || result.getRet() != 1 || result.getData() == null) {
                    String msg = result != null && result.getError() != null ? result.getError().getMsg() : null;
                    page.showMessage(TextUtils.isEmpty(msg) ? MainApp.getInstance().getString(R.string.network_error) : msg);
                    return;
                }
                GoodsAggretationSsuInfo info = result.getData();
                // A missing ssu_list is treated as an empty page, so the page still counts as
                // loaded.
                List<SsuInfo> list = info.getSsu_list() == null ? new ArrayList<SsuInfo>() : info.getSsu_list();
                pageIndex = pageNo;
                // An is_last_page of 1 ends paging; any other value allows another loadMore.
                isLastPage = info.getIs_last_page() == 1;
                if (pageNo == 1) {
                    loaded.clear();
                    loaded.addAll(list);
                    view.showFirstPage(info);
                } else {
                    loaded.addAll(list);
                    // The view gets a copy of the full list, not just this page: after pages of 20
                    // and 15 items, showSsuInfo receives 35. The copy keeps loaded separate from
                    // whatever the view does with its list.
                    info.setSsu_list(new ArrayList<>(loaded));
                    view.showSsuInfo(info);
                }
            }

            @Override
            public void onRequestFailure(Throwable th) {
                isLoading = false;
                view.hideRefreshing();
                // A thrown failure also leaves pageIndex unchanged, so the same page is requested
                // again next time.
                page.showMessage(MainApp.getInstance().getString(R.string.network_error));
            }
        });
    }
}
