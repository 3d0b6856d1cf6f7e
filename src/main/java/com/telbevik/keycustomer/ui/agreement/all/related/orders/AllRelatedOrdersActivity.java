/*
 * Shows a paged list of orders tied to one agreement, whose number comes from the launching
 * intent. onCreate builds the views, requests the first page and then subscribes to the view
 * model, whose loading, network and order-result streams drive the spinner, the reload panel and
 * the list. Each successful result appends order rows to the shared adapter, advances pageNo and
 * then either ends the list with a bottom footer or keeps a loading footer. pageNo, total and
 * loadedCount are the state shared between loadPage and the result handler. Reaching the end of
 * the list and tapping reload both call loadPage, which does nothing once pageNo passes total.
 */
package com.telbevik.keycustomer.ui.agreement.all.related.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.AdapterItem;
import com.telbevik.keycustomer.AgreementGoodsViewModel;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.FooterItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.telbevik.keycustomer.ItemAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.telbevik.keycustomer.LoadMoreHelper;
import com.telbevik.keycustomer.Observer;
import com.telbevik.keycustomer.OrderItem;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StatusBarHelper;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.ui.agreement.management.entity.AgreementOrderBean;
import com.telbevik.keycustomer.ui.agreement.management.entity.net.AgreementOrderParam;

import java.util.HashMap;
import java.util.List;

/**
 * 所有相关订单
 */
public final class AllRelatedOrdersActivity extends BaseActivity<BaseParams.ActivityArgsHolder> {

    /**
     * Next page to request, counted from 1. It advances only after a successful result with a
     * non-null list, so a failed request is retried with the same page.
     */
    public int pageNo = 1;
    /**
     * Page count reported by the last result. It starts at 1 so the first loadPage call always
     * requests page 1.
     */
    public int total = 1;
    /**
     * Rows appended since the last reset. If it stays under 20 after a page, the next page is
     * fetched at once, so the screen fills with at least 20 rows or reaches the end.
     */
    public int loadedCount;
    /**
     * Holds order rows plus at most one trailing footer, which the result handler removes before
     * appending.
     */
    public final ItemAdapter<AdapterItem<?>> adapter = new ItemAdapter<>(null);

    /**
     * Read from the intent once, on first use; falls back to "0" when the extra is absent.
     */
    public final Lazy agreementNum$delegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            Intent intent = AllRelatedOrdersActivity.this.getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            String agreementNum = MCRouterInjector.getString(intent, "agreementNum");
            return agreementNum == null ? "0" : agreementNum;
        }
    });

    /**
     * Activity-scoped view model obtained on first use, so its live data outlives configuration
     * changes.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new Function0<AgreementGoodsViewModel>() {
        @Override
        public AgreementGoodsViewModel invoke() {
            return ViewModelProviders.of(AllRelatedOrdersActivity.this).get(AgreementGoodsViewModel.class);
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
        setContentView(R.layout.activity_all_related_orders);

        // Views and the adapter must exist before the first request. Observers are registered
        // right after, and live data hands them its latest value once the activity is active, so a
        // quick reply is still shown.
        initViews();
        loadPage();
        observeViewModel();
    }

    public final void observeViewModel() {
        getViewModel().getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A null value throws here rather than being treated as false.
                if (aBoolean == null) {
                    Intrinsics.throwNpe();
                }
                if (aBoolean) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });

        getViewModel().getNetworkStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null) {
                    Intrinsics.throwNpe();
                }
                // True shows the network status panel, whose reload text (wired in initViews)
                // calls loadPage; false hides it.
                if (aBoolean) {
                    View networkStatus = findCachedView(R.id.networkStatus);
                    Intrinsics.checkExpressionValueIsNotNull(networkStatus, "networkStatus");
                    networkStatus.setVisibility(View.VISIBLE);
                } else {
                    View networkStatus = findCachedView(R.id.networkStatus);
                    Intrinsics.checkExpressionValueIsNotNull(networkStatus, "networkStatus");
                    networkStatus.setVisibility(View.GONE);
                }
            }
        });

        getViewModel().getOrderResult().observe(this, new Observer<BaseResult<AgreementOrderBean>>() {
            @Override
            public void onChanged(BaseResult<AgreementOrderBean> baseResult) {
                if (baseResult == null) {
                    Intrinsics.throwNpe();
                }
                // A ret of 1 is the success case. Any other value shows the error's message, or a
                // default text when the error or its message is null.
                if (baseResult.getRet() == 1) {
                    AgreementOrderBean orderData = baseResult.getData();
                    // A null payload sets total to 1; with pageNo already at 2, that stops further
                    // requests.
                    total = orderData != null ? orderData.getTotal() : 1;
                    if (orderData != null) {
                        List<AgreementOrderBean.OrderListBean> list = orderData.getOrderList();
                        if (list != null) {
                            // Dropping the old footer keeps it at the bottom after the new rows
                            // are added.
                            if (adapter.getItemCount() > 0 &&
                                    adapter.getItem(adapter.getItemCount() - 1) instanceof FooterItem) {
                                adapter.removeAt(adapter.getItemCount() - 1);
                            }
                            loadedCount += list.size();
                            for (AgreementOrderBean.OrderListBean viewBean : list) {
                                adapter.add(new OrderItem(viewBean));
                            }
                            pageNo++;
                            // Example: total 3, pageNo now 4, so the end footer is shown and no
                            // more pages are requested; later loadPage calls do nothing.
                            if (pageNo > total) {
                                adapter.add(new FooterItem("已经到底啦"));
                                loadedCount = 0;
                            } else {
                                // Example: page 1 returns 8 rows and total is 5, so loadedCount is
                                // 8 and page 2 is requested at once; if that brings 15 more,
                                // loadedCount is 23 and is reset, leaving the next page to the
                                // scroll listener.
                                if (loadedCount < 20) {
                                    loadPage();
                                } else {
                                    loadedCount = 0;
                                }
                                // Added after loadPage has been called; the next result removes
                                // this footer before appending.
                                adapter.add(new FooterItem("正在加载"));
                            }
                        }
                    }
                } else {
                    com.telbevik.keycustomer.domain.Error error = baseResult.getError();
                    String msg;
                    if (error == null || (msg = error.getMsg()) == null) {
                        msg = "发生错误";
                    }
                    showMessage(msg);
                }
            }
        });
    }

    /**
     * Sets the header title and back button, attaches a vertical layout manager and the adapter to
     * the list, and routes both the load-more listener and the reload text to loadPage.
     */
    public final void initViews() {
        View headerAllRelatedOrders = findCachedView(R.id.headerAllRelatedOrders);
        Intrinsics.checkExpressionValueIsNotNull(headerAllRelatedOrders, "headerAllRelatedOrders");
        TextView tvHeadCenter = headerAllRelatedOrders.findViewById(R.id.tv_head_center);
        Intrinsics.checkExpressionValueIsNotNull(tvHeadCenter, "headerAllRelatedOrders.tv_head_center");
        tvHeadCenter.setText("协议相关订单");
        View headerAllRelatedOrders2 = findCachedView(R.id.headerAllRelatedOrders);
        Intrinsics.checkExpressionValueIsNotNull(headerAllRelatedOrders2, "headerAllRelatedOrders");
        ImageView ivHeadLeft = headerAllRelatedOrders2.findViewById(R.id.iv_head_left);
        ivHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView rvAllRelatedOrder = (RecyclerView) findCachedView(R.id.rvAllRelatedOrder);
        Intrinsics.checkExpressionValueIsNotNull(rvAllRelatedOrder, "rvAllRelatedOrder");
        rvAllRelatedOrder.setLayoutManager(manager);
        RecyclerView rvAllRelatedOrder2 = (RecyclerView) findCachedView(R.id.rvAllRelatedOrder);
        Intrinsics.checkExpressionValueIsNotNull(rvAllRelatedOrder2, "rvAllRelatedOrder");
        rvAllRelatedOrder2.setAdapter(adapter);
        LoadMoreHelper loadMoreHelper = new LoadMoreHelper((RecyclerView) findCachedView(R.id.rvAllRelatedOrder));
        loadMoreHelper.setListener(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage();
            }
        });
        View networkStatus = findCachedView(R.id.networkStatus);
        Intrinsics.checkExpressionValueIsNotNull(networkStatus, "networkStatus");
        TextView tvReload = networkStatus.findViewById(R.id.tvReload);
        Intrinsics.checkExpressionValueIsNotNull(tvReload, "networkStatus.tvReload");
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
        // Marks loading as started; postValue delivers the value on the main thread later, where
        // the loading observer shows the spinner.
        getViewModel().getLoading().postValue(true);
    }

    /**
     * Requests page pageNo with a page size of 20 for this agreement; that size matches the 20-row
     * threshold in the result handler.
     */
    public final void loadPage() {
        if (pageNo <= total) {
            getViewModel().loadOrders(new AgreementOrderParam(getAgreementNum(), pageNo, 20));
        }
    }

    public final AgreementGoodsViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        return (AgreementGoodsViewModel) lazy.getValue();
    }

    public final String getAgreementNum() {
        Lazy lazy = this.agreementNum$delegate;
        return (String) lazy.getValue();
    }

    public HashMap viewCache;

    /**
     * Looks a view up once and reuses it. A null lookup is stored but still triggers a fresh
     * findViewById on the next call, because get returns null either way. Ids are used as boxed
     * keys.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
