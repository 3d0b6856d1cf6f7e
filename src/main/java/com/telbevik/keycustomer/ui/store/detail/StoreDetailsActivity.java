/*
 * Shows a store's details as a vertical RecyclerView list built from the details result held by a
 * StaffViewModel. onCreate builds the views, sets loading to true and requests the details, then
 * observes the loading, network-error and details LiveData. Each details emission clears the
 * adapter and rebuilds the header, members, action, address and delivery items, with this activity
 * as the listener for the ones that report clicks. Item callbacks forward to the IKeyCustomerStore
 * or IKeyCustomerOrder services from ServiceLocator and send click-tracking events. The reload
 * text and an AddressChangedEvent both hide the failure panel, post loading and reload; storeName
 * and isAdmin come from the latest successful result and are read by staff clicks.
 */
package com.telbevik.keycustomer.ui.store.detail;

import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.AddressChangedEvent;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.AlertDialogBuilder;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.ClickTrackEvent;
import com.telbevik.keycustomer.ColorUtils;
import com.telbevik.keycustomer.DialogButton;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.EventBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.telbevik.keycustomer.ItemAdapter;
import androidx.lifecycle.Observer;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.StaffType;
import com.telbevik.keycustomer.StaffViewModel;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.StoreActionItem;
import com.telbevik.keycustomer.StoreAddressItem;
import com.telbevik.keycustomer.StoreDeliveryItem;
import com.telbevik.keycustomer.StoreHeaderItem;
import com.telbevik.keycustomer.MembersItem;
import com.telbevik.keycustomer.TrackHelper;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;
import com.telbevik.keycustomer.router.store.IKeyCustomerStore;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreDetailsBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * 门店详情
 */
public final class StoreDetailsActivity extends BaseActivity<BaseParams.ActivityArgsHolder> implements MembersItem.MembersItemListener, StoreActionItem.StoreActionListener, StoreAddressItem.StoreAddressListener, View.OnClickListener, StoreHeaderItem.StoreHeaderListener {
    /**
     * Created once and attached to the RecyclerView in initViews, then cleared and refilled by the
     * details observer on every emission.
     */
    public final ItemAdapter<AdapterItem2<?>> adapter = new ItemAdapter<>(null);
    /**
     * Resolved on the first getViewModel call and scoped to this activity through
     * ViewModelProviders, so every call returns the same StaffViewModel and its LiveData.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new Function0<StaffViewModel>() {
        @Override
        public StaffViewModel invoke() {
            return ViewModelProviders.of(StoreDetailsActivity.this).get(StaffViewModel.class);
        }
    });

    /**
     * Set only when a successful result has a non-empty member list, so it stays false before the
     * first such load and keeps its old value when a later load has no members.
     */
    public boolean isAdmin;

    /**
     * Starts empty and is replaced by the store name from each successful load; staff invites send
     * whatever value it holds at click time.
     */
    public String storeName = "";

    /**
     * Must run after setContentView so the findViewById calls find the layout; the EventBus
     * registration here is undone in onDestroy.
     */
    public final void initViews() {
        EventBus.register(this);

        final View headerStoreDetails = findViewById(R.id.headerStoreDetails);

        // title
        TextView tv_title = headerStoreDetails.findViewById(R.id.tv_head_center);
        tv_title.setText("门店详情");

        // The borderless ripple attribute only exists from API 21, so older devices keep the
        // icon's default background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 给左侧图标设置无边界的可点击背景
            int[] attrs = {android.R.attr.selectableItemBackgroundBorderless};
            TypedArray typedArray = headerStoreDetails.getContext().getTheme().obtainStyledAttributes(attrs);
            ImageView iv_left = headerStoreDetails.findViewById(R.id.iv_head_left);
            iv_left.setBackground(typedArray.getDrawable(0));
        }

        // 关闭本页面
        headerStoreDetails.findViewById(R.id.iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView rvStoreDetails = findViewById(R.id.rvStoreDetails);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(rvStoreDetails.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        rvStoreDetails.setLayoutManager(layoutManager);
        rvStoreDetails.setAdapter(adapter);

        TextView tvReloadStoreDetails = findViewById(R.id.tvReloadStoreDetails);
        tvReloadStoreDetails.setOnClickListener(this);
    }

    /**
     * Only starts the request; the result arrives later through the storeDetailsLiveData observer.
     */
    public final void loadData() {
        getViewModel().loadStoreDetails();
    }

    /**
     * Used for taps on the detailed delivery address; its single button just cancels the dialog.
     */
    public final void showUnderConstructionDialog() {
        final AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.create(this);
        builder.setMessage("使用APP修改收货地址的功能正在建设中。如需修改请登录大客户管理系统web版操作修改。");
        builder.addButton(new DialogButton().setText("我知道了").setTextColor(ColorUtils.getColor(StoreDetailsActivity.this, R.color.Bheader_color)).setOnClickListener(CancelDialogClickAlt.instance));
        builder.build().show();
    }

    @Override
    public void onBusinessLicenseClick(@NotNull final View view, final int modifyFlag) {
        IKeyCustomerStore viewModel = ServiceLocator.get(IKeyCustomerStore.class);
        viewModel.storeBusinessLicense(modifyFlag);
    }

    @Override
    public void onStaffClick(@NotNull final View view, final int tag, @NotNull final StaffType staffType, @NotNull final StoreDetailsBean.MembersBean membersBean) {
        // Only the three listed staff types are handled; any other value matches no case and sends
        // no tracking event.
        switch (staffType) {
            // Inviting uses storeName from the last successful load, which is still empty if none
            // has arrived.
            case STAFF_ADD: {
                IKeyCustomerStore viewModel = ServiceLocator.get(IKeyCustomerStore.class);
                viewModel.storeInvite(storeName);

                ClickTrackEvent event = TrackHelper.clickTrack(view);
                event.setEventKey("n.3802.7268.0");
                event.send();
                break;
            }
            case STAFF_ADMIN:
            case STAFF_NORMAL: {
                // A non-admin is blocked only when tag is non-zero: with isAdmin false and tag 0
                // the code goes to the edit branch. Admins always go to edit.
                if (!isAdmin && tag != 0) {
                    //非管理员无法编辑人员信息
                    final AlertDialogBuilder.DialogBuilder dialogBuilder = AlertDialogBuilder.create(this);
                    dialogBuilder.setMessage("请联系门店管理员进行人员信息编辑");
                    dialogBuilder.addButton(new DialogButton().setText("确定").setTextColor(ColorUtils.getColor(StoreDetailsActivity.this, R.color.Bheader_color)).setOnClickListener(CancelDialogClick.instance));
                    dialogBuilder.setDuration(2000);
                    dialogBuilder.build().show();
                } else {
                    IKeyCustomerStore keyCustomerStore = ServiceLocator.get(IKeyCustomerStore.class);
                    // The members item is built only from a result with ret 1 and non-null data,
                    // and any later emission clears it, so a staff click implies this value holds
                    // data.
                    final String store_id = getViewModel().storeDetailsLiveData().getValue().getData().getStore_id();
                    keyCustomerStore.storeEditStaff(staffType, store_id, membersBean, isAdmin);
                }

                // The edit tracking event is sent whether the edit was allowed or blocked by the
                // dialog.
                final ClickTrackEvent event = TrackHelper.clickTrack(view);
                event.setEventKey("n.3802.7269.0");
                event.send();
                break;
            }
        }
    }

    @NotNull
    @Override
    public PageInfo getPageInfo() {
        // Page id 3802 is the same number that prefixes every event key sent from this screen.
        return new PageInfo(3802, "https://store.example/Store-details");
    }

    @Override
    public void onWebUrlClick(@NotNull final View v, @NotNull final String url) {
        // Sends a page-level event instead of a view click event, then asks the order service to
        // choose a goods receiver with the flag set to true.
        final EventBuilder eventBuilder = getPageInfo().createEventBuilder();
        eventBuilder.setEventKey("n.3802.7270.0");
        eventBuilder.send();

        IKeyCustomerOrder customerOrder = ServiceLocator.get(IKeyCustomerOrder.class);
        customerOrder.chooseGoodsReceiver(true);
    }

    @Override
    public void onClick(final View v) {
        // Only the reload text is registered with this listener, and a null view is ignored.
        final boolean b = v != null;
        if (b && v.getId() == R.id.tvReloadStoreDetails) {
            // Hides the failure panel and shows loading before the new request; the network error
            // observer can show the panel again if this request fails too.
            findViewById(R.id.llNetworkFailure).setVisibility(View.GONE);
            getViewModel().loadingLiveData().postValue(true);
            loadData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status bar colours are applied before the layout is inflated.
        StatusBarHelper.setStatusBarColor(this, R.color.Bwindow_color, R.color.Bwindow_color, false);
        setContentView(R.layout.activity_store_details);

        initViews();

        // setValue stores the value at once on the main thread; although the observers are
        // attached later, LiveData hands them this latest value once the activity starts, so the
        // spinner shows for the first load.
        getViewModel().loadingLiveData().setValue(true);// 首次进入时加载门店数据
        loadData();

        // Observers are tied to this activity's lifecycle, so they stop receiving values after it
        // is destroyed without explicit removal.
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the EventBus.register call in initViews so the destroyed activity stops
        // receiving events.
        EventBus.unregister(this);
    }

    @SuppressWarnings("unused")
    public final void onEventMainThread(final AddressChangedEvent gr) {
        if (gr != null) {
            findViewById(R.id.llNetworkFailure).setVisibility(View.GONE);
            getViewModel().loadingLiveData().postValue(true);
            loadData();
        }
    }

    @Override
    public void onStoreDeliveryAddrClick(@NotNull final View v) {
        // Every step is null-guarded, so a tap before any data arrives passes null latitude,
        // longitude and address, and empty strings for the name and address.
        final LiveData<BaseResult<StoreDetailsBean>> liveData = getViewModel().storeDetailsLiveData();
        final BaseResult<StoreDetailsBean> value = liveData != null ? liveData.getValue() : null;
        final StoreDetailsBean storeDetailBean = value != null ? value.getData() : null;
        final StoreDetailsBean.VerifyFieldsBean verifyFields = storeDetailBean != null ? storeDetailBean.getVerify_fields() : null;
        final StoreDetailsBean.VerifyFieldsBean.AddressBean address = verifyFields != null ? verifyFields.getAddress() : null;
        String poiName = storeDetailBean != null ? storeDetailBean.getPoi_name() : null;
        if (poiName == null) {
            poiName = "";
        }
        String poiAddr = storeDetailBean != null ? storeDetailBean.getPoi_address() : null;
        if (poiAddr == null) {
            poiAddr = "";
        }
        IKeyCustomerStore keyCustomerStore = ServiceLocator.get(IKeyCustomerStore.class);
        keyCustomerStore.storeDeliveryAddr(storeDetailBean != null ? storeDetailBean.getPoi_lat() : null, storeDetailBean != null ? storeDetailBean.getPoi_lng() : null, address, poiName, poiAddr);

        final ClickTrackEvent event = TrackHelper.clickTrack(v);
        event.setEventKey("n.3802.7272.0");
        event.send();
    }

    @Override
    public void onStoreDeliveryDetailAddrClick(@NotNull final View v) {
        // This tap only shows the notice dialog; nothing is sent to the store service.
        showUnderConstructionDialog();

        final ClickTrackEvent event = TrackHelper.clickTrack(v);
        event.setEventKey("n.3802.7273.0");
        event.send();
    }

    @Override
    public void onStoreImgClick(@NotNull final View v) {
        final EventBuilder eventBuilder = getPageInfo().createEventBuilder();
        eventBuilder.setEventKey("n.3802.7269.0");
        eventBuilder.send();

        IKeyCustomerStore keyCustomerStore = ServiceLocator.get(IKeyCustomerStore.class);
        // Makes the same storeFacadePhotos call as onStorePicturesClick; only this handler sends a
        // tracking event.
        keyCustomerStore.storeFacadePhotos();
    }

    @Override
    public void onToggleChanged(@NotNull final View v, final boolean isOpen) {

    }

    @Override
    public void onStorePicturesClick(@NotNull final View v) {
        IKeyCustomerStore keyCustomerStore = ServiceLocator.get(IKeyCustomerStore.class);
        keyCustomerStore.storeFacadePhotos();
    }

    @Override
    public void onDeliveryTimeSelected(final View view, String startTime, String endTime, final StoreDetailsBean.VerifyFieldsBean verifyFieldsBean) {
        // verifyFieldsBean is dereferenced, so it must not be null; a missing start-time bean
        // counts as status 0.
        StoreDetailsBean.VerifyFieldsBean.ReceiveStartTimeBean receiveStartTime = verifyFieldsBean.getReceive_start_time();
        final int status = receiveStartTime != null ? receiveStartTime.getStatus() : 0;
        // With status 1 the stored modify values for both start and end are sent instead of the
        // picked times, which also requires a non-null receive end time; e.g. status 0 or 2 sends
        // startTime and endTime as chosen.
        if (status != 1) {
            IKeyCustomerStore keyCustomerStore = ServiceLocator.get(IKeyCustomerStore.class);
            keyCustomerStore.storeDeliveryTime(startTime, endTime, receiveStartTime);
        } else {
            IKeyCustomerStore keyCustomerStore = ServiceLocator.get(IKeyCustomerStore.class);
            keyCustomerStore.storeDeliveryTime(receiveStartTime.getModify_value(), verifyFieldsBean.getReceive_end_time().getModify_value(), receiveStartTime);
        }

        final ClickTrackEvent event = TrackHelper.clickTrack(view);
        event.setEventKey("n.3802.7271.0");
        event.send();
    }

    public final StaffViewModel getViewModel() {
        // The cast is needed because the Lazy field is declared without a type argument.
        return (StaffViewModel) viewModelLazy.getValue();
    }

    public final void observeViewModel() {
        getViewModel().loadingLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean aBoolean) {
                // The Boolean is unboxed, so values posted to the loading and network-error
                // LiveData must be non-null.
                final boolean isLoading = aBoolean;
                if (isLoading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
        getViewModel().networkErrorLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean aBoolean) {
                final boolean isNetworkError = aBoolean;
                findViewById(R.id.llNetworkFailure).setVisibility(isNetworkError ? View.VISIBLE : View.GONE);
            }
        });
        getViewModel().storeDetailsLiveData().observe(this, new Observer<BaseResult<StoreDetailsBean>>() {
            @Override
            public void onChanged(@Nullable final BaseResult<StoreDetailsBean> baseResult) {
                // clear
                adapter.clear();
                final BaseResult<StoreDetailsBean> it = baseResult;
                // ret 1 with data builds the list, ret 1 without data shows the generic toast, and
                // any other ret shows the server message when there is one.
                if (it.getRet() == 1) {
                    if (it.getData() != null) {
                        // request success
                        final StoreDetailsBean storeDetailBean = it.getData();

                        if (storeDetailBean != null) {
                            final StoreHeaderItem headerItem = new StoreHeaderItem(storeDetailBean);
                            headerItem.setListener(StoreDetailsActivity.this);
                            adapter.addItem(headerItem);

                            //获取门店名称
                            storeName = storeDetailBean.getStore_name();

                            /* 人员信息 */
                            @Nullable final List<StoreDetailsBean.MembersBean> members = storeDetailBean.getMembers();
                            // Only the first member's is_admin flag decides admin rights; e.g.
                            // is_admin 1 on the first entry makes isAdmin true even if later
                            // members are not admins.
                            if (members != null && members.size() > 0) {
                                // 第一个成员是否为管理员，决定能否编辑其他人员信息
                                isAdmin = 1 == members.get(0).getIs_admin();

                                final MembersItem membersItem = new MembersItem(members);
                                membersItem.setListener(StoreDetailsActivity.this);
                                adapter.addItem(membersItem);
                            }

                            // Items go in a fixed order: header, members if any, actions, address,
                            // delivery.
                            final StoreActionItem storeActionItem = new StoreActionItem(storeDetailBean);
                            storeActionItem.setListener(StoreDetailsActivity.this);
                            adapter.addItem(storeActionItem);

                            final StoreAddressItem storeAddressItem = new StoreAddressItem(storeDetailBean);
                            storeAddressItem.setListener(StoreDetailsActivity.this);
                            adapter.addItem(storeAddressItem);

                            // The delivery item gets no listener, so it reports no clicks to this
                            // activity.
                            final StoreDeliveryItem storeDeliveryItem = new StoreDeliveryItem(storeDetailBean);
                            adapter.addItem(storeDeliveryItem);
                        }
                    } else {
                        // 发生错误
                        showToast("发生错误");
                    }
                } else {
                    // 发生错误
                    if (it.getError() != null && it.getError().getMsg() != null && it.getError().getMsg().length() > 0) {
                        showToast(it.getError().getMsg());
                    } else {
                        showToast("发生错误");
                    }

                }
            }
        });
    }
}
