/*
 * A title row view: the constructor inflates its layout into the row itself, and bindData copies a
 * CategoryItem's name, divider flag and background flag onto it. CategoryItem carries those
 * display flags plus the source category record, which it keeps in the base class's raw data slot.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;

/**
 * 常购清单里的类目标题行：类目名，非第一个类目上方有分隔线
 */
public class CategoryItemModels extends BaseItemModel<CategoryItemModels.CategoryItem> {

    public TextView nameView;
    public android.view.View dividerView;

    public CategoryItemModels(Context context) {
        super(context);
        // Inflating with this as root and attach set to true puts the layout's views inside this
        // row, which is why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_purchase_category_title, this, true);
        nameView = findViewById(R.id.tv_purchase_category_name);
        dividerView = findViewById(R.id.purchase_category_divider);
    }

    @Override
    public void bindData(CategoryItem data) {
        nameView.setText(data.getCategoryName());
        dividerView.setVisibility(data.isShowDivider() ? VISIBLE : GONE);
        // Every flag is applied on each bind, so a reused row never keeps the divider or
        // background of its previous item. backgroundGray picks between two fixed opaque colors.
        setBackgroundColor(data.isBackgroundGray() ? 0xFFF6F6F6 : 0xFFFFFFFF);
    }

    /**
     * 一个二级品类（常购清单的类目）
     */
    public static class CategoryItem extends BaseItemModel.BaseItemData<PurchaseCategoryWithSkuIdsResult.CategoryWithSkuIdsInfo> {
        public String categoryName;
        public boolean showDivider;
        public boolean backgroundGray;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        /**
         * Both accessors go through getRawData and setRawData, so the category record and the base
         * class's raw data are one value.
         */
        public PurchaseCategoryWithSkuIdsResult.CategoryWithSkuIdsInfo getCategoryData() {
            return getRawData();
        }

        public void setCategoryData(PurchaseCategoryWithSkuIdsResult.CategoryWithSkuIdsInfo categoryData) {
            setRawData(categoryData);
        }

        public boolean isShowDivider() {
            return showDivider;
        }

        public void setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
        }

        public boolean isBackgroundGray() {
            return backgroundGray;
        }

        public void setBackgroundGray(boolean backgroundGray) {
            this.backgroundGray = backgroundGray;
        }

        @Override
        public BaseItemModel.ItemType getType() {
            return BaseItemModel.ItemType.category;
        }
    }
}
