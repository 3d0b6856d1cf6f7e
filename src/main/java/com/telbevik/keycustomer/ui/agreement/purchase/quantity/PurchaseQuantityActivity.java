/*
 * Shows a list for one agreement number and SKU id read from the launching Intent: a header row,
 * then one row per appointment entry returned by the purchase-quantity request. onCreate sets the
 * layout, then calls initViews, requestData and observeViewModel in that order. initViews wires
 * the title, the back button, the RecyclerView and the reload button, and raises the loading flag.
 * requestData hands the Intent values to the view model. The observers then react to the view
 * model's loading, network-error and result values by toggling the spinner and the error panel,
 * filling the shared adapter, or showing a toast.
 */
package com.telbevik.keycustomer.ui.agreement.purchase.quantity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.AppointItem;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.HeaderItem;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import com.telbevik.keycustomer.Observer;
import com.telbevik.keycustomer.PurchaseQuantityViewModel;
import kotlin.LazyKt;
import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.ui.agreement.purchase.quantity.entity.PurchaseQuantityBean;
import com.telbevik.keycustomer.ui.agreement.purchase.quantity.entity.net.PurchaseQuantityParam;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import com.telbevik.keycustomer.AdapterItem2;

import java.util.HashMap;

public final class PurchaseQuantityActivity extends BaseActivity<BaseParams.ActivityArgsHolder> {
    /**
     * Maps a view id to the view already found for it, so repeated lookups skip findViewById. The
     * map is created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Read from the "agreementNum" Intent extra on first access only. Falls back to "0" when the
     * extra is absent.
     */
    public final Lazy agreementNumLazy =
            LazyKt.lazy(new Function0<String>() {
                @Override
                public final String invoke() {
                    Intent intent = PurchaseQuantityActivity.this.getIntent();
                    Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                    String agreementNum = MCRouterInjector.getString(intent, "agreementNum");
                    return agreementNum != null ? agreementNum : "0";
                }
            });

    /**
     * The single adapter behind the list. Every non-null successful result clears it and refills
     * it.
     */
    public final ItemAdapter<AdapterItem2<?>> adapter = new ItemAdapter<>(null);

    /**
     * Read from the "skuId" Intent extra on first access. The "0" fallback gives requestData's
     * Long.parseLong a number to parse when the extra is absent.
     */
    public final Lazy skuIdLazy =
            LazyKt.lazy(new Function0<String>() {
                @Override
                public final String invoke() {
                    Intent intent = PurchaseQuantityActivity.this.getIntent();
                    Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                    String skuId = MCRouterInjector.getString(intent, "skuId");
                    return skuId != null ? skuId : "0";
                }
            });

    /**
     * Obtained through ViewModelProviders scoped to this activity, so the same view model instance
     * is returned for the activity's lifetime, including across configuration changes.
     */
    public final Lazy viewModelLazy =
            LazyKt.lazy(new Function0<PurchaseQuantityViewModel>() {
                @Override
                public final PurchaseQuantityViewModel invoke() {
                    return ViewModelProviders.of(PurchaseQuantityActivity.this).get(PurchaseQuantityViewModel.class);
                }
            });

    /**
     * A miss calls findViewById and caches the result. A null result is cached as null, so later
     * calls for that id miss again and search again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result = (View) this.viewCache.get(id);
        if (result == null) {
            result = this.findViewById(id);
            this.viewCache.put(id, result);
        }

        return result;
    }

    public final String getAgreementNum() {
        return (String) this.agreementNumLazy.getValue();
    }

    public final String getSkuId() {
        return (String) this.skuIdLazy.getValue();
    }

    public final PurchaseQuantityViewModel getViewModel() {
        return (PurchaseQuantityViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Uses findViewCached, so it must run after setContentView. It wires the header, the list and
     * the reload button, which re-runs requestData.
     */
    public final void initViews() {
        View headerView = this.findViewCached(R.id.headerPurchaseQuantity);
        Intrinsics.checkExpressionValueIsNotNull(headerView, "headerPurchaseQuantity");
        TextView titleView = headerView.findViewById(R.id.tv_head_center);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "headerPurchaseQuantity.tv_head_center");
        titleView.setText((CharSequence) "更多可购数量");
        headerView = this.findViewCached(R.id.headerPurchaseQuantity);
        Intrinsics.checkExpressionValueIsNotNull(headerView, "headerPurchaseQuantity");
        ((ImageView) headerView.findViewById(R.id.iv_head_left)).setOnClickListener( new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PurchaseQuantityActivity.this.finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(PurchaseQuantityActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.rvPurchaseQuantity);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvPurchaseQuantity");
        recyclerView.setLayoutManager(layoutManager);
        recyclerView = (RecyclerView) this.findViewCached(R.id.rvPurchaseQuantity);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvPurchaseQuantity");
        recyclerView.setAdapter(this.adapter);
        View networkStatus = this.findViewCached(R.id.networkStatus);
        Intrinsics.checkExpressionValueIsNotNull(networkStatus, "networkStatus");
        ((TextView) networkStatus.findViewById(R.id.tvReload)).setOnClickListener( new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PurchaseQuantityActivity.this.requestData();
            }
        });
        // Marks the first request as in progress so the spinner appears before any result arrives.
        this.getViewModel().getLoading().postValue(Boolean.TRUE);
    }

    /**
     * Registers three observers tied to this activity's lifecycle. Loading toggles the progress
     * indicator, the network error toggles the error panel, and the result drives the list.
     */
    public final void observeViewModel() {
        this.getViewModel().getLoading().observe(this,  new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {
                Intrinsics.checkExpressionValueIsNotNull(loading, "t");
                if (loading.booleanValue()) {
                    PurchaseQuantityActivity.this.showLoading();
                } else {
                    PurchaseQuantityActivity.this.hideLoading();
                }

            }
        });
        this.getViewModel().getNetworkError().observe(this,  new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean networkError) {
                Intrinsics.checkExpressionValueIsNotNull(networkError, "t");
                // The panel shown here holds the reload button that initViews wires to
                // requestData.
                if (networkError) {
                    View statusView = PurchaseQuantityActivity.this.findViewCached(R.id.networkStatus);
                    Intrinsics.checkExpressionValueIsNotNull(statusView, "networkStatus");
                    statusView.setVisibility(View.VISIBLE);
                } else {
                    View statusView = PurchaseQuantityActivity.this.findViewCached(R.id.networkStatus);
                    Intrinsics.checkExpressionValueIsNotNull(statusView, "networkStatus");
                    statusView.setVisibility(View.GONE);
                }
            }
        });
        this.getViewModel().getPurchaseQuantityResult().observe(this,  new Observer<BaseResult<PurchaseQuantityBean>>() {
            @Override
            public final void onChanged(BaseResult<PurchaseQuantityBean> it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                String msg = null;
                // A ret of 1 counts as success. With null data, only the empty-state layout is
                // shown and the adapter keeps whatever items it already had. Otherwise the list is
                // rebuilt: for example, an appointList of 3 entries yields 4 items, the header
                // built from the whole bean plus 3 AppointItems.
                if (it.getRet() == 1) {
                    if (it.getData() == null) {
                        ConstraintLayout emptyView = (ConstraintLayout) PurchaseQuantityActivity.this.findViewCached(R.id.clNoPurchaseQuantityGoods);
                        Intrinsics.checkExpressionValueIsNotNull(emptyView, "clNoPurchaseQuantityGoods");
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        PurchaseQuantityActivity.this.adapter.clearItems();
                        ItemAdapter<AdapterItem2<?>> itemAdapter = PurchaseQuantityActivity.this.adapter;
                        Object data = it.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                        itemAdapter.addItem(new HeaderItem((PurchaseQuantityBean) data));
                        data = it.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                        // A null or empty appointList leaves only the header row.
                        if (((PurchaseQuantityBean) data).getAppointList() != null) {
                            data = it.getData();
                            Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                            if (((PurchaseQuantityBean) data).getAppointList().size() > 0) {
                                data = it.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                                int size = ((PurchaseQuantityBean) data).getAppointList().size();
                                for (int i = 0; i < size; i++) {
                                    ItemAdapter<AdapterItem2<?>> appointAdapter = PurchaseQuantityActivity.this.adapter;
                                    Object appoint = it.getData().getAppointList().get(i);
                                    Intrinsics.checkExpressionValueIsNotNull(appoint, "it.data.appointList[i]");
                                    PurchaseQuantityBean.AppointListBean appointBean = (PurchaseQuantityBean.AppointListBean) appoint;
                                    PurchaseQuantityBean bean = it.getData();
                                    // Every AppointItem gets the bean's sku_format. A null
                                    // sku_format becomes an empty string.
                                    String sku_format = bean != null ? bean.getSku_format() : null;
                                    if (sku_format == null) {
                                        sku_format = "";
                                    }
                                    appointAdapter.addItem(new AppointItem(appointBean, sku_format));
                                }
                            }
                        }
                    }
                } else {
                    // On failure, the error's message is shown if there is one, otherwise the
                    // fixed fallback text.
                    BaseActivity activity = PurchaseQuantityActivity.this;
                    com.telbevik.keycustomer.domain.Error error = it.getError();
                    if (error != null) {
                        msg = error.getMsg();
                    }

                    activity.showToast(msg != null ? msg : "发生错误");
                }

            }
        });
    }

    /**
     * Builds the request from the lazily read agreement number and the SKU id parsed as a long.
     * Both onCreate and the reload button call it.
     */
    public final void requestData() {
        this.getViewModel().loadPurchaseQuantity(new PurchaseQuantityParam(this.getAgreementNum(), Long.parseLong(this.getSkuId())));
    }

    /**
     * The layout must be set before initViews, because every view lookup reads from it. The
     * request is issued before the observers are registered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
        this.setContentView(R.layout.activity_purchase_quantity);
        this.initViews();
        this.requestData();
        this.observeViewModel();
    }
}
