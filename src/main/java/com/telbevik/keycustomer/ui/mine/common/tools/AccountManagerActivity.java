/*
 * Drives the settings screen. It wires the header and every row to one onClick dispatcher, shows
 * and clears the on-disk cache size, loads server-provided personal tags into rows, and handles
 * logout. onCreate sets the layout, then runs initView, which registers for EventBus and binds
 * views through findCachedView, and then starts the tag request. Cache clearing runs on a worker
 * thread and posts its view updates back to the UI thread, and TagCardState.cacheCleared records
 * the cleared state. Network replies reach the screen through the static helpers
 * onPersonalTagsLoaded and showLogoutError.
 */
package com.telbevik.keycustomer.ui.mine.common.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.android.cms.utils.SchemeUrlUtil;
import com.telbevik.keycustomer.AlertDialogBuilder;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.BaseBuilder;
import com.telbevik.keycustomer.CacheCleaner;
import com.telbevik.keycustomer.ClassChangeEvent;
import com.telbevik.keycustomer.CompanyChangeResult;
import com.telbevik.keycustomer.DensityUtils;
import com.telbevik.keycustomer.DialogButton;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.ImageLoader2;
import kotlin.jvm.internal.Intrinsics;
import com.telbevik.keycustomer.LogoutHelper;
import com.telbevik.keycustomer.Logger2;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.RequestCallback2;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.StatusBarHelper;
import kotlin.jvm.internal.StringCompanionObject;
import com.telbevik.keycustomer.TagCardState;
import com.telbevik.keycustomer.UpgradeManager;
import com.telbevik.keycustomer.UpgradeUserInfo;
import com.telbevik.keycustomer.UrlMap;
import com.telbevik.keycustomer.UserApiClient;
import com.telbevik.keycustomer.bean.PersonalTagBean;
import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.MCRouterInjectorKt;
import com.telbevik.keycustomer.router.account.IKeyCustomerAccountManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AccountManagerActivity extends BaseActivity<BaseParams.ActivityArgsHolder> implements View.OnClickListener {

    /**
     * Total bytes of the internal cache directory plus, when external storage is mounted, the
     * external one. calculateCacheSize sets it before the value is shown on the cache row.
     */
    public long cacheSize;
    /**
     * Created on first use by findCachedView and keyed by view id. A null lookup result is stored
     * too, but it is looked up again on the next call because get returns null for it.
     */
    public HashMap viewCache;

    /**
     * Runs the deletions on a new thread, keeping the UI thread free. The image loader's disk
     * cache is cleared first, then the app's internal and external cache folders, and only then is
     * onCacheCleared reached from this worker thread.
     */
    public final void clearCache() {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                ImageLoader2.get(AccountManagerActivity.this).clearDiskCache();
                CacheCleaner.cleanInternalCache(AccountManagerActivity.this.getApplicationContext());
                CacheCleaner.cleanExternalCache(AccountManagerActivity.this.getApplicationContext());
                AccountManagerActivity.notifyCacheCleared(AccountManagerActivity.this);
            }
        }).start();
    }

    public static final void notifyCacheCleared(AccountManagerActivity activity) {
        activity.onCacheCleared();
    }

    /**
     * Every view change is posted to the UI thread, because this runs on clearCache's worker
     * thread and Android views may only be touched on the UI thread. It toasts success, drops the
     * image loader's memory cache, hides the spinner shown by the cache row's click, replaces the
     * size text with the no-cache message and sets the shared cleared flag.
     */
    public final void onCacheCleared() {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AccountManagerActivity.this.showToast(AccountManagerActivity.this.getString(R.string.clear_cache_success));
                ImageLoader2.get(AccountManagerActivity.this).clearMemory();
                ProgressBar progressBar = (ProgressBar) findCachedView(R.id.pbClean);
                // A missing view throws a NullPointerException instead of skipping the update; the
                // same pattern guards the other single-view updates in this class.
                if (progressBar == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                progressBar.setVisibility(View.INVISIBLE);
                TextView textView = (TextView) findCachedView(R.id.tvSettingCache);
                if (textView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                textView.setText(R.string.clear_cache_success_do_not_need);
                TagCardState.cacheCleared = true;
            }
        });
    }

    /**
     * Builds a two-button confirm dialog. The confirm button dismisses the dialog and then starts
     * logout through onLogoutConfirmed, while the cancel button uses the shared
     * DismissClickListener and only closes the dialog. Buttons are added confirm first, then
     * cancel.
     */
    public final void showLogoutDialog() {
        AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.create(this);
        builder.setTitle(R.string.dialog_logout_title);
        builder.setMessage(R.string.dialog_logout_whether_to_leave_company);
        BaseBuilder<DialogButton> positiveBuilder = new DialogButton();
        positiveBuilder.setText(getResources().getText(R.string.dialog_logout_confirm));
        DialogButton positiveButton = (DialogButton) positiveBuilder;
        positiveButton.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                AccountManagerActivity.onLogoutConfirmed(AccountManagerActivity.this);
            }
        });
        builder.addButton(positiveButton);
        BaseBuilder<DialogButton> negativeBuilder = new DialogButton();
        negativeBuilder.setText(getResources().getText(R.string.dialog_logout_cancel));
        DialogButton negativeButton1 = (DialogButton) negativeBuilder;
        negativeButton1.setOnClickListener(DismissClickListener.INSTANCE);
        builder.addButton(negativeButton1);
        builder.show();
    }

    public static final void onLogoutConfirmed(AccountManagerActivity activity) {
        activity.logout();
    }

    /**
     * Sums the lengths of all files under a directory, recursing into subdirectories. A null
     * directory adds 0, and so does one whose listing fails (listFiles returns null) or one that
     * is empty. Example: a folder holding a 100-byte file and a subfolder with a 50-byte file
     * returns 150.
     */
    public final long getDirSize(File file) {
        long totalSize = 0;
        if (file != null) {
            File[] files = file.listFiles();
            boolean isEmpty = false;
            if (files != null) {
                if (files.length == 0) {
                    isEmpty = true;
                }
                // isEmpty ^ true is the negation of isEmpty, so the loop runs only for a non-empty
                // listing.
                if (isEmpty ^ true) {
                    for (int i = 0; i < files.length; i++) {
                        Intrinsics.checkExpressionValueIsNotNull(files[i], "fileList[i]");
                        if (files[i].isDirectory()) {
                            totalSize += getDirSize(files[i]);
                        } else {
                            totalSize += files[i].length();
                        }
                    }
                }
            }
        }
        return totalSize;
    }

    /**
     * Runs on the caller's thread, which is the UI thread when called from initView. The external
     * cache is added only when the storage state equals "mounted" (Environment.MEDIA_MOUNTED). The
     * total is stored in cacheSize before showCacheSize posts the text.
     */
    public final void calculateCacheSize(Context context) {
        cacheSize = getDirSize(context.getCacheDir());
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            File externalCacheDir = context.getExternalCacheDir();
            cacheSize += getDirSize(externalCacheDir);
        }
        showCacheSize(cacheSize);
    }

    /**
     * Sends the logout request behind a loading indicator, and every reply path hides the
     * indicator first. A ret of 1 calls LogoutHelper.logoutAndRelogin(true, this) and finishes
     * this page. A ret of 0 with an error object shows the server message when it is non-empty.
     * Any other reply, including null, and any failed request show the default toast through
     * showLogoutError.
     */
    public final void logout() {
        showLoading();
        new UserApiClient().requestLogout(new RequestCallback2<CompanyChangeResult>() {
            @Override
            public void onRequestOk(CompanyChangeResult companyChangeResult) {
                AccountManagerActivity.this.hideLoading();
                if (companyChangeResult != null && companyChangeResult.getRet() == 1) {
                    LogoutHelper.logoutAndRelogin(true, AccountManagerActivity.this);
                    AccountManagerActivity.this.finish();
                } else if (companyChangeResult != null && companyChangeResult.getRet() == 0 && companyChangeResult.getError() != null) {
                    com.telbevik.keycustomer.domain.Error error = companyChangeResult.getError();
                    Intrinsics.checkExpressionValueIsNotNull(error, "response.error");
                    if (!TextUtils.isEmpty(error.getMsg())) {
                        AccountManagerActivity.this.showToast(companyChangeResult.getError().getMsg());
                    } else {
                        showLogoutError(AccountManagerActivity.this);
                    }
                } else {
                    showLogoutError(AccountManagerActivity.this);
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                Intrinsics.checkParameterIsNotNull(throwable, "t");
                AccountManagerActivity.this.hideLoading();
                showLogoutError(AccountManagerActivity.this);
            }
        });
    }

    /**
     * Requests the tag groups for this screen. Only a reply with ret 1 renders rows, through
     * onPersonalTagsLoaded. Any other reply just hides the loader and leaves the section as it
     * was, while a failed request shows the same default toast as a failed logout.
     */
    public final void loadPersonalTags() {
        showLoading();
        new UserApiClient().requestPersonalTags(new RequestCallback2<PersonalTagBean>() {
            @Override
            public void onRequestOk(PersonalTagBean personalTagBean) {
                AccountManagerActivity.this.hideLoading();
                if (personalTagBean != null && personalTagBean.getRet() == 1) {
                    AccountManagerActivity.onPersonalTagsLoaded(AccountManagerActivity.this, personalTagBean);
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                AccountManagerActivity.this.hideLoading();
                showLogoutError(AccountManagerActivity.this);
            }
        });
    }

    /**
     * Opens the separate logout page. Unlike the tvExit row, this path shows no dialog and does
     * not call logout.
     */
    public final void openLogoutPage() {
        LogOutActivity.Launcher.instance.start(this);
    }

    /**
     * Requires setContentView to have run, since every lookup goes through findCachedView. It
     * registers for EventBus here, matched by the unregister in onDestroy. It then sets the header
     * texts, routes every row and button to this activity's onClick, fills the cache and version
     * texts and hides the debug panel.
     */
    public final void initView() {
        EventBus.register(this);
        // The shared cleared flag is reset just before the check below reads it, so the cache size
        // is computed each time the screen opens.
        TagCardState.cacheCleared = false;
        // The header is looked up three times through findCachedView, so only the first call
        // reaches findViewById; its child views are then found by id inside it.
        View headerView = findCachedView(R.id.alhHeader);
        Intrinsics.checkExpressionValueIsNotNull(headerView, "alhHeader");
        TextView textView = headerView.findViewById(R.id.tv_head_center);
        Intrinsics.checkExpressionValueIsNotNull(textView, "alhHeader.tv_head_center");
        textView.setText("设置");
        View headerView2 = findCachedView(R.id.alhHeader);
        Intrinsics.checkExpressionValueIsNotNull(headerView2, "alhHeader");
        TextView textView2 = headerView2.findViewById(R.id.tv_head_right);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "alhHeader.tv_head_right");
        textView2.setText("");
        View headerView3 = findCachedView(R.id.alhHeader);
        Intrinsics.checkExpressionValueIsNotNull(headerView3, "alhHeader");
        headerView3.findViewById(R.id.iv_head_left).setOnClickListener(this);
        RelativeLayout rlSettingUpdate = (RelativeLayout) findCachedView(R.id.rlSettingUpdate);
        rlSettingUpdate.setOnClickListener(this);
        RelativeLayout rlSettingCache = (RelativeLayout) findCachedView(R.id.rlSettingCache);
        rlSettingCache.setOnClickListener(this);
        RelativeLayout rlCancelAccount = (RelativeLayout) findCachedView(R.id.rlCancelAccountManager);
        rlCancelAccount.setOnClickListener(this);
        RelativeLayout rlPermission = (RelativeLayout) findCachedView(R.id.rlPermissionAccountManager);
        rlPermission.setOnClickListener(this);
        RelativeLayout rlSetting = (RelativeLayout) findCachedView(R.id.rlSettingAccountManager);
        rlSetting.setOnClickListener(this);
        TextView tvExit = (TextView) findCachedView(R.id.tvExit);
        tvExit.setOnClickListener(this);
        TextView tvLogout = (TextView) findCachedView(R.id.tvLogOut);
        tvLogout.setOnClickListener(this);
        Button changeEnv = (Button) findCachedView(R.id.changeEnv);
        changeEnv.setOnClickListener(this);

        if (!TagCardState.cacheCleared) {
            Context applicationContext = getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
            calculateCacheSize(applicationContext);
        } else {
            TextView textView3 = (TextView) findCachedView(R.id.tvSettingCache);
            if (textView3 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            textView3.setText(R.string.clear_cache_success_do_not_need);
        }

        Logger2.debug("flavor: product," + "versionName: " + DensityUtils.getVersionName(this));

        TextView tvVersion = (TextView) findCachedView(R.id.tvVersionName);
        if (tvVersion == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The version row shows the version name with a leading "V".
        tvVersion.setText("V" + DensityUtils.getVersionName(this));
        TextView textView5 = (TextView) findCachedView(R.id.tvUpdateVersionName);
        if (textView5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Here the version resource gets only the version name, whereas the about screen also
        // passes a flavor label.
        textView5.setText(getString(R.string.mc_version_name_verison, DensityUtils.getVersionName(this)));
        LinearLayout debugView = (LinearLayout) findCachedView(R.id.debugView);
        if (debugView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The debug panel is hidden unconditionally on this screen.
        debugView.setVisibility(View.GONE);
    }

    /**
     * Builds the row text as the current-cache label followed by Formatter.formatFileSize's
     * human-readable form of the byte count. The text is posted with runOnUiThread, so the update
     * lands on the UI thread whichever thread computed the size.
     */
    public final void showCacheSize(final long size) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                TextView tvSettingCache = (TextView) AccountManagerActivity.this.findCachedView(R.id.tvSettingCache);
                if (tvSettingCache == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                StringCompanionObject helper = StringCompanionObject.INSTANCE;
                Locale locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                String format = String.format(locale, "%s%s", Arrays.copyOf(new Object[]{AccountManagerActivity.this.getString(R.string.current_cache_size), Formatter.formatFileSize(AccountManagerActivity.this, size)}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                tvSettingCache.setText(format);
            }
        });
    }

    /**
     * Rebuilds the tag section from the reply. A null reply, or a null or empty data list, does
     * nothing, so the section keeps its earlier state. Otherwise the section is made visible and
     * emptied first, so repeated loads do not stack rows. Each data group then becomes a vertical
     * LinearLayout holding one inflated row per tag.
     */
    public final void showPersonalTags(PersonalTagBean personalTagBean) {
        if ((personalTagBean != null ? (List) personalTagBean.getData() : null) != null && personalTagBean.getData().size() > 0) {
            LinearLayout settingLayout = (LinearLayout) findCachedView(R.id.settingLayout);
            Intrinsics.checkExpressionValueIsNotNull(settingLayout, "settingLayout");
            settingLayout.setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedView(R.id.settingLayout)).removeAllViews();
            Iterable dataList = (List) personalTagBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(dataList, "personalTagBean.data");

            Iterator dataIterator = dataList.iterator();
            while (dataIterator.hasNext()) {
                PersonalTagBean.DataDTO dataDTO = (PersonalTagBean.DataDTO) dataIterator.next();
                // The same params object is shared by every group and item.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setLayoutParams(params);
                ((LinearLayout) findCachedView(R.id.settingLayout)).addView(linearLayout);
                Intrinsics.checkExpressionValueIsNotNull(dataDTO, "it");
                Iterable personalTags = dataDTO.getPersonalTag();
                if (personalTags != null) {
                    Iterator tagIterator = personalTags.iterator();
                    while (tagIterator.hasNext()) {
                        PersonalTagBean.DataDTO.PersonalTagDTO personalTagDTO = (PersonalTagBean.DataDTO.PersonalTagDTO) tagIterator.next();
                        Intrinsics.checkExpressionValueIsNotNull(personalTagDTO, "personalTag");
                        // Tags with a null or empty name get no row. For example, a group of three
                        // tags where one has an empty name yields two rows, and a group whose tag
                        // list is null stays an empty container.
                        if (MCRouterInjectorKt.isNotNullNorEmpty(personalTagDTO.getName())) {
                            View view = LayoutInflater.from(this).inflate(R.layout.mc_setting_tag_item, (ViewGroup) null);
                            RelativeLayout rlItemView = view.findViewById(R.id.settingItemLayout);
                            TextView settingContent = view.findViewById(R.id.settingContent);
                            TextView downLoadBtn = view.findViewById(R.id.downLoadBtn);
                            Intrinsics.checkExpressionValueIsNotNull(view, "view");
                            view.setLayoutParams(params);
                            linearLayout.addView(view);
                            Intrinsics.checkExpressionValueIsNotNull(settingContent, "settingContent");
                            settingContent.setText(personalTagDTO.getName());
                            String linkUrl = personalTagDTO.getAppUrl();
                            String downloadUrl = personalTagDTO.getDownLoadUrl();
                            // The row listener is set even when the app URL is empty; in that case
                            // AppLinkClickListener ignores the click.
                            rlItemView.setOnClickListener(new AppLinkClickListener(linkUrl, personalTagDTO));
                            // The download button is shown and wired only for a non-empty download
                            // URL; otherwise GONE removes it from the layout.
                            if (MCRouterInjectorKt.isNotNullNorEmpty(downloadUrl)) {
                                Intrinsics.checkExpressionValueIsNotNull(downLoadBtn, "downLoadBtn");
                                downLoadBtn.setVisibility(View.VISIBLE);
                                downLoadBtn.setOnClickListener(new DownloadClickListener(personalTagDTO, downloadUrl));
                            } else {
                                Intrinsics.checkExpressionValueIsNotNull(downLoadBtn, "downLoadBtn");
                                downLoadBtn.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The base class handles back first, then closePage runs, just as for the header back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closePage();
    }

    /**
     * Dispatches every click registered in initView by view id, getting the router and
     * account-manager services from ServiceLocator. In the two navigation cases, a missing router
     * throws a NullPointerException that the surrounding catch logs, so the tap does nothing. In
     * the changeEnv and permission cases, that exception is not caught.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        switch (v.getId()) {
            case R.id.iv_head_left:
                closePage();
                break;
            case R.id.rlCancelAccountManager:
                try {
                    IKeyCustomerRouterCenter instance = ServiceLocator.getService(IKeyCustomerRouterCenter.class);
                    if (instance != null) {
                        instance.navigateWithUrl(UrlMap.cancelAccountUrl);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } catch (Exception e) {
                    Logger2.error(e);
                }
                break;
            case R.id.rlSettingAccountManager:
                try {
                    IKeyCustomerRouterCenter instance2 = ServiceLocator.getService(IKeyCustomerRouterCenter.class);
                    if (instance2 != null) {
                        // The account-settings URL is composed with an empty parameter map before
                        // navigation.
                        instance2.navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.accountSettingUrl, new HashMap<String, String>()));
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } catch (Exception e2) {
                    Logger2.error(e2);
                }
                break;
            case R.id.rlSettingUpdate:
                UpgradeManager upgradeManager = UpgradeManager.Companion.getInstance();
                MainApp instance4 = MainApp.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(instance4, "MainApp.getInstance()");
                UserSp userPrefs = instance4.getUserPrefs();
                Intrinsics.checkExpressionValueIsNotNull(userPrefs, "MainApp.getInstance().userPrefs");
                // The upgrade manager is initialised with this activity before checkUpgrade
                // receives user info built from the app's user prefs, the package name and true.
                upgradeManager.init(this, null);
                upgradeManager.checkUpgrade(this, new UpgradeUserInfo(userPrefs), "com.telbevik.keycustomer", true);
                break;
            case R.id.rlSettingCache:
                // The spinner is shown before the background clear starts; onCacheCleared hides it
                // again.
                ProgressBar progressBar2 = (ProgressBar) findCachedView(R.id.pbClean);
                if (progressBar2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                progressBar2.setVisibility(View.VISIBLE);
                clearCache();
                break;
            case R.id.tvLogOut:
                openLogoutPage();
                break;
            case R.id.changeEnv:
                IKeyCustomerAccountManager instance3 = ServiceLocator.getService(IKeyCustomerAccountManager.class);
                if (instance3 != null) {
                    instance3.checkNet();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // finish runs only after checkNet returns.
                finish();
                break;
            case R.id.tvExit:
                showLogoutDialog();
                break;
            case R.id.rlPermissionAccountManager:
                IKeyCustomerAccountManager accountManager = ServiceLocator.getService(IKeyCustomerAccountManager.class);
                if (accountManager != null) {
                    accountManager.privacyManagement();
                    return;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            default:
        }
    }

    /**
     * The status bar is colored before the layout is set. initView must follow setContentView, and
     * the tag request starts last, once the views it fills are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.common_bg_color, R.color.common_bg_color, false);
        setContentView(R.layout.mc_activity_setting);
        initView();
        loadPersonalTags();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, matching the register call in initView.
        super.onDestroy();
        EventBus.unregister(this);
    }

    /**
     * EventBus handler: any ClassChangeEvent closes this screen.
     */
    public final void onEventMainThread(ClassChangeEvent event) {
        finish();
    }

    // Looks up a view by id once and caches it for later calls
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Static forwarder used by the tag request callback to render the reply.
     */
    public static final void onPersonalTagsLoaded(AccountManagerActivity activity, PersonalTagBean personalTagBean) {
        activity.showPersonalTags(personalTagBean);
    }

    /**
     * A failed logout or tag request shows the base class's default toast through here.
     */
    public static final void showLogoutError(AccountManagerActivity activity) {
        activity.showDefaultToast();
    }
}
