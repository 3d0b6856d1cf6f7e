/*
 * Collects a received amount text per SKU of the order named by the orderId extra and submits them
 * as a new reconciliation. CheckReconciliationViewModel loads the reconciliation info, whose
 * observer rebuilds three aligned collections: the adapter rows, receivedNums holding each row's
 * text, and items holding the request entries. EditableSkuItem rows report edits back through
 * onReceivedNumChanged, and submit copies the parsed texts into items before
 * CreateReconciliationViewModel sends a CreateReconciliationParam. Loading and failure flags from
 * both view models drive the same submit button, retry bar and spinner; a successful submit posts
 * a list refresh event and closes the screen.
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
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.CheckReconciliationViewModel;
import com.telbevik.keycustomer.CreateReconciliationViewModel;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.telbevik.keycustomer.EditableSkuItem;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.ItemAdapter;
import androidx.lifecycle.Observer;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ReconciliationListRefreshEvent;
import com.telbevik.keycustomer.StatusBarHelper;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationInfo;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.net.CreateReconciliationParam;

import java.util.ArrayList;
import java.util.List;

public class CreateReconciliationActivity
extends BaseActivity<BaseParams.ActivityArgsHolder>
implements View.OnClickListener,
EditableSkuItem.ReceivedNumListener {
    public TextView titleText;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView orderIdText;
    public LinearLayout bottomLayout;
    public Button submitButton;
    public TextView retryText;
    public final ItemAdapter<AdapterItem> adapter = new ItemAdapter<>(null);
    /**
     * Sends the new reconciliation and exposes its loading, failure, refreshing and submitResult
     * state.
     */
    public CreateReconciliationViewModel createViewModel;
    /**
     * Used here only for fetchReconciliationInfo and its loading, failure, refreshing and
     * reconciliationInfo state.
     */
    public CheckReconciliationViewModel detailViewModel;
    public String orderId;
    /**
     * Copied from the loaded order info and sent with the request; stays 0 until a load with a SKU
     * list arrives.
     */
    public int businessType;
    /**
     * Editable text per SKU, index i matching row i and items entry i; starts as each SKU's
     * received_num and is overwritten by row edits.
     */
    public List<String> receivedNums = new ArrayList<>();
    /**
     * Request entries built from the loaded SKUs; created in onCreate before the info observer,
     * which clears it, can run.
     */
    public List<CreateReconciliationParam.Item> items;

    /**
     * Requires setContentView done and orderId set, since orderId is written into orderIdText.
     */
    public final void initViews() {
        this.titleText = this.findViewById(R.id.tv_head_center);
        this.backButton = this.findViewById(R.id.iv_head_left);
        this.orderIdText = this.findViewById(R.id.tv_reconciliation_order_id);
        this.recyclerView = this.findViewById(R.id.rv_reconciliation_data);
        this.refreshLayout = this.findViewById(R.id.srl_reconciliation_data);
        this.submitButton = this.findViewById(R.id.btn_submit_reconciliation);
        this.bottomLayout = this.findViewById(R.id.ll_network_failure);
        this.retryText = this.findViewById(R.id.tv_network_retry);
        this.titleText.setText(R.string.create_reconciliation_title);
        this.orderIdText.setText(this.orderId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, 0);
        decoration.setDrawable(this.getResources().getDrawable(R.drawable.recycler_view_divider));
        this.recyclerView.addItemDecoration(decoration);
        // The borderless ripple attribute exists only from API 21; earlier devices keep the layout
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Context context = this.backButton.getContext();
            // android.R.attr.selectableItemBackgroundBorderless
            int[] attrs = new int[]{16843868};
            TypedArray attributeArray = context.getTheme().obtainStyledAttributes(attrs);
            Drawable drawableFromAttribute = attributeArray.getDrawable(0);
            this.backButton.setBackground(drawableFromAttribute);
        }
        this.backButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.retryText.setOnClickListener(this);
        // A swipe refetches the info, which on arrival rebuilds all rows and both lists,
        // discarding edits made so far.
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CreateReconciliationActivity.this.loadDetail();
            }
        });
    }

    public final void observeViewModel() {
        // Submit loading: null is ignored; true forces the submit button visible and the retry bar
        // hidden before showing the loading state, false only hides it.
        this.createViewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading == null) {
                    return;
                }
                if (loading.booleanValue()) {
                    CreateReconciliationActivity.this.updateSubmitButtons(false);
                    CreateReconciliationActivity.this.showLoading();
                } else {
                    CreateReconciliationActivity.this.hideLoading();
                }
            }
        });
        // Both view models' failure flags feed updateSubmitButtons, so whichever emits last
        // decides between submit button and retry bar.
        this.createViewModel.loadFailed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean retryVisible) {
                if (retryVisible != null) {
                    CreateReconciliationActivity.this.updateSubmitButtons(retryVisible);
                }
            }
        });
        this.createViewModel.refreshing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refreshing) {
                if (refreshing != null) {
                    CreateReconciliationActivity.this.refreshLayout.setRefreshing(refreshing.booleanValue());
                }
            }
        });
        // Info loading uses showPageLoading instead of showLoading; null or false hides it.
        this.detailViewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading == null) {
                    CreateReconciliationActivity.this.hideLoading();
                } else if (loading.booleanValue()) {
                    CreateReconciliationActivity.this.showPageLoading();
                } else {
                    CreateReconciliationActivity.this.hideLoading();
                }
            }
        });
        this.detailViewModel.loadFailed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean retryVisible) {
                if (retryVisible != null) {
                    CreateReconciliationActivity.this.updateSubmitButtons(retryVisible);
                }
            }
        });
        this.detailViewModel.refreshing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refreshing) {
                if (refreshing != null) {
                    CreateReconciliationActivity.this.refreshLayout.setRefreshing(refreshing.booleanValue());
                }
            }
        });
        this.detailViewModel.reconciliationInfo.observe(this, new Observer<ReconciliationInfo>() {
            @Override
            public void onChanged(ReconciliationInfo reconciliationInfo) {
                // All three collections are cleared together so their indexes stay aligned; a null
                // info or a null SKU list leaves them all empty and businessType unchanged.
                CreateReconciliationActivity.this.adapter.clearItems();
                CreateReconciliationActivity.this.receivedNums.clear();
                CreateReconciliationActivity.this.items.clear();
                if (reconciliationInfo == null) {
                    return;
                }
                List<ReconciliationInfo.OrderInfoBean.GoodsInfoBean.SkuBean> skuBeanList = reconciliationInfo.getOrder_info().getGoods_info().getSku();
                if (skuBeanList == null) {
                    return;
                }
                CreateReconciliationActivity.this.businessType = reconciliationInfo.getOrder_info().getBusiness_type();
                // This pass fills receivedNums and items at the same index; received_num must
                // parse as a float, else parseFloat throws. Example: received_num "2.5" gives the
                // text "2.5" and an item holding 2.5f.
                for (int i = 0; i < skuBeanList.size(); ++i) {
                    CreateReconciliationActivity.this.receivedNums.add(skuBeanList.get(i).getReceived_num());
                    CreateReconciliationActivity.this.items.add(new CreateReconciliationParam.Item(skuBeanList.get(i).getId(), skuBeanList.get(i).getGoods_type(), Float.parseFloat(skuBeanList.get(i).getReceived_num())));
                }
                // Rows are added in SKU order into the cleared adapter, so row i refers to index
                // i, and each row gets this activity as its change listener.
                for (ReconciliationInfo.OrderInfoBean.GoodsInfoBean.SkuBean skuBean : skuBeanList) {
                    CreateReconciliationActivity.this.adapter.addItem(new EditableSkuItem(CreateReconciliationActivity.this, skuBean, CreateReconciliationActivity.this));
                }
            }
        });
        this.createViewModel.submitResult.observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult carOpResult) {
                if (carOpResult == null) {
                    return;
                }
                // ret 1 is success: toast, post a list refresh event, finish; otherwise show the
                // server's message when present, else a fixed failure toast.
                if (carOpResult.getRet() == 1) {
                    CreateReconciliationActivity.this.showToast("\u63d0\u4ea4\u6210\u529f");
                    EventBus.post(new ReconciliationListRefreshEvent());
                    CreateReconciliationActivity.this.finish();
                } else if (carOpResult.getError() != null && carOpResult.getError().getMsg() != null) {
                    CreateReconciliationActivity.this.showToast(carOpResult.getError().getMsg());
                } else {
                    CreateReconciliationActivity.this.showToast("\u63d0\u4ea4\u5931\u8d25");
                }
            }
        });
    }

    /**
     * A null text is stored as empty so submit's emptiness check rejects it; position must lie
     * within receivedNums or set throws.
     */
    @Override
    public void onReceivedNumChanged(int position, String num) {
        if (num == null) {
            num = "";
        }
        this.receivedNums.set(position, num);
    }

    /**
     * Only orderId is needed; the result arrives through the reconciliationInfo observer.
     */
    public final void loadDetail() {
        this.detailViewModel.fetchReconciliationInfo(this.orderId);
    }

    /**
     * Callers filter out null since the Boolean is unboxed; the submit button and retry bar are
     * shown one at a time.
     */
    public final void updateSubmitButtons(Boolean retryVisible) {
        if (retryVisible) {
            this.submitButton.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            this.submitButton.setVisibility(View.VISIBLE);
            this.bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the texts in order, writing each parsed value into the matching item; the first empty
     * text shows a toast and aborts without sending. Example: texts "3", "", "1" set items[0] to
     * 3.0, then stop at index 1, leaving later items as they were. Non-numeric text throws
     * NumberFormatException.
     */
    public final void submit() {
        for (int i2 = 0; i2 < this.receivedNums.size(); ++i2) {
            if (this.receivedNums.get(i2).isEmpty()) {
                this.showToast("\u5b9e\u6536\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            float v = Float.parseFloat(this.receivedNums.get(i2));
            this.items.get(i2).setReceivedNum(v);
        }
        // Loading is set before the request; the param carries orderId, businessType and the
        // updated items list.
        this.createViewModel.loading.postValue(true);
        CreateReconciliationParam param = new CreateReconciliationParam(this.orderId, this.businessType, this.items);
        this.createViewModel.createReconciliation(param);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default: {
                return;
            }
            case R.id.tv_network_retry: {
                // Retry uses the submit view model's loading flag, which at once shows the submit
                // button and loading state, and clears the info failure flag before refetching.
                this.createViewModel.loading.setValue(true);
                this.detailViewModel.loadFailed.setValue(false);
                this.loadDetail();
                return;
            }
            case R.id.iv_head_left: {
                this.finish();
                return;
            }
            case R.id.btn_submit_reconciliation: {
                // Last case, so no return is needed.
                this.submit();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
        this.setContentView(R.layout.activity_create_reconciliation);
        this.orderId = this.getIntent().getStringExtra("orderId");
        // Created before observeViewModel, since the info observer clears this list on every
        // emission.
        this.items = new ArrayList<CreateReconciliationParam.Item>();
        // ViewModelProviders scopes both view models to this activity, so they outlive
        // configuration changes while receivedNums and items are rebuilt from the next info
        // emission.
        this.createViewModel = ViewModelProviders.of(this).get(CreateReconciliationViewModel.class);
        this.detailViewModel = ViewModelProviders.of(this).get(CheckReconciliationViewModel.class);
        this.initViews();
        // setValue stores the flag now on the main thread; the loading observer attached later by
        // observeViewModel receives it as the latest value.
        this.createViewModel.loading.setValue(true);
        this.loadDetail();
        this.observeViewModel();
    }
}
