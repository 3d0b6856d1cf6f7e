/*
 * Bottom-anchored dialog for picking a province, a city and an area as three cascading levels,
 * each shown as one ViewPager page holding a RecyclerView. showProvinces, showCities and showAreas
 * copy a level's items and give every row a handler. When the choice changes, that handler records
 * it, clears the deeper levels and asks CityPresenter for the children of the chosen id.
 * onCityListResult sends each returned list to the first level whose selected field is still null,
 * so those fields steer the cascade. The shared tabTitles list sets both the tab labels and how
 * many pages exist. Choosing an area passes all three lists and indices to the callback and
 * dismisses the dialog.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telbevik.keycustomer.ui.store.add.bean.AddStoreCity;
import com.telbevik.keycustomer.ui.store.add.bean.CityListResult;
import com.telbevik.keycustomer.ui.store.add.bean.GetCityListParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择弹出框
 */

public final class CitySelectDialog extends Dialog implements CitySelectView {

    public TextView closeView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout layoutContainer;
    /**
     * Gets the final lists and indices only after an area is chosen; it is not called when the
     * dialog closes through the close view or a failed load.
     */
    public final CitySelectCallback callback;

    /**
     * Created in initViews, so it is null until onCreate has run.
     */
    public CityPagerAdapter pagerAdapter;
    /**
     * One adapter per level, each bound to that level's RecyclerView in initViews; the show
     * methods replace all of an adapter's rows at once.
     */
    public final ItemAdapter<AdapterItem<?>> provinceAdapter = new ItemAdapter<>(null);
    public final ItemAdapter<AdapterItem<?>> cityAdapter = new ItemAdapter<>(null);
    public final ItemAdapter<AdapterItem<?>> areaAdapter = new ItemAdapter<>(null);

    /**
     * The dialog's own copies of each level's items; row handlers index into these and toggle
     * their select flags, and these lists are what the callback receives.
     */
    public List<AddStoreCity> provinceList = new ArrayList<>();
    public List<AddStoreCity> cityList = new ArrayList<>();
    public List<AddStoreCity> areaList = new ArrayList<>();
    /**
     * The same list object is handed to pagerAdapter, so its size, from one to three, decides how
     * many tabs and pages are shown.
     */
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Always holds the three page views in level order; a page whose index is not below
     * tabTitles.size() is not counted by the adapter.
     */
    public List<View> tabViews = new ArrayList<>();

    /**
     * 选中的pos
     */
    public int provincePosition = -1, pendingProvinceIndex = -1;
    /**
     * For each level the plain position is the committed row index, or -1 for none, and the
     * pending index is the row a handler is applying. Handlers commit pending into position as
     * their last step, so during a handler the position still holds the earlier choice for
     * comparison.
     */
    public int cityPosition = -1, pendingCityIndex = -1;
    public int areaPosition = -1, pendingAreaIndex = -1;

    /**
     * 选中的对象
     */
    public AddStoreCity selectedProvince;
    /**
     * A null selection marks the first level still open, which is how onCityListResult decides
     * which list to fill.
     */
    public AddStoreCity selectedCity;
    public AddStoreCity selectedArea;
    /**
     * Set in onCreate; restoreSelection with no indices only touches the pager and presenter once
     * this is true.
     */
    public boolean created;

    /**
     * Built at the end of initViews with this dialog passed in as its view.
     */
    public CityPresenter presenter;

    public CitySelectDialog(Context context, CitySelectCallback citySelectCallBack) {
        super(context, R.style.CenterFullDialog);

        this.callback = citySelectCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.city_select_list_dialog);
        Window window = getWindow();
        created = true;
        LogUtils.d("===taylor===onCreate");
        if (window != null) {
            // Anchors the dialog at the bottom of the screen; its height is set on layoutContainer
            // in initViews.
            window.setGravity(Gravity.BOTTOM);
        }
        WindowManager.LayoutParams layoutParams = (window != null) ? window.getAttributes() : null;
        if (null != layoutParams) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (window != null) {
            // setAttributes is the call that applies the changed width to the window.
            window.setAttributes(layoutParams);
        }
        if (window != null) {
            window.setWindowAnimations(R.style.CenterFullAnimation);
        }
        initViews();
    }

    public final void initViews() {
        layoutContainer = findViewById(R.id.layout_bottom_city);
        ViewGroup.LayoutParams layoutParamsBack = layoutContainer != null ? layoutContainer.getLayoutParams() : null;
        if (layoutParamsBack != null) {
            // Panel height is three fifths of the screen height. Multiplying first keeps
            // precision: 1999 * 3 / 5 gives 1199, while 1999 / 5 * 3 would give 1197.
            layoutParamsBack.height = ViewUtils2.getScreenHeight() * 3 / 5;
        } else {
            // With no existing params, full width is used together with the same computed height.
            layoutParamsBack = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils2.getScreenHeight() * 3 / 5);
        }
        if (null != layoutContainer) {
            layoutContainer.setLayoutParams(layoutParamsBack);
        }

        closeView = findViewById(R.id.tv_close);
        if (closeView != null) {
            closeView.setOnClickListener((View view) -> {
                this.dismiss();
            });
        }
        tabLayout = findViewById(R.id.cityTabLayout);
        viewPager = findViewById(R.id.cityStoreViewPager);
        // Starts with no titles, so the adapter counts zero pages until restoreSelection or a row
        // handler adds some.
        tabTitles.clear();

        // All three pages inflate the same layout, so each RecyclerView must be looked up inside
        // its own view, as below.
        View provinceView = LayoutInflater.from(getContext()).inflate(R.layout.city_select_recycler_view, null, false);
        View cityView = LayoutInflater.from(getContext()).inflate(R.layout.city_select_recycler_view, null, false);
        View areaView = LayoutInflater.from(getContext()).inflate(R.layout.city_select_recycler_view, null, false);

        RecyclerView provinceRecyclerView = provinceView.findViewById(R.id.city_select_recycler_view);
        RecyclerView cityRecyclerView = cityView.findViewById(R.id.city_select_recycler_view);
        RecyclerView areaRecyclerView = areaView.findViewById(R.id.city_select_recycler_view);

        // This order fixes page 0 as province, 1 as city and 2 as area, matching the tab indices
        // the handlers select.
        tabViews.add(provinceView);
        tabViews.add(cityView);
        tabViews.add(areaView);


        // tabTitles is passed by reference, so later edits to the list appear after the adapter is
        // notified.
        pagerAdapter = new CityPagerAdapter(tabTitles, tabViews);

        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }
        if (tabLayout != null) {
            // Tab labels come from the adapter's getPageTitle, that is, from tabTitles.
            tabLayout.setupWithViewPager(viewPager);
        }

        provinceRecyclerView.setAdapter(provinceAdapter);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        cityRecyclerView.setAdapter(cityAdapter);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        areaRecyclerView.setAdapter(areaAdapter);
        areaRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // When a page comes into view, its list scrolls to that level's committed row,
                    // or to the top if nothing is chosen yet.
                    switch (position) {
                        case 0:
                            if (provincePosition == -1) {
                                provinceRecyclerView.scrollToPosition(0);
                            } else {
                                provinceRecyclerView.scrollToPosition(provincePosition);
                            }
                            break;
                        case 1:
                            if (cityPosition == -1) {
                                cityRecyclerView.scrollToPosition(0);
                            } else {
                                cityRecyclerView.scrollToPosition(cityPosition);
                            }
                            break;
                        case 2:
                            if (areaPosition == -1) {
                                areaRecyclerView.scrollToPosition(0);
                            } else {
                                areaRecyclerView.scrollToPosition(areaPosition);
                            }
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        presenter = new CityPresenter(this);
    }

    /**
     * 恢复选中状态
     *
     * @param positionList 省、市、区的选中下标；为空时从省份重新加载
     */
    public final void restoreSelection(List<AddStoreCity> provinceList, List<AddStoreCity> cityList, List<AddStoreCity> areaList,
                                       int... positionList) {
        // With no indices, start over with a single placeholder tab and, once the views exist,
        // request a list with GetCityListParam("0"); onCityListResult passes it to showProvinces
        // only while selectedProvince is null.
        if (positionList.length == 0) {
            tabTitles.clear();
            tabTitles.add("请选择");
            LogUtils.d("===taylor===" + created);

            // Before onCreate only the title list changes, because the pager, tab layout and
            // presenter are not built yet.
            if (created) {

                if (tabLayout != null) {
                    tabLayout.setupWithViewPager(viewPager);
                }
                pagerAdapter.setTabs(tabTitles);
                if (tabLayout != null) {
                    TabLayout.Tab tab = tabLayout.getTabAt(0);
                    if (tab != null) {
                        tab.select();
                    }
                }
                presenter.loadCityList(new GetCityListParam("0"));
            }
        } else if (positionList.length == 3) {
            // Exactly three indices restore a complete choice; any other count changes nothing.
            // Each index goes straight into the given list, so all three must be in range, and
            // pagerAdapter is used below, so onCreate must have run. Pending and committed indices
            // start out equal.
            tabTitles.clear();
            provincePosition = positionList[0];
            cityPosition = positionList[1];
            areaPosition = positionList[2];
            pendingProvinceIndex = provincePosition;
            pendingCityIndex = cityPosition;
            pendingAreaIndex = areaPosition;

            // The selected fields hold the caller's objects, while the show calls below build
            // separate copies for the rows.
            this.selectedProvince = provinceList.get(provincePosition);
            this.selectedCity = cityList.get(cityPosition);
            this.selectedArea = areaList.get(areaPosition);

            // Null items or names become empty titles, so the list always ends up with exactly
            // three entries.
            tabTitles.add(selectedProvince != null && selectedProvince.getName() != null ? selectedProvince.getName() : "");
            tabTitles.add(selectedCity != null && selectedCity.getName() != null ? selectedCity.getName() : "");
            tabTitles.add(selectedArea != null && selectedArea.getName() != null ? selectedArea.getName() : "");


            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
            }
            pagerAdapter.setTabs(tabTitles);
            if (tabLayout != null) {
                // length - 1 is 2 here, so the area tab opens.
                TabLayout.Tab tab = tabLayout.getTabAt(positionList.length - 1);
                if (tab != null) {
                    tab.select();
                }
            }
            //回显数据
            showProvinces(provinceList);
            showCities(cityList);
            showAreas(areaList);
        }
    }

    /**
     * Copies the items into provinceList and builds one row per copy, each with its own handler.
     */
    public final void showProvinces(final List<AddStoreCity> list) {
        List<AdapterItem<?>> itemList = new ArrayList<>();
        provinceList.clear();
        for (AddStoreCity addStoreCity : list) {
            // New objects, so toggling select on a row never changes the caller's list.
            AddStoreCity province = new AddStoreCity(addStoreCity.getId(), addStoreCity.getName(), addStoreCity.isSelect());
            provinceList.add(province);
        }
        for (final AddStoreCity provinceItem : provinceList) {
            // Acts as a two-argument function: the untyped invoke casts its arguments, forwards
            // them to the typed invoke and returns Unit.
            class ProvinceSelectHandler extends Lambda implements Function2 {

                ProvinceSelectHandler() {
                    super(2);
                }

                @Override
                public Object invoke(Object storeCity, Object index) {
                    invoke((AddStoreCity) storeCity, ((Number) index).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(AddStoreCity storeCity, int index) {
                    Intrinsics.checkNotNullParameter(storeCity, "storeCity");
                    // The given index becomes pending while provincePosition still holds the
                    // earlier choice for the checks below.
                    pendingProvinceIndex = index;
                    provinceList.get(index).setSelect(true);
                    // The earlier row is unmarked only when a different row was chosen, so
                    // choosing the same row again keeps it marked.
                    if (provincePosition != -1 && provincePosition != pendingProvinceIndex) {
                        provinceList.get(provincePosition).setSelect(false);
                    }
                    // A new province discards city and area state and requests the chosen
                    // province's children; nulling selectedCity makes onCityListResult send that
                    // list to showCities.
                    if (index != provincePosition) {
                        //重置省份下标才清空数据
                        cityPosition = -1;
                        areaPosition = -1;
                        selectedCity = null;
                        selectedArea = null;
                        cityList.clear();
                        areaList.clear();
                        presenter.loadCityList(new GetCityListParam(storeCity.getId()));
                    }
                    provinceAdapter.notifyDataSetChanged();
                    // Example: titles [A, B, C] after choosing a different province D become [D,
                    // placeholder]; choosing A again leaves [A, B, C]; a lone [placeholder]
                    // becomes [D, placeholder].
                    tabTitles.set(0, storeCity.getName());
                    if (tabTitles.size() == 1) {
                        tabTitles.add("请选择");
                    } else if (tabTitles.size() > 1) {
                        if (index != provincePosition) {
                            tabTitles.set(1, "请选择");
                            if (tabTitles.size() == 3) {
                                tabTitles.remove(2);
                            }
                        }
                    }
                    selectedProvince = storeCity;
                    if (tabLayout != null) {
                        // Rebinding makes the TabLayout repopulate its tabs from the adapter after
                        // the title edits.
                        tabLayout.setupWithViewPager(viewPager);
                    }
                    pagerAdapter.setTabs(tabTitles);
                    if (tabLayout != null) {
                        TabLayout.Tab tab = tabLayout.getTabAt(1);
                        if (tab != null) {
                            tab.select();
                        }
                    }
                    // Committed last so that the comparisons above used the earlier choice.
                    provincePosition = pendingProvinceIndex;
                }
            }
            // Each row gets a fresh handler, and the handler acts on the index it is given rather
            // than on provinceItem.
            itemList.add(new CityItem2(provinceItem, new ProvinceSelectHandler()));
        }
        // An empty list leaves the adapter's existing rows in place even though provinceList is
        // now empty.
        if (provinceAdapter != null && !itemList.isEmpty()) {
            provinceAdapter.clearAll();
            provinceAdapter.addItems(0, itemList);
        }
    }

    /**
     * Same pattern as showProvinces, one level down.
     */
    public final void showCities(final List<AddStoreCity> list) {
        List<AdapterItem<?>> itemList = new ArrayList<>();
        cityList.clear();
        for (AddStoreCity addStoreCity : list) {
            AddStoreCity newCity = new AddStoreCity(addStoreCity.getId(), addStoreCity.getName(), addStoreCity.isSelect());
            cityList.add(newCity);
        }
        for (final AddStoreCity cityItem : cityList) {
            class CitySelectHandler extends Lambda implements Function2 {

                CitySelectHandler() {
                    super(2);
                }

                @Override
                public Object invoke(Object storeCity, Object index) {
                    invoke((AddStoreCity) storeCity, ((Number) index).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(AddStoreCity storeCity, int index) {
                    Intrinsics.checkNotNullParameter(storeCity, "storeCity");
                    // An index past the end of the current cityList is ignored.
                    if (index >= cityList.size()) {
                        return;
                    }
                    pendingCityIndex = index;
                    cityList.get(index).setSelect(true);
                    if (cityPosition != -1 && cityPosition != pendingCityIndex) {
                        cityList.get(cityPosition).setSelect(false);
                    }
                    // A different city clears area state and requests that city's children; the
                    // null selectedArea sends the result to showAreas.
                    if (index != cityPosition) {
                        areaPosition = -1;
                        selectedArea = null;
                        areaList.clear();
                        //当前选中和数据改变前选中的下标值不同，就置为-1
                        presenter.loadCityList(new GetCityListParam(storeCity.getId()));
                    }
                    cityAdapter.notifyDataSetChanged();
                    // Example: [P, placeholder] becomes [P, C, placeholder], and [P, C, A] becomes
                    // [P, C2, placeholder], whether or not the city changed.
                    tabTitles.set(1, storeCity.getName());

                    if (tabTitles.size() == 2) {
                        tabTitles.add("请选择");
                    } else if (tabTitles.size() == 3) {
                        tabTitles.set(2, "请选择");
                    }


                    selectedCity = storeCity;
                    if (tabLayout != null) {
                        tabLayout.setupWithViewPager(viewPager);
                    }
                    pagerAdapter.setTabs(tabTitles);
                    if (tabLayout != null) {
                        TabLayout.Tab tab = tabLayout.getTabAt(2);
                        if (tab != null) {
                            tab.select();
                        }
                    }

                    cityPosition = pendingCityIndex;

                }
            }
            itemList.add(new CityItem2(cityItem, new CitySelectHandler()));
        }
        if (cityAdapter != null && !itemList.isEmpty()) {
            cityAdapter.clearAll();
            cityAdapter.addItems(0, itemList);
        }
    }

    /**
     * Last level: choosing a row here completes the selection instead of loading more.
     */
    public final void showAreas(final List<AddStoreCity> list) {
        List<AdapterItem<?>> itemList = new ArrayList<>();
        areaList.clear();
        for (AddStoreCity addStoreCity : list) {
            AddStoreCity newArea = new AddStoreCity(addStoreCity.getId(), addStoreCity.getName(), addStoreCity.isSelect());
            areaList.add(newArea);
        }
        for (final AddStoreCity areaItem : areaList) {

            class AreaSelectHandler extends Lambda implements Function2 {

                AreaSelectHandler() {
                    super(2);
                }

                @Override
                public Object invoke(Object storeCity, Object index) {
                    invoke((AddStoreCity) storeCity, ((Number) index).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(AddStoreCity storeCity, int index) {
                    Intrinsics.checkNotNullParameter(storeCity, "storeCity");
                    // An index past the end of the current areaList is ignored.
                    if (index >= areaList.size()) {
                        return;
                    }
                    pendingAreaIndex = index;
                    areaList.get(index).setSelect(true);
                    if (areaPosition != -1 && areaPosition != pendingAreaIndex) {
                        areaList.get(areaPosition).setSelect(false);
                    }
                    areaAdapter.notifyDataSetChanged();

                    tabTitles.set(2, storeCity.getName());
                    selectedArea = storeCity;
                    if (tabLayout != null) {
                        tabLayout.setupWithViewPager(viewPager);
                    }
                    pagerAdapter.setTabs(tabTitles);
                    if (tabLayout != null) {
                        TabLayout.Tab tab = tabLayout.getTabAt(2);
                        if (tab != null) {
                            tab.select();
                        }
                    }
                    areaPosition = pendingAreaIndex;

                    // Reports the dialog's copied lists; each pending index now equals its
                    // committed position. The dialog then closes.
                    callback.onCitySelected(provinceList, cityList, areaList, pendingProvinceIndex, pendingCityIndex,
                            pendingAreaIndex);
                    dismiss();
                }
            }
            itemList.add(new CityItem2(areaItem, new AreaSelectHandler()));
        }
        if (areaAdapter != null && !itemList.isEmpty()) {
            areaAdapter.clearAll();
            areaAdapter.addItems(0, itemList);
        }
    }

    @Override
    public void onLoadFailed(Throwable e) {

    }

    @Override
    public void onCityListResult(CityListResult result) {
        // Null, unsuccessful or empty results show a toast and close the dialog, using the
        // result's error message when there is one.
        if (result == null || !result.isSuccess() || result.getData() == null || result.getData().isEmpty()) {
            if (result != null && result.getError() != null) {
                com.telbevik.keycustomer.domain.Error error = result.getError();
                DialogHelper.showToastText(error.getMsg());
                this.dismiss();
            } else {
                DialogHelper.showToastText("数据加载失败");
                this.dismiss();
            }
            return;
        }
        // Fills the first level still lacking a selection; once all three are set, the result is
        // ignored.
        if (selectedProvince == null) {
            showProvinces(result.getData());
        } else if (selectedProvince != null && selectedCity == null) {
            showCities(result.getData());
        } else if (selectedProvince != null && selectedCity != null && selectedArea == null) {
            showAreas(result.getData());
        }
    }

    /**
     * Serves the three fixed page views, while the page count follows the title list.
     */
    public static final class CityPagerAdapter extends PagerAdapter {

        public final List<View> tabViews;

        public List<String> tabTitles;

        public CityPagerAdapter(List<String> titles, List<View> viewList) {
            super();
            Intrinsics.checkNotNullParameter(titles, "tabStrings");
            Intrinsics.checkNotNullParameter(viewList, "tabViews");
            this.tabTitles = titles;
            this.tabViews = viewList;
        }

        /**
         * Notifying refreshes the page count and titles after tabTitles has been edited.
         */
        public final void setTabs(List<String> titles) {
            Intrinsics.checkNotNullParameter(titles, "tabs");
            this.tabTitles = titles;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // With one title only the province page exists; the city and area pages appear as
            // titles are added.
            return this.tabTitles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(o, "o");
            // A page is identified by its view itself, which is exactly what instantiateItem
            // returns.
            return Intrinsics.areEqual(view, o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Intrinsics.checkNotNullParameter(container, "container");
            // The pre-inflated views are reused and never inflated again; destroyItem only
            // detaches them.
            container.addView(tabViews.get(position));
            return this.tabViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Intrinsics.checkNotNullParameter(container, "container");
            Intrinsics.checkNotNullParameter(object, "object");
            container.removeView(tabViews.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

    }
}
