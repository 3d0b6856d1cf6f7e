/*
 * Builds the mine tab view once in onCreateView and refreshes it on every onShow.
 * loadPersonalCenter writes the store name from the user prefs and requests the personal center.
 * showTemplates then turns the returned templates into adapter items. The adapter and pageInfo are
 * created once and shared by every refresh, and each refresh replaces the whole list rather than
 * merging into it.
 */
package com.telbevik.keycustomer.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.BaseFragment2;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.PersonalCenterAdapter;
import com.telbevik.keycustomer.PersonalCenterItem;
import com.telbevik.keycustomer.PersonalTemplateItem;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.RequestCallback2;
import com.telbevik.keycustomer.RequestHelper;
import com.telbevik.keycustomer.ServiceFactory;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.domain.MyPageBean;
import com.telbevik.keycustomer.net.result.PersonalcenterResult;
import com.telbevik.keycustomer.router.account.IKeyCustomerAccountManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面“我的” tab：门店名、设置入口，以及服务端下发的个人中心模板（订单状态卡片带数量、入口宫格）。
 * 每次显示时重新拉取，订单数量随之更新。
 */
public class MineFragment extends BaseFragment2<BaseParams.ActivityArgsHolder> {
    private static final String PAGE_URL = "mall://profile/";

    private PersonalCenterAdapter adapter;
    private TextView storeName;
    /**
     * One instance goes both to the adapter and to getPageInfo.
     */
    private final PageInfo pageInfo = new PageInfo(3422, PAGE_URL, false);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        storeName = view.findViewById(R.id.mine_store_name);
        view.findViewById(R.id.mine_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens account management through the service looked up at click time.
                ServiceLocator.getService(IKeyCustomerAccountManager.class).accountManage();
            }
        });
        RecyclerView list = view.findViewById(R.id.mine_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PersonalCenterAdapter(pageInfo);
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public PageInfo getPageInfo() {
        return pageInfo;
    }

    @Override
    public void onShow() {
        super.onShow();
        loadPersonalCenter();
    }

    public void loadPersonalCenter() {
        // Set before the request, so the name updates from the prefs even when the request fails.
        storeName.setText(MainApp.getInstance().getUserSp().companyName().get());
        MineApi api = ServiceLocator.get(ServiceFactory.class).create(MineApi.class);
        RequestHelper.request(api.getPersonalCenter(), new RequestCallback2<PersonalcenterResult>() {
            @Override
            public void onRequestOk(PersonalcenterResult result) {
                // Callbacks can arrive after the view is gone; returning early keeps the adapter
                // and toasts away from a destroyed view.
                if (isViewDestroyed()) {
                    return;
                }
                if (result == null || result.getRet() != 1 || result.getData() == null) {
                    // Uses the error object's msg whenever one is present. The local load-failed
                    // text is used only when result or its error is null.
                    showToast(result != null && result.getError() != null ? result.getError().getMsg() : getString(R.string.mine_load_failed));
                    return;
                }
                // If the template list is null, showTemplates simply clears the list.
                showTemplates(result.getData().getTemplateList());
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                if (!isViewDestroyed()) {
                    showToast(getString(R.string.mine_load_failed));
                }
            }
        });
    }

    /**
     * 订单状态卡片（type 1）用 PersonalCenterItem，其它模板用 PersonalTemplateItem
     */
    public void showTemplates(List<PersonalcenterResult.Data.TemplateListBean> templates) {
        // Login state is read once per refresh and passed into every MyPageBean.
        boolean login = MainApp.getInstance().getUserSp().isLogined().get();
        List<AdapterItem2> items = new ArrayList<>();
        if (templates != null) {
            for (PersonalcenterResult.Data.TemplateListBean template : templates) {
                MyPageBean bean = new MyPageBean(login, template);
                // Type 1 items get the adapter itself; other types get only a Context.
                if (template.getType() == 1) {
                    items.add(new PersonalCenterItem(adapter, bean));
                } else {
                    items.add(new PersonalTemplateItem(getContext(), bean));
                }
            }
        }
        // Clears, inserts at 0, then does a full notify, so the list is replaced wholesale. A null
        // or empty template list leaves it empty.
        adapter.clear();
        adapter.addItems(0, items);
        adapter.notifyDataSetChanged();
    }
}
