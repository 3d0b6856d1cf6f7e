/*
 * Search page fragment that shows search history, hot search words, recent goods and fuzzy word
 * suggestions, all fed by a SearchViewModel shared with the hosting SearchActivity. onCreateView
 * finds the views, then setupViews gets the view model and wires each section: LiveData observers
 * push new data into list adapters and switch which views are visible. Taps on history, hot or
 * fuzzy words call viewModel.search with a source type. Hot words with an app URL, and recent
 * goods, route through services from ServiceLocator instead. The clear-history button asks for
 * confirmation before sending an event and clearing the history.
 */
package com.telbevik.keycustomer;
import androidx.lifecycle.ViewModelProviders;

import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.net.result.SearchHistoryKeyWord;
import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;
import com.telbevik.keycustomer.ui.search.SearchActivity;
import com.telbevik.keycustomer.ui.search.entity.GetPurchaseHotRecommendResult;
import com.telbevik.keycustomer.ui.search.entity.RecentlyGoodsBean;
import com.telbevik.keycustomer.view.widget.flow.TagFlowLayout;

import java.util.List;

public class SearchWordFragment extends BaseFragment2 implements RecentGoodsItem.Listener {

    /**
     * Created with no items; each non-empty recent-goods update replaces its contents with one
     * RecentGoodsItem holding the whole list.
     */
    public final ItemAdapter<AdapterItem2> recentGoodsAdapter = new ItemAdapter<>(null);

    public LinearLayout clearHistoryLayout;
    public TextView emptyHint;
    public LinearLayout hotWordContainer;
    public RelativeLayout hotRecommendLayout;
    public LinearLayout footerLayout;

    public TagFlowLayout hotWordFlow;
    public TagFlowLayout historyFlow;
    public RecyclerView recentGoodsList;

    public ListView fuzzyList;
    public View noInputView;
    public View inputClearView;
    public View emptyFuzzyView;

    /**
     * Scoped to the activity in setupViews, so other users of the same activity share it; it stays
     * null until then.
     */
    public SearchViewModel viewModel;
    public BaseListAdapter<SearchHistoryKeyWord.DataBean> historyAdapter;
    public BaseListAdapter<GetPurchaseHotRecommendResult.Data.HotWord> hotWordAdapter;
    /**
     * Created in setupFuzzyList, which runs after setupViews registers the searchWord observer;
     * that observer calls setKeyword on it.
     */
    public FuzzyWordAdapter fuzzyAdapter;

    public UserSp userSp;

    /**
     * Page descriptor used to build the events sent from history taps and from the clear-history
     * confirmation.
     */
    public PageInfo searchPageInfo = new PageInfo(3444, "https://shop.example/search", false);

    /**
     * Stores the two strings under "param1" and "param2" in the fragment arguments.
     */
    public static SearchWordFragment newInstance(String param1, String param2) {
        SearchWordFragment fragment = new SearchWordFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewAllOrders(View view) {
        // Opens the order list with the filter "all" through the order service.
        IKeyCustomerOrder order = ServiceLocator.createDefault(IKeyCustomerOrder.class);
        order.orderList("all");
    }

    public final void setupHotWords(final SearchActivity activity) {
        // Each new hot-recommend value is rendered by showHotWords, which uses the hotWordAdapter
        // created below.
        viewModel.hotRecommend.observe(this, new Observer<GetPurchaseHotRecommendResult.Data>() {
            @Override
            public void onChanged(GetPurchaseHotRecommendResult.Data data) {
                showHotWords(data);
            }
        });

        this.hotWordAdapter = new BaseListAdapter<GetPurchaseHotRecommendResult.Data.HotWord>() {
            @Override
            public View createItemView(TagFlowParent parent, int position, GetPurchaseHotRecommendResult.Data.HotWord data) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_hot_word_layout, null);
                TextView wordView = itemView.findViewById(R.id.get_flow_txt);                   //搜索词
                TextView hotIv = itemView.findViewById(R.id.word_get_flow_iv);                 //热搜标识
                LinearLayout layout = itemView.findViewById(R.id.word_get_flow_lay);            //背景
                // A non-zero company code shows the hot badge.
                if (data.getCompany_code() != 0) {
                    hotIv.setVisibility(View.VISIBLE);
                } else {
                    hotIv.setVisibility(View.GONE);
                }
                wordView.setText(data.getWord());
                // The background is cast to GradientDrawable so its fill colour can be set; a
                // missing background skips the colouring.
                GradientDrawable background = (GradientDrawable) layout.getBackground();
                if (background != null) {
                    // Server colours are used when present, else the fixed defaults;
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse.
                    if (!TextUtils.isEmpty(data.getBackground_color())) {
                        background.setColor(Color.parseColor(data.getBackground_color()));
                    } else {
                        background.setColor(Color.parseColor(HOT_WORD_BG));
                    }
                }
                if (!TextUtils.isEmpty(data.getText_color())) {
                    wordView.setTextColor(Color.parseColor(data.getText_color()));
                } else {
                    wordView.setTextColor(Color.parseColor(HOT_WORD_TXT_COLOR));
                }
                return itemView;
            }
        };

        // The flow layout draws its tags from hotWordAdapter, so a later setItems plus
        // notifyChanged redraws them.
        hotWordFlow.setAdapter(hotWordAdapter);
        hotWordFlow.setOnTagClickListener((view, position, parent) -> onHotWordClick(view, position, parent));
    }

    private boolean onHotWordClick(View view, int position, TagFlowParent parent) {
        GetPurchaseHotRecommendResult.Data.HotWord hotWord = hotWordAdapter.getItem(position);
        String appUrl = hotWord.getApp_url();
        String word = hotWord.getWord();
        // A hot word that carries an app URL navigates there instead of searching; otherwise the
        // word is searched with source HOT. Returning true marks the tap as handled.
        if (!TextUtils.isEmpty(appUrl)) {
            Logger2.log("Search jump Html:" + appUrl);
            IKeyCustomerRouterCenter router = ServiceLocator.createDefault(IKeyCustomerRouterCenter.class);
            router.navigateWithUrl(appUrl);
        } else {
            this.viewModel.search(SearchActivity.SourceType.HOT.value, word);
        }
        return true;
    }

    /**
     * 最近搜索商品
     */
    public final void observeRecentGoods() {
        // A null or empty list leaves the previous items showing; a non-empty one replaces them
        // with a single item whose listener is this fragment.
        viewModel.getRecentGoods().observe(this, new Observer<List<RecentlyGoodsBean.RecentlyGoods>>() {
            @Override
            public void onChanged(List<RecentlyGoodsBean.RecentlyGoods> recentlyGoods) {
                if (recentlyGoods != null && recentlyGoods.size() > 0) {
                    recentGoodsAdapter.clearItems();
                    RecentGoodsItem adapterItem = new RecentGoodsItem(recentlyGoods);
                    adapterItem.setListener(SearchWordFragment.this);
                    recentGoodsAdapter.addItem(adapterItem);
                }
            }
        });
    }

    // 是否显示搜索历史
    public final void setHistoryVisible(boolean historyVisible) {
        // The empty hint is always the inverse of the history flow, the clear button and the
        // footer.
        if (historyVisible) {
            emptyHint.setVisibility(View.GONE);
            historyFlow.setVisibility(View.VISIBLE);
            clearHistoryLayout.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            emptyHint.setVisibility(View.VISIBLE);
            historyFlow.setVisibility(View.GONE);
            clearHistoryLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageName() {
        // Depends on viewModel, so it works only after setupViews has found the activity.
        return viewModel.getPageSource().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_word, container, false);
        clearHistoryLayout = view.findViewById(R.id.clear_history_btn);
        emptyHint = view.findViewById(R.id.search_history_empty);
        hotWordContainer = view.findViewById(R.id.hot_words_layout);
        hotRecommendLayout = view.findViewById(R.id.search_hot_recommend_layout);
        footerLayout = view.findViewById(R.id.footer_layout);
        hotWordFlow = view.findViewById(R.id.hot_word_flow);
        historyFlow = view.findViewById(R.id.history_word_flow);
        fuzzyList = view.findViewById(R.id.fuzzy_list);
        noInputView = view.findViewById(R.id.no_input_layout);
        inputClearView = view.findViewById(R.id.input_clear_layout);
        emptyFuzzyView = view.findViewById(R.id.no_guess_layout);

        ImageView noGoodsView1 = view.findViewById(R.id.ima_no_goods_img1);
        ImageView noGoodsView2 = view.findViewById(R.id.ima_no_goods_img2);
        ImageView noGoodsView3 = view.findViewById(R.id.ima_no_goods_img3);
        // Recent goods are listed vertically using the shared recentGoodsAdapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recentGoodsList = view.findViewById(R.id.recent_goods_list);
        recentGoodsList.setLayoutManager(linearLayoutManager);
        recentGoodsList.setAdapter(recentGoodsAdapter);

        // Wiring uses the fields found above, so it must run after them.
        setupViews();
        return view;
    }

    public void setupViews() {
        // The cast assumes the host is a SearchActivity and throws ClassCastException otherwise;
        // with no activity, nothing is wired and only a log line is written.
        SearchActivity activity = (SearchActivity) getActivity();
        if (activity != null) {
            userSp = ServiceLocator2.get(MainApp.getInstance(), UserSp.class);
            viewModel = ViewModelProviders.of(activity, SearchViewModelFactory.getInstance()).get(SearchViewModel.class);

            // An empty word shows the no-input layout and hides the clear control, and a non-empty
            // word does the reverse. INVISIBLE keeps both views' space in the layout. The keyword
            // is also passed to the fuzzy adapter.
            viewModel.searchWord.observe(this, new Observer<String>() {
                @Override
                public void onChanged(final String searchWord) {
                    if (TextUtils.isEmpty(searchWord)) {
                        noInputView.setVisibility(View.VISIBLE);
                        inputClearView.setVisibility(View.INVISIBLE);
                    } else {
                        inputClearView.setVisibility(View.VISIBLE);
                        noInputView.setVisibility(View.INVISIBLE);
                    }
                    fuzzyAdapter.setKeyword(searchWord);
                }
            });

            // Order matters: each setup uses viewModel, and setupFuzzyList must create
            // fuzzyAdapter for the searchWord observer above.
            setupHistory(activity);
            observeRecentGoods();
            setupHotWords(activity);

            setupFuzzyList(activity);

            // On API 21 and later, the clear button gets the theme's borderless selectable
            // background and becomes clickable and focusable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int[] attrs = new int[]{android.R.attr.selectableItemBackgroundBorderless};
                TypedArray typedArray = clearHistoryLayout.getContext().getTheme().obtainStyledAttributes(attrs);
                clearHistoryLayout.setClickable(true);
                clearHistoryLayout.setFocusable(true);
                clearHistoryLayout.setBackground(typedArray.getDrawable(0));
            }

            // Asks for confirmation first: cancel just closes the dialog, while OK sends an event
            // and then clears the history through the view model.
            clearHistoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.newBuilder(getActivity());
                    builder.setTitle(R.string.dialog_history_clear_title);

                    BaseBuilder<DialogButton> dialogButtonBaseBuilder = new DialogButton();
                    dialogButtonBaseBuilder.setText(getString(R.string.cancel));
                    DialogButton cancelButton = (DialogButton) dialogButtonBaseBuilder;
                    cancelButton.setTextColor(ColorUtils.getColor(v.getContext(), R.color.color_666666));
                    cancelButton.setClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.addButton(cancelButton);

                    BaseBuilder<DialogButton> dialogButtonBaseBuilder1 = new DialogButton();
                    dialogButtonBaseBuilder1.setText(getString(R.string.ok));
                    DialogButton confirmButton = (DialogButton) dialogButtonBaseBuilder1;
                    confirmButton.setClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBuilder builder = searchPageInfo.newEvent();
                            builder.setEventKey("n.3444.6886.0");
                            builder.send();
                            viewModel.clearHistory();
                        }
                    });
                    builder.addButton(confirmButton);

                    builder.create().show();

                }
            });


            hotRecommendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            Logger2.logWithTag("SearchWordFragment", "activity is null!!!");
        }
    }

    @Override
    public void onRecentGoodsClick(View view, int position, RecentlyGoodsBean.RecentlyGoods goods) {
        // Uses the first SSU id when the goods have any, else an empty string, e.g. a list [A, B]
        // gives A's id.
        String ssu = "";
        if (goods.getSsu_list() != null && goods.getSsu_list().size() > 0) {
            ssu = goods.getSsu_list().get(0).getSsu_id();
        }

        IKeyCustomerGoods router = ServiceLocator.createDefault(IKeyCustomerGoods.class);
        // Opens the goods detail with list type "2".
        router.goodsDetailWithListType(
            ssu,
            goods.getSku_id(),
            "2");


    }

    public final void setupHistory(final android.content.Context hostContext) {
        // History updates go through showHistory, which relies on the historyAdapter created just
        // below.
        viewModel.getHistoryWords().observe(this, new Observer<List<SearchHistoryKeyWord.DataBean>>() {
            @Override
            public void onChanged(List<SearchHistoryKeyWord.DataBean> historyKeyWords) {
                showHistory(historyKeyWords);
            }
        });
        this.historyAdapter = new BaseListAdapter<SearchHistoryKeyWord.DataBean>() {
            @Override
            public View createItemView(TagFlowParent parent, int position, SearchHistoryKeyWord.DataBean data) {
                // History tags reuse the hot-word item layout but always take the default colours.
                View itemView = View.inflate(parent.getContext(), R.layout.item_hot_word_layout, null);
                TextView wordView = itemView.findViewById(R.id.get_flow_txt);
                wordView.setText(data.getKeyword());
                LinearLayout layout = itemView.findViewById(R.id.word_get_flow_lay);
                GradientDrawable background = (GradientDrawable) layout.getBackground();
                if (background != null) {
                    background.setColor(Color.parseColor(HOT_WORD_BG));
                }
                wordView.setTextColor(Color.parseColor(HOT_WORD_TXT_COLOR));
                return itemView;
            }
        };

        historyFlow.setAdapter(historyAdapter);
        historyFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, TagFlowParent parent) {
                // The tap is recorded with the word as a page parameter before searching with
                // source HISTORY.
                SearchHistoryKeyWord.DataBean dataBean = historyAdapter.getItem(position);
                String word = dataBean.getKeyword();

                EventBuilder builder = searchPageInfo.newEvent();
                builder.setEventKey("n.3444.6167.0");
                TrackParams params = new TrackParams();
                params.put("searchword", word);
                builder.setToPage(params);
                builder.send();

                viewModel.search(SearchActivity.SourceType.HISTORY.value, word);
                return true;
            }
        });

    }

    public final void setupFuzzyList(final android.content.Context hostContext) {
        // Starts with no words; the observer below fills it.
        fuzzyAdapter = new FuzzyWordAdapter(null, hostContext);
        fuzzyList.setAdapter(fuzzyAdapter);

        viewModel.fuzzyWords.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> fuzzyWords) {
                // The adapter gets the list even when it is null or empty, and in that case the
                // no-guess view replaces the list.
                fuzzyAdapter.setWords(fuzzyWords);
                if (fuzzyWords == null || fuzzyWords.size() == 0) {
                    emptyFuzzyView.setVisibility(View.VISIBLE);
                    fuzzyList.setVisibility(View.INVISIBLE);
                } else {
                    fuzzyList.setVisibility(View.VISIBLE);
                    emptyFuzzyView.setVisibility(View.INVISIBLE);
                }
            }
        });

        fuzzyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Searches the tapped suggestion with source FUZZY.
                String word = fuzzyAdapter.getItem(position);
                viewModel.search(SearchActivity.SourceType.FUZZY.value, word);
            }
        });
    }

    public final void showHistory(List<SearchHistoryKeyWord.DataBean> historyKeyWords) {
        // A non-empty list replaces the adapter items and redraws; a null or empty list only hides
        // the section and leaves the old items in the adapter.
        if (historyKeyWords != null && historyKeyWords.size() > 0) {
            historyAdapter.setItems(historyKeyWords);
            historyAdapter.notifyChanged();
            setHistoryVisible(true);
        } else {
            setHistoryVisible(false);
        }
    }

    public final void showHotWords(GetPurchaseHotRecommendResult.Data hotWords) {
        // Hides both hot-word views unless the data holds at least one hot word.
        if (hotWords != null && hotWords.getHot_word() != null && hotWords.getHot_word().size() > 0) {
            hotWordAdapter.setItems(hotWords.getHot_word());
            hotWordAdapter.notifyChanged();
            hotWordContainer.setVisibility(View.VISIBLE);
            hotRecommendLayout.setVisibility(View.VISIBLE);
        } else {
            hotWordContainer.setVisibility(View.GONE);
            hotRecommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Defaults for tag background and text colour, used when a hot word has no colours and for
     * every history tag.
     */
    private static final String HOT_WORD_BG = "#F6F6F6";
    private static final String HOT_WORD_TXT_COLOR = "#333333";
}
