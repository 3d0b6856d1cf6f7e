/*
 * A list item view that inflates its layout into itself and keeps a reference to the
 * TypeOfStoreView inside it. bindData ignores its data, and TypeOfStoreItem reports the userTag
 * item type.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.telbevik.keycustomer.view.TypeOfStoreView;

public class TypeOfStoreLayout extends BaseItemModel<BaseItemModel.BaseItemData> {

    public TypeOfStoreView typeOfStoreView;

    public TypeOfStoreLayout(Context context) {
        super(context);

        initView();
    }

    public final void initView() {
        // With attachToRoot true, inflate returns this layout itself, so the lookup searches the
        // newly inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_type_of_store, this, true);

        typeOfStoreView = view.findViewById(R.id.tc_type_1);
    }

    @Override
    public void bindData(BaseItemModel.BaseItemData data) {

    }

    public static class TypeOfStoreItem extends BaseItemModel.BaseItemData {
        @Override
        public BaseItemModel.ItemType getType() {
            return BaseItemModel.ItemType.userTag;
        }
    }
}
