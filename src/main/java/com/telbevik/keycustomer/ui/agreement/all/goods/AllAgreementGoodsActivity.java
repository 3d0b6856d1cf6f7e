/*
 * Shows an agreement's goods as a paged list. onCreate reads agreementNum, wires the views and
 * observers, then requests page 1. Each successful result appends its goods, swaps the trailing
 * footer and advances pageNo. The load-more listener and the reload button call loadPage again.
 * pageNo and total are the only paging state and only the goods observer changes them, so loadPage
 * stops sending requests once pageNo passes the page count from the last response.
 */
package com.telbevik.keycustomer.ui.agreement.all.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.AgreementGoodsItem;
import com.telbevik.keycustomer.AgreementGoodsViewModel;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.FooterItem;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.LoadMoreHelper;
import com.telbevik.keycustomer.Observer;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.ui.agreement.management.entity.AgreementGoodsBean;
import com.telbevik.keycustomer.ui.agreement.management.entity.net.AgreementGoodsParam;

/**
 * 协议全部商品（mall://agreement/all/goods?agreementNum=）
 */
public final class AllAgreementGoodsActivity extends BaseActivity<BaseParams.ActivityArgsHolder> {
    // 下一次请求的页码，total为上次返回的总页数
    public int pageNo = 1;
    public int total = 1;
    public final ItemAdapter<AdapterItem2<?>> adapter = new ItemAdapter<>(null);
    public AgreementGoodsViewModel viewModel;
    public String agreementNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
        setContentView(R.layout.activity_all_agreement_goods);
        String num = MCRouterInjector.getString(getIntent(), "agreementNum");
        // A missing agreementNum is sent as "0" rather than null.
        agreementNum = num == null ? "0" : num;
        viewModel = ViewModelProviders.of(this).get(AgreementGoodsViewModel.class);
        initViews();
        observeViewModel();
        // Turns the loading view on before the first request; the observer registered just before
        // reacts to it.
        viewModel.getLoading().postValue(true);
        loadPage();
    }

    public final void initViews() {
        View header = findViewById(R.id.headerAllAgreementGoods);
        ((TextView) header.findViewById(R.id.tv_head_center)).setText("协议商品");
        header.findViewById(R.id.iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.rvAllAgreementGoods);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        new LoadMoreHelper(list).setListener(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage();
            }
        });
        // Retries the current pageNo, which a failed or error result leaves unchanged.
        findViewById(R.id.networkStatus).findViewById(R.id.tvReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
    }

    public final void observeViewModel() {
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (Boolean.TRUE.equals(loading)) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
        viewModel.getNetworkStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean error) {
                // True shows the network error view with its reload button; false or null hides
                // it.
                findViewById(R.id.networkStatus).setVisibility(Boolean.TRUE.equals(error) ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.getGoodsResult().observe(this, new Observer<BaseResult<AgreementGoodsBean>>() {
            @Override
            public void onChanged(BaseResult<AgreementGoodsBean> result) {
                // On an error result nothing is appended and pageNo stays put, so the next
                // loadPage asks for the same page again.
                if (result.getRet() != 1) {
                    com.telbevik.keycustomer.domain.Error error = result.getError();
                    String msg = error != null ? error.getMsg() : null;
                    showMessage(msg != null ? msg : "发生错误");
                    return;
                }
                AgreementGoodsBean data = result.getData();
                // A null data resets total to 1. After that, loadPage requests nothing once pageNo
                // is above 1.
                total = data != null ? data.getTotal() : 1;
                if (data == null || data.getGoodsList() == null) {
                    return;
                }
                // 只保留一个页脚
                if (adapter.getItemCount() > 0 && adapter.getItem(adapter.getItemCount() - 1) instanceof FooterItem) {
                    adapter.removeAt(adapter.getItemCount() - 1);
                }
                for (AgreementGoodsBean.GoodsListBean goods : data.getGoodsList()) {
                    adapter.add(new AgreementGoodsItem(goods));
                }
                // The footer text depends on the page just shown. With total 3, pages 1 and 2 end
                // with "正在加载" and page 3 ends with "已经到底啦". pageNo then becomes 4, and loadPage
                // sends no more requests.
                adapter.add(new FooterItem(pageNo >= total ? "已经到底啦" : "正在加载"));
                pageNo++;
            }
        });
    }

    public final void loadPage() {
        if (pageNo <= total) {
            // Asks for 20 goods per page.
            viewModel.loadGoods(new AgreementGoodsParam(agreementNum, pageNo, 20));
        }
    }
}
