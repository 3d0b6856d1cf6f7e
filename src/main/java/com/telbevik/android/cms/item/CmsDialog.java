/*
 * Builds and shows a fixed-style popup holding one image and a close icon, used as a fluent
 * builder. builder() must run first: it inflates the layout, finds both image views and creates
 * the Dialog, and every later setter and show() relies on these. Clicking the image or the close
 * icon runs the caller's listener, then dismisses the dialog and sets the field to null. popId and
 * popupInfo are only stored for callers to read back.
 */
package com.telbevik.android.cms.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.PopupInfo;
import com.telbevik.android.cms.utils.GlideUtils;
import com.telbevik.android.cms.utils.UIUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telbevik.keycustomer.ImageLoader2;

/**
 * 弹窗模板(固定样式)
 */
public class CmsDialog {
    private Context context;
    private String popId;
    private Dialog dialog;

    private View view;
    private ImageView ivCancel;
    private ImageView iv;
    private PopupInfo popupInfo;


    public CmsDialog(Context context) {
        this.context = context;
    }

    @SuppressLint("InflateParams")
    public CmsDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_cms, null);

        // 获取自定义Dialog布局中的控件
        iv = view.findViewById(R.id.iv);
        ivCancel = view.findViewById(R.id.ivCancel);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // A cancel by the back key dismisses the dialog but leaves the dialog field set. isShowing
        // then returns false.
        dialog.setCancelable(true);

        return this;
    }

    public CmsDialog closeClickListener(final View.OnClickListener listener) {
        // The caller's listener runs before the dismiss. A null listener therefore throws when the
        // icon is clicked.
        ivCancel.setOnClickListener(view -> {
            listener.onClick(view);
            dialog.dismiss();
            dialog = null;

        });
        return this;
    }

    public CmsDialog imageSource(String url) {
        RequestOptions options = new RequestOptions();
        // The corner radius comes from the mc8dp dimension, converted by UIUtils.getDimens.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.getDimens(R.dimen.mc8dp, context)));
        GlideUtils.showThumbnailPic(iv.getContext(), iv, url, options);
        return this;
    }

    /**
     * The resource overload loads through ImageLoader2 and applies no rounded corners.
     */
    public CmsDialog imageSource(int res) {
        ImageLoader2.with(iv)
                .load(res)
                .into(iv);
        return this;
    }

    public CmsDialog setPopId(String popId) {
        this.popId = popId;
        return this;
    }

    /**
     * width and height are given in dp and converted to pixels. For example, on a screen with
     * density 3, 300 dp becomes 900 px.
     */
    public CmsDialog imageSize(int width, int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dp2px(context, width), UIUtils.dp2px(context, height));
        iv.setLayoutParams(params);
        return this;
    }

    public CmsDialog imageClickListener(final View.OnClickListener listener) {
        iv.setOnClickListener(view -> {
            listener.onClick(view);
            dialog.dismiss();
            dialog = null;
        });
        return this;
    }

    public void show() {
        // Any exception from showing is caught and only printed. This includes a null dialog after
        // a click or dismissDialog has cleared it.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPopupInfo(PopupInfo popupInfo) {
        this.popupInfo = popupInfo;
    }

    public void dismissDialog() {
        // This does nothing once the dialog has been cleared, so repeated calls are harmless.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ImageView getIvCancel() {
        return ivCancel;
    }

    public String getPopId() {
        return popId;
    }

    public PopupInfo getPopupInfo() {
        return popupInfo;
    }

    public View getView() {
        return view;
    }

    public boolean isShowing() {
        // A cleared dialog reports false, just as one that is not showing.
        if (dialog != null) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }

}
