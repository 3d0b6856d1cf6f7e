/*
 * Screen that lists goods receivers and lets the user add one, edit one or pick one. onCreate
 * wires the add button, title bar and error view, prepares the RecyclerView and its adapter, then
 * observes a lazily created ReceiverViewModel. Each onResume asks the view model to load
 * receivers, and ReceiverListObserver either fills the adapter or shows the error view. Whether a
 * pick returns a result depends on fromStoreDetail, which is read once at creation. Leaving the
 * screen always posts an AddressChangedEvent.
 */
package com.telbevik.keycustomer.ui.store.delivery.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.AdapterItem;
import com.telbevik.keycustomer.AddressChangedEvent;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.EventBuilder;
import kotlin.jvm.functions.Function0;
import com.telbevik.keycustomer.ItemAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.Observer;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ReceiverViewModel;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.StatusBarHelper;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;
import com.telbevik.keycustomer.view.widget.ErrorView;
import com.telbevik.lib.ui.widget.TitleActionBar;

import java.util.HashMap;

public final class GoodsReceiverManagerActivity extends BaseActivity<GoodsReceiverManagerActivity.LaunchParams>
        implements TitleActionBar.OnBackClickListener, ErrorView.ErrorClickListener {

    /**
     * Set in initReceiverList; while it is true, SelectAddressCallback ignores taps.
     */
    public boolean fromStoreDetail;
    public ItemAdapter<AdapterItem<?>> adapter;
    public HashMap viewCache;
    /**
     * Created on the first getReceiverViewModel call, which happens in observeViewModel during
     * onCreate.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ReceiverViewModelInitializer());

    // Accessors used by the receiver list observer and its item callbacks.
    public static final ItemAdapter requireAdapter(GoodsReceiverManagerActivity activity) {
        return activity.adapter;
    }

    public static final boolean isActivityFromStoreDetail(GoodsReceiverManagerActivity activity) {
        return activity.fromStoreDetail;
    }

    public static final void showErrorMessage(GoodsReceiverManagerActivity activity, String errorMsg) {
        activity.showError(errorMsg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(
                this,
                R.color.telbevik_color_limit_bg,
                R.color.telbevik_color_limit_bg,
                false
        );
        setContentView(R.layout.activity_goods_receiver_manager);
        // initReceiverList must come before observeViewModel, because ReceiverListObserver reads
        // the adapter through requireAdapter and the adapter is null until initReceiverList
        // creates it.
        bindAddButton();
        initViews();
        initReceiverList();
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen reloads the list;
        // the observer clears the adapter before refilling it.
        getReceiverViewModel().loadReceivers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted unconditionally, whether or not any receiver changed.
        EventBus.post(new AddressChangedEvent());
    }

    public final void initViews() {
        ((TitleActionBar) findCachedView(R.id.pageTitle)).setOnBackClickListener(this);
        ((ErrorView) findCachedView(R.id.errorView)).setOnErrorClickListener(this);
        // Both views start hidden; ReceiverListObserver shows the list after a successful,
        // non-empty load, and showError reveals the error view.
        findCachedView(R.id.errorView).setVisibility(View.GONE);
        findCachedView(R.id.rvReceiverList).setVisibility(View.GONE);
    }

    public final void initReceiverList() {
        LaunchParams launchParams = getPageParams();
        // Typed launch params win; without them the flag falls back to the router intent extra
        // isFromStoreDetail, which defaults to false.
        if (launchParams != null) {
            fromStoreDetail = launchParams.isFromStoreDetail();
        } else {
            Intent intent = getIntent();
            fromStoreDetail = MCRouterInjector.getBoolean(intent, "isFromStoreDetail", false);
        }
        RecyclerView rvReceiverList = (RecyclerView) findCachedView(R.id.rvReceiverList);
        rvReceiverList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemAdapter<>(null);
        rvReceiverList.setAdapter(requireAdapter(this));
    }

    public final void observeViewModel() {
        getReceiverViewModel().getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {
                // Comparing with areEqual against true means a null value hides the loader, the
                // same as false.
                if (Intrinsics.areEqual(loading, true)) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
        getReceiverViewModel().getReceiverResult().observe(this, new ReceiverListObserver<>(this));
    }

    public final void bindAddButton() {
        ((TextView) findCachedView(R.id.tvAddReceiver)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PageInfo pageInfo = getPageInfo();
                EventBuilder eventBuilder = pageInfo.newEventBuilder();
                eventBuilder.setEventKey("n.3925.7799.0");
                eventBuilder.send();
                IKeyCustomerOrder orderService = ServiceLocator.get(IKeyCustomerOrder.class);
                if (orderService == null) {
                    Intrinsics.throwNpe();
                }
                // Passes null where EditAddressCallback passes the tapped address; a missing
                // service throws NullPointerException.
                orderService.addGoodsREceiver(null);
            }
        });
    }

    /**
     * left title button clicked.
     */
    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Reveals the error view with the given text; tapping that view calls onErrorClick, which
     * reloads.
     */
    public final void showError(String errorMsg) {
        ErrorView errorView = (ErrorView) findCachedView(R.id.errorView);
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorMsg(errorMsg);
    }

    public final ReceiverViewModel getReceiverViewModel() {
        return (ReceiverViewModel) viewModelLazy.getValue();
    }

    @Override
    public PageInfo getPageInfo() {
        // Builds a new PageInfo on each call; both analytics click handlers in this package go
        // through it.
        return new PageInfo(3925, "https://ka.example/consignee");
    }

    @Override
    public void onErrorClick() {
        // Retrying from the error view repeats the same load that onResume triggers.
        getReceiverViewModel().loadReceivers();
    }

    public static class LaunchParams extends BaseParams.ActivityArgsHolder {

        private boolean isFromStoreDetail;

        /**
         * spm goes to the base args holder, and isFromStoreDetail is kept here for
         * initReceiverList to read.
         */
        public LaunchParams(String spm, boolean isFromStoreDetail) {
            super(spm);
            this.isFromStoreDetail = isFromStoreDetail;
        }

        public final boolean isFromStoreDetail() {
            return this.isFromStoreDetail;
        }

        public final void setFromStoreDetail(boolean isFromStoreDetail) {
            this.isFromStoreDetail = isFromStoreDetail;
        }
    }

    /**
     * Looks a view up once with findViewById and caches it by id in viewCache, which is created on
     * first use. For example, the first call for R.id.errorView searches the hierarchy, and later
     * calls return the stored view. A null lookup is stored but retried on the next call, because
     * get returns null.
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

    private final class ReceiverViewModelInitializer extends Lambda<ReceiverViewModel> implements Function0<ReceiverViewModel> {

        @Override
        public final ReceiverViewModel invoke() {
            // ViewModelProviders scoped to this activity returns the same ReceiverViewModel
            // instance across the activity's configuration changes.
            return ViewModelProviders.of(GoodsReceiverManagerActivity.this).get(ReceiverViewModel.class);
        }

        ReceiverViewModelInitializer() {
            super(0);
        }

    }

}
