/*
 * Runs a two-level category browser with a paged goods list inside an Android fragment.
 * onCreateView binds the views, wires the adapters and listeners, then asks CategoryViewModel for
 * the first-level tree. Three LiveData observers send the results on: the tree goes to
 * handleClass1Result, the second-level list to renderClass2Tabs, and goods pages to
 * handleGoodsList. Choosing a first-level tab requests its second-level list, and setting the
 * second-level index resets paging and loads page 1 into the shared goods list, which renderGoods
 * pushes into SkuListAdapter. Scrolling to the end fetches later pages, while pulling the list
 * down or up moves to the previous or next category.
 */
package com.telbevik.keycustomer;
import androidx.lifecycle.ViewModelProviders;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telbevik.keycustomer.domain.Category;
import com.telbevik.keycustomer.net.result.AllGoodsListResult;
import com.telbevik.keycustomer.net.result.CategoryGoodsListResult;
import com.telbevik.keycustomer.net.result.CategoryResult;
import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.router.search.IKeyCustomerSearch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends BaseFragment2<CategoryFragment.CategorySelection> {

    public List<Category> class2List = new ArrayList<>();//二级分类的数据源
    public CategoryAdapter class2Adapter;
    public List<CategoryGoodsListResult.SkuInfo> goods = new ArrayList<>();//商品的数据源
    public List<Category> class1List = new ArrayList<>();//一级分类的数据源
    /**
     * Filled in renderClass1Tabs in the same order as class1List, one name per tab, and handed to
     * ClassPopupWindow when the popup is first built.
     */
    public List<String> class1Names=new ArrayList<>();
    public SkuListAdapter goodsAdapter;
    public Context context;
    /**
     * Position of the highlighted first-level tab. Only highlightClass1Tab assigns it, and only
     * once both tab views exist, so a request for another index does not move it on its own.
     */
    public int class1Index = 0;
    /**
     * Position of the selected second-level entry. setClass2IndexValue assigns it, and loadGoods
     * and trackEvent read it.
     */
    public int class2Index = 0;
    /**
     * Every assignment in this class sets it to 1. The scroll listener only loads a further page
     * while it equals 1.
     */
    public int currentPage = 1;
    /**
     * Recomputed on every scroll callback by updateScrollFlag. It is true once the visible rows
     * reach the next-to-last row of the list.
     */
    public boolean hasMoreGoods;
    /**
     * Cleared when a response marks the last page and set again on every fresh load, so the scroll
     * listener stops paging for the current category.
     */
    public boolean goodsHasNext = true;
    /**
     * Number of the last goods page requested. loadNextGoodsPageData pre-increments it, and a
     * failed response decrements it so the retry asks for the same page again.
     */
    public int goodsPage = 1;
    /**
     * Passed unchanged as the size argument of every goods request. resetGoodsPaging sets it back
     * to 1.
     */
    public int pageSize=1;
      /*所有的bingding*/
    public FragmentCategoryBinding binding;
    public CategoryBodyBinding bodyBinding;
    public FilterBarBinding filterBinding;
    public StatusBinding statusBinding;
    /**
     * Inflated once in initGoodsList and attached as the list footer. Its loading layout and text
     * view take turns being visible through showGoodsFooter and hideFooter.
     */
    public View footerView;
    public LinearLayout footerLoadingLayout;
    public TextView footerTextView;
    /**
     * Id of the first-level category last sent to requestGoodsByClass1. Only the second-level
     * click tracking reads it.
     */
    public String class1Id;
    /**
     * Neither pull direction reloads the current category. A pull down steps to the previous
     * category and a pull up steps to the next one, both through switchCategory.
     */
    public PullToRefreshBase.OnRefreshListener2 pullListener = new PullToRefreshBase.OnRefreshListener2<GoodsExpandableListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<GoodsExpandableListView> refreshView) {
            switchCategory(true);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<GoodsExpandableListView> refreshView) {
            switchCategory(false);
        }
    };
    public AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Acts only when scrolling has stopped near the end. A further page is fetched while
            // pages remain; otherwise the footer shows the hint to drag on to the next category.
            if (scrollState == SCROLL_STATE_IDLE && hasMoreGoods) {
                if (goodsHasNext && currentPage == 1) {
                    loadNextGoodsPageData();
                } else {
                    showGoodsFooter(false, false);
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            updateScrollFlag(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    };
    /**
     * The category observer sets it from the response's is_show flag: "1" gives true, and any
     * other value or a null result gives false.
     */
    public boolean useCategoryTree =true;//控制是否按二级分类加载商品
    /**
     * ClassChangeEvent sets it to 2. onFragmentResume re-requests the tree when it is non-zero and
     * then clears it.
     */
    public int resetFlag;//0：正常；非0：页面恢复时重新获取分类
    /**
     * Set to "1" or "2" by setupBusinessScope and passed with every view model request. It stays
     * null if the fragment starts offline, because setupBusinessScope is not called then.
     */
    public String scopeType = null;//经营范围类型
    /**
     * The filter and guide popups are set back to null when dismissed, so the next call builds a
     * new one. classPopup is kept and reused after its first creation.
     */
    public StoreSwitchPopup filterPopup;
    public GuidePopup locationPopup;
    public ClassPopupWindow classPopup;
    /**
     * Assigned in onCreateView before initView wires the listeners that dereference it. trackEvent
     * sends nothing while it is null.
     */
    public PageInfo pageTracker;
    public CategoryViewModel categoryViewModel;
    public UserSp userSp;

    /**
     * Page arguments naming the first- and second-level category ids to preselect. It is
     * Serializable so it can travel in fragment arguments, and renderClass2Tabs clears class2
     * after applying it, so the second-level preselection applies to one load only.
     */
    public static class CategorySelection extends BaseParams.ActivityArgsHolder implements Serializable {
        private String class1;
        private String class2;

        public CategorySelection(String activityTag, String class1, String class2) {
            super(activityTag);
            this.class1 = class1;
            this.class2 = class2;
        }

        public String getClass1() {
            return class1;
        }

        public String getClass2() {
            return class2;
        }

        public void setClass1(String class1) {
            this.class1 = class1;
        }

        public void setClass2(String class2) {
            this.class2 = class2;
        }
    }

    /**
     * Read from getPageParams in onCreateView and again in restoreSelection. renderClass1Tabs and
     * renderClass2Tabs match its ids against the loaded lists.
     */
    public CategorySelection selectedCategory;

    /**
     * down moves back one second-level entry, or to the previous first-level category when already
     * on entry 0. Up moves forward, or to the next first-level category from the last entry. A
     * toast appears only at the very start or end. Example: class1Index 2 and class2Index 0
     * pulling down calls selectClass1(1, true); class1List size 5, class1Index 4 and class2Index 3
     * of 4 entries pulling up shows the toast.
     */
    public final void switchCategory(boolean down) {
        if (down) {
            if (class1Index == 0) {
                if (class2Index == 0) {
                    showToast("没有更多了");
                } else {
                    selectClass2(class2Index - 1);
                }
            } else {
                if (class2Index == 0) {
                    selectClass1(class1Index - 1, true);
                } else {
                    selectClass2(class2Index - 1);
                }
            }
        } else {
            if (class1Index >= class1List.size() - 1) {
                if (class2Index >= class2List.size() - 1) {
                    showToast("没有更多了");
                } else {
                    selectClass2(class2Index + 1);
                }
            } else {
                if (class2Index >= class2List.size() - 1) {
                    selectClass1(class1Index + 1, false);
                } else {
                    selectClass2(class2Index + 1);
                }
            }
        }

        // Ends the pull indicator in every branch, because the category switch itself loads new
        // content.
        bodyBinding.goodsListView.onRefreshComplete();
    }

    /**
     * isFirst true allows only pulling from the start, so pulling up to the next category stays
     * disabled while more pages may follow. false enables both ends and labels the pull-up layout.
     * loadGoods and non-final pages pass true; the last page passes false.
     */
    public final void setRefreshMode(boolean isFirst) {
        if (isFirst) {
            bodyBinding.goodsListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            bodyBinding.goodsListView.setMode(PullToRefreshBase.Mode.BOTH);
            // The proxy flags (false, true) address the pull-up layout only. Below, (true, false)
            // addresses the pull-down layout, whose labels are rewritten on every call.
            ILoadingLayout loadingLayout = bodyBinding.goodsListView.getLoadingLayoutProxy(false, true);
            loadingLayout.setPullLabel("");
            loadingLayout.setReleaseLabel("松开加载");
            loadingLayout.setRefreshingLabel("加载中");
        }

        ILoadingLayout loadingLayout = bodyBinding.goodsListView.getLoadingLayoutProxy(true, false);
        loadingLayout.setPullLabel("下拉返回上一个分类");
        loadingLayout.setReleaseLabel("松开加载");
        loadingLayout.setRefreshingLabel("加载中");
    }

    /**
     * Retry hook that initListeners registers on the load status view.
     */
    private void reloadData() {
        loadCategories();
    }

    /**
     * Online with no first-level list, it re-requests the whole tree. Online with a list already
     * loaded, it only re-requests the second-level list for the current tab. Offline, it shows the
     * retry view and a toast.
     */
    public final void loadCategories() {
        if (!"NET_OFF".equals(DeviceUtils.getNetworkType(context))) {
            if (class1List.size() == 0) {
                requestGoods();
            } else {
                requestGoodsByClass1(class1Index, false);
            }
        } else {
            setCategoryLoading(true);
            DialogHelper.showToastText(context.getResources().getString(R.string.is_net_off_new));
        }
    }

    /**
     * Reads the business scope preference. "3" shows the scope tabs with scopeType "1"
     * preselected; "2" shows the filter bar and search but hides the tabs; "1" hides the whole
     * filter bar. Any other value changes nothing, and scopeType keeps its previous value.
     */
    public final void setupBusinessScope() {
        UserSp userSp = MainApp.getInstance().getUserSp();
        if ("3".equals(userSp.businessScope().get())) {
            scopeType = "1";
            filterBinding.filterLayout.setVisibility(View.VISIBLE);
            // On the first call no listener is attached yet when setChecked runs, so checking the
            // default button sends no request of its own.
            filterBinding.managerRadioButton.setChecked(true);
            filterBinding.scopeTabLayout.setVisibility(View.VISIBLE);
            filterBinding.scopeSearchButton.setVisibility(View.INVISIBLE);
            filterBinding.searchLayout.setVisibility(View.GONE);
            filterBinding.scopeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Buttons are told apart by their label text. A label matching neither branch
                    // keeps the current scopeType but still reloads below.
                    RadioButton radioButton = group.findViewById(checkedId);
                    if (radioButton != null) {
                        if ("美菜直营".equals(radioButton.getText())) {
                            scopeType = "2";
                            filterBinding.scopeSearchButton.setVisibility(View.VISIBLE);
                        } else if ("管家专区".equals(radioButton.getText())) {
                            scopeType = "1";
                            filterBinding.scopeSearchButton.setVisibility(View.INVISIBLE);
                        }
                    }

                    // Paging state and goods are cleared before the tree is requested again, so
                    // the new scope's goods don't append to the old scope's list.
                    resetFlag = 0;
                    goodsPage = 1;
                    goodsHasNext = true;
                    currentPage = 1;
                    goods.clear();
                    requestGoods();
                }
            });
            // This button is visible only while scopeType is "2", as set by the radio branch
            // above.
            filterBinding.scopeSearchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchGoods();
                }
            });
        } else if ("2".equals(userSp.businessScope().get())) {
            scopeType = "2";
            filterBinding.scopeTabLayout.setVisibility(View.GONE);
            filterBinding.scopeSearchButton.setVisibility(View.INVISIBLE);
            filterBinding.filterLayout.setVisibility(View.VISIBLE);
            filterBinding.searchLayout.setVisibility(View.VISIBLE);
        } else if ("1".equals(userSp.businessScope().get())) {
            scopeType = "1";
            filterBinding.scopeTabLayout.setVisibility(View.GONE);
            filterBinding.scopeSearchButton.setVisibility(View.INVISIBLE);
            filterBinding.filterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A ret of 0 shows the retry view with the server message. Any other ret with a non-empty list
     * replaces class1List and rebuilds the tabs. A null result, data or list, or an empty list,
     * shows the empty view.
     */
    public final void handleClass1Result(CategoryResult categoryResult) {
        if (categoryResult == null) {
            showEmptyCategory();
            return;
        }
        if (categoryResult.getRet() == 0) {
            setCategoryLoading(true);
            DialogHelper.showToastText((categoryResult.getError().getMsg()));
        } else {
            if (categoryResult.getData() == null) {
                showEmptyCategory();
                return;
            }
            if (categoryResult.getData().getList() == null) {
                showEmptyCategory();
                return;
            }
            int size = categoryResult.getData().getList().size();
            if (size > 0) {
                setCategoryLoading(false);
                // Both lists are cleared because renderClass1Tabs appends names rather than
                // replacing them.
                class1List.clear();
                class1Names.clear();
                class1List.addAll(categoryResult.getData().getList());
                renderClass1Tabs();
            } else {
                showEmptyCategory();
            }
        }
    }

    /**
     * Rebuilds one tab per category and selects the one whose id matches selectedCategory's
     * class1, falling back to 0. It then highlights that tab, requests its second-level list and
     * reports the view. Example: ids [a, b, c] with class1 "c" selects index 2.
     */
    public final void renderClass1Tabs() {
        binding.class1TabLayout.removeAllViews();
        if (class1List.size() == 0) {
            return;
        }
        if (class1List.size() > 4) {
            binding.moreClassButton.setVisibility(View.VISIBLE);
        } else {
            binding.moreClassButton.setVisibility(View.GONE);
        }
        binding.moreClassButton.setVisibility(View.GONE);
        for (int i = 0; i < class1List.size(); i++) {
            class1Names.add(class1List.get(i).getName());
            TextView classView = createClass1Tab(i);
            binding.class1TabLayout.addView(classView);
        }
        int index = 0;
        if (selectedCategory != null && selectedCategory.getClass1() != null) {
            for (int i = 0; i < class1List.size(); i++) {
                if (class1List.get(i).getId().equals(selectedCategory.getClass1())) {
                    index = i;
                    break;
                }
            }
        }
        // The highlight runs first so trackEvent below reads the new class1Index when it builds
        // its ids.
        highlightClass1Tab(index);
        requestGoodsByClass1(index, false);
        reportEvent("n.7.94." + index, "id:" + class1List.get(index).getId());
        trackEvent("n.7.94." + index);

    }

    /**
     * 重置二级分类adapter的选中项
     */
    public final void renderClass2Tabs(CategoryResult categoryResult, boolean isLastClass2) {
        // A successful response with null list data falls through to the retry view.
        if (categoryResult != null && 1 == categoryResult.getRet() && categoryResult.getData() != null && categoryResult.getData().getList() != null && categoryResult.getData().getList().size() > 0) {
            setCategoryLoading(false);
            // Starts at 0, or at the last entry when isLastClass2 is set, and a preselected class2
            // id overrides both. Example: with 6 entries and isLastClass2 true the index is 5, and
            // a selection matching entry 2 gives 2.
            int newIndexOfCategoryTow = 0;
            class2List.clear();
            class2List.addAll(categoryResult.getData().getList());
            if (isLastClass2) {
                newIndexOfCategoryTow = class2List.size() - 1;
            }
            if (selectedCategory != null && selectedCategory.getClass2() != null) {
                for (int i = 0; i < class2List.size(); i++) {
                    if (class2List.get(i).getId().equals(selectedCategory.getClass2())) {
                        newIndexOfCategoryTow = i;
                        break;
                    }
                }
            }
            // Besides storing the index, this resets paging and loads page 1 of that second-level
            // category.
            setClass2IndexValue(newIndexOfCategoryTow);
            if (selectedCategory != null) {
                selectedCategory.setClass2(null);
            }
        } else if (categoryResult != null && categoryResult.getRet() == 0) {
            // Only an explicit ret of 0 gets a toast. A null result and every other failure show
            // the retry view silently.
            setCategoryLoading(true);
            DialogHelper.showToastText(categoryResult.getError().getMsg());
        } else {
            setCategoryLoading(true);
        }
    }

    /**
     * 设置分类页面LoadingView
     */
    public final void setCategoryLoading(boolean showRetry) {
        // true shows the error status and hides the content, tabs and more button; false reverses
        // that. Both hide the empty layout so it never shows together with either state.
        if (showRetry) {
            statusBinding.loadStatusView.setVisibility(View.VISIBLE);
            statusBinding.loadStatusView.setErrorState(true);
            bodyBinding.contentLayout.setVisibility(View.GONE);
            binding.class1ScrollView.setVisibility(View.GONE);
            binding.moreClassButton.setVisibility(View.INVISIBLE);
        } else {
            statusBinding.loadStatusView.setVisibility(View.GONE);
            bodyBinding.contentLayout.setVisibility(View.VISIBLE);
            binding.class1ScrollView.setVisibility(View.VISIBLE);
            binding.moreClassButton.setVisibility(View.VISIBLE);
        }
        statusBinding.emptyLayout.setVisibility(View.GONE);
    }

    /**
     * 设置商品页面LoadingView
     */
    public final void setGoodsLoading(boolean showRetry) {
        // The retry button is shown only when the device reports no network. For other failures
        // the message appears without a button, and a non-empty goods list takes the list path
        // instead.
        if (showRetry) {
            bodyBinding.goodsListView.setVisibility(View.GONE);
            bodyBinding.goodsErrorLayout.setVisibility(View.VISIBLE);
            if ("NET_OFF".equals(DeviceUtils.getNetworkType(context))) {
                bodyBinding.goodsErrorText.setText("网络不可用");
                bodyBinding.retryButton.setVisibility(View.VISIBLE);
            } else {
                bodyBinding.goodsErrorText.setText(R.string.mall_category_goods_fail_text);
                bodyBinding.retryButton.setVisibility(View.GONE);
            }
            bodyBinding.retryButton.setText("重新加载");
        } else {
            bodyBinding.goodsListView.setVisibility(View.VISIBLE);
            bodyBinding.goodsErrorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新一级分类的选中样式
     */
    public void highlightClass1Tab(int index) {
        int count = binding.class1TabLayout.getChildCount();
        // The target must be a valid tab position. Otherwise nothing changes, and class1Index
        // stays as it was. A stale highlighted index past the last tab is not restyled.
        if (count <= 0 || count <= index) {
            return;
        }
        // The unselected style uses a white underline with the same 14 by 2 dp bounds as the
        // orange one, so both states draw a drawable of the same size below the text.
        TextView beforeClassView = (TextView) binding.class1TabLayout.getChildAt(class1Index < count ? class1Index : index);
        if (beforeClassView == null) {
            return;
        }
        beforeClassView.setTextColor(context.getResources().getColor(R.color.background_grey));
        Drawable drawable1 = getResources().getDrawable(com.telbevik.android.cms.R.color.white);
        drawable1.setBounds(0, 0, DensityUtils.dp2px(context, 14), DensityUtils.dp2px(context, 2));
        beforeClassView.setCompoundDrawables(null, null, null, drawable1);

        TextView classView = (TextView) binding.class1TabLayout.getChildAt(index);
        if (classView == null) {
            return;
        }
        Drawable drawable = getResources().getDrawable(R.drawable.mc_color_orange);
        drawable.setBounds(0, 0, DensityUtils.dp2px(context, 14), DensityUtils.dp2px(context, 2));
        classView.setCompoundDrawables(null, null, null, drawable);
        classView.setTextColor(context.getResources().getColor(R.color.base_orange));
        class1Index = index;
        // Scrolls the tab strip so the newly selected tab sits in the middle of the screen.
        scrollToCenter(classView);
    }

    /**
     * At most one dropdown exists at a time. The dismiss listener clears the field and the
     * button's selected state, which lets the next tap open a new one.
     */
    public final void showFilterDropdown() {
        if (filterPopup == null) {
            filterPopup = new StoreSwitchPopup(getContext());
            filterPopup.initData();
            filterPopup.setOnDismissListener(() -> onFilterDismissed());
            filterBinding.storeSwitchButton.setSelected(true);
            filterPopup.showAsDropDown(filterBinding.filterLayout);
        }
    }

    private void onFilterDismissed() {
        filterPopup = null;
        filterBinding.storeSwitchButton.setSelected(false);
    }

    /**
     * The guide layer is shown at the window origin over the filter bar. On Lollipop and later its
     * view height is set to the status bar height before it is shown.
     */
    public final void showLocationGuide() {
        if (locationPopup == null) {
            locationPopup = new GuidePopup(getContext());
            locationPopup.setOnDismissListener(() -> onLocationDismissed());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 引导层高度取状态栏高度
                View view = locationPopup.getLayoutView();
                int height = StatusBarUtils.getStatusBarHeight(getContext());
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = height;
                view.setLayoutParams(params);
            }
            locationPopup.showAtLocation(filterBinding.filterLayout, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Records that the guide was seen, so onViewCreated won't show it again.
     */
    private void onLocationDismissed() {
        userSp.isCategoryShowGuide().set(true);
        locationPopup = null;
    }

    /**
     * 显示分类视图
     */
    public final void showCategoryViews() {
        binding.class1TabLayout.setVisibility(View.VISIBLE);
        bodyBinding.class2ListView.setVisibility(View.VISIBLE);
        binding.class1ArrowView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示分类为空视图
     */
    public final void showEmptyCategory() {
        // Hides content, tabs and the status view, so only the empty layout remains.
        bodyBinding.contentLayout.setVisibility(View.GONE);
        binding.class1ScrollView.setVisibility(View.GONE);
        statusBinding.loadStatusView.setVisibility(View.GONE);
        binding.moreClassButton.setVisibility(View.INVISIBLE);
        statusBinding.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示商品页footer视图
     *
     * @param showLoading true显示加载中  false显示提示文字
     */
    public final void showGoodsFooter(boolean showLoading, boolean isClick) {
        // The loading state hides the text. With isClick true the text offers a retry that
        // switches back to the loading state and calls loadNextGoodsPageData again, where
        // goodsPage was already rolled back on failure. Otherwise the text is an inert hint to
        // drag on.
        if (showLoading) {
            footerTextView.setVisibility(View.GONE);
            footerLoadingLayout.setVisibility(View.VISIBLE);
        } else {
            footerLoadingLayout.setVisibility(View.GONE);
            footerTextView.setVisibility(View.VISIBLE);
            footerTextView.setClickable(isClick);
            if (isClick) {
                footerTextView.setText("网络异常，点击重新加载");
                footerTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showGoodsFooter(true, false);
                        loadNextGoodsPageData();
                    }
                });
            } else {
                footerTextView.setText("向上拖动，查看下个分类");
            }
        }
    }

    /**
     * 显示接口返回值内容
     */
    public final void showCategoryContent() {
        // Used when the response hides the category tree, so the goods list shows without waiting
        // for second-level data.
        bodyBinding.contentLayout.setVisibility(View.VISIBLE);
        bodyBinding.goodsListView.setVisibility(View.VISIBLE);
        binding.class1ScrollView.setVisibility(View.VISIBLE);
        statusBinding.loadStatusView.setVisibility(View.GONE);
        binding.moreClassButton.setVisibility(View.INVISIBLE);
        //重置emptyClassInfo的view
        statusBinding.emptyLayout.setVisibility(View.GONE);
    }

    /**
     * 渲染分类商品页
     */
    public final void renderGoods() {
        // Remembers the group count before updating the adapter. If a later page grew the list, it
        // scrolls to the first new group. Example: 10 groups before and 20 after scrolls to
        // position 10, while a first page (count 0) doesn't scroll. An empty goods list shows the
        // failure view. Any exception is logged rather than thrown.
        try {
            if (isViewDestroyed()) {
                return;
            }
            bodyBinding.goodsLoadingView.setVisibility(View.GONE);
            bodyBinding.goodsListView.onRefreshComplete();
            if (goods.size() == 0) {
                setGoodsLoading(true);
            } else {
                setGoodsLoading(false);
                int countCount = goodsAdapter.getGroupCount();
                CategoryViewModel.unwrapSingleSsu(goods);
                if (class1List != null && class1List.size() > class1Index) {
                    goodsAdapter.updateData(goods, class1List.get(class1Index), scopeType);
                } else {
                    goodsAdapter.updateData(goods, null, scopeType);
                }
                if (goods.size() > countCount && (countCount) > 0) {
                    ((GoodsExpandableListView) bodyBinding.goodsListView.getRefreshableView()).smoothScrollToPosition(countCount);
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    /**
     * The result arrives through categoryLiveData. Nothing is requested before onCreate has
     * created the view model.
     */
    public final void requestGoods() {
        if (categoryViewModel != null) {
            categoryViewModel.requestCategory(scopeType);
        }
    }

    /**
     * The tab's tag stores its index, and the click handler reads the index back from the tag.
     * Spacing is 6 dp of side padding plus a 6 dp right margin.
     */
    public final TextView createClass1Tab(final int index) {
        int w = DensityUtils.dp2px(context, 6);
        TextView classTextView = new TextView(context);
        classTextView.setTag(index);
        classTextView.setText(class1List.get(index).getName());
        classTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        classTextView.setTextColor(context.getResources().getColor(R.color.background_grey));
        classTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        classTextView.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, w, 0);
        classTextView.setLayoutParams(layoutParams);
        classTextView.setPadding(w, 0, w, 0);
        classTextView.setGravity(Gravity.CENTER);
        Drawable drawable = getResources().getDrawable(com.telbevik.android.cms.R.color.white);
        drawable.setBounds(0, 0, DensityUtils.dp2px(context, 14), DensityUtils.dp2px(context, 2));
        classTextView.setCompoundDrawables(null, null, null, drawable);

        classTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectClass1 ignores a click on the current tab, but the click event below is
                // still sent.
                int index = (int) v.getTag();
                selectClass1(index, false);
                ClickTrackEvent clickTrackEvent = TrackHelper.newClickEvent(v);
                clickTrackEvent.setEventKey("n.3420.6177.0");
                TrackParams params = new TrackParams();
                params.put("class1_id", class1List.get(index).getId());
                clickTrackEvent.setParams(params);
                clickTrackEvent.send();
            }
        });
        return classTextView;
    }

    /**
     * The first call builds the popup from class1Names and the current index and shows it. Later
     * calls toggle it, re-syncing its selection to class1Index on each show. The mask and arrow
     * are set when it opens and reset in the dismiss listener.
     */
    public final void toggleClass2Popup() {
        if (classPopup != null) {
            if (!classPopup.isShowing()) {
                binding.popupMaskView.setVisibility(View.VISIBLE);
                binding.class1ArrowView.setSelected(true);
                classPopup.showAsDropDown(binding.class1ScrollView);
                classPopup.setSelection(class1Index);
            } else {
                classPopup.dismiss();
            }
        } else {
            classPopup = new ClassPopupWindow(context, class1Names, class1Index, new ClassPopupWindow.ClassPopupListener() {
                @Override
                public void onClassHighlighted(View view, int position) {
                }

                @Override
                public void onClassSelected(View view, int position) {
                    if (classPopup != null) {
                        classPopup.dismiss();
                    }
                    // Routes through selectClass1, so choosing the already highlighted category
                    // does nothing.
                    selectClass1(position, false);
                }
            });
            classPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.popupMaskView.setVisibility(View.GONE);
                    binding.class1ArrowView.setSelected(false);
                }
            });
            classPopup.showAsDropDown(binding.class1ScrollView);
            binding.popupMaskView.setVisibility(View.VISIBLE);
            binding.class1ArrowView.setSelected(true);
        }
    }

    /**
     * Re-reads the page arguments and jumps to the matching first-level tab. It does nothing
     * without a class1 id or before categories have loaded, and falls back to index 0 when no id
     * matches.
     */
    public void restoreSelection() {
        selectedCategory = getPageParams();
        if (selectedCategory == null || selectedCategory.getClass1() == null) {
            return;
        }
        if (class1List.size() == 0) {
            return;
        }
        int index = 0;
        for (int i = 0; i < class1List.size(); i++) {
            if (class1List.get(i).getId().equals(selectedCategory.getClass1())) {
                index = i;
                break;
            }
        }
        highlightClass1Tab(index);
        requestGoodsByClass1(index, false);
        reportEvent("n.7.94." + index, "id:" + class1List.get(index).getId());
        trackEvent("n.7.94." + index);
    }

    /**
     * Selecting the current index is a no-op. Offline, it shows the retry view and a toast without
     * changing the highlight. scrolled is passed on as the flag of requestGoodsByClass1.
     */
    public void selectClass1(int item, boolean scrolled) {
        if (class1Index != item) {
            String statu = DeviceUtils.getNetworkType(context);
            if (!"NET_OFF".equals(statu)) {
                highlightClass1Tab(item);
                requestGoodsByClass1(item, scrolled);
            } else {
                setCategoryLoading(true);
                DialogHelper.showToastText(context.getResources().getString(R.string.is_net_off_new));
            }
        }
    }

    /**
     * 设置二级分类选中的item
     */
    public void selectClass2(int index) {
        // Choosing the entry that is already selected reloads nothing and only sends the events
        // below.
        if (class2Index != index) {
            setClass2IndexValue(index);
        }

        // index must lie inside class2List. The callers only pass neighbours already checked against
        // its size, or clicked positions.
        Category class2 = class2List.get(index);
        reportEvent("n.7.95." + class2.getId(), "id:" + class2.getId() + "$class2_id:" + class2.getId());
        trackEvent("n.7.95." + class2.getId());
        // An id of "0" sends one additional event.
        if ("0".equals(class2.getId())) {
            trackEvent("n.7.99.0");
        }
    }

    /**
     * Builds the event from the current first- and second-level ids, using an empty string for an
     * index outside its list, and adds the company fields from userSp. Failures are logged and
     * swallowed.
     */
    public final void trackEvent(String code) {
        try {
            if (this.pageTracker != null) {
                String class1Id = "";
                String class2Id = "";

                if (class1List != null && class1List.size() > class1Index && class1List.get(class1Index) != null) {
                    class1Id = class1List.get(class1Index).getId();
                }

                if (class2List != null && class2List.size() > class2Index && class2List.get(class2Index) != null) {
                    class2Id = class2List.get(class2Index).getId();
                }
                EventBuilder builder = this.pageTracker.newEvent();
                builder.setEventKey(code);
                TrackParams toPage = new TrackParams();
                toPage.put("class1_id", class1Id);
                toPage.put("class2_id", class2Id);
                toPage.put("company_class_id", userSp.companyId().get());
                toPage.put("company_class_name", userSp.companyName().get());
                builder.setToPage(toPage);
                builder.send();
            }
        } catch (Exception e) {
            Logger2.log(e.getMessage());
        }
    }

    /**
     * The index is stored before resetGoodsPaging because loadGoods reads class2Index. When the
     * tree is not in use, the hidden second-level list is left untouched.
     */
    public final void setClass2IndexValue(int index) {
        class2Index = index;
        resetGoodsPaging();
        if (useCategoryTree) {
            class2Adapter.setSelectedPosition(class2Index);
            bodyBinding.class2ListView.smoothScrollToPosition(class2Index);
        }
    }

    /**
     * Every second-level selection runs through here, so each one starts again from page 1 with a
     * page size of 1.
     */
    public final void resetGoodsPaging() {
        pageSize = 1;
        loadGoods(false);
    }


    /**
     * On success the rows are appended. A last page stops paging and enables pull-up; otherwise
     * the loading footer stays and pull-up remains disabled. On failure goodsPage is rolled back
     * so the footer retry asks for the same page. Example: page 3 fails, goodsPage becomes 2, and
     * the retry pre-increments it back to 3. renderGoods runs in every case.
     */
    public final void handleGoodsList(AllGoodsListResult goodsResult) {
        if (goodsResult != null && 1 == goodsResult.getRet() && goodsResult.getData() != null) {
            if (goodsResult.getData().getIs_last_page() == 1) {
                goodsHasNext = false;
                showGoodsFooter(false, false);
                if (goodsResult.getData().getRows() != null) {
                    if (!goodsResult.getData().getRows().isEmpty()) {
                        goods.addAll(goodsResult.getData().getRows());
                    }
                }
                setRefreshMode(false);
            } else {
                goodsHasNext = true;
                if (goodsResult.getData().getRows() != null) {
                    if (!goodsResult.getData().getRows().isEmpty()) {
                        goods.addAll(goodsResult.getData().getRows());
                    }
                }
                showGoodsFooter(true, false);
                // A short first page can't scroll far enough to trigger the scroll listener, so
                // the next page is fetched right away.
                if (goods.size() < 7) {//商品少于7个时，自动加载下一页
                    loadNextGoodsPageData();
                }
                setRefreshMode(true);
            }
        } else {
            if (goodsResult != null && goodsResult.getError() != null && goodsResult.getError().getMsg() != null && !goodsResult.getError().getMsg().isEmpty()) {
                showToast(goodsResult.getError().getMsg());
            }
            goodsPage--;
            showGoodsFooter(false, true);
        }
        renderGoods();
    }

    /**
     * Tracks the tap, then hands off to the search service found through ServiceLocator.
     */
    public final void searchGoods() {
        trackEvent("n.3420.6176.0");
        IKeyCustomerSearch iSearch = ServiceLocator.get(IKeyCustomerSearch.class);
        iSearch.search();
    }

    /**
     * Hides both category levels, the popup mask and the arrow, leaving the goods list on its own.
     */
    public final void hideCategoryArea() {
        binding.class1TabLayout.setVisibility(View.GONE);
        bodyBinding.class2ListView.setVisibility(View.GONE);
        binding.popupMaskView.setVisibility(View.GONE);
        binding.class1ArrowView.setVisibility(View.GONE);
    }

    /**
     * Each call builds a new PageInfo; onCreateView keeps one as pageTracker.
     */
    @Override
    public PageInfo getPageInfo() {
        return new PageInfo(3420, "https://shop.example/category");
    }

    /**
     * loadGoods calls this at the start of each load so an old footer state doesn't linger.
     */
    public final void hideFooter() {
        footerLoadingLayout.setVisibility(View.GONE);
        footerTextView.setVisibility(View.GONE);
    }

    /**
     * The scroll is posted so it runs after the pending layout pass has given the tab its
     * position. Target x = left - (screenWidth / 2 - width / 2). Example: screen 1080, tab left
     * 900 and width 200 give 460, which puts the tab center at 1000 - 460 = 540.
     */
    public final void scrollToCenter(final View view) {
        try {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            final int screenWidth = DeviceUtils.getScreenWidth(context);
            binding.class1ScrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.class1ScrollView.smoothScrollTo(view.getLeft() - (screenWidth / 2 - view.getWidth() / 2), 0);
                }
            });
        } catch (Exception e) {
            System.out.println("ScrollToCenterScreen error");
        }
    }

    /**
     * setupBusinessScope runs before requestGoods so the request carries the right scopeType.
     * Offline, neither runs and the retry view appears.
     */
    public final void initData(Bundle savedInstanceState) {
        String stateinstate = DeviceUtils.getNetworkType(context);
        if (!"NET_OFF".equals(stateinstate)) {
            setupBusinessScope();
            requestGoods();
        } else {
            setCategoryLoading(true);
            DialogHelper.showToastText(context.getResources().getString(R.string.is_net_off_new));
        }
    }

    /**
     * The footer is added before setAdapter, as ListView requires on older Android versions. The
     * first setRefreshMode(true) allows only pull-down until a last page arrives.
     */
    public final void initGoodsList() {
        footerView = View.inflate(getHostContext(), R.layout.layout_list_footer, null);
        footerLoadingLayout = footerView.findViewById(R.id.cart_order_footer_view);
        footerTextView = footerView.findViewById(R.id.list_error_text);
        GoodsExpandableListView listView;
        setRefreshMode(true);
        ((GoodsExpandableListView) bodyBinding.goodsListView.getRefreshableView()).setSelector(com.telbevik.android.cms.R.color.transparent_bg);
        ((GoodsExpandableListView) bodyBinding.goodsListView.getRefreshableView()).addFooterView(footerView);
        bodyBinding.goodsListView.setOnRefreshListener(pullListener);
        listView = (GoodsExpandableListView) bodyBinding.goodsListView.getRefreshableView();
        listView.setDividerHeight(0);
        goodsAdapter = new SkuListAdapter(context, this);
        listView.setAdapter(goodsAdapter);
        listView.setGroupIndicator(null);
        // groupClickListener returns true, so handleGroupToggle alone decides whether a group
        // expands or collapses.
        listView.setOnGroupClickListener(groupClickListener);
        listView.setOnGroupExpandListener(groupExpandListener);
        listView.setOnGroupCollapseListener(groupCollapseListener);
        bodyBinding.goodsListView.setOnScrollListener(scrollListener);
        // The spec control toggles its group directly, without the tracking that handleGroupToggle
        // sends.
        goodsAdapter.setSpecClickListener(new SingleSkuView.SpecClickListener() {

            @Override
            public void onSpecClick(View clickedView, int groupPosition, boolean isExpanded) {
                if (isExpanded) {
                    listView.collapse(groupPosition);
                } else {
                    listView.expand(groupPosition);
                }
            }
        });
    }

    /**
     * Collapses an expanded group. Otherwise it expands the group and sends a tracking event
     * carrying that group's sku id.
     */
    public final void handleGroupToggle(GoodsExpandableListView listView, int groupPosition) {
        if (listView.isGroupExpanded(groupPosition)) {
            listView.collapse(groupPosition);
        } else {
            listView.expand(groupPosition);
            PageInfo p = new PageInfo(3420, "https://shop.example/category", false);
            EventBuilder eventBuilder = p.newEvent();
            eventBuilder.setEventKey("n.3420.6875.0");
            TrackParams trackParams = new TrackParams();
            trackParams.put("sku_id", goodsAdapter.getGroup(groupPosition).getSku_id());
            eventBuilder.setToPage(trackParams);
            eventBuilder.send();
        }
    }

    /**
     * Example: total 20, first 15, visible 4 gives 19 >= 19, so true. An empty list (total 0) is
     * always false.
     */
    public final void updateScrollFlag(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        hasMoreGoods = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= (totalItemCount - 1);
    }

    public final void initListeners() {
        //相应点击事件
        binding.moreClassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleClass2Popup();
            }
        });
        // The status view's retry goes through reloadData, which picks between a full tree request
        // and a second-level request.
        statusBinding.loadStatusView.setReloadListener(this::reloadData);
        bodyBinding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads page 1 of the current category from scratch.
                loadGoods(false);
            }
        });
        filterBinding.storeSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBuilder builder = pageTracker.newEvent();
                builder.setEventKey("n.3420.7805.0");
                builder.send();
                showFilterDropdown();
            }
        });
        filterBinding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchGoods();
            }
        });
    }

    /**
     * Refreshes all rows on expand so each row view can redraw for its new state. The collapse
     * listener does the same.
     */
    public ExpandableListView.OnGroupExpandListener groupExpandListener = new ExpandableListView.OnGroupExpandListener() {
        @Override
        public void onGroupExpand(int groupPosition) {
            if (goodsAdapter != null) {
                goodsAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 初始化二级分类列表
     */
    public void initClass2List() {
        // The adapter is built on the class2List field, which renderClass2Tabs clears and refills
        // later.
        class2Adapter = new CategoryAdapter(context, class2List);
        bodyBinding.class2ListView.setAdapter(class2Adapter);
        bodyBinding.class2ListView.setDivider(null);
        bodyBinding.class2ListView.setSelector(com.telbevik.android.cms.R.color.transparent_bg);
        //item点击
        bodyBinding.class2ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The clicked position is used directly as the second-level index. The event
                // reports class1Id from the last first-level request.
                selectClass2(position);
                ClickTrackEvent clickTrackEvent = TrackHelper.newClickEvent(view);
                clickTrackEvent.setEventKey("n.3420.6178.0");
                TrackParams params = new TrackParams();
                params.put("class1_id", class1Id);
                params.put("class2_id", class2List.get(position).getId());
                clickTrackEvent.setParams(params);
                clickTrackEvent.send();
            }
        });
    }

    /**
     * Assumes the search layout's background is a GradientDrawable and tints it, then sets the
     * title text.
     */
    public final void initTitleBar() {
        GradientDrawable bgDrawable = (GradientDrawable) binding.filterBar.searchLayout.getBackground();
        bgDrawable.setColor(UiUtils.getColor(com.telbevik.android.cms.R.color.color_F6F6F6));
        binding.filterBar.titleText.setText(context.getString(R.string.home_category));
    }

    /**
     * Adapters and listeners are set up here, before initData, because the view model callbacks
     * that initData triggers use them.
     */
    public final void initView(Bundle savedInstanceState) {
        binding.popupMaskView.setVisibility(View.GONE);
        binding.class1ArrowView.setSelected(false);
        initTitleBar();
        initClass2List();
        initGoodsList();
        initListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        EventBus.register(this);
        categoryViewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
    }

    public ExpandableListView.OnGroupCollapseListener groupCollapseListener = new ExpandableListView.OnGroupCollapseListener() {
        @Override
        public void onGroupCollapse(int groupPosition) {
            if (goodsAdapter != null) {
                goodsAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Returning true consumes the click so ExpandableListView does not also toggle the group.
     */
    public ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            handleGroupToggle((GoodsExpandableListView) parent, groupPosition);
            return true;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        selectedCategory = getPageParams();
        binding = FragmentCategoryBinding.inflate(inflater, container, false);
        bodyBinding = binding.categoryBody;
        filterBinding = binding.filterBar;
        statusBinding = binding.statusLayout;
        pageTracker = getPageInfo();
        userSp = ServiceLocator2.get(MainApp.getInstance(), UserSp.class);
        initView(savedInstanceState);
        initData(savedInstanceState);
        observeViewModel(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams params = binding.filterBar.statusBarView.getLayoutParams();
            params.height = StatusBarUtils.getStatusBarHeight(binding.filterBar.statusBarView.getContext());
            binding.filterBar.statusBarView.setLayoutParams(params);

            int[] attrs = new int[]{android.R.attr.selectableItemBackgroundBorderless};
            Theme theme = getContext().getTheme();
            TypedArray ta = theme.obtainStyledAttributes(attrs);
            binding.filterBar.storeSwitchButton.setBackground(ta.getDrawable(0));
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the event handlers when the view goes away.
        super.onDestroyView();
        EventBus.unregister(this);
    }

    /**
     * Resets paging and goods, reapplies the business scope in case the preference changed, and
     * requests the tree again.
     */
    public void onEventMainThread(ChangeStoreEvent event) {
        resetFlag = 0;
        this.goodsPage = 1;
        goodsHasNext = true;
        currentPage = 1;
        goods.clear();
        setupBusinessScope();
        requestGoods();
    }

    public void onEventMainThread(ClassChangeEvent event) {
        // Defers the reload to the next onFragmentResume instead of reloading while hidden.
        resetFlag = 2;
    }

    /**
     * Redraws the goods rows; ignored before initGoodsList has built the adapter.
     */
    public void onEventMainThread(BottomRefreshEvent event) {
        if (goodsAdapter == null) {
            return;
        }
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger3.INSTANCE.debug("categoryFragment onHiddenChanged hidden:" + hidden);
        if (!hidden) {
            filterBinding.titleText.setText(context.getString(R.string.home_category));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean showGuide = !userSp.isCategoryShowGuide().get(false);
        if (!"1".equals(userSp.businessScope().get()) && showGuide) {
            showLocationGuide();
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        Logger3.INSTANCE.debug("categoryFragment onFragmentPause");
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        Logger3.INSTANCE.debug("categoryFragment onFragmentResume");
        if (resetFlag != 0) {
            requestGoods();
            resetFlag = 0;
        }
    }

    /**
     * 加载当前分类的商品
     *
     * @param isScrollToTop 为true时不显示加载视图
     */
    public final void loadGoods(boolean isScrollToTop) {
        // In tree mode it resets paging, clears goods and pushes the empty list to the adapter
        // before requesting page 1, so the old category's rows disappear at once. An index outside
        // class2List returns with the footer hidden. Without the tree it requests ids "0" and "0"
        // at the current goodsPage.
        try {
            setRefreshMode(true);
            hideFooter();
            if (useCategoryTree) {
                if (class2Index >= class2List.size()) {
                    return;
                }
                Category category2 = class2List.get(class2Index);
                this.goodsPage = 1;
                goodsHasNext = true;
                currentPage = 1;
                goods.clear();
                if (class1List != null && class1List.size() > class1Index) {
                    goodsAdapter.updateData(goods, class1List.get(class1Index), scopeType);
                } else {
                    goodsAdapter.updateData(goods, null, scopeType);
                }
                requestGoodsPage(isScrollToTop, category2.getParent_id(), category2.getId(), goodsPage, category2.getType());
            } else {
                loadNotUsedClass2(isScrollToTop, "0", "0", goodsPage);
            }
        } catch (Exception e) {
            Logger2.log(e.getMessage());
        }
    }

    /**
     * 加载下一页商品数据
     */
    public final void loadNextGoodsPageData() {
        // goodsPage is pre-incremented, so with goodsPage 1 this asks for page 2. requestGoodsPage
        // gets true, so the full-screen loader stays hidden and only the footer spinner shows.
        if (useCategoryTree) {
            if (class2Index >= class2List.size()) {
                return;
            }
            if (class2List.get(class2Index) != null) {
                showGoodsFooter(true, false);
                requestGoodsPage(true, class2List.get(class2Index).getParent_id(), class2List.get(class2Index).getId(), ++goodsPage,
                        class2List.get(class2Index).getType());
            }
        } else {
            loadNotUsedClass2(true, "0", "0", ++goodsPage);
        }
    }

    /**
     * isIndex true hides the full-screen goods loader, which paging uses; false shows it for a
     * fresh category load. The response arrives through goodsLiveData.
     */
    public final void requestGoodsPage(boolean isIndex, String class1Id, String class2Id, int page, String type) {
        setGoodsLoading(false);
        if (isIndex) {
            bodyBinding.goodsLoadingView.setVisibility(View.GONE);
        } else {
            bodyBinding.goodsLoadingView.setVisibility(View.VISIBLE);
        }
        if (categoryViewModel != null) {
            categoryViewModel.requestGoods(class1Id, class2Id, page, pageSize, scopeType, type);
        }
    }

    /**
     * The parameter shadows the class1Index field, which this method leaves unchanged. The loading
     * view shown here is hidden again by the pageLiveData observer.
     */
    public final void requestGoodsByClass1(int class1Index, boolean isIndex) {
        if (categoryViewModel != null) {
            statusBinding.loadingView.setVisibility(View.VISIBLE);
            class1Id = class1List.get(class1Index).getId();
            categoryViewModel.requestCategoryPage(class1List.get(class1Index).getId(), isIndex, scopeType);
        }
    }

    /**
     * 不使用分类树时加载商品
     */
    public final void loadNotUsedClass2(boolean isIndex, String class1Id, String class2Id, int page) {
        requestGoodsPage(isIndex, class1Id, class2Id, page, null);
    }

    /**
     * Observers are bound to the fragment's lifecycle rather than the view's, so each one first
     * checks that the view still exists before touching bindings.
     */
    public final void observeViewModel(Bundle savedInstanceState) {
        if (categoryViewModel != null) {
            categoryViewModel.categoryLiveData.observe(this, new Observer<CategoryResult>() {
                @Override
                public void onChanged(CategoryResult categoryResult) {
                    if (isViewDestroyed()) {
                        return;
                    }
                    // is_show "1" switches to tree mode and processes the first-level list. Any
                    // other value sets useCategoryTree to false before setClass2IndexValue(0), so
                    // loadGoods takes the path without a tree.
                    if (categoryResult != null && categoryResult.getData() != null && "1".equals(categoryResult.getData().getIs_show())) {
                        useCategoryTree = true;
                        showCategoryViews();
                        handleClass1Result(categoryResult);
                    } else {
                        showCategoryContent();
                        useCategoryTree = false;
                        hideCategoryArea();
                        setClass2IndexValue(0);
                    }
                }
            });
            categoryViewModel.pageLiveData.observe(this, new Observer<Map<String, Object>>() {
                @Override
                public void onChanged(Map<String, Object> entity) {
                    if (isViewDestroyed()) {
                        return;
                    }
                    if (statusBinding.loadingView != null) {
                        statusBinding.loadingView.setVisibility(View.GONE);
                    }
                    if (entity != null) {
                        //二级分类跳转到最后一个的标志
                        boolean isLastClass2 = (boolean) entity.get("isLast");
                        CategoryResult categoryResult = (CategoryResult) entity.get("result");
                        renderClass2Tabs(categoryResult, isLastClass2);
                    }
                }
            });
            categoryViewModel.goodsLiveData.observe(this, new Observer<AllGoodsListResult>() {
                @Override
                public void onChanged(AllGoodsListResult entity) {
                    if (isViewDestroyed()) {
                        return;
                    }
                    // Runs for every goods response, including failures and null, since
                    // handleGoodsList does its own checks.
                    handleGoodsList(entity);
                }
            });
        }
    }
}
