/*
 * Shows the paged record list for one order, fetched 10 rows at a time through
 * CheckReconciliationViewModel and drawn by an ItemAdapter as ReconciliationRecordItem rows ended
 * by one FooterItem. The page and totalPage fields form the shared cursor: loadNextPage reads them
 * to decide between sending a request and showing the end footer, and the records observer
 * advances page after each delivered batch. Pull-to-refresh, the retry text, the scroll listener
 * and CancelReconciliationEvent all lead into loadNextPage, and refresh and the cancel event first
 * reset the cursor to 1. LiveData observers switch between the list, the loading panel and the
 * error text, while a tapped record hands its ruleId and amount to IKeyCustomerOrder.
 */
package com.telbevik.keycustomer.ui.order.reconciliation;

import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbevik.keycustomer.AdapterItem;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.CancelReconciliationEvent;
import com.telbevik.keycustomer.CheckReconciliationViewModel;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.FooterItem;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ReconciliationRecordItem;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.StatusBarHelper;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationRecordsBean;

import java.util.List;

public class ReconciliationRecordsActivity extends BaseActivity<BaseParams.ActivityArgsHolder> implements View.OnClickListener, ReconciliationRecordItem.RecordItemListener {

    /**
     * Passed to every loadRecords call; it is null if the launching intent has no "orderId" extra.
     */
    public String orderId;
    /**
     * Next page to request, starting at 1. Only the records observer increments it, so it moves
     * forward once per delivered batch, not once per request.
     */
    public int page;
    /**
     * Page count last reported in a response. It stays 1 until the first response arrives, so the
     * first request always passes the check in loadNextPage.
     */
    public int totalPage;

    public TextView title;
    public ImageView back;
    public LinearLayout loading;
    public TextView textError;

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    /**
     * Holds the record rows followed by a single footer. The records observer and loadNextPage
     * count on the footer being the last item when they remove it.
     */
    public final ItemAdapter<AdapterItem> adapter = new ItemAdapter<>(null);
    public CheckReconciliationViewModel viewModel;

    /**
     * Must run after viewModel is assigned. Each observer is tied to this activity's lifecycle, so
     * a value posted before registration still reaches it once the activity is active.
     */
    public final void observeViewModel() {
        viewModel.loadingState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                // A null or false state counts as failure and swaps the list for the retry text;
                // true hides the loading panel and shows the list area.
                if( state == null ){
                    showError();
                } else {
                    if (state) {
                        setLoadingVisible(false);
                        showRecords();
                    }
                    else showError();
                }
            }
        });
        viewModel.loadingVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                if( s != null ) setLoadingVisible(s);
            }
        });
        viewModel.refreshing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                if( s != null ) swipeRefreshLayout.setRefreshing(s);
            }
        });
        viewModel.records.observe(this, new Observer<ReconciliationRecordsBean>() {
            @Override
            public void onChanged(ReconciliationRecordsBean recordsBean) {
                // Page 1 means a first load or a reload, so old rows are cleared even when the
                // response turns out to be null.
                if( page == 1 ){
                    adapter.clear();
                }
                if(recordsBean == null) return;
                totalPage =  recordsBean.getTotal_page();

                // When the server reports no pages, for example total_page 0, page 1 exceeds it
                // and the list stays empty with no footer.
                if( page > totalPage ) return;
                // Later pages drop the previous footer before appending, so only one footer ever
                // ends the list.
                if( page != 1 ){
                    adapter.removeItem( adapter.getItemCount()-1);
                }
                List<ReconciliationRecordsBean.RowsBean> list = recordsBean.getRows();
                if( list != null){
                    for( ReconciliationRecordsBean.RowsBean item : list){
                        adapter.addItem(new ReconciliationRecordItem(item, ReconciliationRecordsActivity.this));
                    }
                }
                // Only a single-page result gets the end footer here; with more pages the loading
                // footer stays until loadNextPage finds page past totalPage. With total_page 3,
                // page becomes 4 after page 3 arrives, and the next scroll load swaps in the end
                // footer without sending a request.
                if( page == 1 && totalPage == 1 ){
                    adapter.addItem(new FooterItem("已经到底啦"));
                } else {
                    adapter.addItem(new FooterItem("正在加载"));
                }
                ++page;
            }
        });
    }

    public final void initViews(){
        title = findViewById(R.id.tv_title_content);
        back = findViewById(R.id.pb_back);
        loading = findViewById(R.id.ll_loading);
        textError = findViewById(R.id.tv_error);
        recyclerView = findViewById(R.id.rv_records_list);
        swipeRefreshLayout = findViewById(R.id.srl_flash_layout);

        title.setText(R.string.reconciliation_records_title);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // 1 equals DividerItemDecoration.VERTICAL, so a divider is drawn between the rows of the
        // vertical list.
        DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        divider.setDrawable(getResources().getDrawable(R.drawable.recycler_view_divider));
        recyclerView.addItemDecoration(divider);
        // selectableItemBackgroundBorderless exists only from API 21 on, so older devices keep the
        // back icon's default background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int[] attrs = new int[]{android.R.attr.selectableItemBackgroundBorderless};
            TypedArray typedArray = back.getContext().getTheme().obtainStyledAttributes(attrs);
            back.setBackground(typedArray.getDrawable(0));
        }

        back.setOnClickListener(this);
        textError.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉加载
                page = 1;
                // Resetting totalPage to 1 lets the page 1 request pass the check in loadNextPage,
                // whatever total an earlier response reported.
                totalPage = 1;
                loadNextPage();
                viewModel.refreshing.postValue(true);
            }
        });

        // The page number the listener passes is ignored here; the activity's own page field
        // decides what is loaded.
        recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadNextPage();
            }
        });
        // Paired with the unregister call in onDestroy.
        EventBus.register(this);
    }

    /**
     * Once page has passed totalPage, no request is made and the last adapter item, the footer, is
     * replaced by the end footer. Otherwise the current page is requested with 10 rows per page.
     */
    public final void loadNextPage(){
        if(page > totalPage ){
            adapter.removeItem(adapter.getItemCount() - 1);
            adapter.addItem(new FooterItem("已经到底啦"));
            return;
        }
        viewModel.loadRecords(orderId, page, 10);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.white, R.color.white, false);
        setContentView(R.layout.activity_reconciliation_records_list);

        orderId = getIntent().getStringExtra("orderId");
        page = 1;
        totalPage = 1;
        // The view model must exist before loadNextPage runs, because loadNextPage calls
        // loadRecords on it.
        viewModel = ViewModelProviders.of(this).get(CheckReconciliationViewModel.class);
        initViews();
        // postValue is delivered later on the main thread, so the observer registered below still
        // receives true and shows the list area.
        viewModel.loadingState.postValue(true);
        loadNextPage();
        observeViewModel();
    }


    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.pb_back:
                finish();
                break;
            case R.id.tv_error:
                // setValue notifies active observers at once, so the list area reappears before
                // the reload starts. The retry asks for the same page again, because page advances
                // only when a batch is delivered.
                viewModel.loadingState.setValue(true);
                viewModel.loadingVisible.setValue(false);
                loadNextPage();
                break;
        }
    }

    // Requests the next page once the list has been scrolled to its end
    public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
        public int visibleItemCount;
        public int totalItemCount;
        public int firstVisibleItem;
        /**
         * Incremented before each onLoadMore call made from onScrolled; the idle-state path passes
         * 0 instead.
         */
        public int currentPage = 1;

        /**
         * Item count recorded when the last load was taken as finished.
         */
        public int previousTotal = 0;
        /**
         * Starts true, so the first scroll only records the initial item count before any load can
         * be triggered.
         */
        public boolean loading = true;

        public LinearLayoutManager layoutManager;

        public EndlessScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        public abstract void onLoadMore(int page);

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);

            visibleItemCount = view.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Once the item count differs from the last recorded total, grown by a page or shrunk
            // by a reload from page 1, the previous load is taken as finished.
            if (loading) {
                if (totalItemCount != previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // The number of off-screen items being at most the first visible position means the
            // last item is on screen. With 11 items, 5 visible and the first visible at 6, 6 <= 6
            // holds and a load starts.
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem)) {
                currentPage++;
                onLoadMore(currentPage);
                loading = true;
            }

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Also triggers when scrolling stops with the final item fully shown and no load is
            // pending. The cast holds because initViews gives this RecyclerView a
            // LinearLayoutManager.
            if (!loading && newState == RecyclerView.SCROLL_STATE_IDLE &&
                    linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                            linearLayoutManager.getItemCount() - 1) {
                //加载更多
                onLoadMore(0);
                loading = true;
            }
        }
    }

    /**
     * show must not be null, because unboxing null throws; this is why the loadingVisible observer
     * checks for null first.
     */
    public final void setLoadingVisible(Boolean show){
        if( show ) {
            loading.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * 加载失败：隐藏列表与加载中，显示可点击重试的错误提示
     */
    public final void showError() {
        setLoadingVisible(false);
        swipeRefreshLayout.setVisibility(View.GONE);
        textError.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the loading panel alone; the loadingState observer hides the panel before calling
     * this.
     */
    public final void showRecords() {
        textError.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReconciliationClick(View view, int position, String ruleId, String amount) {
        // Passes ruleId and amount straight to the IKeyCustomerOrder found through ServiceLocator;
        // view and position are not used.
        ServiceLocator.get(IKeyCustomerOrder.class).checkReconciliation(ruleId, amount);
    }

    /**
     * Handles a CancelReconciliationEvent by showing the list area and reloading from page 1. This
     * is the same reset as pull-to-refresh, but without the refresh spinner.
     */
    public void onEventMainThread(CancelReconciliationEvent event) {
        viewModel.loadingState.postValue(true);
        page = 1;
        totalPage = 1;
        loadNextPage();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity whose views
        // are being torn down.
        EventBus.unregister(this);
        super.onDestroy();
    }
}
