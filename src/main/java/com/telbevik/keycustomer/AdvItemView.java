/*
 * Banner row for the frequent-purchase list: one full-width image loaded from the bound MainBean's
 * image URL, with taps turned into a BannerClickEvent for the listener. AdvItem wraps the MainBean
 * and reports the adv item type so the list can tell this row apart.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.widget.ImageView;

import com.telbevik.keycustomer.domain.MainBean;

/**
 * 常购清单里的广告行：一张图，点击交给 PurchaseItemListener.onBannerClick
 */
public class AdvItemView extends BaseItemModel<AdvItemView.AdvItem> {

    public ImageView imageView;
    public PurchaseItemListener listener;

    public AdvItemView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setId(R.id.iv_purchase_adv);
        // Width fills the row, and the height follows the image's aspect ratio.
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        registerClick(R.id.iv_purchase_adv);
    }

    public void setListener(PurchaseItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(AdvItem data) {
        loadImage(imageView, data.getMainBean().getImg_url(), R.drawable.default_product_image_gray);
    }

    @Override
    public void onClick(int id) {
        // Taps that arrive before a listener or data is set are dropped, and the clicked id is not
        // checked.
        if (listener != null && getData() != null) {
            listener.onBannerClick(new BannerClickEvent(getData()));
        }
    }

    public static class AdvItem extends BaseItemModel.BaseItemData<MainBean> {
        public MainBean getMainBean() {
            return getRawData();
        }

        @Override
        public BaseItemModel.ItemType getType() {
            return BaseItemModel.ItemType.adv;
        }
    }
}
