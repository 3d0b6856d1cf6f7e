/*
 * Drives a store search screen: the user types a keyword or taps a history tag, sees matching
 * stores, and picks one to switch into. onCreate reads the user preferences, an activity-scoped
 * view model, the "from" and "currentCompanyId" extras and the cached company list, then binds
 * views, sets up the search bar and registers the LiveData observers, in that order. Keyword
 * changes swap the history panel and the suggestion list, and a tapped store leads to selectStore.
 * The result comes back through loginResult, which either saves the new session and opens home, or
 * clears user data and sends the user to log in.
 */
package com.telbevik.keycustomer.ui.store.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telbevik.keycustomer.ActionBarCallback;
import com.telbevik.keycustomer.AccountManager;
import com.telbevik.keycustomer.AlertDialogBuilder;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseListAdapter;
import com.telbevik.keycustomer.ChangeStoreEvent;
import com.telbevik.keycustomer.ColorUtils;
import com.telbevik.keycustomer.CompanyCache;
import com.telbevik.keycustomer.CompanyListAdapter;
import com.telbevik.keycustomer.CompanySearchViewModel;
import com.telbevik.keycustomer.DialogButton;
import com.telbevik.keycustomer.DialogHelper;
import com.telbevik.keycustomer.EventBuilder;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.GlobalConfig;
import com.telbevik.keycustomer.KeyboardUtils;
import com.telbevik.keycustomer.LogoutHelper;
import com.telbevik.keycustomer.MainApp;
import androidx.lifecycle.Observer;
import com.telbevik.keycustomer.PopTracker;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.SearchBarListener;
import com.telbevik.keycustomer.SearchController;
import com.telbevik.keycustomer.SearchEditorActionListener;
import com.telbevik.keycustomer.SearchStoreViewModelFactory;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.ServiceLocator2;
import com.telbevik.keycustomer.StartupEngine;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.ThreadPools;
import com.telbevik.keycustomer.TrackHelper;
import com.telbevik.keycustomer.TrackParams;
import com.telbevik.keycustomer.TagFlowParent;
import com.telbevik.keycustomer.ChangeCompanyResult;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.domain.CompanyInfo;
import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.router.main.IKeyCustomerMain;
import com.telbevik.keycustomer.ui.search.component.titlebar.SearchTitleActionBar;
import com.telbevik.keycustomer.ui.store.select.bean.Company;
import com.telbevik.keycustomer.ui.store.select.bean.CompanyInfoNew;
import com.telbevik.keycustomer.ui.store.select.bean.UserInfo;
import com.telbevik.keycustomer.view.widget.flow.TagFlowLayout;

import java.util.List;

/**
 * The activity is its own action bar listener, search bar listener and search controller callback.
 * Title bar clicks, text changes and editor search actions all come back into the methods near the
 * end of this class.
 */
public class SearchStoreActivity extends BaseActivity implements ActionBarCallback, SearchBarListener, SearchController.SearchCallback {

    public LinearLayout clearHistoryButton;
    public TextView emptyHintText;
    public LinearLayout historyContainer;
    public ListView resultList;
    public View emptyResultView;
    public TagFlowLayout historyTagLayout;
    public BaseListAdapter<Company> tagAdapter;
    public View suggestionPanel;
    public CompanyListAdapter companyAdapter;
    public String fromSource;
    public String currentCompanyId;
    public CompanySearchViewModel viewModel;
    /**
     * Every tracking event sent from this screen (clear history confirm, history tag click) is
     * built from this tracker.
     */
    public PopTracker pageConfig = new PopTracker(3444,"https://ka.store.example/search",false);
    public UserSp userSp;
    public SearchTitleActionBar searchActionBar;
    /**
     * After initSearchBar runs, searchActionBar and titleActionBar hold the same view.
     */
    public SearchTitleActionBar titleActionBar;
    public SearchController searchController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.color_0092f0, R.color.color_0092f0, false);
        setContentView(R.layout.key_activity_search_store);

        // userSp must be set here, before observers run, because the loginResult observer and
        // saveLoginInfo write through it.
        userSp = ServiceLocator2.get(MainApp.getInstance(), UserSp.class);
        viewModel = ViewModelProviders.of(this, SearchStoreViewModelFactory.getInstance()).get(CompanySearchViewModel.class);
        Intent intent = getIntent();
        // Both extras may be absent, leaving the fields null. A null fromSource means the confirm
        // dialog is shown, and a null or empty currentCompanyId means "switch" wording rather than
        // "return".
        if (intent != null) {
            fromSource = intent.getStringExtra("from");
            currentCompanyId = intent.getStringExtra("currentCompanyId");
        }
        List<Company> list = CompanyCache.companies;

        // Companies are only seeded when the cache already holds a list; otherwise the view model
        // starts without them.
        if (list != null) {
            viewModel.setCompanies(list);
        }

        // initViews must run first, because initSearchBar and observeViewModel dereference the
        // view fields it assigns.
        initViews();
        initSearchBar();
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller was created in initSearchBar and is released here once the activity is
        // torn down.
        searchController.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is a field so that the same instance is added in onStart and removed in
        // onStop. The keyboard check therefore only runs while the screen is visible.
        titleActionBar.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        titleActionBar.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * findViewById returns null for an id missing from key_activity_search_store, which would fail
     * later at first use of that field.
     */
    public final void initViews() {
        clearHistoryButton = findViewById(R.id.bottom_item_ll);
        emptyHintText = findViewById(R.id.tv_empty_search_results);
        historyContainer = findViewById(R.id.history_container);
        historyTagLayout = findViewById(R.id.tflt_flowlayout);
        resultList = findViewById(R.id.lv_company_list);
        suggestionPanel = findViewById(R.id.suggestion_container);
        emptyResultView = findViewById(R.id.empty_result_view);
        titleActionBar = findViewById(R.id.search_title_bar);
    }

    public final void initSearchBar() {
        searchActionBar = titleActionBar;
        EditText editText = searchActionBar.getCentenEditText();
        // The controller is handed the edit text, the view model's keyword data and this activity
        // as its SearchCallback. It lives until onDestroy.
        searchController = new SearchController(SearchStoreActivity.this, editText, viewModel.keyword, this);
        titleActionBar.setActionBarListener(this);
        // The search IME action on a plain text field gives the keyboard a search key. Its editor
        // action goes to a listener built around this activity.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchActionBar.setLeftIconVisible(true);
        searchActionBar.showRightText(true, "搜索");
        // These bind the title bar's delete, right and left buttons. With this activity set as the
        // action bar listener above, they land in the clickDelete/Right/Left callbacks below.
        searchActionBar.bindDeleteClick();
        searchActionBar.bindRightClick();
        searchActionBar.bindLeftClick();
        // The field takes focus and the window asks for a visible soft keyboard, so typing can
        // start as soon as the screen opens.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    public final void observeViewModel() {
        // LiveData delivers to this observer only once the activity is started. By then
        // initCompanyList has assigned companyAdapter, even though that happens after this
        // registration inside onCreate.
        viewModel.keyword.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String keyword) {
                // TextUtils.isEmpty treats null and "" alike, so a cleared keyword shows history.
                // INVISIBLE keeps the hidden panel's layout space.
                if (TextUtils.isEmpty(keyword)) {
                    historyContainer.setVisibility(View.VISIBLE);
                    suggestionPanel.setVisibility(View.INVISIBLE);
                } else {
                    suggestionPanel.setVisibility(View.VISIBLE);
                    historyContainer.setVisibility(View.INVISIBLE);
                }

                // The adapter filter runs on every keyword change, including an empty keyword.
                companyAdapter.filter(keyword);
            }
        });
        // Observers registered after this call still receive the loaded value, because LiveData
        // replays its latest value to new observers.
        viewModel.loadCompanies();
        initTagList();
        initCompanyList();
        // selectableItemBackgroundBorderless only exists from API 21, so older devices keep the
        // layout's default background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedArray ta = clearHistoryButton.getContext().getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.selectableItemBackgroundBorderless});
            clearHistoryButton.setClickable(true);
            clearHistoryButton.setFocusable(true);
            clearHistoryButton.setBackground(ta.getDrawable(0));
        }

        // Clearing history always asks first. Cancel only dismisses the dialog, while confirm
        // sends a tracking event and then clears history through the view model.
        clearHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.create(SearchStoreActivity.this);
                builder.setMessageRes(R.string.key_is_cancel_history_search);
                builder.addButton(new DialogButton().setText(SearchStoreActivity.this.getString(R.string.key_cancel))
                        .setTextColor(ColorUtils.getColor(view.getContext(), com.telbevik.android.cms.R.color.color_666666)).setOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }));

                builder.addButton(new DialogButton().setText(SearchStoreActivity.this.getString(R.string.key_confirm)).setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBuilder eventBuilder = SearchStoreActivity.this.pageConfig.newEvent();
                        eventBuilder.setEventKey("n.3444.6886.0");
                        eventBuilder.send();
                        SearchStoreActivity.this.viewModel.clearHistory();
                    }
                }));

                builder.build().show();
            }
        });
    }

    /**
     * 搜素当前字段
     */
    public final void searchCurrentKeyword() {
        // The keyword is read from the view model rather than the edit text. Both the right text
        // button and the editor search action come through here.
        String keyword = getSearchKeyword();
        viewModel.search(keyword);
    }

    /**
     * 显示结果列表
     */
    public final void showCompanyList(List<Company> companies) {
        // A null or empty list hides the tag area and shows the empty hint. Otherwise the tags are
        // replaced with the new list and redrawn before being shown.
        if (companies != null && companies.size() > 0) {
            tagAdapter.setItems(companies);
            tagAdapter.notifyChanged();
            setResultVisible(true);
        } else {
            setResultVisible(false);
        }
    }

    public final void initCompanyList() {
        // The adapter starts with no data. The companyList observer fills it.
        companyAdapter = new CompanyListAdapter(null, this);
        resultList.setAdapter(companyAdapter);

        viewModel.companyList.observe(this, new Observer<List<Company>>() {
            @Override
            public void onChanged(List<Company> companyList) {
                // Data is set before the visibility switch. An empty or null list shows
                // emptyResultView in place of the list, e.g. zero matches leaves the list
                // INVISIBLE.
                companyAdapter.setData(companyList);

                if (companyList == null || companyList.size() == 0) {
                    emptyResultView.setVisibility(View.VISIBLE);
                    resultList.setVisibility(View.INVISIBLE);
                } else {
                    resultList.setVisibility(View.VISIBLE);
                    emptyResultView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // A null result clears user data and forces a new login.
        viewModel.loginResult.observe(this, new Observer<ChangeCompanyResult>() {
            @Override
            public void onChanged(ChangeCompanyResult loginResp) {
                if (loginResp != null) {
                    // Success needs ret 1, data and USER_INFO together. For example, ret 1 with
                    // data but no USER_INFO falls to the last branch and forces a new login, the
                    // same as an unknown ret.
                    if (loginResp.getRet() == 1 && loginResp.getData() != null && loginResp.getData().getUSER_INFO() != null) {
                        UserInfo userInfo = loginResp.getData().getUSER_INFO();
                        CompanyInfoNew company = loginResp.getData().getCOMPANY_INFO();
                        // Tickets and business scope are stored before the company check, so they
                        // are kept even when the company is missing and the switch fails.
                        userSp.tickets().set(userInfo.getTickets());
                        userSp.businessScope().set(userInfo.getBusiness_scope());

                        if (company != null) {
                            GlobalConfig.mcGray = loginResp.getData().getMC_GRAY();
                            saveLoginInfo(userInfo, company);
                        } else {
                            showMessage("选择门店失败");
                        }
                    } else if (loginResp.getRet() == 0 && loginResp.getError() != null) {
                        // ret 0 only goes to handleError when an error object is present. ret 0
                        // without one is treated as bad server data.
                        handleError(loginResp.getError());
                    } else {
                        DialogHelper.showToastText("服务端返回错误数据！");
                        LogoutHelper.clearUserData(true);
                        loginAgain();
                    }
                } else {
                    LogoutHelper.clearUserData(true);
                    loginAgain();
                }

            }
        });

        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // History is recorded for any tapped store with a name, before the status check.
                // Unavailable stores are therefore recorded too.
                final Company selectedCompany = companyAdapter.getItem(position);
                if (selectedCompany != null) {
                    if (!TextUtils.isEmpty(selectedCompany.getName())) {
                        viewModel.addHistory(selectedCompany.getName());
                    }
                    // Only store_status "1" can be entered; any other value, including null, shows
                    // the unavailable dialog.
                    if ("1".equals(selectedCompany.getStore_status())) {
                        boolean back = false;
                        // back is true only when the current id is non-empty and equals the tapped
                        // store_id. For example, current "12" and store "12" give the "return"
                        // wording.
                        if (!TextUtils.isEmpty(currentCompanyId)) {
                            back = currentCompanyId.equals(selectedCompany.getStore_id());
                        }
                        showSwitchStoreDialog(selectedCompany, back);
                    } else {
                        showStoreUnavailableDialog();
                    }

                }
            }
        });
    }

    public final void initTagList() {
        // Same as the keyword observer: delivery waits until the activity starts, so tagAdapter is
        // assigned before showCompanyList first uses it.
        viewModel.getCompanyLiveData().observe(this, new Observer<List<Company>>() {
            @Override
            public void onChanged(List<Company> companies) {
                showCompanyList(companies);
            }
        });

        tagAdapter = new BaseListAdapter<Company>() {
            @Override
            public View createItemView(TagFlowParent parent, int position, Company company) {
                // Each tag is inflated fresh for its position, shown on a single line with an end
                // ellipsis.
                View view = View.inflate(parent.getContext(), R.layout.key_search_item_text_item, null);
                TextView mTextView = view.findViewById(R.id.tv_tips);
                mTextView.setText(company.getName());
                //末尾省略号显示
                mTextView.setEllipsize(TextUtils.TruncateAt.END);
                //单行
                mTextView.setSingleLine(true);
                // The tag background is only tinted when the layout supplies one.
                LinearLayout ll_tipslayout = view.findViewById(R.id.ll_tipslayout);
                Drawable drawable = ll_tipslayout.getBackground();
                if (drawable != null) {
                    ((GradientDrawable) drawable).setColor(Color.parseColor("#F6F6F6"));
                }
                mTextView.setTextColor(Color.parseColor("#333333"));

                return view;
            }
        };
        historyTagLayout.setAdapter(tagAdapter);
        //设置TagFlowLayout 点击事件监听
        historyTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            // A tag tap sends a tracking event carrying the tag name as "searchword", then
            // searches that name. Returning true marks the tap as handled.
            @Override
            public boolean onTagClick(View view, int position, TagFlowParent parent) {
                String searhWord = tagAdapter.getItem(position).getName();
                EventBuilder eventBuilder = SearchStoreActivity.this.pageConfig.newEvent();
                eventBuilder.setEventKey("n.3444.6167.0");
                TrackParams param = new TrackParams();
                param.put("searchword",searhWord);
                eventBuilder.setToPage(param);
                eventBuilder.send();
                viewModel.search(searhWord);
                return true;
            }
        });

    }

    /**
     * true shows the "搜索" right text with the left icon, while false shows "取消" and hides the left
     * icon.
     */
    public final void setSearchMode(boolean flag) {
        if (flag) {
            titleActionBar.showRightText(true, "搜索");
            titleActionBar.setLeftIconVisible(true);
        } else {
            titleActionBar.showRightText(true, "取消");
            titleActionBar.setLeftIconVisible(false);
        }
    }

    /**
     * The error message is always shown as a toast. Only the two listed codes also clear user data
     * and force a new login.
     */
    public final void handleError(com.telbevik.keycustomer.domain.Error error) {
        DialogHelper.showToastText(error.getMsg());
        if (error.getCode() == 1012001 || error.getCode() == 1012002) {
            LogoutHelper.clearUserData(true);
            loginAgain();
        }
    }

    public String getSearchKeyword() {
        return viewModel.getKeyword();
    }

    /**
     * finish runs right after starting login, so this screen is gone once the user's data has been
     * cleared.
     */
    public final void loginAgain() {
        ServiceLocator.get(IKeyCustomerLogin.class).login();
        finish();
    }

    /**
     * The preference writes run on the shared executor, while the rest runs on the caller's
     * thread. The phone is stored as both latestPhone and accountNum, and tickets as utoken. The
     * caller thread then sets startup company info, refreshes the account, posts ChangeStoreEvent,
     * restarts and flushes the tracker, and finally opens home and closes this screen.
     */
    public final void saveLoginInfo(UserInfo userInfo, final CompanyInfoNew company) {
        ThreadPools.executor.submit(new Runnable() {
            @Override
            public void run() {
                userSp.latestPhone().set(userInfo.getPhone());
                userSp.accountNum().set(userInfo.getPhone());
                userSp.utoken().set(userInfo.getTickets());
                userSp.token().set(userInfo.getToken());
                userSp.isLogined().set(true);
                userSp.passportId().set(userInfo.getPassport_id());
                userSp.areaId().set(company.getSale_area_id());
                userSp.cityId().set(company.getCity_id());
                userSp.companyId().set(company.getCompany_id());
                userSp.companyName().set(company.getCompany_name());

            }
        });
        StartupEngine.getInstance().setCompanyInfo(new CompanyInfo(company.getAddress(),
                company.getCity_id(), company.getCity_name(), company.getCompany_id(),
                company.getCompany_name(), company.getExpect_period(), company.getStatus(),
                userInfo.getPassport_id(), userInfo.getPhone(), 0, company.getCurrent_store_pic()));

        AccountManager.getInstance().updateUser(null);
        EventBus.post(new ChangeStoreEvent());
        TrackHelper.initTracker();
        TrackHelper.flushTracker();

        ServiceLocator.get(IKeyCustomerMain.class).home();
        finish();
    }

    /**
     * 切换门店对话框
     */

    public final void showSwitchStoreDialog(final Company selectedCompany, boolean isReturn) {
        // A null company does nothing.
        if (selectedCompany != null) {
            // With fromSource "1" the store is selected at once. Any other value asks first.
            if ("1".equals(fromSource)) {
                //直接选择门店
                viewModel.selectStore(selectedCompany.getStore_id());
            } else {
                //显示切换确认对话框
                String desc = isReturn ? "确定回到【" + selectedCompany.getName() + "】?"
                        : "确定切换到【" + selectedCompany.getName() + "】?";

                // For a store named "A" with isReturn false, the message reads "确定切换到【A】?". Either
                // way, the outcome of selectStore arrives through the loginResult observer.
                AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.create(this);
                builder.setTitle("切换门店");
                builder.setMessage(desc);

                builder.addButton(new DialogButton()
                        .setText(getString(R.string.key_cancel))
                        .setTextColor(ColorUtils.getColor(this, com.telbevik.android.cms.R.color.color_666666))
                        .setOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }));

                builder.addButton(new DialogButton().setText(getString(R.string.key_confirm))
                        .setOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                viewModel.selectStore(selectedCompany.getStore_id());
                            }
                        }));
                builder.build().show();
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden side gives its space to the other: either the tag
     * area and clear button, or the empty hint alone.
     */
    public final void setResultVisible(boolean show) {
        if (show) {
            emptyHintText.setVisibility(View.GONE);
            historyTagLayout.setVisibility(View.VISIBLE);
            clearHistoryButton.setVisibility(View.VISIBLE);
            historyContainer.setVisibility(View.VISIBLE);
        } else {
            emptyHintText.setVisibility(View.VISIBLE);
            historyTagLayout.setVisibility(View.GONE);
            clearHistoryButton.setVisibility(View.GONE);
            historyContainer.setVisibility(View.GONE);
        }
    }


    public void toggleKeyboard(boolean open) {
        // Always acts on the title bar's edit text.
        KeyboardUtils.setKeyboardVisible(this, titleActionBar.getCentenEditText(), open);
    }

    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener
            = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            // getGlobalVisibleRect returns false when no part of the title bar is on screen. On
            // such a layout pass the keyboard is hidden.
            boolean visible = titleActionBar.getGlobalVisibleRect(r);
            if (!visible) {
                // 搜索栏不可见时收起键盘
                toggleKeyboard(false);
            }
        }
    };

    @Override
    public void clickLeftActionBarCallback(View view) {
        finish();
    }

    @Override
    public void clickRightActionBarCallback(View view) {
        searchCurrentKeyword();
    }

    @Override
    public void clickDeleteActionBarCallback(View view) {
        // The keyword is cleared first, then the bar goes back to search mode.
        viewModel.clearKeyword();
        setSearchMode(true);
    }

    @Override
    public void onSearchTextChanged(String oldText, String text, boolean changed) {
        // Only a real change with text moves the cursor to the end. For example, "ab" puts the
        // selection at 2.
        if (changed && !TextUtils.isEmpty(text)) {
            titleActionBar.getCentenEditText().setSelection(text.length());
        }

        TextView textView = titleActionBar.getCentenRightTextView();

        // An empty field greys the right text and hides the delete icon. Any text turns the right
        // text white and shows the icon.
        if (TextUtils.isEmpty(text)) {
            textView.setTextColor(getResources().getColor(com.telbevik.android.cms.R.color.color_666666));
            titleActionBar.setDeleteIconVisible(false);
        } else {
            titleActionBar.setDeleteIconVisible(true);
            textView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public String editableToString(Editable editable) {
        return editable.toString();
    }

    @Override
    public void onEditorSearch() {
        searchCurrentKeyword();
    }

    @Override
    public String getSearchText() {
        // Returns the text held in the view model's search state, not the edit text contents.
        return viewModel.getSearchState().getText();
    }

    public final void showStoreUnavailableDialog() {
        // A single button only dismisses the dialog. The user stays on the list to pick another
        // store.
        AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.create(this);
        builder.setTitle("该门店不可登录，请选择其他门店");

        builder.addButton(new DialogButton()
                .setText("确定")
                .setTextColor(ColorUtils.getColor(this, com.telbevik.android.cms.R.color.color_666666))
                .setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }));
        builder.build().show();
    }
}
