/*
 * Sends an add-store request to an AddStoreModel and reports the result to the AddStoreView passed
 * to the constructor. The constructor creates the model. addStore, and submit, which only
 * delegates to it, hand the model a callback. That callback's onRequestOk calls onAddStoreSuccess
 * and its onRequestFailure calls onAddStoreFailure.
 */
package com.telbevik.keycustomer;

import kotlin.jvm.internal.Intrinsics;
import com.telbevik.keycustomer.ui.store.add.bean.AddStoreParam;
import com.telbevik.keycustomer.ui.store.add.bean.AddStoreResult;

public final class AddStorePresenter {

    public final AddStoreView callback;
    public final AddStoreModel presenter;

    public AddStorePresenter(AddStoreView addStoreCallBack) {
        Intrinsics.checkNotNullParameter(addStoreCallBack, "addStoreCallBack");
        this.callback = addStoreCallBack;
        this.presenter = new AddStoreModel();
    }

    public final void addStore(AddStoreParam param) {
        Intrinsics.checkNotNullParameter(param, "param");
        this.presenter.addStore(param, new RequestCallback2<AddStoreResult>() {
            @Override
            public void onRequestOk(AddStoreResult result) {
                AddStoreView callback = getCallback(AddStorePresenter.this);
                if (callback != null) {
                    callback.onAddStoreSuccess(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable t) {
                AddStorePresenter.getCallback(AddStorePresenter.this).onAddStoreFailure(t);
            }
        });
    }

    public final void submit(AddStoreParam param) {
        addStore(param);
    }

    /**
     * The anonymous callback in addStore uses this static accessor to reach the view held by its
     * enclosing presenter.
     */
    public static final AddStoreView getCallback(AddStorePresenter addStorePresenter) {
        return addStorePresenter.callback;
    }
}
