/*
 * Shows a store's facade photos and in-store photos, lets the user add, preview and delete them,
 * and submits both lists for review. On create it sets up the title bar and photo list, subscribes
 * to the view model's loading, detail and submit LiveData, and then asks the view model to load
 * the current images. A detail result sets the status banner and the editable flag, replaces
 * doorPhotos and storePhotos with the server's values, and rebuilds the list. Uploads arriving in
 * onActivityResult and confirmed deletions change those same two lists locally and enable submit.
 * A successful submit posts an event and reloads, which resets both lists and disables submit
 * again.
 */
package com.telbevik.keycustomer.ui.store.certification.storeimage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.AddressChangedEvent;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.ColorUtils;
import com.telbevik.keycustomer.DialogHelper;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.EventBuilder;
import com.telbevik.keycustomer.EventDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.telbevik.keycustomer.ItemAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.Observer;
import com.telbevik.keycustomer.OperationResult;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.PhotoPreviewPopup;
import com.telbevik.keycustomer.PhotoSectionItem;
import com.telbevik.keycustomer.PhotoSectionTitle;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.StoreImageViewModel;
import com.telbevik.keycustomer.ToastUtil;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.ViewUtils2;
import com.telbevik.keycustomer.ui.store.certification.storeimage.entity.StoreImage;
import com.telbevik.keycustomer.ui.store.certification.storeimage.entity.StoreImageDetailResult;
import com.telbevik.keycustomer.ui.store.certification.storeimage.entity.StoreImageSubmitParam;
import com.telbevik.lib.ui.widget.TitleActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements PhotoPreviewPopup.PhotoActionListener so that a delete chosen inside the preview
 * popup comes back to this activity through onDelete.
 */
public final class FacadePhotosActivity extends BaseActivity<BaseParams.ActivityArgsHolder> implements PhotoPreviewPopup.PhotoActionListener {
    /**
     * Stays false until a detail load sets it. rebuildAdapter reads it while building each photo
     * section, so it must be set before the adapter is rebuilt, as the detail observer does.
     */
    public boolean editable;
    /**
     * Raw map from boxed view id to View, created on first use by findViewCached.
     */
    public HashMap viewCache;
    /**
     * Filled only by rebuildAdapter, which clears it and adds the same four rows on every call.
     */
    public final ItemAdapter<AdapterItem2<?>> adapter = new ItemAdapter<>(null);
    /**
     * Resolves the view model on the first getViewModel call and returns that same instance on
     * later calls.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelLoader());
    /**
     * URLs of the facade photos. The detail observer, upload results and deletions write this
     * list, and the submit click reads it.
     */
    public List<String> doorPhotos = new ArrayList<>();
    /**
     * URLs of the in-store photos, shared in the same way as doorPhotos.
     */
    public List<String> storePhotos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
        setContentView(R.layout.activity_facade_photos);
        // The list and the submit button are set up before observing, because the detail observer
        // calls rebuildAdapter and updateSubmitButton, and these use the adapter and views set
        // here.
        initTitleAndList();
        observeViewModel();
        // Loading starts only after the observers are registered. Its result reaches the activity
        // through the observed LiveData, not through a return value.
        fetchStoreImages();
    }

    public final void fetchStoreImages() {
        // Used for the first load and again to reload after a successful submit.
        getViewModel().loadStoreImages();
    }

    public final void initTitleAndList() {
        TitleActionBar title_action_bar = (TitleActionBar) findViewCached(R.id.titleActionBar);
        // Back only finishes the activity. Local changes that were not submitted are not kept.
        title_action_bar.setOnBackClickListener(new TitleActionBar.OnBackClickListener() {
            @Override
            public final void onBackClick() {
                FacadePhotosActivity.this.finish();
            }
        });
        // The RecyclerView is looked up through findViewCached three times. Only the first lookup
        // calls findViewById; the later ones read the cache.
        RecyclerView rvPhotos = (RecyclerView) findViewCached(R.id.rvPhotos);
        Intrinsics.checkExpressionValueIsNotNull(rvPhotos, "rvPhotos");
        Context context = rvPhotos.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView rvPhotos2 = (RecyclerView) findViewCached(R.id.rvPhotos);
        Intrinsics.checkExpressionValueIsNotNull(rvPhotos2, "rvPhotos");
        rvPhotos2.setLayoutManager(linearLayoutManager);
        RecyclerView rvPhotos3 = (RecyclerView) findViewCached(R.id.rvPhotos);
        Intrinsics.checkExpressionValueIsNotNull(rvPhotos3, "rvPhotos");
        rvPhotos3.setAdapter(this.adapter);
        // Submit starts disabled and is enabled only after a local upload or deletion.
        updateSubmitButton(false);
    }

    /**
     * The enabled flag and the click listener change together, so a disabled button also has no
     * listener and cannot submit.
     */
    public final void updateSubmitButton(boolean enabled) {
        if (enabled) {
            TextView tvSubmit = (TextView) findViewCached(R.id.tvSubmit);
            Intrinsics.checkExpressionValueIsNotNull(tvSubmit, "tvSubmit");
            tvSubmit.setEnabled(true);
            ((TextView) findViewCached(R.id.tvSubmit)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    EventBuilder event = FacadePhotosActivity.this.getPageTrack().newEvent();
                    event.setEventId("n.3924.7796.0");
                    event.send();
                    // The submit parameter is built from the lists at click time, so every change
                    // made before the click is included.
                    FacadePhotosActivity.this.getViewModel().submit(new StoreImageSubmitParam(FacadePhotosActivity.this.doorPhotos, FacadePhotosActivity.this.storePhotos));
                }
            });
            return;
        }
        TextView tvSubmit2 = (TextView) findViewCached(R.id.tvSubmit);
        Intrinsics.checkExpressionValueIsNotNull(tvSubmit2, "tvSubmit");
        // Disabling also clears the listener, so stray clicks do nothing.
        tvSubmit2.setEnabled(false);
        ((TextView) findViewCached(R.id.tvSubmit)).setOnClickListener(null);
    }

    public final void confirmDeletePhoto(String url, boolean isDoorPhoto) {
        // Shows a confirmation with cancel and delete buttons. Nothing is removed unless delete is
        // pressed.
        DialogHelper.showTwoButtonDialog(this, "确认删除", "确认要删除此门脸照？删除后需重新提交审核。您也可以继续上传门店图片后重新提交审核。", "取消", "删除", ViewUtils2.getColor(com.telbevik.android.cms.R.color.color_666666), ViewUtils2.getColor(R.color.color_f45133), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Cancel only sends a tracking event and leaves both lists unchanged.
                EventBuilder event = FacadePhotosActivity.this.getPageTrack().newEvent();
                event.setEventId("n.3924.7795.0");
                event.send();
            }
        }, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                EventBuilder event = FacadePhotosActivity.this.getPageTrack().newEvent();
                event.setEventId("n.3924.7794.0");
                event.send();
                // The flag chooses which list loses the URL: true means facade photos, false means
                // in-store photos.
                if (isDoorPhoto) {
                    // The contains check covers a URL that is no longer in the list, for example
                    // after a reload replaced it. In that case nothing is rebuilt and the submit
                    // button keeps its state.
                    if (FacadePhotosActivity.this.doorPhotos.contains(url)) {
                        // remove(Object) drops only the first equal entry, so if a URL appears
                        // twice, one copy stays.
                        FacadePhotosActivity.this.doorPhotos.remove(url);
                        FacadePhotosActivity.this.rebuildAdapter();
                        // A deletion is a change that needs resubmitting, so submit is enabled.
                        FacadePhotosActivity.this.updateSubmitButton(true);
                        return;
                    }
                    return;
                }
                // Same steps as the facade branch, applied to storePhotos.
                if (FacadePhotosActivity.this.storePhotos.contains(url)) {
                    FacadePhotosActivity.this.storePhotos.remove(url);
                    FacadePhotosActivity.this.rebuildAdapter();
                    FacadePhotosActivity.this.updateSubmitButton(true);
                }
            }
        });
    }

    public final void showPhotoPopup(String url, boolean isDoorPhoto) {
        // The popup receives the URL and the door flag, so a delete inside it returns through
        // onDelete with the same flag.
        PhotoPreviewPopup photoPreviewPopup = new PhotoPreviewPopup(this, url, isDoorPhoto);
        photoPreviewPopup.setActionListener(this);
        LinearLayout llFacadePhotos = (LinearLayout) findViewCached(R.id.llFacadePhotos);
        // Shown with gravity 0 and zero x and y offsets, anchored on llFacadePhotos.
        photoPreviewPopup.showAtLocation(llFacadePhotos, 0, 0, 0);
    }

    public final void observeViewModel() {
        // A true value shows the loading indicator and a false value hides it.
        getViewModel().getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {
                // A null Boolean from the LiveData fails this check before it can be unboxed.
                Intrinsics.checkExpressionValueIsNotNull(loading, "t");
                if (loading) {
                    FacadePhotosActivity.this.showLoading();
                } else {
                    FacadePhotosActivity.this.hideLoading();
                }
            }
        });
        // Handles the load result in three cases: a null result; ret equal to 1 with data, which
        // applies it; and any other ret, which shows the server's error text.
        getViewModel().getDetailResult().observe(this, new Observer<StoreImageDetailResult>() {
            @Override
            public final void onChanged(StoreImageDetailResult storeImageDetailResult) {
                List<String> db_value;
                // A null result, or ret 1 with null data, shows the generic network message and
                // leaves the lists, banner and editable flag unchanged.
                if (storeImageDetailResult == null) {
                    FacadePhotosActivity.this.showMessage("网络问题，请稍后重试");
                } else if (storeImageDetailResult.getRet() == 1) {
                    if (storeImageDetailResult.getData() == null) {
                        FacadePhotosActivity.this.showMessage("网络问题，请稍后重试");
                        return;
                    }
                    StoreImage shop_in_pic = storeImageDetailResult.getData().getShop_in_pic();
                    // Review status is read only from the in-store section. Status "1" locks
                    // editing and "3" shows the rejection reason. Anything else, including a null
                    // section or status, hides the banner and allows editing.
                    if (Intrinsics.areEqual("1", shop_in_pic != null ? shop_in_pic.getStatus() : null)) {
                        // Under review: editing is locked
                        TextView tvStatus = (TextView) FacadePhotosActivity.this.findViewCached(R.id.tvStatus);
                        tvStatus.setTextColor(ColorUtils.getColor(FacadePhotosActivity.this, com.telbevik.android.cms.R.color.app_style_color));
                        TextView tvStatus2 = (TextView) FacadePhotosActivity.this.findViewCached(R.id.tvStatus);
                        Intrinsics.checkExpressionValueIsNotNull(tvStatus2, "tvStatus");
                        tvStatus2.setText("修改审核中，不可上传或编辑");
                        TextView tvStatus3 = (TextView) FacadePhotosActivity.this.findViewCached(R.id.tvStatus);
                        Intrinsics.checkExpressionValueIsNotNull(tvStatus3, "tvStatus");
                        tvStatus3.setVisibility(View.VISIBLE);
                        FacadePhotosActivity.this.editable = false;
                        // All three status branches pass false here, so a fresh load never leaves
                        // submit enabled.
                        FacadePhotosActivity.this.updateSubmitButton(false);
                    } else {
                        StoreImage shop_in_pic2 = storeImageDetailResult.getData().getShop_in_pic();
                        if (Intrinsics.areEqual("3", shop_in_pic2 != null ? shop_in_pic2.getStatus() : null)) {
                            // Rejected: show the reason, editing is allowed
                            TextView tvStatus4 = (TextView) FacadePhotosActivity.this.findViewCached(R.id.tvStatus);
                            tvStatus4.setTextColor(Color.parseColor("#F45133"));
                            // The banner text is the fixed prefix followed by the reason. For
                            // example, a reason "blurry" gives the prefix immediately followed by
                            // "blurry".
                            StringBuilder sb = new StringBuilder();
                            sb.append("审核不通过，");
                            StoreImage shop_in_pic3 = storeImageDetailResult.getData().getShop_in_pic();
                            sb.append(shop_in_pic3 != null ? shop_in_pic3.getReason() : null);
                            String statusText = sb.toString();
                            TextView tvStatus5 = (TextView) FacadePhotosActivity.this.findViewCached(R.id.tvStatus);
                            Intrinsics.checkExpressionValueIsNotNull(tvStatus5, "tvStatus");
                            tvStatus5.setText(statusText);
                            TextView tvStatus6 = (TextView) FacadePhotosActivity.this.findViewCached(R.id.tvStatus);
                            Intrinsics.checkExpressionValueIsNotNull(tvStatus6, "tvStatus");
                            tvStatus6.setVisibility(View.VISIBLE);
                            FacadePhotosActivity.this.editable = true;
                            FacadePhotosActivity.this.updateSubmitButton(false);
                        } else {
                            TextView tvStatus7 = (TextView) FacadePhotosActivity.this.findViewCached(R.id.tvStatus);
                            Intrinsics.checkExpressionValueIsNotNull(tvStatus7, "tvStatus");
                            tvStatus7.setVisibility(View.GONE);
                            // Editing is allowed here as well; only status "1" turns it off.
                            FacadePhotosActivity.this.editable = true;
                            FacadePhotosActivity.this.updateSubmitButton(false);
                        }
                    }
                    // Both lists are cleared before they are refilled, so a reload after submit
                    // replaces the local state instead of appending to it. A null section or
                    // db_value leaves its list empty.
                    FacadePhotosActivity.this.doorPhotos.clear();
                    FacadePhotosActivity.this.storePhotos.clear();
                    if (storeImageDetailResult.getData() != null && storeImageDetailResult.getData().getDoor_face_pic() != null) {
                        StoreImage door_face_pic = storeImageDetailResult.getData().getDoor_face_pic();
                        // A null facade section or a null db_value leaves doorPhotos empty after
                        // the clear above.
                        if (door_face_pic != null && (db_value = door_face_pic.getDb_value()) != null) {
                            FacadePhotosActivity.this.doorPhotos.addAll(db_value);
                        }
                    }
                    // getData() is non-null here, because the null case returned earlier.
                    StoreImage shop_in_pic4 = storeImageDetailResult.getData().getShop_in_pic();
                    if (shop_in_pic4 != null && (db_value = shop_in_pic4.getDb_value()) != null) {
                        FacadePhotosActivity.this.storePhotos.addAll(db_value);
                    }
                    // The rebuild runs after both lists and the editable flag are updated, so each
                    // section shows the new photos with the right edit state.
                    FacadePhotosActivity.this.rebuildAdapter();
                } else {
                    BaseActivity vm = FacadePhotosActivity.this;
                    com.telbevik.keycustomer.domain.Error error = storeImageDetailResult.getError();
                    // Falls back to the generic network text when the error or its msg is null.
                    // For example, an error with msg "x" shows "x".
                    String message = "网络问题，请稍后重试";
                    if (error != null) {
                        String msg = error.getMsg();
                        if (msg != null) {
                            message = msg;
                        }
                    }
                    vm.showMessage(message);
                }
            }
        });
        // The submit result uses the same three cases as the detail result.
        getViewModel().getSubmitResult().observe(this, new Observer<OperationResult>() {
            @Override
            public final void onChanged(OperationResult operationResult) {
                if (operationResult == null) {
                    FacadePhotosActivity.this.showMessage("网络问题，请稍后重试");
                } else if (operationResult.getRet() == 1) {
                    if (operationResult.getData() == null) {
                        FacadePhotosActivity.this.showMessage("网络问题，请稍后重试");
                        return;
                    }
                    // On success the message that the server returned is shown.
                    FacadePhotosActivity.this.showMessage(operationResult.getData().getMessage());
                    // Posts an AddressChangedEvent for any subscribers on the event bus and then
                    // reloads. The reload clears and refills both lists and disables submit.
                    EventBus.post(new AddressChangedEvent());
                    FacadePhotosActivity.this.fetchStoreImages();
                } else {
                    BaseActivity vm = FacadePhotosActivity.this;
                    com.telbevik.keycustomer.domain.Error error = operationResult.getError();
                    String message = "网络问题，请稍后重试";
                    if (error != null) {
                        String msg = error.getMsg();
                        if (msg != null) {
                            message = msg;
                        }
                    }
                    vm.showMessage(message);
                }
            }
        });
    }

    public final StoreImageViewModel getViewModel() {
        // The cast is needed because the Lazy field is declared raw.
        return (StoreImageViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Rebuilds the list from scratch: a title and a section for facade photos, then a title and a
     * section for in-store photos, followed by a full data-change notification.
     */
    public final void rebuildAdapter() {
        this.adapter.clearItems();
        this.adapter.addItem(new PhotoSectionTitle("上传门脸照"));
        // Each handler is a Kotlin Lambda subclass. The number given to the super constructor is
        // its arity: 2 for the open handlers and 1 for the add handlers.
        final class OpenDoorPhoto extends Lambda implements Function2 {
            @Override
            public Object invoke(Object editable, Object url) {
                // The generic bridge unboxes the Boolean, casts the URL, then returns Unit as the
                // Kotlin function types require.
                invoke(((Boolean) editable).booleanValue(), (String) url);
                return Unit.INSTANCE;
            }

            /**
             * The editable argument is ignored. The preview always opens with the door flag set to
             * true.
             */
            public final void invoke(boolean editable, String url) {
                Intrinsics.checkParameterIsNotNull(url, "url");
                FacadePhotosActivity.this.showPhotoPopup(url, true);
            }

            public OpenDoorPhoto() {
                super(2);
            }
        }
        final class AddDoorPhoto extends Lambda implements Function1 {
            @Override
            public Object invoke(Object editable) {
                invoke(((Boolean) editable).booleanValue());
                return Unit.INSTANCE;
            }

            /**
             * Opens FacadePhotosSampleActivity for a result. Its PageArgs carries an empty string
             * and true, marking a facade upload.
             */
            public final void invoke(boolean editable) {
                EventBuilder event = FacadePhotosActivity.this.getPageTrack().newEvent();
                event.setEventId("n.3924.7793.0");
                event.send();
                Intent intent = new Intent(FacadePhotosActivity.this, FacadePhotosSampleActivity.class);
                // The page arguments go under the key "pageParams".
                intent.putExtra("pageParams", new FacadePhotosSampleActivity.PageArgs("", true));
                // Request code 2: facade photo upload
                FacadePhotosActivity.this.startActivityForResult(intent, 2);
            }

            public AddDoorPhoto() {
                super(1);
            }
        }
        // The section receives the current editable flag, true as the door flag, the doorPhotos
        // list and the two handlers. The flag is read at build time, so a later change to editable
        // shows only after the next rebuild.
        this.adapter.addItem(new PhotoSectionItem(this.editable, true, this.doorPhotos, new OpenDoorPhoto(), new AddDoorPhoto()));
        this.adapter.addItem(new PhotoSectionTitle("上传店内照"));
        final class OpenStorePhoto extends Lambda implements Function2 {
            @Override
            public Object invoke(Object editable, Object url) {
                invoke(((Boolean) editable).booleanValue(), (String) url);
                return Unit.INSTANCE;
            }

            public final void invoke(boolean editable, String url) {
                Intrinsics.checkParameterIsNotNull(url, "url");
                // Same as the facade open handler, but passes false so that a delete from the
                // popup targets storePhotos.
                FacadePhotosActivity.this.showPhotoPopup(url, false);
            }

            public OpenStorePhoto() {
                super(2);
            }
        }
        final class AddStorePhoto extends Lambda implements Function1 {
            @Override
            public Object invoke(Object editable) {
                invoke(((Boolean) editable).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean editable) {
                // Sends the same tracking event id as the facade add handler.
                EventBuilder event = FacadePhotosActivity.this.getPageTrack().newEvent();
                event.setEventId("n.3924.7793.0");
                event.send();
                Intent intent = new Intent(FacadePhotosActivity.this, FacadePhotosSampleActivity.class);
                // The false in PageArgs marks an in-store upload for the sample activity.
                intent.putExtra("pageParams", new FacadePhotosSampleActivity.PageArgs("", false));
                // Request code 3: in-store photo upload
                FacadePhotosActivity.this.startActivityForResult(intent, 3);
            }

            public AddStorePhoto() {
                super(1);
            }
        }
        this.adapter.addItem(new PhotoSectionItem(this.editable, false, this.storePhotos, new OpenStorePhoto(), new AddStorePhoto()));
        // A full notify is used because every item was replaced, not updated in place.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public PageInfo getPageTrack() {
        // Builds a new PageInfo on each call with page id 3924. Every tracking event in this
        // activity is created from it.
        return new PageInfo(3924, "https://page.example/image upload");
    }

    @Override
    public void onDelete(String imgUrl, boolean isDoor) {
        Intrinsics.checkParameterIsNotNull(imgUrl, "imgUrl");
        confirmDeletePhoto(imgUrl, isDoor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Request code 2 comes from AddDoorPhoto and 3
        // from AddStorePhoto, so each upload lands in its own list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                if (data != null) {
                    // A missing result key reads as 0 and counts as failure. For example, result 1
                    // with path "p.jpg" appends the path, rebuilds the list and enables submit.
                    // Result 1 with an empty path only shows the success toast and changes
                    // nothing.
                    int intExtra = data.getIntExtra("IMAGE_UPLOAD_RESULT_KEY", 0);
                    String stringExtra = data.getStringExtra("IMAGE_PATH");
                    if (intExtra == 1) {
                        ToastUtil.showSuccess(this, "提交成功");
                        if (!TextUtils.isEmpty(stringExtra)) {
                            List<String> doorPhotos2 = this.doorPhotos;
                            Intrinsics.checkExpressionValueIsNotNull(stringExtra, "picUrl");
                            doorPhotos2.add(stringExtra);
                            rebuildAdapter();
                            updateSubmitButton(true);
                            return;
                        }
                        return;
                    }
                    // On failure, the IMAGE_PATH extra is shown as the error text.
                    ToastUtil.showError(this, stringExtra);
                }
            } else if (requestCode == 3 && data != null) {
                int intExtra2 = data.getIntExtra("IMAGE_UPLOAD_RESULT_KEY", 0);
                String stringExtra2 = data.getStringExtra("IMAGE_PATH");
                if (intExtra2 == 1) {
                    ToastUtil.showSuccess(this, "提交成功");
                    if (!TextUtils.isEmpty(stringExtra2)) {
                        List<String> storePhotos2 = this.storePhotos;
                        Intrinsics.checkExpressionValueIsNotNull(stringExtra2, "picUrl");
                        storePhotos2.add(stringExtra2);
                        rebuildAdapter();
                        updateSubmitButton(true);
                    }
                } else {
                    // Failure for in-store uploads is handled the same way as for facade uploads.
                    ToastUtil.showError(this, stringExtra2);
                }
            }
        }
    }

    // Looks up a view by id once and caches it
    public View findViewCached(int id) {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null from findViewById is stored too. Because a cached null reads the same as a miss,
        // that id is looked up again on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Initializer for viewModelLazy. ViewModelProviders.of scopes the view model to this activity,
     * so the same instance survives configuration changes.
     */
    private final class ViewModelLoader extends Lambda<StoreImageViewModel> implements Function0<StoreImageViewModel> {
        private ViewModelLoader() {
            super(0);
        }

        @Override
        public final StoreImageViewModel invoke() {
            return ViewModelProviders.of(FacadePhotosActivity.this).get(StoreImageViewModel.class);
        }
    }
}
