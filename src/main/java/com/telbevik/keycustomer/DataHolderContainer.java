/*
 * Shows a guide row for a purchase category: a company picture, head and bottom HTML texts, and an
 * optional modify link. The constructor inflates the layout and caches the views. bindData then
 * fills them from the category's type_company_guide and keeps that guide for later clicks. A click
 * on the modify text goes to the listener when one is set; otherwise it opens the guide's modify
 * URL through the router service.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;

public class DataHolderContainer extends BaseItemModel<DataHolderContainer.CategoryHeader> {

    public DataHolderContainer(Context context) {
        super(context);
        initViews();
    }

    /**
     * Item data wrapping a purchase-category result; getType reports trialTitle for every
     * instance.
     */
    public static class CategoryHeader extends BaseItemData<PurchaseCategoryWithSkuIdsResult.Data> {

        @Override
        public final BaseItemModel.ItemType getType() {
            return BaseItemModel.ItemType.trialTitle;
        }
    }

    public ImageView companyPicView;

    public TextView headTextView;

    public TextView modifyTextView;

    public TextView bottomTextView;

    public final void initViews() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final View groupView = inflater.inflate(R.layout.key_item_type_guide, this, true);
        companyPicView = groupView.findViewById(R.id.img_company_pic);
        headTextView = groupView.findViewById(R.id.tv_head_text);
        modifyTextView = groupView.findViewById(R.id.tv_modify_text);
        bottomTextView = groupView.findViewById(R.id.tv_bottom_text);

        // onClick below acts only on this id, so the modify text is the only clickable part of the
        // row.
        registerClick(R.id.tv_modify_text);
    }

    /**
     * Set only by bindData; onClick reads it for the fallback navigation.
     */
    public PurchaseCategoryWithSkuIdsResult.TypeCompanyGuide typeCompanyGuide;

    @Override
    public void bindData(CategoryHeader data) {
        // A missing guide skips binding entirely, so the views and typeCompanyGuide keep whatever
        // the previous bind left.
        if (data == null || data.getRawData() == null
                || data.getRawData().getType_company_guide() == null) {
            return;
        }
        typeCompanyGuide = data.getRawData().getType_company_guide();
        headTextView.setText(Html.fromHtml(typeCompanyGuide.getHead_text()));
        bottomTextView.setText(Html.fromHtml(typeCompanyGuide.getBottom_text()));
        if (!TextUtils.isEmpty(typeCompanyGuide.getManagement_modify_text())) {
            if (!TextUtils.isEmpty(typeCompanyGuide.getModify_url())) {
                modifyTextView
                        .setText(Html.fromHtml(typeCompanyGuide.getManagement_modify_text()) + "去修改 >");
            } else {
                modifyTextView.setText(Html.fromHtml(typeCompanyGuide.getManagement_modify_text()));
            }
        }
        // Visibility depends only on the modify URL, so the link appears only when there is
        // somewhere to navigate.
        modifyTextView
                .setVisibility(TextUtils.isEmpty(typeCompanyGuide.getModify_url()) ? GONE : VISIBLE);
        loadImage(companyPicView, typeCompanyGuide.getCompanyPic(), R.drawable.default_product_image_gray);

    }

    public interface GuideClickListener {

        void onGuideClick(DataHolderContainer viewHolder);
    }

    /**
     * When set, replaces the default router navigation. The holder itself is passed so the
     * receiver can read typeCompanyGuide.
     */
    public GuideClickListener listener;

    @Override
    public void onClick(int id) {
        if (id == R.id.tv_modify_text) {
            if (listener != null) {
                listener.onGuideClick(this);
            } else {
                ServiceLocator.createDefault(IKeyCustomerRouterCenter.class)
                        .navigateWithUrl(typeCompanyGuide.getModify_url());
            }
        }
    }
}
