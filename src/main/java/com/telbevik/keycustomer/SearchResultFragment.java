/*
 * Shows search results from a SearchViewModel scoped to the host activity, so it shares state with
 * anything else in that activity using the same model. Swipe refresh, end-of-list loading and item
 * clicks call back into the model, while three observed holders drive the screen: results rebuild
 * or extend the adapter, a finished load stops the spinner, and error text becomes a toast. The
 * model's page field tells showResult whether a result starts the list afresh or continues it.
 */
package com.telbevik.keycustomer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

/**
 * 搜索结果页：按 SearchViewModel 的结果逐行列出商品（第一页替换，后续页追加），到底时加"已经到底啦"，
 * 没有结果时显示服务端的提示；下拉刷新重搜第一页，滑到底加载下一页，点商品打开详情
 */
public class SearchResultFragment extends BaseFragment2<BaseParams.ActivityArgsHolder> implements SkuGoodsItem.IAdapterItemClickListener {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView resultList;
    public TextView emptyView;
    public SearchViewModel viewModel;
    public final ItemAdapter<AdapterItem<?>> adapter = new ItemAdapter<>(null);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        refreshLayout = view.findViewById(R.id.search_result_refresh);
        resultList = view.findViewById(R.id.search_result_list);
        emptyView = view.findViewById(R.id.search_result_empty);
        resultList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        resultList.setAdapter(adapter);
        // Activity scope plus the shared factory means every fragment of this activity gets the
        // same SearchViewModel instance.
        viewModel = ViewModelProviders.of(requireActivity(), SearchViewModelFactory.getInstance()).get(SearchViewModel.class);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.request(1);
            }
        });
        new LoadMoreHelper(resultList).setOnLoadMoreListener(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.loadMore();
            }
        });
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // showResult never touches views of an old layout.
        viewModel.keyWordResult.observe(getViewLifecycleOwner(), new Observer<SearchKeyWordResult>() {
            @Override
            public void onChanged(SearchKeyWordResult result) {
                showResult(result);
            }
        });
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // Only the end of loading is handled; the swipe gesture shows the spinner itself,
                // and null counts as not loading.
                if (loading == null || !loading) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                }
            }
        });
        return view;
    }

    @Override
    public PageInfo getPageInfo() {
        return new PageInfo(3461, "https://ka.shop.example/search");
    }

    public final void showResult(SearchKeyWordResult result) {
        if (result == null) {
            return;
        }
        // page is set to the response's page number before the result is published, so 1 or less
        // here means a fresh search that clears the list, and anything higher is an appended page
        // whose trailing footer, if present, is dropped first.
        if (viewModel.page <= 1) {
            adapter.clearItems();
        } else if (adapter.getItemCount() > 0 && adapter.getItem(adapter.getItemCount() - 1) instanceof FooterItem) {
            adapter.removeItem(adapter.getItemCount() - 1);
        }
        if (result.getRows() != null) {
            for (int i = 0; i < result.getRows().size(); i++) {
                // The second argument is the row's index in the whole list, counting earlier
                // pages, e.g. 20 for the first row of page 2 with a page size of 20.
                SkuGoodsItem item = new SkuGoodsItem(result.getRows().get(i), adapter.getItemCount());
                item.setSkuItemClickListener(this);
                adapter.addItem(item);
            }
        }
        // Emptiness is judged on the whole adapter after appending, so an empty later page keeps
        // the earlier rows visible.
        boolean empty = adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        resultList.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            emptyView.setText(TextUtils.isEmpty(result.getNo_sku_notice()) ? getString(R.string.goods_search_empty) : result.getNo_sku_notice());
        } else if (result.isLastPage()) {
            // Added only when rows exist, so an empty result shows the empty view alone.
            adapter.addItem(new FooterItem(getString(R.string.goods_list_end)));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int position, SearchKeyWordResult.SkuListBean sku) {
        // Uses the id of the first SSU, or an empty string when the SKU has none; the SKU id is
        // always passed along.
        String ssuId = sku.getSsu_list() != null && sku.getSsu_list().size() > 0 ? sku.getSsu_list().get(0).getSsu_id() : "";
        ServiceLocator.get(IKeyCustomerGoods.class).goodsDetail(ssuId, sku.getSku_id());
    }
}
