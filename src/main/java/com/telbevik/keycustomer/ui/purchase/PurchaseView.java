/*
 * A ConstraintLayout that shows a purchase list: a left list of first-level classes, a horizontal
 * tab strip of second-level categories and a RecyclerView of header, category and goods rows.
 * bindData stores the chosen class and category result, sets the tracking page type, builds the
 * class list and RecyclerView, and then loadPurchaseList asks the shared PurchaseCategoryManager
 * to fetch data. The view is registered as that manager's listener and gets results in
 * onCategoriesLoaded or onLoadFinished. onCategoriesLoaded copies the loaded categories, SKU map,
 * header and tag info into fields, and refreshList rebuilds displayItems from them and passes it
 * to the adapter. Scrolling keeps the selected tab in step with the first visible category, a tab
 * tap scrolls the list, and item callbacks send tracking events and change cart quantities through
 * CartRemindManager.
 */
package com.telbevik.keycustomer.ui.purchase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.PurchaseAdapter;
import com.telbevik.keycustomer.PurchaseItemListener;
import com.telbevik.keycustomer.CategoryListAdapter;
import com.telbevik.keycustomer.TrackHelper;
import com.telbevik.keycustomer.domain.GoodsBaseInfo;
import com.telbevik.keycustomer.domain.MainBean;
import com.telbevik.keycustomer.domain.ShoppingCartItem;
import com.telbevik.keycustomer.DialogHelper;
import com.telbevik.keycustomer.RefreshListener;
import com.telbevik.keycustomer.EventBuilder;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.BottomRefreshEvent;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.CategoryScrollEvent;
import com.telbevik.keycustomer.CategoryItemModels;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.LiveDataHolder;
import com.telbevik.keycustomer.EmptyListEvent;
import com.telbevik.keycustomer.Observer;
import com.telbevik.keycustomer.RecyclerHelper;
import com.telbevik.keycustomer.PurchaseListHelper;
import com.telbevik.keycustomer.NumberPickerDialog;
import com.telbevik.keycustomer.TrackParams;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.PurchaseCategoryManager;
import com.telbevik.keycustomer.net.result.PersonalcenterResult;
import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.AnimationHelper;
import com.telbevik.keycustomer.CartRemindManager;
import com.telbevik.keycustomer.ClickTrackEvent;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.EmptyStateEvent;
import com.telbevik.keycustomer.TabStateEvent;
import com.telbevik.keycustomer.DataHolderContainer;
import com.telbevik.keycustomer.CacheStore;
import com.telbevik.keycustomer.WindowLocation;
import com.telbevik.keycustomer.view.TypeOfStoreView;
import com.telbevik.keycustomer.view.widget.PassXSwipeRefreshLayout;
import com.telbevik.keycustomer.view.widget.purchase.PurchaseSsuItemView;
import com.telbevik.keycustomer.view.widget.sliderbar.MCPopSlidingTabView;
import com.telbevik.keycustomer.SkuCheckEvent;
import com.telbevik.keycustomer.BannerClickEvent;
import com.telbevik.keycustomer.SkuItemView;
import com.telbevik.keycustomer.DisableWordItemView;
import com.telbevik.keycustomer.TypeOfStoreLayout;
import com.telbevik.keycustomer.SaleSkuMultiItemView;
import com.telbevik.keycustomer.BaseItemModel;
import com.telbevik.keycustomer.PurchaseEvent;
import com.telbevik.keycustomer.ListTopEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Takes four callback roles: row actions from the adapter, load results from the category manager,
 * child attach and detach so click handlers can be wired per row type, and the number picker's
 * confirm for a typed quantity.
 */
public class PurchaseView extends ConstraintLayout implements PurchaseItemListener, PurchaseListHelper.PurchaseLoadCallback, RecyclerView.OnChildAttachStateChangeListener, NumberPickerDialog.NumberInputListener<SearchKeyWordResult.SkuListBean.SsuListBean> {

    /**
     * Key pairs passed on as they are: SPM_PRIMARY goes to the delete dialog, and the attention
     * update gets SPM_HOME on the home page URL and SPM_OTHER on any other page.
     */
    public static final String[] SPM_PRIMARY = new String[]{"n.11.334.0", "n.11.331.0"};
    public static final String[] SPM_HOME = new String[]{"n.11.1928.", "n.11.1927."};
    public static final String[] SPM_OTHER = new String[]{"n.13.1899.0", "n.13.1898.0"};


    public Context context;
    public CartRemindManager cartManager;
    public PurchaseAdapter adapter;
    public TypeOfStoreView storeView;
    /**
     * Flat adapter list in display order: optional store header, optional category header, then
     * each category row followed by its goods rows. The same list object is passed to the adapter,
     * RecyclerHelper and the PurchaseListHelper calls, and tab indexes are derived from its
     * layout.
     */
    public List<BaseItemModel.BaseItemData> displayItems = new ArrayList<>();
    /**
     * Per-category SKU info keyed by category id, keeping the loader's insertion order;
     * refreshList looks each category up here to decide whether it has goods.
     */
    public LinkedHashMap<String, PurchaseCategoryWithSkuIdsResult.CategoryWithSkuIdsInfo> categoryInfos = new LinkedHashMap<>();
    /**
     * SKU data supplied by the loader and read by fillCategoryItems when goods rows are built.
     */
    public Map<String, SearchKeyWordResult.SkuListBean> skuMap = new HashMap<>();
    public DataHolderContainer.CategoryHeader headerData;
    /**
     * Category rows in tab order; a tab index is an index into this list, and removeCategory keeps
     * it aligned with categoryNames.
     */
    public List<CategoryItemModels.CategoryItem> categoryItems = new ArrayList<>();
    /**
     * A new value is posted on each load; the observer from observeLiveData turns it into an
     * EmptyListEvent only while listReady is true.
     */
    public LiveDataHolder<List<CategoryItemModels.CategoryItem>> categoryLiveData = new LiveDataHolder<>();
    public List<String> categoryNames = new ArrayList<>();
    public PersonalcenterResult.Data.TagInfo tagInfo;

    public RecyclerView recyclerView;
    public PassXSwipeRefreshLayout refreshLayout;
    public MCPopSlidingTabView slidingTabView;
    public ListView categoryListView;
    public NestedScrollView listScrollView;
    public NestedScrollView loadingScrollView;
    public NestedScrollView emptyScrollView;
    public ConstraintLayout contentLayout;
    public TextView clearButton;
    public CategoryListAdapter categoryAdapter;
    /**
     * Process-wide manager instance; the constructor adds this view as a listener so load results
     * come back to it.
     */
    public PurchaseCategoryManager ssuPresenter;
    //===========非界面相关===========================
    public Map<Integer, String> globalSpmMap;
    public BaseParams baseParams;
    /**
     * SKU ids toggled by onDetailClick and passed to fillCategoryItems and to the SSU click
     * reports.
     */
    public Set<String> selectedSkuIds = new HashSet<>();
    /**
     * When true and a load comes back with no names and a message, the message is shown as a toast
     * and the result is dropped.
     */
    public boolean pendingSearch;
    public boolean showAttention;
    public String companyId;
    /**
     * Set when a target row is off screen; the next scroll callback clears it and finishes the
     * alignment.
     */
    public boolean pendingScrollToTop;
    /**
     * When true, the next scroll callback skips the tab sync once and clears the flag.
     */
    public boolean skipScrollSync;
    public String sourceTag;

    /**
     * Adapter position of the category row being scrolled to; it is -1 when that row is not in
     * displayItems.
     */
    public int targetPosition;
    /**
     * Holds the dy of the last scroll callback, not a scroll position; it is reset to 0 on each
     * load.
     */
    public int lastScrollY;
    public int currentClass1Index;
    public PageInfo pageInfo;
    /**
     * Index into categoryItems of the tab to select; clearData resets it to 0.
     */
    public int cateIndex = 0;
    /**
     * True only right after a scroll callback that found the list at its top; any later scroll
     * resets it.
     */
    public boolean listReady;
    public CacheStore cacheStore;
    /**
     * SKU ids toggled by onSkuCheckToggle before each rebuild.
     */
    public Set<String> checkedSkuIds = new HashSet<>();

    public PurchaseCategoryWithSkuIdsResult categoryResult;
    /**
     * Holds one page code at a time, set by updateTrackPage; it decides which tracking keys the
     * click handlers use.
     */
    public Set<String> pageTypes = new HashSet<>();
    /**
     * Set once a load has been requested with baseParams present; until then refreshList builds
     * only the header rows.
     */
    public boolean hasLoaded;

    public PurchaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before bindViews, because findViewById can only find children once the
     * layout is attached to this view.
     */
    public PurchaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        cacheStore = new CacheStore(context);
        companyId = MainApp.getInstance().getUserSp().companyId().get("");
        LayoutInflater.from(context).inflate(R.layout.purchase_view, this, true);
        bindViews();
        // observeLiveData casts the context to BaseActivity, so this view must be created with a
        // BaseActivity context or construction throws ClassCastException.
        observeLiveData();
        cartManager = CartRemindManager.getInstance();
        ssuPresenter = PurchaseCategoryManager.getInstance();
        // The manager is a shared instance, so the guard stops this view from being added as its
        // listener twice.
        ssuPresenter.restoreSkuCache(context);
        if (!ssuPresenter.hasListener(this)) {
            ssuPresenter.addListener(this);
        }
    }

    /**
     * The order matters: globalSpmMap must exist before initRecyclerView, which hands it to the
     * adapter and reads it through getSpm, and updateTrackPage fills pageTypes before the click
     * handlers use it. Call setBaseParams first; with baseParams null, loadPurchaseList returns
     * without a request, and the pageInfo-based tracking and pull-down listener are skipped.
     */
    public void bindData(int currentClass1Index, PurchaseCategoryWithSkuIdsResult categoryResult, String sourceTag) {
        this.currentClass1Index = currentClass1Index;
        this.sourceTag = sourceTag;
        this.categoryResult = categoryResult;
        if (globalSpmMap == null) globalSpmMap = getGlobalSpm();
        updateTrackPage();
        initCategoryList();
        initRecyclerView();
    }

    /**
     * Only the first call takes effect, so pageInfo stays tied to the first params; it returns
     * this so calls can be chained.
     */
    public PurchaseView setBaseParams(BaseParams params) {
        if (baseParams != null) return this;
        this.baseParams = params;
        this.pageInfo = params.getPresenter();
        return this;
    }

    /**
     * The clear link is looked up inside the empty-state scroll view, not in the whole layout.
     */
    public final void bindViews() {
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        slidingTabView = findViewById(R.id.category_tabs);
        categoryListView = findViewById(R.id.list_view);
        listScrollView = findViewById(R.id.main_scroll);
        loadingScrollView = findViewById(R.id.loading_scroll);
        contentLayout = findViewById(R.id.content_layout);
        emptyScrollView = findViewById(R.id.empty_scroll);
        clearButton = emptyScrollView.findViewById(R.id.empty_clear_link);
        clearButton.setOnClickListener(this::onClearClick);
    }
    
    /**
     * Sets up scrolling, the adapter and tab taps, and ends by starting the first load.
     */
    public final void initRecyclerView() {
        initRefreshLayout();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tab sync runs on every scroll callback, including the one caused by
                // scrollToPosition, which is how a pending jump is finished.
                syncTabWithScroll();
                listReady = false;
                // Example: the previous dy was -5, this callback has dy -3, and the list can no
                // longer scroll up, so ListTopEvent is posted; a further callback with the same dy
                // -3 would not post it again.
                if (lastScrollY != dy && !recyclerView.canScrollVertically(-1)) { // 滑动到顶部
                    Log.d("purchase", "--清单列表在顶部---");
                    listReady = true;
                    EventBus.post(new ListTopEvent());
                }
                lastScrollY = dy;
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(this);
        // The adapter is created only once; later calls reuse it together with the baseParams it
        // was built with.
        if (adapter == null) {
            adapter = new PurchaseAdapter(displayItems, getContext(), this, baseParams);
            adapter.setTitles(globalSpmMap);
        }
        recyclerView.setAdapter(adapter);
        slidingTabView.setMarginLeft(82);
        RecyclerHelper.setupRecycler(recyclerView, displayItems, pendingSearch);
        slidingTabView.setOnItemClickCallback(new MCPopSlidingTabView.OnItemClickCallback() {
            @Override
            public void onItemClick(View v, int index) {
                // Taps on an index past the end of categoryItems are ignored.
                if (categoryItems.size() > index) {
                    CategoryItemModels.CategoryItem categoryItem = categoryItems.get(index);
                    if (pageInfo != null) {
                        // The tracking key depends on the page type and, for the common-use list,
                        // on the page URL. Each key ends with the tapped category id, and the tab
                        // position is sent as class_pos.
                        if (pageTypes.contains("ASSEMBLY_PURCHASING_LIST")) {
                            EventBuilder builder = pageInfo.newEvent();
                            builder.setEventKey(getSpm(8) + categoryItem.getCategoryData().getId());
                            TrackParams params = new TrackParams();
                            params.putString("class_id",categoryItem.getCategoryData().getId());
                            params.putInt("class_pos",index);
                            builder.setToPage(params);
                            builder.send();
                        } else if (pageTypes.contains("TRAIL_COMMONUSE_LIST")) {
                            if (pageInfo.pageUrl.equals("https://ka.shop.example/home")){
                                EventBuilder builder = pageInfo.newEvent();
                                builder.setEventKey("n.11.1672." + categoryItem.getCategoryData().getId());
                                TrackParams params = new TrackParams();
                                params.putString("class_id",categoryItem.getCategoryData().getId());
                                params.putInt("class_pos",index);
                                builder.setToPage(params);
                                builder.send();
                            } else {
                                EventBuilder builder = pageInfo.newEvent();
                                builder.setEventKey("n.13.2035." + categoryItem.getCategoryData().getId());
                                TrackParams params = new TrackParams();
                                params.putString("class_id",categoryItem.getCategoryData().getId());
                                params.putInt("class_pos",index);
                                builder.setToPage(params);
                                builder.send();
                            }
                        }
                    }
                    // The scroll happens whether or not a tracking event was sent.
                    scrollToCategory(categoryItem);
                }
            }
        });
        EventBus.register(this);
        loadPurchaseList(true, 0);
    }

    /**
     * Walks displayItems from the end and fills stock info on each SSU row and on each SKU row
     * that has SSU data; other row types are skipped. The lock is on the class, so it is shared
     * with clearData across all instances.
     */
    private void getWordSelectedData() {
        synchronized (PurchaseView.class) {
            for (int i = displayItems.size(); --i >= 0; ) {
                switch (displayItems.get(i).getType()) {
                    case sku:
                        SkuItemView.SkuItemData item1 = (SkuItemView.SkuItemData) displayItems.get(i);
                        if (item1.getSsuData() != null) {
                            PurchaseListHelper.fillStockInfo(item1.getSsuData());
                        }
                        break;
                    case ssu:
                        PurchaseListHelper.fillStockInfo((PurchaseSsuItemView.ItemData) displayItems.get(i));
                        break;
                    default:
                        break;
                }
            }
        }
    }
    
    /**
     * Empties the four category collections and resets the tab index. skuMap, headerData and
     * tagInfo keep their old values until the next onCategoriesLoaded.
     */
    public final void clearData() {
        synchronized (PurchaseView.class) {
            cateIndex = 0;
            displayItems.clear();
            categoryItems.clear();
            categoryNames.clear();
            categoryInfos.clear();
        }
    }

    /**
     * Rebuilds displayItems from the loaded fields, toggles the tab strip and the loading, content
     * and empty views, and posts EmptyStateEvent with the result. It does nothing once the page is
     * destroyed.
     */
    public final void refreshList() {
        if (baseParams.isPageDestroyed()) {
            return;
        }
        displayItems.clear();
        boolean enableSelected = false;
        if (hasLoaded) {
            // Iterates a copy, because removeCategory changes categoryItems during the loop.
            List<CategoryItemModels.CategoryItem> categoryDatas = new ArrayList<>(categoryItems);
            for (CategoryItemModels.CategoryItem categoryItem : categoryDatas) {
                PurchaseCategoryWithSkuIdsResult.CategoryWithSkuIdsInfo categoryInfo = categoryInfos.get(categoryItem.getCategoryData().getId());
                // A category with no info, or with an empty SKU list, is removed from all four
                // collections instead of being shown.
                if (categoryInfo != null && categoryInfo.getSku_list_infos().size() != 0) {
                    displayItems.add(categoryItem);
                    // 使用PurchaseListHelper填充商品项
                    boolean hasValidItems = PurchaseListHelper.fillCategoryItems(
                            categoryItem,
                            categoryInfo,
                            skuMap,
                            displayItems,
                            selectedSkuIds,
                            headerData != null ? headerData.getRawData().getType_company_guide().getNo_need_reasons() : null
                    );
                    // fillCategoryItems appends goods rows after the category row; when it reports
                    // no valid items, the category row just added is removed again.
                    if (!hasValidItems) {
                        removeCategory(categoryItem);
                    }
                } else {
                    removeCategory(categoryItem);
                }
            }
            // Example: two categories left after pruning show the tab strip; one category hides
            // it.
            enableSelected = categoryNames.size() > 1; // 类目大于一个才显示tab导航

            getWordSelectedData();
        }
        slidingTabView.setVisibility(enableSelected ?  View.VISIBLE : View.GONE);
        // The category header goes to index 0 first, then the store header goes in front of it, so
        // the store header ends up first.
        if (headerData != null) displayItems.add(0, headerData);
        if (tagInfo != null) {
            TypeOfStoreLayout.TypeOfStoreItem storeHeaderData = createStoreHeader();
            displayItems.add(0, storeHeaderData);
        }
        // An empty list is not pushed to the adapter here.
        if (displayItems.size() > 0) {
            adapter.updateItems(displayItems, showAttention, sourceTag);
        }
        loadingScrollView.setVisibility(View.GONE);
        if (displayItems == null) {
            emptyScrollView.setVisibility(View.VISIBLE);
        } else {
            emptyScrollView.setVisibility(displayItems.size() > 0 ? View.GONE : View.VISIBLE);
        }
        // The content layout and the empty view are always opposite, based on whether any row
        // exists.
        contentLayout.setVisibility(displayItems.size() > 0 ? View.VISIBLE : View.GONE);
        // 空列表时按条件显示按钮
        if (emptyScrollView.getVisibility() == View.VISIBLE) {
            try {
                // The clear link shows only when the first class is selected, that class has id -1
                // and the company has no cached string. Example: index 0, id -1 and an empty cache
                // make it VISIBLE; index 2 makes it INVISIBLE. Any exception, such as missing data
                // or an empty class list, leaves it INVISIBLE.
                if (currentClass1Index != 0
                        || categoryResult.getData().getClass1_list().get(0).getId() != -1
                        || !TextUtils.isEmpty(cacheStore.getString(companyId, ""))) {
                    clearButton.setVisibility(View.INVISIBLE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignore) {
                clearButton.setVisibility(View.INVISIBLE);
            }
            EventBus.post(new EmptyStateEvent(true));
        } else {
            EventBus.post(new EmptyStateEvent(false));
        }
    }

    /**
     * class1Items stays null when the result has no data, and the adapter is then given null.
     */
    public final void initCategoryList() {
        List<PurchaseCategoryWithSkuIdsResult.Class1ListBean> class1Items = null;
        if (categoryResult.getData() != null) {
            class1Items = categoryResult.getData().getClass1_list();
        }
        categoryAdapter = new CategoryListAdapter(context, class1Items);
        categoryListView.setAdapter(categoryAdapter);
        categoryListView.setDivider(null);
        categoryListView.setSelector(com.telbevik.android.cms.R.color.transparent_bg);
        // The list scrolls to and highlights the class chosen in bindData.
        categoryListView.smoothScrollToPosition(currentClass1Index);
        categoryAdapter.selectIndex(currentClass1Index);
        
        // An effectively final copy is needed so the anonymous click listener can read the list.
        List<PurchaseCategoryWithSkuIdsResult.Class1ListBean> finalClass1Items = class1Items;
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int index, long l) {
                // The click event carries the tapped class id, both in its key and as class1_id,
                // before selectClass1 switches classes.
                String class1Id = finalClass1Items.get(index).getId()+"";
                String spm = "n.3349.6156."+class1Id ;
                ClickTrackEvent event = TrackHelper.getClickTrack(v);
                event.setEventKey(spm);
                TrackParams params = new TrackParams();
                params.putString("class1_id",class1Id);
                event.setParams(params);
                event.send();
                selectClass1(index);
            }
        });
    }
    
    /**
     * Does nothing when the index is already selected. Code that needs a reload of the same class
     * calls setClass1Index directly, as the pull-down handler does at index 0.
     */
    public final void selectClass1(int index) {
        if (currentClass1Index != index) setClass1Index(index);
    }
    
    /**
     * Rows are removed by identity from displayItems and categoryItems, and by the first equal
     * name from categoryNames.
     */
    public final void removeCategory(CategoryItemModels.CategoryItem item) {
        displayItems.remove(item);
        categoryItems.remove(item);
        categoryInfos.remove(categoryInfos.get(item.getCategoryData().getId()));
        categoryNames.remove(item.getCategoryName());
    }
    
    /**
     * The gradient and the selector arrow apply only on the assembly list; the arrow shows when
     * there are more than four names, for example five. The selected tab is cateIndex, which is 0
     * right after a load.
     */
    public final void refreshTabs() {
        slidingTabView.setDataWithDefaultStyle(categoryNames);
        if (pageTypes.contains("ASSEMBLY_PURCHASING_LIST")) {
            slidingTabView.setGradientShow(true);
            slidingTabView.setSelectArrowShow(categoryNames.size() > 4);
        }
        slidingTabView.selectPosition(cateIndex);
    }
    
    /**
     * Pushes the newest first-level class list to the left list when the result carries one.
     */
    public final void updateCategoryAdapter() {
        if (categoryAdapter != null && categoryResult != null && categoryResult.getData() != null) {
            categoryAdapter.setData(categoryResult.getData().getClass1_list());
        }
    }
    
    /**
     * Finishes a pending jump first: once scrollToPosition has brought the target on screen, this
     * scroll callback calls scrollToTarget again, which now finds it visible and aligns it to the
     * top.
     */
    public void syncTabWithScroll() {
        if (pendingScrollToTop) {
            pendingScrollToTop = false;
            scrollToTarget();
        }
        if (skipScrollSync) {
            skipScrollSync = false;
            return;
        }
        // The tab is updated only while the strip is visible, that is, when more than one category
        // remains.
        if (slidingTabView.getVisibility() == View.VISIBLE) {
            slidingTabView.selectPosition(getCateIndex());
        }
    }
    
    /**
     * Maps the first visible row to a tab. Example: for [header, catA, g1, g2, catB, g3], first
     * visible 3 (g2) gives catA and tab 0, and first visible 5 gives catB and tab 1. Header-type
     * rows, and a position outside the list such as -1 on an empty list, give 0. With no category
     * row before the first item, indexOf(null) returns -1.
     */
    private int getCateIndex() {
        int firstVis = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstVis >= 0 && firstVis < displayItems.size()) {
            BaseItemModel.BaseItemData firstItem = displayItems.get(firstVis);
            if (firstItem == null) return cateIndex;
            switch (firstItem.getType()) {
                case f0Title:
                case trialTitle:
                case userTag:
                    cateIndex = 0;
                    break;
                default:
                    CategoryItemModels.CategoryItem categoryItem = null;
                    for (BaseItemModel.BaseItemData item : displayItems) {
                        if (item == null) continue;
                        if (item.getType() == BaseItemModel.ItemType.category) {
                            categoryItem = (CategoryItemModels.CategoryItem) item;
                        }
                        if (item == firstItem) break;
                    }
                    cateIndex = categoryItems.indexOf(categoryItem);
                    return cateIndex;
            }
        }
        return 0;
    }
    
    /**
     * With an adapter present, it switches to the loading view and pushes the emptied list before
     * the request, so old rows vanish at once. hasLoaded is set before the request so the next
     * refreshList builds category rows.
     */
    public void loadPurchaseList(boolean showDialog, int retryCount) {
        if (adapter != null) {
            contentLayout.setVisibility(View.GONE);
            listScrollView.setVisibility(View.GONE);
            loadingScrollView.setVisibility(View.VISIBLE);
            clearData();
            adapter.updateItems(displayItems, showAttention, sourceTag);
        }

        if (baseParams == null) return;
        hasLoaded = true;
        ssuPresenter.refreshPurchaseList(context, showDialog, retryCount, currentClass1Index, sourceTag);
    }
    
    /**
     * Fixed table of tracking key prefixes for codes 1 to 11.
     */
    private Map<Integer, String> getGlobalSpm() {
        Map<Integer, String> spmMap = new HashMap<>();
        spmMap.put(1, "n.3349.6155.");
        spmMap.put(2, "n.13.31.");
        spmMap.put(3, "n.13.710.");
        spmMap.put(4, "n.13.707.");
        spmMap.put(5, "n.3349.6155.");
        spmMap.put(6, "n.3349.6872.");
        spmMap.put(7, "n.13.470.0");
        spmMap.put(8, "n.13.1675.");
        spmMap.put(9, "n.3349.6228.");
        spmMap.put(10, "n.11.1238.0");
        spmMap.put(11, "n.11.1239.0");
        return spmMap;
    }

    /**
     * Returns null for a code outside 1 to 11, and throws NullPointerException if bindData has not
     * yet built globalSpmMap.
     */
    public final String getSpm(int code) {
        return globalSpmMap.get(code);
    }

    /**
     * Reads the class at currentClass1Index, so that index must be within the class list. A class
     * of type 1 or 2 marks the assembly list and sets showAttention from the gray flag being 1;
     * any other type marks the common-use list. Each case sends a page event whose key depends on
     * the page URL. Without a class list, pageTypes and showAttention keep their previous values.
     */
    public void updateTrackPage() {
        if (categoryResult != null && categoryResult.getData() != null && categoryResult.getData().getClass1_list() != null) {
            PurchaseCategoryWithSkuIdsResult.Class1ListBean currentClass1 = categoryResult.getData().getClass1_list().get(currentClass1Index);;
            Set<String> pageCodes = new HashSet<>();
            // Cleared first so that exactly one page code is held afterwards.
            pageTypes.clear();
            showAttention = false;
            if (currentClass1 != null && (currentClass1.getType() == 1 || currentClass1.getType() == 2)) {
                //组合采购列表
                pageCodes.add("ASSEMBLY_PURCHASING_LIST");
                showAttention = (categoryResult.getData().getDetailed_list_gray() == 1);
                if (pageInfo != null) {
                    if (pageInfo.pageUrl.equals("https://ka.shop.example/home")) {
                        EventBuilder builder = pageInfo.newEvent();
                        builder.setEventKey(getSpm(10));
                        builder.send();
                    } else {
                        EventBuilder builder = pageInfo.newEvent();
                        builder.setEventKey("n.13.5925.0");
                        builder.send();
                    }
                }
            } else {
                pageCodes.add("TRAIL_COMMONUSE_LIST");
                if (pageInfo != null) {
                    if (pageInfo.pageUrl.equals("https://ka.shop.example/home")) {
                        EventBuilder builder = pageInfo.newEvent();
                        builder.setEventKey("n.11.1672.0");
                        builder.send();
                    } else {
                        EventBuilder builder = pageInfo.newEvent();
                        builder.setEventKey("n.13.2035.0");
                        builder.send();
                    }
                }
            }
            pageTypes.addAll(pageCodes);
        }
    }

    /**
     * A new empty item is made on each rebuild; the store row's view takes tagInfo when it is
     * attached.
     */
    public final TypeOfStoreLayout.TypeOfStoreItem createStoreHeader() {
        return new TypeOfStoreLayout.TypeOfStoreItem();
    }

    
    /**
     * targetPosition is -1 when the category is no longer in displayItems.
     */
    public final void scrollToCategory(CategoryItemModels.CategoryItem category) {
        if (baseParams == null) return;
        targetPosition = displayItems.indexOf(category);
        scrollToTarget();
    }
    
    /**
     * Example: target 12 with rows 3 to 8 visible leads to scrollToPosition(12) and marks the jump
     * pending; a target inside 3 to 8 is aligned at once.
     */
    public final void scrollToTarget() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (targetPosition >= firstVisible && targetPosition <= lastVisible) {
            scrollToTargetOffset();
        } else {
            pendingScrollToTop = true;
            recyclerView.scrollToPosition(targetPosition);
        }
    }

    /**
     * Scans the attached children for the target's adapter position and, if none matches, uses the
     * last child. The scroll is the gap between the child's top and the RecyclerView's top on
     * screen: for example, a child top at 640 and a list top at 400 scroll by 240 px, so the row
     * sits at the top.
     */
    public final void scrollToTargetOffset() {
        int count = this.recyclerView.getChildCount();
        int index = 0;
        while (true) {
            View target = this.recyclerView.getChildAt(index);
            index++;
            // 找到目标位置或已到最后一个子 View
            if (this.recyclerView.getChildAdapterPosition(target) == this.targetPosition || index == count) {
                if (target == null) return;
                Rect rect = getViewRect(target);
                Rect recyclerRect = getViewRect(this.recyclerView);
                int scrollY = rect.top - recyclerRect.top;
                this.recyclerView.scrollBy(0, scrollY);
                return;
            }
        }
    }

    /**
     * Pull-down moves to the previous class, but only on one page URL, and pull-up moves to the
     * next class on every page. Both act after a one-second delay, and new Handler() binds to the
     * looper of the thread that runs the callback.
     */
    public final void initRefreshLayout() {
        if (pageInfo != null && pageInfo.pageUrl.equals("https://online.shop.example/purchase")) {
            // 下拉切换到上一个一级类目
            refreshLayout.setOnRefreshListener(new RefreshListener.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // At the first class a toast is shown and class 0 is reloaded through
                            // setClass1Index, because selectClass1 would ignore an unchanged
                            // index.
                            if (currentClass1Index == 0) {
                                DialogHelper.showToastText("已经到顶了");
                                refreshLayout.setRefreshing(false);
                                setClass1Index(0);
                            } else {
                                refreshLayout.setRefreshing(false);
                                selectClass1(currentClass1Index - 1);
                            }
                        }
                    }, 1000);
                }
            });
        }

        refreshLayout.setOnLoadListener(new RefreshListener.OnLoadListener() {
            @Override
            public void onLoad() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<PurchaseCategoryWithSkuIdsResult.Class1ListBean> class1 = categoryResult.getData().getClass1_list();
                        // Example: with four classes, index 3 is at or past the last index 3, so a
                        // toast is shown; index 2 moves to class 3.
                        if (currentClass1Index >= class1.size() - 1) {
                            DialogHelper.showToastText("已经到底了");
                            refreshLayout.setLoading(false);
                        } else {
                            refreshLayout.setLoading(false);
                            selectClass1(currentClass1Index + 1);
                        }
                    }
                }, 1000);
            }
        });
        // The refresh layout's second-floor mode is turned off.
        refreshLayout.setIsCanSecondFloor(false);
    }

    /**
     * Hides the link and asks cacheStore to clear using the company id as both arguments.
     */
    private void onClearClick(View v) {
        clearButton.setVisibility(INVISIBLE);
        cacheStore.clear(companyId, companyId);
    }
    
    /**
     * Unlike selectClass1, this always reloads: it highlights the row, recomputes page types and
     * page tracking, then loads with a dialog.
     */
    public final void setClass1Index(int index) {
        categoryAdapter.selectIndex(index);
        currentClass1Index = index;
        updateTrackPage();
        loadPurchaseList(true, 0);
    }


    public final void reportClick(View view, boolean isSSU, PurchaseSsuItemView.ItemData data, boolean isPendingSearch) {
        if (isSSU) {
            pageTypes.contains("TRAIL_COMMONUSE_LIST");
        } else {
            pageTypes.contains("TRAIL_COMMONUSE_LIST");
        }
        // The detail-click report uses a fixed key prefix along with the current rows and source
        // tag.
        PurchaseListHelper.reportGoodsDetailClick(baseParams, cartManager, "n.3349.6154.",
            displayItems, isSSU, data, isPendingSearch, sourceTag);
    }

    /**
     * Both rects come from screen coordinates, so subtracting one from the other gives an offset
     * that does not depend on the window's position.
     */
    public final Rect getViewRect(View v) {
        Rect rect = new Rect();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        rect.set(x, y, x + v.getWidth(), y + v.getHeight());
        return rect;
    }
    
    /**
     * This handler and the CategoryScrollEvent handler below both scroll to the first category row
     * when any exists.
     */
    public void onEventMainThread(PurchaseEvent event) {
        if (categoryItems.size() > 0) scrollToCategory(categoryItems.get(0));
    }
    
    public void onEvent(CategoryScrollEvent event) {
        if (categoryItems.size() > 0) scrollToCategory(categoryItems.get(0));
    }
    
    /**
     * Nothing happens until a store row has been attached and storeView captured; the event value
     * picks state 4 or state 3.
     */
    public void onEventMainThread(TabStateEvent event) {
        if (storeView != null) {
            if (event.getValue()) {
                storeView.updateForState(4);
            } else {
                storeView.updateForState(3);
            }
        }
    }
    
    /**
     * Refreshes stock info on the current rows and pushes them again without rebuilding the
     * categories.
     */
    public void onEventMainThread(BottomRefreshEvent event) {
        getWordSelectedData();
        adapter.updateItems(displayItems, showAttention, sourceTag);
    }
    
    /**
     * The observer is tied to the activity's lifecycle; listReady is read when a value is
     * delivered, not when it is posted.
     */
    public final void observeLiveData() {
        Observer<List<CategoryItemModels.CategoryItem>> observer = new Observer<List<CategoryItemModels.CategoryItem>>() {
            @Override
            public void onChanged(List<CategoryItemModels.CategoryItem> items) {
                if (listReady) {
                    EventBus.post(new EmptyListEvent(items.isEmpty()));
                }
            }
        };
        categoryLiveData.observe((BaseActivity) context, observer);
    }
    

    
    @Override
    public void onChildViewDetachedFromWindow(View itemView) {
        // Rows are recycled, so the click listener is dropped on detach and set again on the next
        // attach.
        if (itemView instanceof PurchaseSsuItemView) {
            itemView.setOnClickListener(null);
        }
    }
    
    @Override
    public void onChildViewAttachedToWindow(View itemView) {
        // The SSU row reports with the view's pendingSearch flag, while the SKU row below passes
        // its own isCommonUse as the last argument.
        if (itemView instanceof PurchaseSsuItemView) {
            PurchaseSsuItemView itemView2 = (PurchaseSsuItemView) itemView;
            itemView2.setOnViewClick(new PurchaseSsuItemView.ViewClickListener() {
                @Override
                public void onViewClick(View btn, boolean isCommonUse) {
                    reportClick(btn, true, itemView2.getData(), pendingSearch);
                }
            });
        } else if (itemView instanceof SkuItemView) {
            SkuItemView itemView2 = (SkuItemView) itemView;
            // showAttention is applied on every attach, so recycled rows follow the current page
            // type.
            itemView2.setShowAttention(showAttention);
            itemView2.setOnViewClick(new SkuItemView.OnViewClickListener() {
                @Override
                public void onViewClick(View btn, boolean isCommonUse) {
                    reportClick(btn, false, itemView2.getData().getSsuData(), isCommonUse);
                }
            });
        } else if (itemView instanceof DisableWordItemView) {
            DisableWordItemView goodsItemView = (DisableWordItemView) itemView;
            // Both the inner action and a tap on the whole row open goods detail for the row's SKU
            // id.
            goodsItemView.setOnViewClick(() -> ServiceLocator.get(IKeyCustomerGoods.class).goodsDetail(null, goodsItemView.getData().getSkuBean().getSku_id()));
            goodsItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceLocator.get(IKeyCustomerGoods.class).goodsDetail(null, goodsItemView.getData().getSkuBean().getSku_id());
                }
            });
        } else if (itemView instanceof TypeOfStoreLayout) {
            // Only the first attached store row is captured and set up; later attaches keep using
            // that view.
            if (storeView == null) {
                storeView = ((TypeOfStoreLayout) itemView).typeOfStoreView;
                storeView.setup(baseParams, 2);
                // Tag info is shown only when its result code is 0 and other is present; in every
                // other case the store view is hidden.
                if (tagInfo != null && tagInfo.getRes() == 0 && tagInfo.getOther() != null) {
                    storeView.showTagInfo(tagInfo);
                } else {
                    storeView.hide();
                }
            }
        }
    }
    
    /**
     * Sends the tracking event with key 1 or 5 depending on the page type, then asks for one more
     * than the current count, for example cart count 2 requests 3. The fly-to-cart animation runs
     * only when tryAddItem accepts, and its target stays (0, 0) when no cart view is registered.
     */
    @Override
    public void onPlusClick(PurchaseSsuItemView itemView, boolean isCommonUse, String router) {
        PurchaseSsuItemView.ItemData data = itemView.getData();
        SearchKeyWordResult.SkuListBean.SsuListBean ssu = data.getSsuData();
        if (pageInfo != null) {
            if (pageTypes.contains("ASSEMBLY_PURCHASING_LIST")) {
                PurchaseListHelper.reportSsuClick(getSpm(1), data, displayItems, selectedSkuIds, baseParams, isCommonUse);
            } else if (pageTypes.contains("TRAIL_COMMONUSE_LIST")) {
                PurchaseListHelper.reportSsuClick(getSpm(5), data, displayItems, selectedSkuIds, baseParams, isCommonUse);
            }
        }
        if (cartManager.tryAddItem(new ShoppingCartItem(data.getCartNum() + 1, ssu, router))) {
            int[] location = new int[2];
            if (WindowLocation.getCartView() != null) {
                WindowLocation.getCartView().getLocationInWindow(location);
            }
            AnimationHelper.startCartAnimation(itemView.operationView.plusButton, context, location);
        }

    }
    
    /**
     * Opens the quantity picker preset to the SSU's current cart count; the tracking event is sent
     * only when pageId is 3349.
     */
    @Override
    public void onItemClick(PurchaseSsuItemView itemView) {
        SearchKeyWordResult.SkuListBean.SsuListBean ssu = itemView.getData().getSsuData();
        
        NumberPickerDialog<SearchKeyWordResult.SkuListBean.SsuListBean> dialog = new NumberPickerDialog<>(getContext(), this, ssu, CartRemindManager.getGoodsNum(ssu.getUnique_id()));
        dialog.showAtLocation(recyclerView, 0, 0, 0);
        if (pageInfo.pageId == 3349) {
            EventBuilder builder = pageInfo.newEvent();
            builder.setEventKey("n.3349.6874.0");
            TrackParams params = new TrackParams();
            params.putString("ssu_id",ssu.getUnique_id());
            builder.setToPage(params);
            builder.send();
        }
    }
    
    /**
     * Compares the typed number with the cart count. Example with a count of 3: input 5 calls
     * tryAddItem and dismisses only if it is accepted, input 1 calls clampItemNum and dismisses,
     * and input 3 just dismisses. The item carries sourceTag where plus and minus pass their
     * router.
     */
    @Override
    public void onConfirm(NumberPickerDialog dialog, SearchKeyWordResult.SkuListBean.SsuListBean ssu, int inputNum) {
        int currentCartNum = CartRemindManager.getGoodsNum(ssu.getUnique_id());
        ShoppingCartItem item = new ShoppingCartItem(inputNum, ssu, sourceTag);
        if (currentCartNum < inputNum) {
            if (cartManager.tryAddItem(item)) {
                dialog.dismiss();
            }
        } else if (currentCartNum > inputNum) {
            cartManager.clampItemNum(item);
            dialog.dismiss();
        } else if (currentCartNum == inputNum) {
            dialog.dismiss();
        }
    }
    
    /**
     * Sends the tracking event with key 2 or 6 depending on the page type, then sets the count to
     * one less, for example 1 becomes 0.
     */
    @Override
    public void onMinusClick(PurchaseSsuItemView itemView, boolean isCommonUse, String router) {
        PurchaseSsuItemView.ItemData data = itemView.getData();
        SearchKeyWordResult.SkuListBean.SsuListBean ssu = data.getSsuData();
        if (pageInfo != null) {
            if (pageTypes.contains("ASSEMBLY_PURCHASING_LIST")) {
                PurchaseListHelper.reportSsuClick(getSpm(2), data, displayItems, selectedSkuIds, baseParams, isCommonUse);
            } else if (pageTypes.contains("TRAIL_COMMONUSE_LIST")) {
                PurchaseListHelper.reportSsuClick(getSpm(6), data, displayItems, selectedSkuIds, baseParams, isCommonUse);
            }
        }
        cartManager.clampItemNum(new ShoppingCartItem(data.getCartNum() - 1, ssu, router));
    }
    
    /**
     * Toggles the SKU id and sends tracking only when it is added. A full refreshList follows so
     * fillCategoryItems sees the new set.
     */
    @Override
    public void onDetailClick(SkuItemView itemView) {
        String skuId = itemView.getData().getSkuData().getSku_id();
        if (selectedSkuIds.contains(skuId)) {
            selectedSkuIds.remove(skuId);
        } else {
            selectedSkuIds.add(skuId);
            if (pageInfo != null) {
                if (pageTypes.contains("TRAIL_COMMONUSE_LIST")) {
                    if (pageInfo.pageUrl.equals("https://ka.shop.example/home")){
                        EventBuilder builder = pageInfo.newEvent();
                        builder.setEventKey("n.11.2034." + skuId);
                        builder.send();
                    }else {
                        EventBuilder builder = pageInfo.newEvent();
                        builder.setEventKey("n.13.2037." + skuId);
                        builder.send();
                    }
                } else {
                    EventBuilder builder = pageInfo.newEvent();
                    builder.setEventKey(getSpm(9) + skuId);
                    builder.send();
                }
            }
        }
        refreshList();
    }
    
    /**
     * Here and in onEvictSku the manager shows its delete dialog with the current rows, page types
     * and class.
     */
    @Override
    public void onCartClick(SkuItemView skuItemView) {
        ssuPresenter.showDeleteDialog(context, SPM_PRIMARY, baseParams, displayItems, (BaseItemModel.BaseItemData)skuItemView.getData(), pageTypes, currentClass1Index, sourceTag);
    }
    
    @Override
    public void onEvictSku(DisableWordItemView goodsItemView) {
        ssuPresenter.showDeleteDialog(context, SPM_PRIMARY, baseParams, displayItems, (BaseItemModel.BaseItemData)goodsItemView.getData(), pageTypes, currentClass1Index, sourceTag);
    }

    /**
     * Word-search click with the key for code 7.
     */
    @Override
    public void onGoodsAction(DisableWordItemView goodsItemView) {
        PurchaseListHelper.onWordSearchClick(baseParams, getSpm(7), displayItems, goodsItemView.getData());
    }
    
    /**
     * Picks the key pair by page URL; when pageInfo is null nothing is sent and the callback is
     * not called here.
     */
    @Override
    public void onAttentionToggle(SkuItemView skuItemView, int action, SkuItemView.AttentionCallback callback) {
        if (pageInfo != null){
            if (TextUtils.equals(pageInfo.pageUrl, "https://ka.shop.example/home")) {
                ssuPresenter.updateAttention(SPM_HOME, baseParams, displayItems, (BaseItemModel.BaseItemData)skuItemView.getData(), action, callback);
            } else {
                ssuPresenter.updateAttention(SPM_OTHER, baseParams, displayItems, (BaseItemModel.BaseItemData)skuItemView.getData(), action, callback);
            }
        }
    }
    
    /**
     * Toggles the SKU id in checkedSkuIds and rebuilds the list.
     */
    @Override
    public void onSkuCheckToggle(SkuCheckEvent checkEvent) {
        String skuId = checkEvent.getData().getRawData().getSku_id();
        if (checkedSkuIds.contains(skuId)) {
            checkedSkuIds.remove(skuId);
        } else {
            checkedSkuIds.add(skuId);
        }
        refreshList();
    }
    
    /**
     * Tracks the ad tag, position and id joined by "$", then navigates to the app URL, passing the
     * ticker's click key when the ticker has one.
     */
    @Override
    public void onBannerClick(BannerClickEvent event) {
        MainBean mainBean = event.getData().getMainBean();
        baseParams.trackEvent("n.11.942.0", "ad_tag:" + mainBean.getAd_tag()+ "$ad_position:" + mainBean.getAd_position()+"$ad_info_id:"+mainBean.getAd_info_id());
        if(mainBean.getTickerInfo()!=null&&mainBean.getTickerInfo().getClick()!=null) {
            ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl(mainBean.getTickerInfo().getClick().getSpm(), mainBean.getAppUrl());
        }else{
            ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl(mainBean.getAppUrl());
        }
    }

    /**
     * Drops the result when a pending search got a message and no names. Otherwise every field is
     * replaced before updateCategoryAdapter, refreshTabs and refreshList run, because those read
     * the new values.
     */
    @Override
    public void onCategoriesLoaded(PurchaseCategoryWithSkuIdsResult result, List<CategoryItemModels.CategoryItem> loadedCategoryItems, List<String> names, LinkedHashMap<String, PurchaseCategoryWithSkuIdsResult.CategoryWithSkuIdsInfo> categoryInfoList, Map<String, SearchKeyWordResult.SkuListBean> skuMaps, PersonalcenterResult.Data.TagInfo resultTagInfo, DataHolderContainer.CategoryHeader header, String chineseName) {
        if (pendingSearch && !TextUtils.isEmpty(chineseName) && names.size() == 0) {
            DialogHelper.showToastText(chineseName);
            pendingSearch = false;
            return;
        }

        // Reset so the next top check compares against a fresh dy.
        lastScrollY = 0;
        categoryInfos.clear();
        categoryInfos.putAll(categoryInfoList);
        categoryItems.clear();
        categoryItems.addAll(loadedCategoryItems);
        categoryLiveData.postValue(categoryItems);
        categoryNames.clear();
        categoryNames.addAll(names);
        headerData = header;
        skuMap.clear();
        skuMap.putAll(skuMaps);
        tagInfo = resultTagInfo;
        // Jumps the list back to its first row for the new data.
        recyclerView.scrollToPosition(0);

        categoryResult = result;
        updateCategoryAdapter();
        refreshTabs();
        refreshList();
    }

    
    /**
     * May be called off the UI thread, so the work is posted to the UI thread. It shows the empty
     * view with the same clear-link rule as refreshList, and does nothing when the context is not
     * an Activity.
     */
    @Override
    public void onLoadFinished() {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingScrollView.setVisibility(View.GONE);
                    emptyScrollView.setVisibility(View.VISIBLE);
                    if (emptyScrollView.getVisibility() == View.VISIBLE) {
                        try {
                            if (currentClass1Index != 0
                                    || categoryResult.getData().getClass1_list().get(0).getId() != -1
                                    || !TextUtils.isEmpty(cacheStore.getString(companyId, ""))) {
                                clearButton.setVisibility(INVISIBLE);
                            } else {
                                clearButton.setVisibility(VISIBLE);
                            }
                        } catch (Exception ignore) {
                            clearButton.setVisibility(View.INVISIBLE);
                        }
                        EventBus.post(new EmptyStateEvent(true));
                    }
                    contentLayout.setVisibility(GONE);
                }
            });
        }
    }

    /**
     * Clicks on extra items get no handling in this view.
     */
    @Override
    public void onExtraItemClick(SaleSkuMultiItemView itemView) {

    }


    /**
     * Cancelling the picker needs no action here, because only a confirm changes the cart.
     */
    @Override
    public void onCancelClick() {

    }
}
