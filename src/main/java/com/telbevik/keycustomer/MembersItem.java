/*
 * List adapter item that rebuilds its member rows on every bind. Each bind empties the container,
 * inflates and appends one row per member, then wires the fixed add button. Clicks go to the
 * optional listener with an index tag, a StaffType and the member bean, so one callback serves
 * both existing members and the add action.
 */
package com.telbevik.keycustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.store.detail.entity.StoreDetailsBean;

import java.util.List;

/**
 * 门店人员：每个成员一行（第一个是当前用户），最后一行是“添加人员”
 */
public final class MembersItem extends AdapterItem<ItemViewHolder> {
    /**
     * Kept by reference: every bind reads the list, and the add click reads its size at the moment
     * of the click.
     */
    public final List<StoreDetailsBean.MembersBean> members;
    public MembersItemListener listener;

    public MembersItem(List<StoreDetailsBean.MembersBean> members) {
        this.members = members;
    }

    public void setListener(MembersItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_store_members;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        LinearLayout container = (LinearLayout) holder._$_findCachedViewById(R.id.llStoreMembers);
        // Clearing first stops rows from piling up when the holder is bound again.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (int i = 0; i < members.size(); i++) {
            final StoreDetailsBean.MembersBean member = members.get(i);
            // A final copy of the loop index for the click handler, e.g. the third member reports
            // tag 2.
            final int tag = i;
            // Only is_admin == 1 counts as admin; any other value, 0 included, gives STAFF_NORMAL.
            final StaffType type = member.getIs_admin() == 1 ? StaffType.STAFF_ADMIN : StaffType.STAFF_NORMAL;
            View row = inflater.inflate(R.layout.key_customer_item_store_member, container, false);
            ((TextView) row.findViewById(R.id.tvMemberName)).setText(member.getName());
            ((TextView) row.findViewById(R.id.tvMemberPhone)).setText(member.getPhone());
            row.findViewById(R.id.tvMemberAdmin).setVisibility(type == StaffType.STAFF_ADMIN ? View.VISIBLE : View.GONE);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens, so a listener set after binding
                    // still receives clicks.
                    if (listener != null) {
                        listener.onStaffClick(v, tag, type, member);
                    }
                }
            });
            container.addView(row);
        }
        holder._$_findCachedViewById(R.id.tvAddMember).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The add action reports a tag equal to the member count, one past the last
                    // row index (e.g. 3 for three members), together with a new empty bean.
                    listener.onStaffClick(v, members.size(), StaffType.STAFF_ADD, new StoreDetailsBean.MembersBean());
                }
            }
        });
    }

    public interface MembersItemListener {
        void onStaffClick(View view, int tag, StaffType staffType, StoreDetailsBean.MembersBean membersBean);
    }
}
