/*
 * Shows one reconciliation, identified by the orderId and returnId intent extras, and lets the
 * user cancel it. onCreate reads the extras, binds the views, asks CheckReconciliationViewModel
 * for the detail, then attaches observers. Each LiveData emission redraws one part of the screen:
 * the loading state, the retry bar, the swipe spinner, the list rows, or the cancel outcome.
 * cancelFlag is shared between the detail observer and updateActionButtons, so after a failed load
 * the cancel button comes back only when the last detail allowed cancelling. A successful cancel
 * posts two EventBus events and closes the screen.
 */
package com.telbevik.keycustomer.ui.order.reconciliation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbevik.keycustomer.AdapterItem;
import com.telbevik.keycustomer.ApprovalListItem;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.CancelReconciliationEvent;
import com.telbevik.keycustomer.CheckReconciliationViewModel;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.ItemAdapter;
import androidx.lifecycle.Observer;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ReconciliationListRefreshEvent;
import com.telbevik.keycustomer.ReconciliationSkuItem;
import com.telbevik.keycustomer.ReturnAmountItem;
import com.telbevik.keycustomer.StatusBarHelper;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationCancelBean;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationDetailBean;

import java.util.List;

public class CheckReconciliationActivity
extends BaseActivity<BaseParams.ActivityArgsHolder>
implements View.OnClickListener {
    /**
     * Activity-scoped view model, assigned in onCreate before any other method uses it.
     */
    public CheckReconciliationViewModel viewModel;
    public TextView titleText;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView returnIdText;
    public LinearLayout actionLayout;
    public TextView retryText;
    public Button cancelButton;
    public final ItemAdapter<AdapterItem> adapter = new ItemAdapter<>(null);
    /**
     * Read from the intent in onCreate; getStringExtra yields null when an extra is absent, and
     * both ids are passed to fetchDetail as they are.
     */
    public String orderId;
    public String returnId;
    /**
     * Copy of the last detail's cancel flag; it starts false so the cancel button stays hidden
     * until a detail arrives, and it is cleared again after a successful cancel.
     */
    public boolean cancelFlag;

    /**
     * Needs setContentView done and returnId already read, since it writes returnId into
     * returnIdText.
     */
    public final void initViews() {
        this.titleText = this.findViewById(R.id.tv_head_center);
        this.backButton = this.findViewById(R.id.iv_head_left);
        this.recyclerView = this.findViewById(R.id.rv_reconciliation_data);
        this.refreshLayout = this.findViewById(R.id.srl_reconciliation_data);
        this.returnIdText = this.findViewById(R.id.tv_return_id);
        this.actionLayout = this.findViewById(R.id.ll_network_failure);
        this.retryText = this.findViewById(R.id.tv_network_retry);
        this.cancelButton = this.findViewById(R.id.btn_cancel_reconciliation);
        this.titleText.setText(R.string.check_reconciliation_title);
        this.returnIdText.setText(this.returnId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The list stacks rows top to bottom.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical layout manager,
        // so a divider is drawn between stacked rows.
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        decoration.setDrawable(this.getResources().getDrawable(R.drawable.recycler_view_divider));
        this.recyclerView.addItemDecoration(decoration);
        // The borderless ripple attribute exists only from API 21, so older devices keep the back
        // button's layout background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Context context = this.backButton.getContext();
            // android.R.attr.selectableItemBackgroundBorderless
            int[] attrs = new int[]{16843868};
            TypedArray attributeArray = context.getTheme().obtainStyledAttributes(attrs);
            Drawable drawableFromAttribute = attributeArray.getDrawable(0);
            this.backButton.setBackground(drawableFromAttribute);
        }
        this.backButton.setOnClickListener(this);
        this.retryText.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        // A swipe reloads the detail and posts refreshing=true, which the refreshing observer
        // turns into setRefreshing(true); the spinner stays until refreshing later receives false.
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CheckReconciliationActivity.this.loadDetail();
                CheckReconciliationActivity.this.viewModel.refreshing.postValue(Boolean.TRUE);
            }
        });
    }

    /**
     * Each observer is bound to this activity's lifecycle, so callbacks run on the main thread
     * only while the screen is started and are removed when it is destroyed.
     */
    public final void observeViewModel() {
        this.viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // A null value is treated like false and hides the loading state.
                if (loading == null) {
                    CheckReconciliationActivity.this.hideLoading();
                } else if (loading.booleanValue()) {
                    CheckReconciliationActivity.this.showLoading();
                } else {
                    CheckReconciliationActivity.this.hideLoading();
                }
            }
        });
        // true shows the retry bar and hides the cancel button; false hides the bar and lets
        // updateActionButtons restore the cancel button from cancelFlag; null is ignored.
        this.viewModel.loadFailed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean retryVisible) {
                if (retryVisible != null) {
                    CheckReconciliationActivity.this.updateActionButtons(retryVisible);
                }
            }
        });
        this.viewModel.refreshing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refreshing) {
                if (refreshing != null) {
                    CheckReconciliationActivity.this.refreshLayout.setRefreshing(refreshing.booleanValue());
                }
            }
        });
        this.viewModel.detail.observe(this, new Observer<ReconciliationDetailBean>() {
            @Override
            public void onChanged(ReconciliationDetailBean detailBean) {
                // Rows are cleared first so each emission rebuilds the list from scratch; a null
                // detail leaves it empty.
                CheckReconciliationActivity.this.adapter.clearItems();
                if (detailBean == null) {
                    return;
                }
                // A non-null detail must carry order info with goods info, as both are
                // dereferenced unchecked; only the SKU list, return amount and approval list may
                // be null. The flag is stored so updateActionButtons can reuse it later.
                CheckReconciliationActivity.this.cancelFlag = detailBean.getOrder_info().isCancel_flag();
                if (CheckReconciliationActivity.this.cancelFlag) {
                    CheckReconciliationActivity.this.cancelButton.setVisibility(View.VISIBLE);
                } else {
                    CheckReconciliationActivity.this.cancelButton.setVisibility(View.GONE);
                }
                // Rows go in fixed order: one per SKU, then the return amount, then the approval
                // list; for example three SKUs, a return amount and no approval list give four
                // rows.
                List<ReconciliationDetailBean.OrderInfoBean.GoodsInfoBean.SkuBean> skuBeanList = detailBean.getOrder_info().getGoods_info().getSku();
                if (skuBeanList != null) {
                    for (ReconciliationDetailBean.OrderInfoBean.GoodsInfoBean.SkuBean skuBean : skuBeanList) {
                        CheckReconciliationActivity.this.adapter.addItem(new ReconciliationSkuItem(CheckReconciliationActivity.this, skuBean));
                    }
                }
                if (detailBean.getOrder_info().getReturn_amount() != null) {
                    CheckReconciliationActivity.this.adapter.addItem(new ReturnAmountItem(detailBean.getOrder_info().getReturn_amount()));
                }
                if (detailBean.getOrder_info().getApproval_list() != null) {
                    CheckReconciliationActivity.this.adapter.addItem(new ApprovalListItem(detailBean.getOrder_info().getApproval_list()));
                }
            }
        });
        this.viewModel.cancelResult.observe(this, new Observer<ReconciliationCancelBean>() {
            @Override
            public void onChanged(ReconciliationCancelBean cancelBean) {
                if (cancelBean == null) {
                    return;
                }
                // ret 1 counts as success: the flag is cleared, a cancel event and a list refresh
                // event are posted, and the activity finishes. Otherwise the server's error
                // message is shown when present, else a fixed failure toast.
                if (cancelBean.getRet() == 1) {
                    CheckReconciliationActivity.this.showToast("\u53d6\u6d88\u5bf9\u8d26\u6210\u529f");
                    CheckReconciliationActivity.this.cancelFlag = false;
                    EventBus.post(new CancelReconciliationEvent());
                    EventBus.post(new ReconciliationListRefreshEvent());
                    CheckReconciliationActivity.this.finish();
                } else if (cancelBean.getError() != null && cancelBean.getError().getMsg() != null) {
                    CheckReconciliationActivity.this.showToast(cancelBean.getError().getMsg());
                } else {
                    CheckReconciliationActivity.this.showToast("\u53d6\u6d88\u5bf9\u8d26\u5931\u8d25");
                }
            }
        });
    }

    /**
     * Shared by onCreate, the swipe refresh and the retry tap; results come back only through the
     * LiveData observed in observeViewModel.
     */
    public final void loadDetail() {
        this.viewModel.fetchDetail(this.orderId, this.returnId);
    }

    /**
     * The only caller filters out null, since the Boolean is unboxed here. The retry bar and
     * cancel button never show together; with the bar hidden, the cancel button follows
     * cancelFlag.
     */
    public final void updateActionButtons(Boolean retryVisible) {
        if (retryVisible) {
            this.actionLayout.setVisibility(View.VISIBLE);
            this.cancelButton.setVisibility(View.GONE);
        } else {
            this.actionLayout.setVisibility(View.GONE);
            if (this.cancelFlag) {
                this.cancelButton.setVisibility(View.VISIBLE);
            } else {
                this.cancelButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Other view ids fall to default and do nothing; the cancel case needs no return because
        // it is last.
        switch (v.getId()) {
            default: {
                return;
            }
            case R.id.tv_network_retry: {
                // setValue on the main thread runs the observers at once, so the loading state
                // shows and the retry bar hides before loadDetail is called.
                this.viewModel.loading.setValue(true);
                this.viewModel.loadFailed.setValue(false);
                this.loadDetail();
                return;
            }
            case R.id.iv_head_left: {
                this.finish();
                return;
            }
            case R.id.btn_cancel_reconciliation: {
                // Sends only returnId; the outcome arrives through the cancelResult observer.
                this.viewModel.cancelReconciliation(this.returnId);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
        this.setContentView(R.layout.activity_check_reconciliation);
        // Extras are read before initViews, which displays returnId.
        this.orderId = this.getIntent().getStringExtra("orderId");
        this.returnId = this.getIntent().getStringExtra("returnId");
        this.cancelFlag = false;
        this.viewModel = ViewModelProviders.of(this).get(CheckReconciliationViewModel.class);
        this.initViews();
        // postValue applies the flag on a later main-loop pass rather than immediately.
        this.viewModel.loading.postValue(true);
        this.loadDetail();
        // Observers are attached after loadDetail; LiveData gives each newly active observer its
        // latest value, so an early loading flag or detail is still delivered.
        this.observeViewModel();
    }
}
