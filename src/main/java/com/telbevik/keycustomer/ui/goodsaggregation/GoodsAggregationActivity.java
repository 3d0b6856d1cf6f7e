/*
 * Shows a paged, pull-to-refresh list of SsuInfo rows with a bottom cart bar, acting as the
 * GoodsAggregationView for a GoodsAggregationPresenter. initViews wires the widgets, creates the
 * presenter, asks it to refresh and shows the loading state. showFirstPage clears the adapter
 * before adding rows, while showSsuInfo appends; both go through bindSsuList, which wraps each
 * item in a CartItemBinder. Scrolling to the last row asks the presenter for the next page. The
 * activity is on the EventBus between onCreate and onDestroy, so cart changes made elsewhere
 * refresh the bar and the rows.
 */
package com.telbevik.keycustomer.ui.goodsaggregation;

import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.ClickTrackEvent;
import com.telbevik.keycustomer.BottomRefreshEvent;
import com.telbevik.keycustomer.CartItemBinder;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.GoodsAggregationPresenter;
import com.telbevik.keycustomer.GoodsAggregationView;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.TrackHelper;
import com.telbevik.keycustomer.domain.GoodsAggretationSsuInfo;
import com.telbevik.keycustomer.domain.SsuInfo;
import com.telbevik.keycustomer.router.shopping.cart.IKeyCustomerShoppingCart;
import com.telbevik.keycustomer.view.widget.BottomCartInfoWidget;
import com.telbevik.keycustomer.view.widget.SuperSwipeRefreshLayout;

import java.io.Serializable;
import java.util.List;

public class GoodsAggregationActivity extends BaseActivity<GoodsAggregationActivity.CidSkuArgs> implements BottomCartInfoWidget.OnGoCartClickListener, GoodsAggregationView {
    public SuperSwipeRefreshLayout refreshLayout;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public TextView tagNameText;
    public LinearLayoutManager layoutManager;
    /**
     * Built once and reused across pages: showFirstPage empties it and bindSsuList appends
     * CartItemBinder rows to it.
     */
    public final ItemAdapter<AdapterItem2> adapter = new ItemAdapter<>(null);
    public BottomCartInfoWidget cartWidget;
    /**
     * Created in initViews. The pull and scroll callbacks call it, so they only work after
     * initViews has run.
     */
    public GoodsAggregationPresenter presenter;

    @Override
    public void hideRefreshing() {
        // Stops the spinner that initViews turns on before the first request.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showSsuInfo(GoodsAggretationSsuInfo info) {
        hideLoading();
        // Later pages are appended after the rows already shown.
        bindSsuList(info.getSsu_list());
    }

    @Override
    public PageInfo createRequest() {
        return new PageInfo(3424, "https://shop.example/suggest-list");
    }

    /**
     * Holds the cid and skuId strings for this page, and passes the page name up to
     * ActivityArgsHolder; implementing Serializable lets it be written whole by Java
     * serialization.
     */
    public static class CidSkuArgs extends BaseParams.ActivityArgsHolder implements Serializable {
        public String getCid() {
            return cid;
        }

        public String getSkuId() {
            return skuId;
        }

        private String cid;
        private String skuId;


        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public CidSkuArgs(String autoPageName, String cid, String skuId) {
            super(autoPageName);
            this.cid = cid;
            this.skuId = skuId;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.background_primary, R.color.background_primary, false);
        setContentView(R.layout.activity_more_cates);
        // Paired with unregister in onDestroy, so a destroyed activity no longer gets
        // BottomRefreshEvent.
        EventBus.register(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    // Cart contents changed elsewhere: refresh the bottom bar and the item counts.
    public void onEventMainThread(BottomRefreshEvent event) {
        // cartWidget is set in initViews; an event that arrives while it is still null is ignored.
        if (cartWidget != null) {
            cartWidget.refreshCartNum();
            // Rebinding every row lets each CartItemBinder show the new counts.
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onGoCartClick(View view) {
        ClickTrackEvent trackEvent = TrackHelper.createClickEvent(view);
        trackEvent.setSpm("n.3424.6164.0");
        trackEvent.send();
        // Opens the cart through the IKeyCustomerShoppingCart service that ServiceLocator returns,
        // after the click has been tracked.
        ServiceLocator.getService(IKeyCustomerShoppingCart.class).shoppingCart();
    }

    @Override
    public void showFirstPage(GoodsAggretationSsuInfo info) {
        hideLoading();
        // Clearing first makes bindSsuList number rows from 0, so a refresh replaces the list
        // rather than extending it.
        adapter.clear();
        // A null or empty tag name becomes an empty string, which also clears any earlier title.
        tagNameText.setText(!TextUtils.isEmpty(info.getTag_item_name()) ? info.getTag_item_name() : "");
        bindSsuList(info.getSsu_list());
    }

    public final void initViews() {
        refreshLayout = findViewById(R.id.tr_refresh);
        backButton = findViewById(R.id.wat_iv_cate_back);
        tagNameText = findViewById(R.id.ivw_tag);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // selectableItemBackgroundBorderless exists from API 21, so older devices keep the
        // layout's background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int[] attrs = {android.R.attr.selectableItemBackgroundBorderless};
            TypedArray typedArray = backButton.getContext().getTheme()
                    .obtainStyledAttributes(attrs);
            // Index 0 reads the single attribute requested in attrs.
            backButton.setBackground(typedArray.getDrawable(0));
        }
        recyclerView = findViewById(R.id.recycler_rv);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnabled(boolean enabled) {

            }
        });
        // Shows the spinner for the first load; hideRefreshing turns it off.
        refreshLayout.setRefreshing(true);
        cartWidget = findViewById(R.id.about_combo_bottom);
        // Must exist before the refresh call below and before any pull or scroll callback reaches
        // presenter.
        presenter = new GoodsAggregationPresenter(this, this);
        presenter.refresh();
        showLoading();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page once the last item comes into view.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // Runs on every scroll event while the last row is visible: with 20 rows, a
                    // last visible position of 19 passes 19 >= 19 each time. With an empty
                    // adapter, NO_POSITION (-1) equals 0 - 1, so it passes too.
                    presenter.loadMore();
                }
            }
        });
        // onGoCartClick only runs once this listener is attached.
        cartWidget.setListener(this);
    }

    public void bindSsuList(List<SsuInfo> ssuList) {
        // The rows are appended after those already shown; showFirstPage clears the adapter
        // before the first page.
        int start = adapter.getItemCount();
        // Example: with 20 rows shown and 10 new items, the new rows get positions 20 to 29.
        for (int i = 0; i < ssuList.size(); i++) {
            // Each binder is given cartWidget and recyclerView, so both must already be set by
            // initViews.
            CartItemBinder binder = new CartItemBinder(this, this, recyclerView, cartWidget, ssuList.get(i));
            // The position is the row's index in the adapter.
            binder.setSelectedPosition(start + i);
            adapter.add(binder);
        }
        // One full refresh after the loop covers all the rows added.
        adapter.notifyDataSetChanged();
    }
}
