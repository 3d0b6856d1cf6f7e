/*
 * Routes page requests from native code and from web pages to the app's activities. resolvePageKey
 * turns a numeric key and a JSON string into a PageType and stores the parsed arguments on that
 * enum constant's pageParam. startPage takes those arguments back off the constant, builds an
 * Intent for the target, swaps in the login screen where login is needed, and launches it on the
 * main thread. When a launch needs the app running and it is not, the launch is kept in
 * pendingAction and the app is restarted. runPendingAction, startPendingPage and
 * startPendingFallbackPage later replay stored work through the main-thread handler after 100 ms.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telbevik.keycustomer.ui.checknet.CheckNetActivity;
import com.telbevik.keycustomer.ui.goodsaggregation.GoodsAggregationActivity;
import com.telbevik.keycustomer.ui.goodsdetail.view.GoodsDetailNewActivity;
import com.telbevik.keycustomer.ui.login.LoginTmpActivity;
import com.telbevik.keycustomer.ui.mcwebview.WebViewActivity;
import com.telbevik.keycustomer.ui.mine.common.tools.AccountManagerActivity;
import com.telbevik.keycustomer.ui.mine.common.tools.ServiceCenterActivity;
import com.telbevik.keycustomer.ui.online.sales.find.goods.OnlineSalesFindGoodsActivity;
import com.telbevik.keycustomer.ui.order.detail.OrderDetailActivity;
import com.telbevik.keycustomer.ui.order.list.MyOrderListNewActivity;
import com.telbevik.keycustomer.ui.order.logistics.LogisticsInfoActivity;
import com.telbevik.keycustomer.ui.order.reconciliation.CheckReconciliationActivity;
import com.telbevik.keycustomer.ui.order.reconciliation.CreateReconciliationActivity;
import com.telbevik.keycustomer.ui.order.reconciliation.ReconciliationRecordsActivity;
import com.telbevik.keycustomer.ui.order.settlement.AddGoodsReceiverActivity;
import com.telbevik.keycustomer.ui.order.settlement.MakeOrderSuccessActivity;
import com.telbevik.keycustomer.ui.order.settlement.OrderSettlementNewActivity;
import com.telbevik.keycustomer.ui.order.settlement.goods.list.SettleGoodsListActivity;
import com.telbevik.keycustomer.ui.search.SearchActivity;
import com.telbevik.keycustomer.ui.shoppingcart.ShoppingCartActivity;
import com.telbevik.keycustomer.ui.store.add.AddStoreActivity;
import com.telbevik.keycustomer.ui.store.add.AddStoreGuideActivity;
import com.telbevik.keycustomer.ui.store.certification.license.StoreBusinessLicenseActivity;
import com.telbevik.keycustomer.ui.store.certification.storeimage.FacadePhotosActivity;
import com.telbevik.keycustomer.ui.store.change.ChangeStoreActivity;
import com.telbevik.keycustomer.ui.store.delivery.address.StoreAddrCitySearchActivity;
import com.telbevik.keycustomer.ui.store.delivery.address.StoreAddrCitySelectActivity;
import com.telbevik.keycustomer.ui.store.delivery.address.StoreDeliveryAddrActivity;
import com.telbevik.keycustomer.ui.store.delivery.address.StorePoiAddrSearchActivity;
import com.telbevik.keycustomer.ui.store.delivery.manage.GoodsReceiverManagerActivity;
import com.telbevik.keycustomer.ui.store.delivery.time.StoreDeliveryTimeActivity;
import com.telbevik.keycustomer.ui.store.detail.StoreDetailsActivity;
import com.telbevik.keycustomer.ui.store.edit.StoreEditStaffActivity;
import com.telbevik.keycustomer.ui.store.invite.StoreInviteActivity;
import com.telbevik.keycustomer.ui.store.select.SelectStoreActivity;
import com.telbevik.keycustomer.view.webview.WebViewFrameNew;

@SuppressWarnings({"all", "unchecked", "ConstantConditions"})
final public class PageRouter {

	// Process-wide singleton: it stays null until init runs, and getInstance throws until then.
	public static PageRouter instance;
	// Taken from the constructor's context so the router holds the application context rather than
	// whatever Activity was passed to init.
	public Context appContext;//应用context
	// Handler on the main looper; every posted launch and every delayed replay goes through it.
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	// Launch held back by runIfAppAlive or restartAppWithAction while the app restarts;
	// runPendingAction clears it once the launch is posted.
	public Runnable pendingAction;
	// Page for startPendingPage to open later; set through setPendingPage.
	public BaseParams.PageType pendingPage;
	// Page opened and then cleared by startPendingFallbackPage.
	public BaseParams.PageType pendingFallbackPage;

	// Fails fast with IllegalStateException when init has not run yet.
	public static PageRouter getInstance() {
		if (instance == null) {
			throw new IllegalStateException("请先初始化PageRouter");
		}
		return instance;
	}

	// Double-checked creation: the unlocked test skips the lock once an instance exists, and the
	// second test inside the lock stops two racing threads from both constructing one. Later calls
	// with another context are ignored.
	public static void init(Context context) {
		if (instance == null) {
			synchronized (PageRouter.class) {
				if (instance == null) {
					instance = new PageRouter(context);
				}
			}
		}
	}

	public PageRouter(Context context) {
		appContext = context.getApplicationContext();
	}

	// The page's arguments come from pageType.pageParam, not from params. params only supplies the
	// starting context, the analytics referrer and the lifecycle callbacks. All the work below
	// runs on the main thread: directly when already there, otherwise posted to mainHandler.
	public void startPage(final BaseParams.PageType pageType, final BaseParams params) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				//pageParams页面跳转参数，pageType页面跳转枚举
				BaseParams.ActivityArgsHolder pageParams = pageType.pageParam;
				// Arguments are used once: clearing the enum field keeps a later launch of the
				// same page type from reusing them. The tab cases put them back below so the main
				// screen can read them.
				pageType.pageParam = null;

				// The caller's page context is preferred; without params or a page context the
				// application context is used, and that later forces FLAG_ACTIVITY_NEW_TASK.
				Context mContext = params != null ? params.getPageContext() : null;
				if (mContext == null) {
					mContext = appContext;
				}

				Intent intent = new Intent();
				Logger2.debug("app start page " + pageType.des + "，pageName:" + pageType + "，with args\n" + new JsonMapper().toJson(pageParams) + ":spm>" + (pageParams == null ? "null" : pageParams.getSpm()));
				// Every main-tab page opens this one host activity, supplied by the registered
				// TargetClassProvider.
				Class targetClass = ServiceLocator.get(TargetClassProvider.class).getTargetClass();
				Logger3.instance.log("appStartPage tagetClass:" + targetClass);

				// 非 tab 页面总是新页面；tab 页面仅在应用未运行时才是新页面
				boolean isNewPage = true;
				// When true, the launch waits until the app is alive (see runIfAppAlive). Tabs,
				// login, store selection and store creation set it false so they open even when
				// the app is not running.
				boolean isAppRun = true;
				int tabIndex;

				switch (pageType) {
					// 一级页面 tab
					case homePurchase:
						// This tab switch is sent as an event to the main screen; this case sets
						// no Intent target.
						EventBus.post(new CategoryJumpEvent());
						break;
					case homeFragment:
						// A tab counts as a new page only when the app was not alive; otherwise
						// the lifecycle callback below reports a tab switch.
						isNewPage = !GlobalConfig.appAlive;
						isAppRun = false;
						// The tab's real arguments stay on the enum constant, and the Intent
						// carries only a MainTabArgs naming the tab, so the host activity reads
						// the real ones from pageType.pageParam.
						pageType.pageParam = pageParams;
						pageParams = new MainTabArgs(null, pageType);
						intent.setClass(mContext, targetClass);
						break;
					case goodsListFragment:
						isNewPage = !GlobalConfig.appAlive;
						isAppRun = false;
						// Arguments of any other type, or none, become an empty CategorySelection.
						// It keeps only the spm value, or an empty string when there were no
						// arguments.
						if (!(pageParams instanceof CategoryFragment.CategorySelection)) {
							pageParams = new CategoryFragment.CategorySelection(pageParams != null ? pageParams.getSpm() : "", null, null);
						}
						pageType.pageParam = pageParams;
						pageParams = new MainTabArgs(null, pageType);
						intent.setClass(mContext, targetClass);
						break;
					case shoppingCartFragment:
						tabIndex = 1;
						isAppRun = false;
						// redirectToLoginIfNeeded returns the very same Intent object when the
						// user is logged in, so comparing identity tells the two outcomes apart.
						// When logged out, tabIndex is kept in GlobalConfig.targetTab before the
						// login Intent replaces this one.
						Intent loginIntent = redirectToLoginIfNeeded(intent, mContext);
						if (loginIntent == intent) {
							intent.setClass(mContext, targetClass);
							isNewPage = !GlobalConfig.appAlive;
							pageType.pageParam = pageParams;
							pageParams = new MainTabArgs(null, pageType);
						} else {
							GlobalConfig.targetTab = tabIndex;
							intent = loginIntent;
						}
						break;
					case mineFragment:
						tabIndex = 18;
						isAppRun = false;
						// Same login check and fallback as the cart tab, with this case's
						// tabIndex.
						Intent tempIntent = redirectToLoginIfNeeded(intent, mContext);
						if (tempIntent == intent) {
							tempIntent.setClass(mContext, targetClass);
							isNewPage = !GlobalConfig.appAlive;
							pageType.pageParam = pageParams;
							pageParams = new MainTabArgs(null, pageType);
						} else {
							GlobalConfig.targetTab = tabIndex;
							intent = tempIntent;
						}
						break;
					//goodsListFragment 二级页面
					case goodsDetail:
						// Same fallback as the category tab: wrong or missing arguments become an
						// empty GoodsDetailArgs holding only the spm value. search, orderList,
						// goodsAggregation, createOrderSuccess, settleGoodsList and
						// orderSettlement below follow the same pattern, so each target gets its
						// own argument type.
						if (!(pageParams instanceof GoodsDetailNewActivity.GoodsDetailArgs)) {
							pageParams = new GoodsDetailNewActivity.GoodsDetailArgs(pageParams != null ? pageParams.getSpm() : "", null, null);
						}
						intent.setClass(mContext, GoodsDetailNewActivity.class);
						break;
					case search:
						if (!(pageParams instanceof SearchActivity.PageParams2)) {
							pageParams = new SearchActivity.PageParams2(pageParams != null ? pageParams.getSpm() : "", null);
						}
						intent.setClass(mContext, SearchActivity.class);
						break;
					// 跳转到订单详情页 需要预登录
					case orderDetail:
						// Without OrderDetailArgs this case sets no target class at all.
						if (pageParams instanceof OrderDetailActivity.OrderDetailArgs) {
							intent.setClass(mContext, OrderDetailActivity.class);
							// A logged-out user gets the login Intent instead, and the order
							// detail Intent is dropped.
							intent = redirectToLoginIfNeeded(intent, mContext);
						}
						break;
					// 我的
					case accountManage:
						intent.setClass(mContext, AccountManagerActivity.class);
						intent = redirectToLoginIfNeeded(intent, mContext);
						break;
					case login:
						isAppRun = false;
						intent.setClass(mContext, LoginTmpActivity.class);
						if (pageParams instanceof WebViewActivity.WebViewParams) {
							// A web-view login hands its callback to WebViewFrameNew through a
							// static field. Any other login clears the field so that an earlier
							// callback is not run after this login.
							WebViewFrameNew.loginCallback = ((WebViewActivity.WebViewParams) pageParams).getLoginCallback();
						} else {
							WebViewFrameNew.loginCallback = null;
						}
						break;
					case orderList:
						if (!(pageParams instanceof MyOrderListNewActivity.StatusArgs)) {
							pageParams = new MyOrderListNewActivity.StatusArgs(pageParams != null ? pageParams.getSpm() : "", null);
						}
						intent.setClass(mContext, MyOrderListNewActivity.class);
						intent = redirectToLoginIfNeeded(intent, mContext);
						break;
					case shoppingCart:
						// When logged out, GlobalConfig.targetTab is set to 4 and the login Intent
						// is used; when logged in, the standalone cart activity opens.
						Intent tempIntent5 = redirectToLoginIfNeeded(intent, mContext);
						if (tempIntent5 != intent) {
							GlobalConfig.targetTab = 4;
							intent = tempIntent5;
						} else {
							intent.setClass(mContext, ShoppingCartActivity.class);
						}
						break;
					// 一般页面
					case internalUrl:
						Logger2.debug("open internal url " + pageParams);
						if (pageParams instanceof WebViewActivity.WebViewParams) {
							WebViewActivity.WebViewParams webParams = (WebViewActivity.WebViewParams) pageParams;
							// An internal web page decides from its own arguments whether the app
							// must be running first.
							isAppRun = webParams.getRequireAppRun();
							intent.setClass(mContext, WebViewActivity.class);
						} else {
							// Wrong argument type: log and stop without launching anything.
							logPageOpenFailure(pageType);
							return;
						}
						break;
					// An external link goes to whatever app handles ACTION_VIEW for the URL. It is
					// launched right here, so the return skips the resolve check, the extras and
					// the lifecycle callbacks below.
					case externalUrl:
						if (pageParams instanceof WebViewActivity.WebViewParams) {
							WebViewActivity.WebViewParams webParams = (WebViewActivity.WebViewParams) pageParams;
							Logger2.debug("open external url " + webParams.getUrl());
							intent.setAction(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(webParams.getUrl()));
							startActivitySafely(intent);
						} else {
							logPageOpenFailure(pageType);
						}
						return;
					case dial:
						if (!(pageParams instanceof WebViewActivity.WebViewParams)) {
							logPageOpenFailure(pageType);
							return;
						}
						WebViewActivity.WebViewParams params2 = (WebViewActivity.WebViewParams) pageParams;
						// The url field carries the phone number; a url of 12345 becomes
						// tel:12345.
						Uri number = Uri.parse("tel:" + params2.getUrl());
						intent.setAction(Intent.ACTION_DIAL);
						intent.setData(number);
						// When no dialer can be started, a toast shows the error.
						if (!startActivitySafely(intent)) {
							DialogHelper.showToastResource(R.string.connect_to_call_error);
						}

						return;
					case serviceCenter:
						intent.setClass(mContext, ServiceCenterActivity.class);
						break;
					case feedback:
						// The call Intent starts only when the request came from an Activity and a
						// service phone number is set. It is launched at once from the application
						// context, hence FLAG_ACTIVITY_NEW_TASK. The main intent gets no target in
						// this case.
						if (mContext instanceof Activity) {
							if (!TextUtils.isEmpty(UrlMap.servicePhone)) {
								Intent intent1 = new Intent();
								intent1.setAction(Intent.ACTION_VIEW);
								intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent1.setData(Uri.parse("tel:" + UrlMap.servicePhone));
								appContext.startActivity(intent1);
							}
						}
						break;
					case goodsAggregation:
						if (!(pageParams instanceof GoodsAggregationActivity.CidSkuArgs)) {
							pageParams = new GoodsAggregationActivity.CidSkuArgs(pageParams != null ? pageParams.getSpm() : "", null, null);
						}
						intent.setClass(mContext, GoodsAggregationActivity.class);
						break;
					case createOrderSuccess:
						if (!(pageParams instanceof MakeOrderSuccessActivity.MakeOrderSuccessArgs)) {
							pageParams = new MakeOrderSuccessActivity.MakeOrderSuccessArgs(pageParams != null ? pageParams.getSpm() : "", null);
						}
						intent.setClass(mContext, MakeOrderSuccessActivity.class);
						intent = redirectToLoginIfNeeded(intent, mContext);
						break;
					case settleGoodsList:
						if (!(pageParams instanceof SettleGoodsListActivity.SettleGoodsParams)) {
							pageParams = new SettleGoodsListActivity.SettleGoodsParams(pageParams != null ? pageParams.getSpm() : "", null);
						}
						intent.setClass(mContext, SettleGoodsListActivity.class);
						intent = redirectToLoginIfNeeded(intent, mContext);
						break;
					case OrderLogistics:
						intent.setClass(mContext, LogisticsInfoActivity.class);
						break;
					case orderSettlement:
						if (!(pageParams instanceof OrderSettlementNewActivity.SettlementParams)) {
							pageParams = new OrderSettlementNewActivity.SettlementParams(pageParams != null ? pageParams.getSpm() : "", null, null);
						}
						intent.setClass(mContext, OrderSettlementNewActivity.class);
						intent = redirectToLoginIfNeeded(intent, mContext);
						break;
					case createReconciliation:
						intent.setClass(mContext, CreateReconciliationActivity.class);
						break;
					case checkReconciliation:
						intent.setClass(mContext, CheckReconciliationActivity.class);
						break;
					case reconciliationRecords:
						intent.setClass(mContext, ReconciliationRecordsActivity.class);
						break;
					case storeDetails:
						intent.setClass(mContext, StoreDetailsActivity.class);
						break;
					case storeInvite:
						intent.setClass(mContext, StoreInviteActivity.class);
						break;
					case storeEdit:
						intent.setClass(mContext, StoreEditStaffActivity.class);
						break;
					case storeDeliveryTime:
						intent.setClass(mContext, StoreDeliveryTimeActivity.class);
						break;
					case selectStore:
						isAppRun = false;
						intent.setClass(mContext, SelectStoreActivity.class);
						break;
					case storeDeliveryAddr:
						intent.setClass(mContext, StoreDeliveryAddrActivity.class);
						break;
					case storeDeliveryManage:
						intent.setClass(mContext, GoodsReceiverManagerActivity.class);
						break;
					case storePoiAddrSearch:
						intent.setClass(mContext, StorePoiAddrSearchActivity.class);
						break;
					case storeAddrCitySelect:
						intent.setClass(mContext, StoreAddrCitySelectActivity.class);
						break;
					case storeAddrCitySearch:
						intent.setClass(mContext, StoreAddrCitySearchActivity.class);
						break;
					case addGoodsReceiver:
						intent.setClass(mContext, AddGoodsReceiverActivity.class);
						break;
					case changeStore:
						intent.setClass(mContext, ChangeStoreActivity.class);
						break;
					case addStore:
						isAppRun = false;
						intent.setClass(mContext, AddStoreActivity.class);
						break;
					case addStoreGuide:
						isAppRun = false;
						intent.setClass(mContext, AddStoreGuideActivity.class);
						break;
					case checkNet:
						intent.setClass(mContext, CheckNetActivity.class);
						break;
					case onlineSalesFindGoods:
						intent.setClass(mContext, OnlineSalesFindGoodsActivity.class);
						break;
					case storeBusinessLicense:
						intent.setClass(mContext, StoreBusinessLicenseActivity.class);
						break;
					case storeFacadePhotos:
						intent.setClass(mContext, FacadePhotosActivity.class);
						break;
					default:
						break;
				}

				// An Intent that no installed activity can handle is reported as a
				// PageNotFoundException and is not started, so startActivity is not reached with
				// an unresolvable Intent.
				if (null == intent.resolveActivity(appContext.getPackageManager())) {
					ErrorReporter.report(new PageNotFoundException("无法找到的intent-->" + intent.toString()));
					return;
				}

				try {
					BaseParams param = params;
					// The referrer and the possibly replaced arguments go along as extras; for
					// tabs the extra is the MainTabArgs wrapper.
					intent.putExtra("analysisReferrer", param != null ? param.getAnalysisReferrer() : "");
					intent.putExtra("pageParams", pageParams);
					// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
					// non-Activity context.
					if (!(mContext instanceof Activity)) {
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					// Final copies let the deferred Runnable capture values that may have been
					// reassigned in the switch.
					final boolean newPage = isNewPage;
					final Context context = mContext;
					final Intent intent1 = intent;
					Runnable action = new Runnable() {
						@Override
						public void run() {
							context.startActivity(intent1);
							//处理activity生命周期
							BaseParams target = params;
							// Only a caller that is itself a BaseActivity or BaseFragment2 is told
							// whether a new page started or a tab was switched.
							if (target instanceof BaseActivity || target instanceof BaseFragment2) {
								if (newPage) {
									target.onStartNewPage();
								} else {
									target.onSwitchToTab();
								}
							}
						}
					};
					// Runs the launch now, or stores it until the app has restarted.
					runIfAppAlive(isAppRun, action);
				} catch (Exception e) {
					Logger2.error(e);
				}
			}
		};
		// Compares thread ids to choose between running inline and posting to the main looper.
		if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
			runnable.run();
		} else {
			postToMainThread(runnable);
		}
	}

	// Runs action now unless it needs a running app and GlobalConfig.appAlive is false. In that
	// case it replaces any earlier pendingAction and the app's launch activity is started; the
	// stored action waits for runPendingAction.
	public final void runIfAppAlive(boolean requireAppRun, Runnable action) {
		if (!GlobalConfig.appAlive && requireAppRun) {
			pendingAction = action;
			Logger2.debug("checkAppRun---requireAppRun:" + requireAppRun + ",   Meta.appAlive:" + GlobalConfig.appAlive);
			restartApp();
		} else {
			action.run();
		}
	}

	// When the user is not logged in, returns a new Intent for LoginTmpActivity; otherwise returns
	// the same Intent it was given, and callers rely on that identity.
	public final Intent redirectToLoginIfNeeded(Intent currentIntent, Context context) {
		boolean islogin = MainApp.getInstance().getUserSp().isLogined().get();
		if (!islogin) {
			return new Intent(context, LoginTmpActivity.class);
		} else {
			return currentIntent;
		}
	}


	// Maps a numeric key sent by a web page to a PageType and parses curClass, a JSON string, into
	// the argument class that page expects. A key with no case returns null. For example, key 3
	// yields goodsDetail with GoodsDetailArgs stored on its pageParam, ready for startPage.
	public BaseParams.PageType resolvePageKey(int key, String curClass) {
		BaseParams.PageType tempPageType = null;
		// A key that names no argument class has its JSON parsed into the base ActivityArgsHolder.
		Class paramClazz2 = BaseParams.ActivityArgsHolder.class;
		Logger2.debug("html start page " + key + " with args\n" + curClass);
		switch (key) {
			case 1:// 登录
				// If the user is already logged in, refresh events are sent before the login page
				// type is returned.
				boolean isLogin = MainApp.getInstance().getUserSp().isLogined().get();
				if (isLogin) {
					EventBus.broadcast(new ClassChangeEvent());
					EventBus.postSticky(new RefreshUserEvent());
				}
				paramClazz2 = WebViewActivity.WebViewParams.class;
				tempPageType = BaseParams.PageType.login;
				break;
			case 3:// 商品详情页
				paramClazz2 = GoodsDetailNewActivity.GoodsDetailArgs.class;
				tempPageType = BaseParams.PageType.goodsDetail;
				break;
			case 4:// 分类页
				paramClazz2 = CategoryFragment.CategorySelection.class;
				tempPageType = BaseParams.PageType.goodsListFragment;
				break;
			case 6:// 账号管理
				tempPageType = BaseParams.PageType.accountManage;
				break;
			case 7:// 跳转到外部
				paramClazz2 = WebViewActivity.WebViewParams.class;
				tempPageType = BaseParams.PageType.externalUrl;
				break;
			case 8:// 订单详情
				paramClazz2 = OrderDetailActivity.OrderDetailArgs.class;
				tempPageType = BaseParams.PageType.orderDetail;
				break;
			case 9:// 跳转到内部
				paramClazz2 = WebViewActivity.WebViewParams.class;
				tempPageType = BaseParams.PageType.internalUrl;
				break;
			case 10:
				Logger2.info("跳转到首页args：" + curClass);
				WebViewActivity.WebViewParams params = new JsonMapper().fromJson(curClass, WebViewActivity.WebViewParams.class);
				// A logout flag of 1 in the JSON clears user data before the home tab is returned.
				// Key 11 does the same but returns the mine tab.
				if (params != null && params.getLogout() == 1) {
					LogoutHelper.clearUserData(true);
					EventBus.broadcast(new ClassChangeEvent());
				}
				tempPageType = BaseParams.PageType.homeFragment;
				break;
			case 11:
				Logger2.info("跳转到个人中心，args：" + curClass);
				WebViewActivity.WebViewParams params1 = new JsonMapper().fromJson(curClass, WebViewActivity.WebViewParams.class);
				if (params1 != null && params1.getLogout() == 1) {
					LogoutHelper.clearUserData(true);
					EventBus.broadcast(new ClassChangeEvent());
				}
				tempPageType = BaseParams.PageType.mineFragment;
				break;
			case 25:
				paramClazz2 = WebViewActivity.WebViewParams.class;
				tempPageType = BaseParams.PageType.dial;
				break;
			case 29:
				paramClazz2 = MakeOrderSuccessActivity.MakeOrderSuccessArgs.class;
				tempPageType = BaseParams.PageType.createOrderSuccess;
				break;
			case 31:
				paramClazz2 = SettleGoodsListActivity.SettleGoodsParams.class;
				tempPageType = BaseParams.PageType.settleGoodsList;
				break;
			case 33:
				tempPageType = BaseParams.PageType.shoppingCartFragment;
				break;
			case 35:
				paramClazz2 = OrderSettlementNewActivity.SettlementParams.class;
				tempPageType = BaseParams.PageType.orderSettlement;
				break;
			case 44:
				paramClazz2 = LogisticsInfoActivity.LogisticsArgs.class;
				tempPageType = BaseParams.PageType.OrderLogistics;
				break;
			case 46:
				paramClazz2 = GoodsAggregationActivity.CidSkuArgs.class;
				tempPageType = BaseParams.PageType.goodsAggregation;
				break;
			case 13:
				paramClazz2 = MyOrderListNewActivity.StatusArgs.class;
				tempPageType = BaseParams.PageType.orderList;
				break;
			case 15://客服电话
				tempPageType = BaseParams.PageType.feedback;
				break;
			case 26:
				tempPageType = BaseParams.PageType.homePurchase;
				break;
			case 17:
				tempPageType = BaseParams.PageType.serviceCenter;
				break;
			case 18:
				tempPageType = BaseParams.PageType.shoppingCart;
				break;
			case 19:
				paramClazz2 = SearchActivity.PageParams2.class;
				tempPageType = BaseParams.PageType.search;
				break;
			default:
				break;
		}

		if (tempPageType != null) {
			try {
				// A parse failure is only printed, and pageParam is left as it was. For most pages
				// startPage then falls back to default arguments.
				tempPageType.pageParam = (BaseParams.ActivityArgsHolder) new JsonMapper().fromJson(curClass, paramClazz2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return tempPageType;
	}

	// Starts intent from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set.
	// Launch exceptions are logged and turned into a false result.
	public boolean startActivitySafely(Intent intent) {
		try {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(intent);
			return true;
		} catch (Exception e) {
			Logger2.error(e);
			return false;
		}
	}

	// Same contract as startActivitySafely, but launched from the given activity so that the
	// result comes back to it under requestCode.
	public boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
		try {
			activity.startActivityForResult(intent, requestCode);
			return true;
		} catch (Exception e) {
			Logger2.error(e);
			return false;
		}
	}

	// Starts the app's own launch activity; runIfAppAlive calls this after storing the pending
	// action.
	public void restartApp() {
		Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(intent);
	}

	// The action is stored before the restart so that runPendingAction can replay it once called.
	public void restartAppWithAction(Runnable action) {
		pendingAction = action;
		Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(intent);
	}

	public final void postToMainThread(Runnable runnable) {
		mainHandler.post(runnable);
	}

	// Takes the stored action and posts it with a 100 ms delay. The field is cleared right away,
	// so one stored action is posted at most once.
	public void runPendingAction() {
		Runnable action = pendingAction;
		if (action != null) {
			mainHandler.postDelayed(action, 100);
			pendingAction = null;
		}
	}

	public void setPendingPage(BaseParams.PageType pendingPage) {
		this.pendingPage = pendingPage;
	}

	/**
	 * 打印页面被拒绝打开的日志
	 */
	public final void logPageOpenFailure(BaseParams.PageType pageType) {
		Logger2.debug("由于没有传递合适参数，" + pageType.des + " 页面无法打开");
	}

	// Opens the stored fallback page 100 ms later and then clears it. The field is read when the
	// post runs, not when it is scheduled.
	public void startPendingFallbackPage(final BaseParams params) {
		if (pendingFallbackPage != null) {
			mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					startPage(pendingFallbackPage, params);
					pendingFallbackPage = null;
				}
			}, 100);
		}
	}

	// Like startPendingFallbackPage, but the page is checked again inside the delayed post, so one
	// cleared in the meantime is skipped; pendingPage is cleared afterwards either way.
	public void startPendingPage(final BaseParams params) {
		if (pendingPage != null) {
			mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					BaseParams.PageType page = pendingPage;
					if (page != null) {
						startPage(page, params);
					}
					pendingPage = null;
				}
			}, 100);
		}
	}
}
