/*
 * Searches goods by a keyword taken from the launching intent and lists the results page by page
 * in a RecyclerView, with a footer row that reads either loading or end of list. Each request goes
 * through the view model's searchAccurate; the view model answers through observable values for
 * loading, load failure, search result and error text, and the observers set up in
 * observeViewModel update the screen and decide whether to fetch again. Paging state is kept in
 * the activity fields: pageNumber, the running row counts and lastPageReached. Pages are fetched
 * automatically until at least 20 rows have built up, then only when the list is scrolled or
 * reload is tapped. Tapping a row opens the goods detail screen.
 */
package com.telbevik.keycustomer.ui.online.sales.find.goods;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.AdapterItem;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.FooterItem;
import kotlin.jvm.functions.Function0;
import com.telbevik.keycustomer.ItemAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.telbevik.keycustomer.LoadMoreHelper;
import com.telbevik.keycustomer.Observer;
import com.telbevik.keycustomer.OnlineSalesFindGoodsViewModel;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.SkuGoodsItem;
import com.telbevik.keycustomer.StatusBarHelper;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.ui.search.entity.SearchResultAccurateParam;

import java.util.HashMap;

public final class OnlineSalesFindGoodsActivity extends BaseActivity<BaseParams.ActivityArgsHolder> implements SkuGoodsItem.IAdapterItemClickListener {

    /**
     * Both lazies are resolved on first use through getViewModel and getKeyword, so the view model
     * is only created once onCreate reaches the first call.
     */
    public final Lazy viewModel;
    public final Lazy keyword;
    public final ItemAdapter<AdapterItem<?>> adapter = new ItemAdapter<>(null);
    /**
     * Rows gathered since the last reset; it is set back to 0 only once it reaches 20, so it spans
     * several pages when they come back short.
     */
    public int pageItemCount;
    /**
     * Only ever grows, and stays 0 only if no page ever returned a row, which is what the
     * empty-state check relies on.
     */
    public int totalItemCount;
    public int pageNumber = 1;
    /**
     * Once true, requestGoods ignores every caller, including load-more and reload.
     */
    public boolean lastPageReached;

    public OnlineSalesFindGoodsActivity() {
        viewModel = LazyKt.lazy(new Function0<OnlineSalesFindGoodsViewModel>() {
            @Override
            public OnlineSalesFindGoodsViewModel invoke() {
                return ViewModelProviders.of(OnlineSalesFindGoodsActivity.this).get(OnlineSalesFindGoodsViewModel.class);
            }
        });
        keyword = LazyKt.lazy(new Function0<String>() {
            @Override
            public String invoke() {
                // A missing extra becomes an empty string, so the keyword is never null when sent
                // or shown.
                String keyword = MCRouterInjector.getString(getIntent(), "searchKeyword");
                return keyword == null ? "" : keyword;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
        setContentView(R.layout.activity_online_sales_find_goods);

        initViews();
        // Loading is switched on before the first request, so the spinner covers the wait for page
        // 1.
        getViewModel().getLoading().setValue(true);
        requestGoods(getKeyword());
        observeViewModel();
    }

    public final String getKeyword() {
        return (String) keyword.getValue();
    }

    public final OnlineSalesFindGoodsViewModel getViewModel() {
        return (OnlineSalesFindGoodsViewModel) viewModel.getValue();
    }

    public final void observeViewModel() {
        getViewModel().getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean it) {
                if (it) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
        getViewModel().getLoadFailed().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean it) {
                if (it) {
                    View networkStatus = findCachedView(R.id.networkStatus);
                    networkStatus.setVisibility(View.VISIBLE);
                } else {
                    View networkStatus = findCachedView(R.id.networkStatus);
                    networkStatus.setVisibility(View.GONE);
                }
            }
        });
        getViewModel().getSearchResult().observe(this, new Observer<SearchKeyWordResult>() {
            @Override
            public void onChanged(SearchKeyWordResult it) {
                // Drops the trailing loading footer so that new rows are placed above it and at
                // most one footer stays at the end.
                if (adapter.getItemCount() > 0 && adapter.getItem(adapter.getItemCount() - 1) instanceof FooterItem) {
                    adapter.removeItem(adapter.getItemCount() - 1);
                }
                if (it.getRows() != null && it.getRows().size() > 0) {
                    // Empty or null rows add nothing here, but the last-page and paging logic
                    // below still runs.
                    pageItemCount += it.getRows().size();
                    totalItemCount += pageItemCount;
                    int length = it.getRows().size();
                    for (int i = 0; i < length; i++) {
                        SearchKeyWordResult.SkuListBean rows = it.getRows().get(i);
                        SkuGoodsItem skuGoodsItem = new SkuGoodsItem(rows, i);
                        skuGoodsItem.setSkuItemClickListener(OnlineSalesFindGoodsActivity.this);
                        adapter.addItem(skuGoodsItem);
                    }
                }
                if (it.isLastPage()) {
                    // Reached only when the server reports the last page; with no rows ever
                    // received the empty-state text naming the keyword is shown instead of a
                    // footer.
                    if (totalItemCount == 0) {
                        TextView tvNoUnquotedGoods = findCachedView(R.id.tvNoUnquotedGoods);
                        tvNoUnquotedGoods.setText("暂无与\"" + getKeyword() + "\"相关的无报价商品");
                        ConstraintLayout clNoUnquotedGoods = findCachedView(R.id.clNoUnquotedGoods);
                        clNoUnquotedGoods.setVisibility(View.VISIBLE);
                    } else {
                        adapter.addItem(new FooterItem("已经到底啦"));
                    }
                    lastPageReached = true;
                } else {
                    //执行加载更多逻辑;
                    pageNumber++;
                    //累计条数不足20条时继续请求下一页
                    if (pageItemCount < 20) {
                        // Example: page 1 returns 8 rows, so the count is 8, pageNumber becomes 2
                        // and page 2 is requested straight away; if it returns 15 the count is 23,
                        // so it is reset to 0 and the next page waits for a scroll.
                        requestGoods(getKeyword());
                    } else {
                        pageItemCount = 0;
                    }
                    // Added on every non-final page, whether the next request starts now or on
                    // scroll.
                    adapter.addItem(new FooterItem("正在加载"));
                    lastPageReached = false;
                }
            }
        });
        getViewModel().getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String it) {
                showToast(it);
            }
        });
    }

    public final void initViews() {
        // Both header views are looked up inside the included header layout, not directly in the
        // activity.
        TextView tvHeadCenter = findCachedView(R.id.headerOnlineSalesFindGoods).findViewById(R.id.tv_head_center);
        tvHeadCenter.setText("相关无报价商品");
        ImageView ivHeadLeft = findCachedView(R.id.headerOnlineSalesFindGoods).findViewById(R.id.iv_head_left);
        ivHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView rvUnquotedGoods = findCachedView(R.id.rvUnquotedGoods);
        Context context = rvUnquotedGoods.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvUnquotedGoods.setLayoutManager(linearLayoutManager);
        rvUnquotedGoods.setAdapter(adapter);
        // The same resource id as above, so the cache returns the RecyclerView already set up.
        RecyclerView rvGoods = findCachedView(R.id.rvUnquotedGoods);
        LoadMoreHelper loadMoreHelper = new LoadMoreHelper(rvGoods);
        // Scrolling near the end requests the page pageNumber now points to, which the result
        // observer has already advanced.
        loadMoreHelper.setOnLoadMoreListener(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestGoods(getKeyword());
            }
        });

        View networkStatus = findCachedView(R.id.networkStatus);
        TextView tvReload = networkStatus.findViewById(R.id.tvReload);
        // Reload repeats the request for the current pageNumber; it does not reset the paging
        // state.
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGoods(getKeyword());
            }
        });
    }

    public final void requestGoods(String keyword) {
        // Guard against requests after the final page, since the observer would otherwise add rows
        // and footers again.
        if (lastPageReached) {
            return;
        }
        // pageNumber is sent together with 20, the same number the result observer compares the
        // gathered rows against.
        getViewModel().searchAccurate(new SearchResultAccurateParam(keyword, null, 1, 0, pageNumber, 20));
    }

    @Override
    public void onItemClick(View v, int position, SearchKeyWordResult.SkuListBean skuListBean) {
        String ssu_id = "";
        // Only the first SSU id is used; with no SSU list an empty id is passed.
        if (skuListBean.getSsu_list() != null && skuListBean.getSsu_list().size() > 0) {
            ssu_id = skuListBean.getSsu_list().get(0).getSsu_id();
        }
        // Navigation goes through the service located for IKeyCustomerGoods rather than through a
        // direct intent.
        ServiceLocator.get(IKeyCustomerGoods.class).goodsDetail(ssu_id, skuListBean.getSku_id(), "0");
    }

    public HashMap viewCache;

    /**
     * Caches views by resource id in a map created on first use; the cast to V is unchecked, so
     * the caller's type must match the layout.
     */
    public <V extends View> V findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        V cachedView = (V) viewCache.get(resId);

        // A null lookup is stored as null too, so the next call for that id runs findViewById
        // again.
        if (cachedView == null) {
            cachedView = findViewById(resId);
            viewCache.put(resId, cachedView);
        }
        return cachedView;
    }

}
