/*
 * Binds one photo tile in an upload form. In sample mode the tile hides the photo and shows a
 * sample picture and title, both chosen by facePhoto. Otherwise it loads imgUrl with rounded
 * corners. When the camera is enabled, a tap calls onImageClick with facePhoto and either an empty
 * string (sample mode) or the current URL. When the camera is disabled, a shared no-op listener
 * replaces any earlier one. A rounded placeholder is rebuilt from a drawable resource on every
 * bind.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;

import java.util.List;

public final class PhotoUploadItem extends AdapterItem<ItemViewHolder> {
    public final boolean cameraEnabled;
    public final boolean facePhoto;
    public final String imgUrl;
    public final Function2<Boolean, String, Unit> onImageClick;
    public final boolean sampleMode;
    /**
     * Rebuilt on each bind and used as both the loading image and the error image for the URL
     * load.
     */
    public Drawable placeholder;

    /**
     * onImageClick receives the facePhoto flag and a URL string.
     */
    public PhotoUploadItem(String imgUrl, boolean facePhoto, boolean sampleMode, boolean cameraEnabled, Function2<? super Boolean, ? super String, Unit> onImageClick) {
        Intrinsics.checkParameterIsNotNull(imgUrl, "imgUrl");
        Intrinsics.checkParameterIsNotNull(onImageClick, "onImageClick");
        this.imgUrl = imgUrl;
        this.facePhoto = facePhoto;
        this.sampleMode = sampleMode;
        this.cameraEnabled = cameraEnabled;
        this.onImageClick = (Function2<Boolean, String, Unit>) onImageClick;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the runtime class, which matches hashCode hashing the class.
        return obj != null && Intrinsics.areEqual(PhotoUploadItem.class, obj.getClass());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cms_base_affiliation_item_file;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> itemAdapter, ItemViewHolder itemViewHolder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(itemViewHolder, "holder");
        View view = itemViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Resources resources = context.getResources();
        // Decodes round_bg and rounds its corners using a bitmap from the image loader's pool,
        // producing a new placeholder each time the holder is bound.
        Drawable bitmapDrawable = new BitmapDrawable(TransformationUtils.roundedCorners(ImageLoader2.get(context).getBitmapPool(), BitmapFactory.decodeResource(resources, R.drawable.round_bg), ViewUtils2.getDimenPx(R.dimen.mc6dp)));
        this.placeholder = bitmapDrawable;
        if (this.sampleMode) {
            ImageView imageView = (ImageView) itemViewHolder._$_findCachedViewById(R.id.ivImage);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.ivImage");
            imageView.setVisibility(View.GONE);
            ConstraintLayout constraintLayout = (ConstraintLayout) itemViewHolder._$_findCachedViewById(R.id.clSample);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "holder.clSample");
            constraintLayout.setVisibility(View.VISIBLE);
            // The background of llSampleCamera changes together with the click handling, according
            // to cameraEnabled.
            if (this.cameraEnabled) {
                ((LinearLayout) itemViewHolder._$_findCachedViewById(R.id.llSampleCamera)).setBackgroundResource(R.drawable.affiliation_btn_bg);
                ((ConstraintLayout) itemViewHolder._$_findCachedViewById(R.id.clSample)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view2) {
                        // Sample mode passes an empty string in place of imgUrl.
                        PhotoUploadItem.this.onImageClick.invoke(Boolean.valueOf(PhotoUploadItem.this.facePhoto), "");
                    }
                });
            } else {
                ((LinearLayout) itemViewHolder._$_findCachedViewById(R.id.llSampleCamera)).setBackgroundResource(R.drawable.cms_base_entry_bg);
                ((ConstraintLayout) itemViewHolder._$_findCachedViewById(R.id.clSample)).setOnClickListener(NoOpSampleClickListener.INSTANCE);
            }
            // Both branches return early, so the URL-loading code below never runs in sample mode.
            if (this.facePhoto) {
                ((ImageView) itemViewHolder._$_findCachedViewById(R.id.ivImageSample)).setImageResource(R.drawable.affiliation_sample_3);
                TextView textView = (TextView) itemViewHolder._$_findCachedViewById(R.id.tvTitle);
                Intrinsics.checkExpressionValueIsNotNull(textView, "holder.tvTitle");
                textView.setText("上传门脸照");
                return;
            }
            ((ImageView) itemViewHolder._$_findCachedViewById(R.id.ivImageSample)).setImageResource(R.drawable.affiliation_sample_1);
            TextView textView2 = (TextView) itemViewHolder._$_findCachedViewById(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.tvTitle");
            textView2.setText("上传店内照");
            return;
        }
        // Non-sample mode reverses the visibility set in sample mode, which matters when a holder
        // is reused across the two modes.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) itemViewHolder._$_findCachedViewById(R.id.clSample);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "holder.clSample");
        constraintLayout2.setVisibility(View.GONE);
        ImageView imageView2 = (ImageView) itemViewHolder._$_findCachedViewById(R.id.ivImage);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "holder.ivImage");
        imageView2.setVisibility(View.VISIBLE);
        ImageLoader2.with(context).load(this.imgUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtils2.getDimenPx(R.dimen.mc6dp))).placeholder(this.placeholder).error(this.placeholder)).into((ImageView) itemViewHolder._$_findCachedViewById(R.id.ivImage));
        if (this.cameraEnabled) {
            ((ImageView) itemViewHolder._$_findCachedViewById(R.id.ivImage)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    // Passes the current imgUrl so the callback receives the photo that was
                    // tapped.
                    PhotoUploadItem.this.onImageClick.invoke(Boolean.valueOf(PhotoUploadItem.this.facePhoto), PhotoUploadItem.this.imgUrl);
                }
            });
        } else {
            ((ImageView) itemViewHolder._$_findCachedViewById(R.id.ivImage)).setOnClickListener(NoOpImageClickListener.INSTANCE);
        }
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> itemAdapter) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(itemAdapter, "adapter");
        return new ItemViewHolder(view, itemAdapter);
    }

    // Ignores clicks on the sample area while the camera is disabled
    public static final class NoOpSampleClickListener implements View.OnClickListener {
        /**
         * Single shared instance; the listener holds no state.
         */
        public static final NoOpSampleClickListener INSTANCE = new NoOpSampleClickListener();

        @Override
        public final void onClick(View view) {
        }
    }

    // Ignores clicks on the loaded image while the camera is disabled
    public static final class NoOpImageClickListener implements View.OnClickListener {
        public static final NoOpImageClickListener INSTANCE = new NoOpImageClickListener();

        @Override
        public final void onClick(View view) {
        }
    }
}
