/*
 * Shows a paged list of agreements in a RecyclerView, loading pages through
 * AgreementGoodsViewModel and rendering the results it publishes. loadPage requests the current
 * page for the status chosen by curPos. The agreementResult observer set up in observeViewModel
 * appends rows, manages the trailing footer and the empty view, and advances page. refresh resets
 * page, totalPage and counts and clears the list before loading again. Pull-to-refresh, the
 * scroll-to-bottom helper and the reload button each call refresh or loadPage, and viewModel must
 * be set in onCreate before onActivityCreated reads it.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.agreement.management.entity.AgreementManagementBean;
import com.telbevik.keycustomer.ui.agreement.management.entity.net.AgreementManagementParam;
import com.telbevik.uikit.refresh.McSmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AgreementManagementFragment extends BaseFragment2<BaseParams.ActivityArgsHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds one AgreementItemWrapper per received item, plus at most one FooterItem kept as the
     * last row; the result observer removes that footer before appending a new page.
     */
    public final ItemAdapter<AdapterItem2<?>> adapter = new ItemAdapter<>(null);
    /**
     * Read from the "param1" argument in onCreate; it is the position used by pull-to-refresh, and
     * only the value 1 starts a load from onActivityCreated.
     */
    public int type;
    public AgreementGoodsViewModel viewModel;
    public HashMap viewCache;

    /**
     * Next page number to request, starting at 1; it only advances after a successful result that
     * carries a non-null item list.
     */
    public int page = 1;

    /**
     * Page count from the latest successful response (data.getTotal(), or 1 when data is null);
     * loadPage stops requesting once page exceeds it.
     */
    public int totalPage = 1;

    /**
     * Index into both counts and statusAgreement, so it must stay within 0..3 or the get and set
     * calls on those lists throw.
     */
    public int curPos; // 当前位置

    // 按照tab的顺序来，记录item的总数
    public ArrayList<Integer> counts = CollectionsHelper.arrayListOf(0, 0, 0, 0);

    /**
     * Maps a tab position to the status value sent in the request: position 0 sends 1 and position
     * 3 sends 4.
     */
    public final ArrayList<Integer> statusAgreement = CollectionsHelper.arrayListOf(1, 2, 3, 4);


    /**
     * Restarts loading for the given position from page 1, discarding the list and the per-tab
     * counts; resetType decides whether the loading state is raised.
     */
    public final void refresh(int position, boolean resetType) {
        curPos = position;
        page = 1;
        totalPage = 1;
        counts = CollectionsHelper.arrayListOf(0, 0, 0, 0);
        // The loading state is posted only when it currently holds false; a null value fails
        // areEqual, so nothing is posted then either. Pull-to-refresh passes false and skips this.
        if (Intrinsics.areEqual(viewModel.getLoadingState().getValue(), Boolean.FALSE) && resetType) {
            viewModel.getLoadingState().postValue(true);
        }
        // The adapter is emptied before loadPage, so the first page's rows are appended to an
        // empty list rather than after the old rows.
        adapter.clear();
        loadPage();
    }

    // Default-argument bridge: resetType falls back to true when bit 2 of the mask is set
    public static void refresh$default(AgreementManagementFragment fragment, int position, boolean resetType, int mask, Object handler) {
        if ((mask & 2) != 0) {
            resetType = true;
        }
        fragment.refresh(position, resetType);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load only starts here when type is 1; curPos then becomes 1, so the request
        // uses status 2. Other types wait for a refresh.
        if (type == 1) {
            curPos = type;
            viewModel.getLoadingState().postValue(true);
            loadPage();
        }
        // Observers bind to getViewLifecycleOwner, which exists at this point because onCreateView
        // has already returned the view.
        observeViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment, so each fragment instance gets its own
        // loading, error and result LiveData.
        ViewModel model = ViewModelProviders.of(this).get(AgreementGoodsViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th…entViewModel::class.java]");
        viewModel = (AgreementGoodsViewModel) model;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, type stays 0, so onActivityCreated starts no load.
            type = arguments.getInt("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_agreement_management, viewGroup, false);
        Context context = inflate.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) inflate.findViewById(R.id.rvAgreementManagement)).setLayoutManager(linearLayoutManager);
        ((RecyclerView) inflate.findViewById(R.id.rvAgreementManagement)).setAdapter(adapter);
        ((McSmartRefreshLayout) inflate.findViewById(R.id.refresh)).setEnableLoadMore(false);
        ((McSmartRefreshLayout) inflate.findViewById(R.id.refresh)).setOnRefreshListener(new RefreshListener() {
            @Override
            public final void onRefresh(RefreshLayoutView it) {
                // Reloads from page 1 at position type, passing false so the loading state is not
                // posted.
                AgreementManagementFragment.this.refresh(AgreementManagementFragment.this.type, false);
            }
        });
        // Each load-more callback requests the next page; loadPage ignores it once page has passed
        // totalPage.
        new LoadMoreHelper(inflate.findViewById(R.id.rvAgreementManagement)).setOnLoadMoreListener(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public final void onLoadMore() {
                AgreementManagementFragment.this.loadPage();
            }
        });
        // The reload button inside the network status view retries the current page, which is
        // unchanged after a failed request because page only advances on success.
        TextView textView = inflate.findViewById(R.id.networkStatus).findViewById(R.id.tvReload);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AgreementManagementFragment.this.loadPage();
            }
        });
        return inflate;
    }

    /**
     * Each LiveData is observed with the fragment's view lifecycle as owner. If viewModel is
     * null, an uninitialized-property exception is thrown.
     */
    public final void observeViewModel() {
        AgreementGoodsViewModel agreementGoodsViewModel = viewModel;
        if (agreementGoodsViewModel != null) {
            agreementGoodsViewModel.getLoadingState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public final void onChanged(Boolean bool) {
                    Intrinsics.checkExpressionValueIsNotNull(bool, "t");
                    if (bool.booleanValue()) {
                        AgreementManagementFragment.this.showLoading();
                    } else {
                        AgreementManagementFragment.this.hideLoading();
                    }
                }
            });
            AgreementGoodsViewModel agreementGoodsViewModel2 = viewModel;
            if (agreementGoodsViewModel2 != null) {
                // Shows the network status view, with its reload button, while the error state is
                // true and hides it otherwise.
                agreementGoodsViewModel2.getNetworkErrorState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public final void onChanged(Boolean bool) {
                        Intrinsics.checkExpressionValueIsNotNull(bool, "t");
                        if (bool.booleanValue()) {
                            View findViewCached = AgreementManagementFragment.this.findViewCached(R.id.networkStatus);
                            Intrinsics.checkExpressionValueIsNotNull(findViewCached, "networkStatus");
                            findViewCached.setVisibility(View.VISIBLE);
                            return;
                        }
                        View findViewCached2 = AgreementManagementFragment.this.findViewCached(R.id.networkStatus);
                        Intrinsics.checkExpressionValueIsNotNull(findViewCached2, "networkStatus");
                        findViewCached2.setVisibility(View.GONE);
                    }
                });
                AgreementGoodsViewModel agreementGoodsViewModel3 = viewModel;
                if (agreementGoodsViewModel3 != null) {
                    agreementGoodsViewModel3.getAgreementResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<AgreementManagementBean>>() {
                        @Override
                        public final void onChanged(BaseResult<AgreementManagementBean> t) {
                            ((McSmartRefreshLayout) AgreementManagementFragment.this.findViewCached(R.id.refresh)).finishRefresh();
                            Intrinsics.checkExpressionValueIsNotNull(t, "t");
                            if (t.getRet() == 1) {
                                AgreementManagementFragment agreementManagementFragment = AgreementManagementFragment.this;
                                AgreementManagementBean data = t.getData();
                                // getTotal is compared with page as a page count; a null data
                                // leaves one page.
                                agreementManagementFragment.totalPage = data != null ? data.getTotal() : 1;
                                AgreementManagementBean data2 = t.getData();
                                if (data2 != null) {
                                    List<AgreementManagementBean.ItemsBean> items = data2.getItems();
                                    if (items != null) {
                                        // A trailing FooterItem from the previous page is removed
                                        // so the new rows, and a fresh footer, follow the last
                                        // real item.
                                        if (AgreementManagementFragment.this.adapter.getItemCount() > 0) {
                                            ItemAdapter itemAdapter = AgreementManagementFragment.this.adapter;
                                            if ((itemAdapter.getItem(itemAdapter.getItemCount() - 1) instanceof FooterItem)) {
                                                AgreementManagementFragment.this.adapter.removeItem(AgreementManagementFragment.this.adapter.getItemCount() - 1);
                                            }
                                        }
                                        // Adds this page's item count to the running total for the
                                        // current tab; for example pages of 4 and 3 items leave
                                        // counts[curPos] at 7.
                                        AgreementManagementFragment.this.counts.set(AgreementManagementFragment.this.curPos, Integer.valueOf(((Number) AgreementManagementFragment.this.counts.get(AgreementManagementFragment.this.curPos)).intValue() + items.size()));
                                        Iterator<AgreementManagementBean.ItemsBean> it = items.iterator();
                                        while (it.hasNext()) {
                                            AgreementManagementFragment.this.adapter.addItem(new AgreementItemWrapper(it.next()));
                                        }
                                        // With more pages left a loading footer is added; on the
                                        // last page a non-zero total hides the empty view and adds
                                        // an end footer, while a total of 0 shows the empty view.
                                        // Example: totalPage 3 and page 1 give the loading footer,
                                        // then page becomes 2.
                                        if (AgreementManagementFragment.this.page < AgreementManagementFragment.this.totalPage) {
                                            AgreementManagementFragment.this.adapter.addItem(new FooterItem("正在加载"));
                                        } else if (AgreementManagementFragment.this.counts.get(AgreementManagementFragment.this.curPos) == null || ((Number) AgreementManagementFragment.this.counts.get(AgreementManagementFragment.this.curPos)).intValue() != 0) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) AgreementManagementFragment.this.findViewCached(R.id.clNoAgreementGoods);
                                            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "clNoAgreementGoods");
                                            constraintLayout.setVisibility(View.GONE);
                                            AgreementManagementFragment.this.adapter.addItem(new FooterItem("已经到底啦"));
                                        } else {
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) AgreementManagementFragment.this.findViewCached(R.id.clNoAgreementGoods);
                                            Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "clNoAgreementGoods");
                                            constraintLayout2.setVisibility(View.VISIBLE);
                                        }
                                        // page advances only here, so the next loadPage asks for
                                        // the following page; after the last page it exceeds
                                        // totalPage and further requests stop.
                                        AgreementManagementFragment.this.page++;
                                    }
                                }
                                // A success without data shows the empty view; otherwise the view
                                // is hidden when the tab has items and left as set above when it
                                // has none.
                                if (t.getData() == null) {
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) AgreementManagementFragment.this.findViewCached(R.id.clNoAgreementGoods);
                                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout3, "clNoAgreementGoods");
                                    constraintLayout3.setVisibility(View.VISIBLE);
                                    return;
                                } else if (((Number) AgreementManagementFragment.this.counts.get(AgreementManagementFragment.this.curPos)).intValue() > 0) {
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) AgreementManagementFragment.this.findViewCached(R.id.clNoAgreementGoods);
                                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout4, "clNoAgreementGoods");
                                    constraintLayout4.setVisibility(View.GONE);
                                    return;
                                } else {
                                    return;
                                }
                            }
                            // Any ret other than 1 is handled as a failure: the error message is
                            // shown as a toast, with a fixed fallback text when the error or its
                            // message is null.
                            AgreementManagementFragment agreementManagementFragment2 = AgreementManagementFragment.this;
                            com.telbevik.keycustomer.domain.Error error = t.getError();
                            String msg = error != null ? error.getMsg() : null;
                            agreementManagementFragment2.showToast(msg != null ? msg : "发生错误");
                        }
                    });
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final void loadPage() {
        // Stops requests once every page has been fetched; before the first result totalPage is 1,
        // so only page 1 can be requested.
        if (this.page <= this.totalPage) {
            AgreementGoodsViewModel agreementGoodsViewModel = this.viewModel;
            if (agreementGoodsViewModel != null) {
                // The request carries the status for curPos, the current page and the fixed value
                // 5; its outcome arrives through getAgreementResult.
                agreementGoodsViewModel.loadAgreements(new AgreementManagementParam(this.statusAgreement.get(this.curPos).intValue(), this.page, 5));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns a view from the fragment's current view by id, memoising each lookup in viewCache;
     * returns null when there is no view yet or any more.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(id);
        // A null lookup result is stored too, but the get above treats it as a miss and looks it
        // up again next time.
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared with the view so later lookups do not return views from the
        // destroyed hierarchy.
        clearViewCache();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds the fragment with param1 and param2 stored in its arguments, where onCreate reads
         * them back.
         */
        public final AgreementManagementFragment newInstance(int param1, String param2) {
            Intrinsics.checkParameterIsNotNull(param2, "param2");
            AgreementManagementFragment agreementManagementFragment = new AgreementManagementFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("param1", param1);
            bundle.putString("param2", param2);
            agreementManagementFragment.setArguments(bundle);
            return agreementManagementFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


}
