/*
 * Runs the search screen: a search bar, a keyword page and a result page stacked in one container,
 * plus a sort, stock and filter strip above the results. onCreate adds both pages with fixed tags
 * and then calls initViews, which binds the views and runs initViewModel; that method wires the
 * observers, the search bar and the click handlers. From then on the SearchViewModel drives the
 * screen. Its tab state picks the visible page, its loading flag locks the sort controls, and its
 * keyword result rebuilds the filter tags. User actions (submit, sort taps, new intents, store or
 * class change events) go back into the view model as search, sort or refresh calls.
 */
package com.telbevik.keycustomer.ui.search;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.telbevik.keycustomer.ActionBarCallback;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseFragment2;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.ChangeStoreEvent;
import com.telbevik.keycustomer.ClassChangeEvent;
import com.telbevik.keycustomer.ColorUtils;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.EventBuilder;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.telbevik.keycustomer.FragmentUtils;
import com.telbevik.keycustomer.GlobalConfig;
import com.telbevik.keycustomer.KeyboardUtils;
import com.telbevik.keycustomer.Logger2;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.Observer;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.SearchBarListener;
import com.telbevik.keycustomer.SearchController;
import com.telbevik.keycustomer.SearchEditorActionListener;
import com.telbevik.keycustomer.SearchFragmentFactory;
import com.telbevik.keycustomer.SearchRequest;
import com.telbevik.keycustomer.SearchResultFragment;
import com.telbevik.keycustomer.SearchViewModel;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.TrackHelper;
import com.telbevik.keycustomer.ViewModelFactoryProvider;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.ViewUtils2;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.ui.search.component.titlebar.SearchTitleActionBar;
import com.telbevik.keycustomer.ui.search.entity.GetPurchaseHotRecommendResult;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.ui.search.entity.SearchResultAccurateParam;
import com.telbevik.keycustomer.view.widget.multiselect.HorizontalSlideMultiSelectionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the title bar click callbacks, the search text callbacks and the controller submit
 * callback, so each of those routes into the same view model.
 */
public final class SearchActivity extends BaseActivity<SearchActivity.PageParams2> implements ActionBarCallback,
    SearchBarListener, SearchController.SearchCallback {

  /**
   * Created in initSearchBar and released in onDestroy, so onDestroy relies on onCreate having run
   * initViews.
   */
  public SearchController searchEditorHelper;
  public SearchTitleActionBar titleBar;
  public ViewGroup rootContainer;
  public ViewGroup filterContainer;
  public HorizontalSlideMultiSelectionGroup filterGroup;
  public TextView defaultSortView;
  public TextView salesSortView;
  public TextView stockView;
  public AppBarLayout appBarLayout;
  public BaseFragment2 resultFragment;
  public KeyboardUtils keyboardHelper;
  public SearchViewModel viewModel;
  public Fragment currentFragment;
  /**
   * True only when the last keyword result held more than two generic words.
   */
  public boolean hasGenericWords;
  /**
   * Starts on the keyword page tag and is updated by the tab state observer after switchFragment
   * has run.
   */
  public String currentTag = FRAGMENT_SEARCH_VALUE_DEF_TAG;
  private final static String FRAGMENT_SEARCH_VALUE_DEF_TAG = "Oo0O0oO0o";
  private final static String FRAGMENT_RESULT_TAG = "0oO0oOo0O";

  /**
   * Reads the same LiveData that initSearchBar hands to SearchController along with the edit text.
   */
  public String getCurrentKeyWord() {
    return viewModel.historyWords.getValue();
  }

  public int getCurrentSourceId() {
    return viewModel.getSourceId();
  }

  /**
   * A true value shows the search label with the left icon visible, and a false value shows the
   * cancel label with the icon hidden. Every call shown here passes true.
   */
  public final void setActionBarSearchMode(boolean searchMode) {
    if (searchMode) {
      titleBar.showRightText(true, "搜索");
      titleBar.setLeftIconVisible(true);
    } else {
      titleBar.showRightText(true, "取消");
      titleBar.setLeftIconVisible(false);
    }


  }

  /**
   * Only fills in parameters when the base class has none, building them from the intent's keyWord
   * extra with an empty source string and the OTHER source id.
   */
  public final void initPageParamsFromIntent() {
    PageParams2 pageParams = getPageParams();
    if (pageParams == null) {
      setPageParams(new PageParams2("", MCRouterInjector.getString(getIntent(), "keyWord")));
    }
  }


  /**
   * Called last from initViews, so every view field is bound before any listener or observer here
   * touches it. Observers are attached before loadHotWords and the initial search, so those first
   * values reach the UI.
   */
  public final void initViewModel() {
    //appbar展开收起监控
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        Fragment f = getSupportFragmentManager().findFragmentByTag(FRAGMENT_RESULT_TAG);
        if (f instanceof SearchResultFragment) {

          // An offset of 0 means the app bar is fully expanded. Pull-to-refresh on the result page
          // is enabled only then, so it is off whenever the bar is even partly collapsed.
          if (offset >= 0) {
            ((SearchResultFragment) f).refreshLayout.setEnabled(true);
          } else {

            ((SearchResultFragment) f).refreshLayout.setEnabled(false);

          }
        }
      }
    });
    // The view model comes from the activity's ViewModelProvider with the shared factory, so
    // repeated calls return the same instance for this activity.
    viewModel = ViewModelProviders.of(this, ViewModelFactoryProvider.getFactory()).get(SearchViewModel.class);
    SearchRequest searchRequest = new SearchRequest(this, "https://shop.example/search?pageId=3444",
        getTrackParams());
    viewModel.load(searchRequest);
    // Every non-null state puts the title bar into search mode, but only the two values below
    // change the visible page.
    viewModel.getTabState().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer state) {
        if (state == null) {
          return;
        }
        setActionBarSearchMode(true);

        switch (state) {
          case 1:
            switchFragment(FRAGMENT_SEARCH_VALUE_DEF_TAG);
            currentTag = FRAGMENT_SEARCH_VALUE_DEF_TAG;
            break;
          // This value selects the result page. currentTag is set after switchFragment, so
          // updateFilterVisibility inside it still sees the previous tag.
          case 65536:
            switchFragment(FRAGMENT_RESULT_TAG);
            currentTag = FRAGMENT_RESULT_TAG;
            break;
        }

      }
    });

    viewModel.getLoadingLiveData().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean isLoading) {
        // Because && binds tighter than ||, the keyboard closes when the flag is null, or when
        // loading starts while the result page is current.
        if (isLoading == null || isLoading && currentTag.equals(FRAGMENT_RESULT_TAG)) {
          KeyboardUtils.setKeyboardVisible(SearchActivity.this, titleBar.getCentenEditText(),
              false);//关闭键盘
        }

        // While a load is running, the sort, stock and filter controls are disabled so taps cannot
        // queue a second request; otherwise the sort and stock views are enabled again.
        if (isLoading != null && isLoading) {
          defaultSortView.setEnabled(false);
          salesSortView.setEnabled(false);
          stockView.setEnabled(false);
          filterGroup.setEnabled(false);

        } else {
          defaultSortView.setEnabled(true);
          salesSortView.setEnabled(true);
          stockView.setEnabled(true);
          filterGroup.setEnabled(false);
        }

      }
    });

    viewModel.keyWordResult.observe(this, new Observer<SearchKeyWordResult>() {
      @Override
      public void onChanged(SearchKeyWordResult searchKeyWordResult) {
        if (null != searchKeyWordResult) {
          // When the view model asks to skip, the existing filter tags are left exactly as they
          // are.
          if (viewModel.isSkipKeyWordUpdate()) {
            return;
          }
          filterGroup.removeAllViews();
          filterGroup.setVisibility(View.GONE);
          List<SearchKeyWordResult.GenericWord> genericWords = searchKeyWordResult.getGeneric_words();
          // Tags are built only for more than two words. For example, three generic words give
          // three tag views, while two words just set hasGenericWords to false.
          if (null != genericWords && genericWords.size() > 2) {
            hasGenericWords = true;
            for (SearchKeyWordResult.GenericWord g : genericWords) {
              TextView tv = ViewUtils2.createTagView(SearchActivity.this, g.getGeneric_name());
              // The word is stored as the view's tag so the selection listener can read the names
              // back from the selected views.
              tv.setTag(g.getGeneric_name());
              // Selection is restored from the view model's selected words, so a rebuilt strip
              // keeps the user's earlier choices.
              tv.setSelected(viewModel.getSelectedWords().getValue().contains(g.getGeneric_name()));
              filterGroup.addView(tv);
            }
            filterGroup.setVisibility(View.GONE);
            filterGroup.setOnMultiSelectListener(new HorizontalSlideMultiSelectionGroup.OnMultiSelectListener() {
              @Override
              public void onSelectionChanged(List<View> selectedViews, List<View> deselectedViews) {
                // Collects the names of the selected views in the order the group reports them and
                // pushes the whole list to the view model, replacing the previous selection.
                List<String> selectedNames = new ArrayList<>();
                List<Integer> selectedIndexs = new ArrayList<>();
                for (int i = 0; i < selectedViews.size(); i++) {
                  View selectedView = selectedViews.get(i);
                  selectedNames.add((String) selectedView.getTag());
                  selectedIndexs.add(i);
                }
                viewModel.setSelectedWords(selectedNames);

              }
            });
          } else {
            hasGenericWords = false;
          }
        }
      }
    });

    viewModel.getSortType().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(@SearchResultAccurateParam.SortType Integer sortType) {
        // Value 1 highlights the default label and gives the sales label a gray arrow. Value 2
        // highlights sales with an ascending arrow, and value 3 with a descending arrow.
        switch (sortType) {
          case 1:
            defaultSortView.setTextColor(ColorUtils.getColor(SearchActivity.this,
                com.telbevik.android.cms.R.color.app_style_color));
            salesSortView.setTextColor(ColorUtils.getColor(SearchActivity.this, R.color.color_333333));
            Drawable gray = ColorUtils.getDrawable(SearchActivity.this, R.drawable.goods_sort_gray);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // the intrinsic size first; without them the icon would have no size.
            gray.setBounds(0, 0, gray.getIntrinsicWidth(), gray.getIntrinsicHeight());
            salesSortView.setCompoundDrawables(null, null, gray, null);
            break;
          case 2:
            defaultSortView.setTextColor(ColorUtils.getColor(SearchActivity.this, R.color.color_333333));
            salesSortView.setTextColor(ColorUtils.getColor(SearchActivity.this, com.telbevik.android.cms.R.color
                .app_style_color));
            Drawable ascDrawable = ColorUtils.getDrawable(SearchActivity.this, R.drawable.goods_sort_asc);
            ascDrawable.setBounds(0, 0, ascDrawable.getIntrinsicWidth(), ascDrawable
                .getIntrinsicHeight());
            salesSortView.setCompoundDrawables(null, null, ascDrawable, null);
            break;
          case 3:
            defaultSortView.setTextColor(ColorUtils.getColor(SearchActivity.this, R.color.color_333333));
            salesSortView.setTextColor(ColorUtils.getColor(SearchActivity.this, com.telbevik.android.cms.R.color
                .app_style_color));
            Drawable descDrawable = ColorUtils.getDrawable(SearchActivity.this, R.drawable.goods_sort_desc);
            descDrawable.setBounds(0, 0, descDrawable.getIntrinsicWidth(), descDrawable
                .getIntrinsicHeight());
            salesSortView.setCompoundDrawables(null, null, descDrawable, null);
            break;
        }
      }
    });

    // A stock value of 1 shows the checked icon in the highlight color, and any other value shows
    // the unchecked icon in gray.
    viewModel.getStockState().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(@SearchResultAccurateParam.InStock Integer inStock) {
        Drawable drawableStock;
        if (inStock == 1) {
          drawableStock = ColorUtils.getDrawable(SearchActivity.this, R.drawable.goods_stock_checked);
          stockView.setTextColor(ColorUtils.getColor(SearchActivity.this, com.telbevik.android.cms.R.color
              .app_style_color));
        } else {
          drawableStock = ColorUtils.getDrawable(SearchActivity.this, R.drawable.goods_stock_unchecked);
          stockView.setTextColor(ColorUtils.getColor(SearchActivity.this, R.color.color_333333));
        }
        drawableStock.setBounds(0, 0, drawableStock.getIntrinsicWidth(), drawableStock
            .getIntrinsicHeight());
        stockView.setCompoundDrawables(drawableStock, null, null, null);
      }
    });

    // The search bar is set up before the page parameters are read, because handlePageParams may
    // start a search at once.
    viewModel.loadHotWords();
    initSearchBar();
    initKeyboardHelper();
    initPageParamsFromIntent();
    handlePageParams(getPageParams());
    disableAppBarScroll();
    bindSortClickListeners();
  }

  /**
   * Picks the query from the typed text and the default word. Empty text with a default word and
   * URL opens that URL. Empty text with only a default word searches it as DEFAULT (6). Typed text
   * is searched as MANUAL (5).
   */
  public final void submitSearch() {
    String word = getCurrentKeyWord();
    GetPurchaseHotRecommendResult.Data.DefaultWord defaultWord = viewModel.defaultWord.getValue();
    String w = defaultWord == null ? "" : defaultWord.getWord();
    String url = defaultWord == null ? "" : defaultWord.getApp_url();
    // defaultWord is filled in initSearchBar, so this branch depends on both GlobalConfig default
    // values being non-empty.
    if (TextUtils.isEmpty(word) && !TextUtils.isEmpty(w) && !TextUtils.isEmpty(url)) {
      //跳转
      IKeyCustomerRouterCenter center = ServiceLocator.get(IKeyCustomerRouterCenter.class);
      center.navigateWithUrl(url);
    } else if (TextUtils.isEmpty(word)) {
      // With empty text and no default word, nothing happens.
      if (!TextUtils.isEmpty(w)) {
        viewModel.search(SourceType.DEFAULT.value, w);
      }
    } else {
      viewModel.search(SourceType.MANUAL.value, word);
    }
  }

  /**
   * Stops the user from dragging the app bar directly, so it moves only with the scrolling
   * content.
   */
  public final void disableAppBarScroll() {
    final AppBarLayout appBar = findViewById(R.id.app_bar);
    // Posted to run after the view's current layout work, and the behavior may still be absent,
    // hence the null check below.
    appBar.post(new Runnable() {
      @Override
      public void run() {
        CoordinatorLayout.LayoutParams l = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) l.getBehavior();
        if (null != behavior) {
          behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
              return false;
            }
          });
        }
      }
    });
  }

  /**
   * The stock view toggles between 1 and 0. The sales view goes from 1 or 3 to 2, and from 2 to 3,
   * so repeated taps give 2, 3, 2. The default view sets 1 only when it is not already 1.
   */
  public final void bindSortClickListeners() {
    stockView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (viewModel.getStockState().getValue() == 1) {
          viewModel.setStockFilter(0);
        } else {
          viewModel.setStockFilter(1);
        }
      }
    });
    salesSortView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (viewModel.getSortType().getValue() == 2) {
          viewModel.setSortType(3);
        } else {
          viewModel.setSortType(2);
        }
      }
    });
    defaultSortView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (viewModel.getSortType().getValue() != 1) {
          viewModel.setSortType(1);
        }
      }
    });


  }

  /**
   * Accepts null, which onNewIntent passes when the intent has no pageParams extra, and searches
   * only when the keyword is non-empty, using the stored source id.
   */
  public final void handlePageParams(PageParams2 pageParams) {
    if (null != pageParams) {
      String keyword = pageParams.getKeyWord();
      int sourceId = pageParams.getSourceId();
      if (!TextUtils.isEmpty(keyword)) {
        viewModel.search(sourceId, keyword);
      }
    }
  }

  /**
   * The listener only logs keyboard changes. The helper itself is registered in onStart and
   * unregistered in onStop.
   */
  public final void initKeyboardHelper() {
    keyboardHelper = new KeyboardUtils(rootContainer, new KeyboardUtils.KeyboardListener() {
      @Override
      public void onKeyboardChanged(boolean isKeyboardShow, int toParentTop) {
        Logger2.logTag("SearchNewActivity", "isKeyboardShow=" + isKeyboardShow + ",toParentTop=" + toParentTop);
      }

    });
  }

  /**
   * Connects the edit text to SearchController, which calls back into onSearchTextChanged and
   * onSearchSubmit, and makes this activity the title bar's click listener.
   */
  public final void initSearchBar() {
    SearchTitleActionBar b = this.titleBar;
    EditText editText = b.getCentenEditText();
    searchEditorHelper = new SearchController(this, editText, viewModel.historyWords, this);
    titleBar.setActionBarListener(this);
    // The hint is set to a fixed text whenever the default word changes, whatever its value.
    viewModel.defaultWord.observe(this, new Observer<GetPurchaseHotRecommendResult.Data.DefaultWord>() {
      @Override
      public void onChanged(GetPurchaseHotRecommendResult.Data.DefaultWord defaultWord) {
        //提示词汇
        editText.setHint("搜索菜品名称");
      }
    });


    GetPurchaseHotRecommendResult.Data.DefaultWord dw = new GetPurchaseHotRecommendResult.Data.DefaultWord();
    // This value is set after the observer above is attached, so the hint is applied once the
    // activity is started.
    dw.setWord(GlobalConfig.DEFAULT_WORD);
    dw.setApp_url(GlobalConfig.DEFAULT_APP_URL);
    viewModel.defaultWord.setValue(dw);

    // The keyboard's action key is set to search, and SearchEditorActionListener handles that key
    // through this activity.
    editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
    editText.setOnEditorActionListener(new SearchEditorActionListener(this));

    b.setLeftIconVisible(true);
    b.showRightText(true, "搜索");


    // Attaches the click handlers that call clickDeleteActionBarCallback,
    // clickRightActionBarCallback and clickLeftActionBarCallback.
    b.bindDeleteClick();
    b.bindRightClick();
    b.bindLeftClick();

  }

  /**
   * setContentView must come before the lookups, and initViewModel must come after them, because
   * its observers and listeners use these fields.
   */
  public final void initViews() {
    setContentView(R.layout.activity_search);
    titleBar = findViewById(R.id.action_bar);
    rootContainer = findViewById(R.id.container);
    filterContainer = findViewById(R.id.filter_result_container);
    filterGroup = findViewById(R.id.filter_group);
    defaultSortView = findViewById(R.id.default_sort_view);
    salesSortView = findViewById(R.id.sales_sort_view);
    stockView = findViewById(R.id.stock_view);
    appBarLayout = findViewById(R.id.app_bar);
    initViewModel();
  }

  /**
   * Shows the page with the given tag and hides the other one in a single transaction, and updates
   * the filter strip. If the tag has no fragment yet, it logs and returns without changing
   * currentFragment.
   */
  public final void switchFragment(String fragmentValue) {
    FragmentManager fragmentManager = this.getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    Fragment targetFragment = fragmentManager.findFragmentByTag(fragmentValue);
    if (targetFragment == null) {
      Logger2.logTag("SearchNewActivity", "targetFragment is null !!!never here!!!");
      return;
    }
    // Delete and right-click tracking check this field to tell whether the result page is showing.
    currentFragment = targetFragment;
    Fragment hideFragment = null;
    switch (fragmentValue) {
      case FRAGMENT_RESULT_TAG:
        hideFragment = fragmentManager.findFragmentByTag(FRAGMENT_SEARCH_VALUE_DEF_TAG);
        updateFilterVisibility(true);
        break;
      case FRAGMENT_SEARCH_VALUE_DEF_TAG:
        hideFragment = fragmentManager.findFragmentByTag(FRAGMENT_RESULT_TAG);
        updateFilterVisibility(false);
        break;
      default:
        Logger2.logTag("SearchNewActivity", "never here!!!");
        return;

    }
    transaction.show(targetFragment);
    if (hideFragment != null) {
      Logger2.logTag("SearchNewActivity", "hideFragment is " + fragmentValue);
      transaction.hide(hideFragment);
    }
    transaction.commit();
  }

  /**
   * The flag is passed straight to setKeyboardVisible, so true shows the keyboard and false hides
   * it.
   */
  public void hideKeyboard(boolean isShow) {
    KeyboardUtils.setKeyboardVisible(this, titleBar.getCentenEditText(), isShow);
  }

  /**
   * On the keyword page both filter views are hidden. On the result page they are hidden only if
   * currentTag already names the result page.
   */
  public void updateFilterVisibility(boolean isResultTab) {
    if (isResultTab) {
      if (currentTag.equals(FRAGMENT_RESULT_TAG)) {
        filterGroup.setVisibility(View.GONE);
        filterContainer.setVisibility(View.GONE);
      }

    } else {
      filterContainer.setVisibility(View.GONE);
      filterGroup.setVisibility(View.GONE);
    }
  }


  @Override
  public String toText(Editable editable) {
    return editable.toString();
  }

  @Override
  public void onSearchTextChanged(String historyText, String charSequence, boolean focus) {

    // With focus and text present, the cursor moves to the end of the text. Losing focus puts the
    // view model back into search mode 1.
    if (focus) {
      if (!TextUtils.isEmpty(charSequence)) {
        //设置输入光标
        titleBar.getCentenEditText().setSelection(charSequence.length());
      }

    } else {
      viewModel.setSearchMode(1);
    }

    TextView rightTextView = titleBar.findViewById(R.id.rightText);
    // Empty text grays the right label and hides the delete icon. Any text shows the delete icon
    // and turns the label green.
    if (TextUtils.isEmpty(charSequence)) {
      rightTextView.setTextColor(getResources().getColor(com.telbevik.android.cms.R.color.color_666666));
      titleBar.setDeleteIconVisible(false);
    } else {
      titleBar.setDeleteIconVisible(true);
      rightTextView.setTextColor(getResources().getColor(R.color.color_0DAF52));
    }
  }


  /**
   * The tracking event fires only while the result page is current. Hot words are then reloaded
   * and the bar returns to search mode.
   */
  @Override
  public void clickDeleteActionBarCallback(View view) {
    if (currentFragment != null && currentFragment instanceof SearchResultFragment) {
      TrackHelper.init();
      EventBuilder builder = TrackHelper.getTracker(currentFragment).createEventBuilder();
      builder.setEventKey("n.3461.7260.0");
      builder.send();
    }
    viewModel.loadHotWords();
    setActionBarSearchMode(true);

  }

  @Override
  public void clickLeftActionBarCallback(View view) {
    finish();
  }

  /**
   * The search is submitted before the tracking event, so the event goes to whichever page was
   * current before the search changed it.
   */
  @Override
  public void clickRightActionBarCallback(View view) {
    submitSearch();
    if (currentFragment != null && currentFragment instanceof SearchResultFragment) {
      TrackHelper.init();
      EventBuilder builder = TrackHelper.getTracker(currentFragment).createEventBuilder();
      builder.setEventKey("n.3461.7261.0");
      builder.send();
    }


  }

  /**
   * Uses the same page id, 3444, as the SearchRequest built in initViewModel.
   */
  @Override
  public PageInfo getPageInfo() {
    return new PageInfo(3444, "https://shop.example/search");
  }

  @Override
  public void onSearchSubmit() {
    submitSearch();
  }

  /**
   * Sets a white status bar, registers this activity with the app and the event bus, and adds both
   * pages before initViews runs, so switchFragment can later find them by tag.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarHelper.setStatusBarColor(SearchActivity.this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
    // Cleared again in onDestroy, along with the event bus registration.
    MainApp.getInstance().setSearchActivity(this);
    EventBus.register(this);
    SearchFragmentFactory factory = ServiceLocator.get(SearchFragmentFactory.class);
    resultFragment = factory.create();
    FragmentManager fragmentManager = this.getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(R.id.content_container, FragmentUtils.newInstance("搜索词页面", "SearchNewActivity"), FRAGMENT_SEARCH_VALUE_DEF_TAG);
    transaction.add(R.id.content_container, resultFragment, FRAGMENT_RESULT_TAG);
    transaction.commit();

    // Views and observers are set up only after the page transaction is committed.
    initViews();

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    searchEditorHelper.release();
    MainApp.getInstance().setSearchActivity(null);
    EventBus.unregister(this);
  }

  /**
   * A store change and a class change both reload the current results through refresh.
   */
  public void onEventMainThread(ChangeStoreEvent e) {
    viewModel.refresh();
  }

  public void onEventMainThread(ClassChangeEvent e) {
    viewModel.refresh();
  }

  /**
   * Runs after each layout of the title bar and hides the keyboard whenever the bar has no visible
   * area on screen.
   */
  public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver
      .OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      Rect rect = new Rect();
      boolean isSuccess = titleBar.getGlobalVisibleRect(rect);
      if (!isSuccess) {
        hideKeyboard(false);
      }
    }
  };

  /**
   * A relaunch that reaches this existing activity searches with the new parameters without
   * rebuilding the page.
   */
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    PageParams2 pageParams = (PageParams2) intent.getSerializableExtra("pageParams");
    handlePageParams(pageParams);
  }

  /**
   * Listeners are added here and removed in onStop, so they are active only while the activity is
   * started. keyboardHelper must already exist from onCreate.
   */
  @Override
  public void onStart() {
    super.onStart();
    keyboardHelper.register();
    titleBar.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  @Override
  public void onStop() {
    super.onStop();
    keyboardHelper.unregister();
    titleBar.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
  }

  /**
   * Carries the keyword and source id that handlePageParams uses to start a search.
   */
  public static class PageParams2 extends BaseParams.ActivityArgsHolder {
    private String keyWord;
    private int sourceId;


    /**
     * Defaults the source id to SourceType.OTHER.value.
     */
    public PageParams2(String from, String keyword) {
      this(from, keyword, SourceType.OTHER.value);
    }

    public PageParams2(String from, String keyword, int sourceId) {
      super(from);
      this.keyWord = keyword;
      this.sourceId = sourceId;
    }

    public String getKeyWord() {
      return this.keyWord;

    }

    public int getSourceId() {
      return sourceId;
    }

    public void setKeyWord(String keyWord) {
      this.keyWord = keyWord;
    }

    public void setSourceId(int sourceId) {
      this.sourceId = sourceId;
    }
  }

  /**
   * Each value is the source id passed to viewModel.search to say where a query came from.
   */
  public enum SourceType {
    HISTORY(1), HOT(2), FUZZY(3), GENERIC(4), MANUAL(5), DEFAULT(6), SPEECH(10), OTHER(10);
    public final int value;

    SourceType(int value) {

      this.value = value;
    }
  }


}
