/*
 * Runs the store staff and delivery-time network requests and exposes each outcome through its own
 * LiveDataHolder. Every request method builds a RequestCallback2, calls one StoreDetailsService
 * method and passes both to RequestHelper.request. Each callback posts false to loading and, when
 * the result is non-null, posts it to that request's holder. The loading, requestFailed and
 * submitSuccess holders are shared by several requests, so the most recent callback decides what
 * observers see. The getters near the end return the same holders, and the last five methods
 * forward to the request methods, so either name reaches the same state.
 */
package com.telbevik.keycustomer;
import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreDeliveryTimeBean;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreDeliveryTimeSaveBean;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreDetailsBean;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreEditStaffBean;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreInviteSendPhoneCodeBean;
import com.telbevik.keycustomer.ui.store.detail.entity.net.StoreDeleteStaffParam;
import com.telbevik.keycustomer.ui.store.detail.entity.net.StoreDeliveryTimeSaveParam;
import com.telbevik.keycustomer.ui.store.detail.entity.net.StoreDetailsService;
import com.telbevik.keycustomer.ui.store.detail.entity.net.StoreEditStaffParam;
import com.telbevik.keycustomer.ui.store.detail.entity.net.StoreInviteAddParam;
import com.telbevik.keycustomer.ui.store.detail.entity.net.StoreInviteSendPhoneCodeParam;

/**
 * 店员添加数据
 */
public final class StaffViewModel extends ViewModel {
    /**
     * Posted true by failures and false by successes of loadDeliveryTimeInfo, loadStoreDetails,
     * saveDeliveryTime and saveEditStaff; removeStaff, sendInvitePhoneCode and submitInvite never
     * touch it.
     */
    public final LiveDataHolder<Boolean> requestFailed;
    /**
     * Posted true only when a send-code result has ret equal to 1, and false when that request
     * fails; any other ret leaves the previous value in place.
     */
    public final LiveDataHolder<Boolean> inviteSent;
    /**
     * In this class it is only ever posted false, by failures of removeStaff and submitInvite, so
     * observers cannot tell which of the two failed.
     */
    public final LiveDataHolder<Boolean> submitSuccess;
    /**
     * Every callback, success or failure, posts false here; no method in this class posts true.
     */
    public final LiveDataHolder<Boolean> loading;

    public final LiveDataHolder<BaseResult<StoreDetailsBean>> storeDetails;
    public final LiveDataHolder<BaseResult<StoreEditStaffBean>> editStaff;
    public final LiveDataHolder<BaseResult<StoreDeliveryTimeBean>> deliveryTime;
    public final LiveDataHolder<BaseResult<StoreDeliveryTimeSaveBean>> deliveryTimeSave;
    /**
     * Created once in the constructor; each request method calls one of its methods to build the
     * call it hands to RequestHelper.
     */
    public final StoreDetailsService storeDetailsService;

    public final LiveDataHolder<BaseResult<StoreInviteSendPhoneCodeBean>> invitePhoneCode;
    public final LiveDataHolder<BaseResult<String>> inviteResult;
    public final LiveDataHolder<BaseResult<Boolean>> deleteStaff;


    public StaffViewModel() {

        requestFailed = new LiveDataHolder<>();
        inviteSent = new LiveDataHolder<>();
        loading = new LiveDataHolder<>();
        submitSuccess = new LiveDataHolder<>();
        // The service is obtained in two steps: a default ServiceFactory from ServiceLocator, then
        // a StoreDetailsService created by that factory.
        ServiceFactory serviceFactory = ServiceLocator.createDefault(ServiceFactory.class);
        storeDetailsService = serviceFactory.create(StoreDetailsService.class);
        storeDetails = new LiveDataHolder<>();
        editStaff = new LiveDataHolder<>();
        deliveryTime = new LiveDataHolder<>();
        deliveryTimeSave = new LiveDataHolder<>();
        invitePhoneCode = new LiveDataHolder<>();
        inviteResult = new LiveDataHolder<>();
        deleteStaff = new LiveDataHolder<>();

    }

    /**
     * Callbacks go through these getters rather than the fields, but both lead to the same final
     * holder objects.
     */
    public final LiveDataHolder<Boolean> getRequestFailed() {
        return this.requestFailed;
    }
    public final LiveDataHolder<BaseResult<Boolean>> getDeleteStaff() {
        return this.deleteStaff;
    }

    public final LiveDataHolder<BaseResult<StoreDeliveryTimeBean>> getDeliveryTime() {
        return this.deliveryTime;
    }

    public final LiveDataHolder<BaseResult<StoreDeliveryTimeSaveBean>> getDeliveryTimeSave() {
        return this.deliveryTimeSave;
    }



    public final LiveDataHolder<BaseResult<StoreDetailsBean>> getStoreDetails() {
        return this.storeDetails;
    }

    public final LiveDataHolder<BaseResult<StoreEditStaffBean>> getEditStaff() {
        return this.editStaff;
    }


    public final LiveDataHolder<BaseResult<String>> getInviteResult() {
        return this.inviteResult;
    }

    public final LiveDataHolder<BaseResult<StoreInviteSendPhoneCodeBean>> getInvitePhoneCode() {
        return this.invitePhoneCode;
    }


    public final LiveDataHolder<Boolean> getSubmitSuccess() {
        return this.submitSuccess;
    }

    public final LiveDataHolder<Boolean> getInviteSent() {
        return this.inviteSent;
    }

    public final LiveDataHolder<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * Unlike the load and save requests, a delete never touches requestFailed; its failure instead
     * shows up as false on submitSuccess, the same holder a failed submitInvite uses.
     */
    public final void removeStaff(StoreDeleteStaffParam storeDeleteStaffParam) {
         RequestCallback2<BaseResult<Boolean>> requestCallback = new RequestCallback2<BaseResult<Boolean>>() {
            @Override
            public void onRequestOk(BaseResult<Boolean> result) {
                getLoading().postValue(false);
                // A null result only clears loading, so observers of deleteStaff receive nothing
                // for that request.
                if (result != null) {
                    getDeleteStaff().postValue(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable e) {
                getSubmitSuccess().postValue(false);
                getLoading().postValue(false);
            }
        };
        RequestHelper.request(this.storeDetailsService.deleteStoreStaff(storeDeleteStaffParam),requestCallback);
    }
    /**
     * The pattern shared by the load and save requests: success clears requestFailed and loading,
     * then posts a non-null result, while failure sets requestFailed and clears loading.
     */
    public final void loadDeliveryTimeInfo() {
        RequestCallback2<BaseResult<StoreDeliveryTimeBean>> requestCallback = new RequestCallback2<BaseResult<StoreDeliveryTimeBean>>() {
            @Override
            public void onRequestOk(BaseResult<StoreDeliveryTimeBean> result) {
                getRequestFailed().postValue(false);
                getLoading().postValue(false);
                if (result != null) {
                    getDeliveryTime().postValue(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable e) {
                getRequestFailed().postValue(true);
                getLoading().postValue(false);
            }
        };
        // The service method only builds the call here; it is RequestHelper that runs it and feeds
        // the callback.
        RequestHelper.request(this.storeDetailsService.getStoreDeliveryTimeInfo(),requestCallback);
    }

    public final void loadStoreDetails() {
        RequestCallback2<BaseResult<StoreDetailsBean>> requestCallback = new RequestCallback2<BaseResult<StoreDetailsBean>>() {
            @Override
            public void onRequestOk(BaseResult<StoreDetailsBean> result) {
                getRequestFailed().postValue(false);
                getLoading().postValue(false);
                if (result != null) {
                    getStoreDetails().postValue(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable e) {
                getRequestFailed().postValue(true);
                getLoading().postValue(false);
            }
        };
        RequestHelper.request(this.storeDetailsService.getStoreDetailsInfo(),requestCallback);
    }

    /**
     * Success is split on ret: for example, a ret of 1 posts true to inviteSent and then the
     * result to invitePhoneCode, while a ret of 0 posts only the result and leaves inviteSent as
     * it was.
     */
    public final void sendInvitePhoneCode(StoreInviteSendPhoneCodeParam storeInviteSendPhoneCodeParam) {
        RequestCallback2<BaseResult<StoreInviteSendPhoneCodeBean>> requestCallback = new RequestCallback2<BaseResult<StoreInviteSendPhoneCodeBean>>() {
            @Override
            public void onRequestOk(BaseResult<StoreInviteSendPhoneCodeBean> result) {
                getLoading().postValue(false);
                if (result != null) {
                    if (result.getRet() == 1) {
                        getInviteSent().postValue(true);
                    }
                    getInvitePhoneCode().postValue(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable e) {
                // A failed send resets inviteSent to false, so a true left over from an earlier
                // send does not remain.
                getInviteSent().postValue(false);
                getLoading().postValue(false);
            }
        };
        RequestHelper.request(this.storeDetailsService.requestStoreInvitePhoneCode(storeInviteSendPhoneCodeParam),requestCallback);
    }

    /**
     * Follows the same success and failure handling as loadDeliveryTimeInfo, but posts to
     * deliveryTimeSave and sends the given parameter.
     */
    public final void saveDeliveryTime(StoreDeliveryTimeSaveParam storeDeliveryTimeParam) {
        RequestCallback2<BaseResult<StoreDeliveryTimeSaveBean>> requestCallback = new RequestCallback2<BaseResult<StoreDeliveryTimeSaveBean>>() {
            @Override
            public void onRequestOk(BaseResult<StoreDeliveryTimeSaveBean> result) {
                getRequestFailed().postValue(false);
                getLoading().postValue(false);
                if (result != null) {
                    getDeliveryTimeSave().postValue(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable e) {
                getRequestFailed().postValue(true);
                getLoading().postValue(false);
            }
        };
        RequestHelper.request(this.storeDetailsService.submitStoreDeliveryTimeInfo(storeDeliveryTimeParam),requestCallback);
    }


    /**
     * Handles its result the same way as saveDeliveryTime; the result goes to editStaff, the
     * holder that saveResult() also returns.
     */
    public final void saveEditStaff(StoreEditStaffParam storeEditStaffParam) {
        RequestCallback2<BaseResult<StoreEditStaffBean>> requestCallback = new RequestCallback2<BaseResult<StoreEditStaffBean>>() {
            @Override
            public void onRequestOk(BaseResult<StoreEditStaffBean> result) {
                getRequestFailed().postValue(false);
                getLoading().postValue(false);
                if (result != null) {
                    getEditStaff().postValue(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable e) {
                getRequestFailed().postValue(true);
                getLoading().postValue(false);
            }
        };
        RequestHelper.request(this.storeDetailsService.submitStoreEditStaffInfo(storeEditStaffParam),requestCallback);
    }
    /**
     * A non-null result is posted whatever its ret is, and success sets neither inviteSent nor
     * submitSuccess, so observers have to read the outcome from the result itself.
     */
    public final void submitInvite(StoreInviteAddParam storeInviteAddParam) {
        RequestCallback2<BaseResult<String>> requestCallback = new RequestCallback2<BaseResult<String>>() {
            @Override
            public void onRequestOk(BaseResult<String> result) {
                getLoading().postValue(false);
                if (result != null) {
                    getInviteResult().postValue(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable e) {
                getSubmitSuccess().postValue(false);
                getLoading().postValue(false);
            }
        };
        RequestHelper.request(this.storeDetailsService.submitStoreInviteInfo(storeInviteAddParam),requestCallback);
    }


    /*
     * 各页面对同一组数据的叫法：门店详情、编辑人员、邀请人员、收货时间页各用自己的名字
     */
    public final LiveDataHolder<Boolean> loadingLiveData() {
        // This returns the same loading holder as getLoading().
        return this.loading;
    }

    /**
     * Both this and deleteLoading() return loading as well, so a delete clears the same flag that
     * a store-details load does.
     */
    public final LiveDataHolder<Boolean> getLoadingState() {
        return this.loading;
    }

    public final LiveDataHolder<Boolean> deleteLoading() {
        return this.loading;
    }

    /**
     * Returns requestFailed, as does getNetworkFailureState(); neither reports failures of a
     * delete or an invite.
     */
    public final LiveDataHolder<Boolean> networkErrorLiveData() {
        return this.requestFailed;
    }

    public final LiveDataHolder<Boolean> getNetworkFailureState() {
        return this.requestFailed;
    }

    public final LiveDataHolder<BaseResult<StoreDetailsBean>> storeDetailsLiveData() {
        return this.storeDetails;
    }

    public final LiveDataHolder<BaseResult<StoreEditStaffBean>> saveResult() {
        return this.editStaff;
    }

    public final LiveDataHolder<BaseResult<Boolean>> deleteResult() {
        return this.deleteStaff;
    }

    public final LiveDataHolder<BaseResult<StoreDeliveryTimeBean>> getDeliveryTimeResult() {
        return this.deliveryTime;
    }

    public final LiveDataHolder<BaseResult<StoreDeliveryTimeSaveBean>> getSaveResult() {
        return this.deliveryTimeSave;
    }

    /**
     * Returns inviteSent, which is only set true when ret equals 1.
     */
    public final LiveDataHolder<Boolean> getSendCodeResult() {
        return this.inviteSent;
    }

    public final LiveDataHolder<BaseResult<StoreInviteSendPhoneCodeBean>> getSendPhoneCodeResult() {
        return this.invitePhoneCode;
    }

    /**
     * Returns submitSuccess; a false posted here comes from a failed removeStaff or submitInvite.
     */
    public final LiveDataHolder<Boolean> getAddFailed() {
        return this.submitSuccess;
    }

    public final LiveDataHolder<BaseResult<String>> getAddResult() {
        return this.inviteResult;
    }

    public final void editStaff(StoreEditStaffParam param) {
        // Plain forwarding with no extra work; the method editStaff and the field editStaff share
        // a name, and Java keeps them apart.
        saveEditStaff(param);
    }

    public final void deleteStaff(StoreDeleteStaffParam param) {
        // Forwards to removeStaff; the method deleteStaff and the field deleteStaff share a name,
        // just as editStaff does.
        removeStaff(param);
    }

    public final void requestDeliveryData() {
        // Forwards to loadDeliveryTimeInfo, so the result lands in deliveryTime and failures go to
        // requestFailed.
        loadDeliveryTimeInfo();
    }

    public final void sendPhoneCode(StoreInviteSendPhoneCodeParam param) {
        sendInvitePhoneCode(param);
    }

    public final void addStaff(StoreInviteAddParam param) {
        // Forwards to submitInvite, whose result appears through getAddResult() and whose failure
        // appears through getAddFailed().
        submitInvite(param);
    }
}
