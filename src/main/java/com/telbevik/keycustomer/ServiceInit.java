/*
 * Fills the service locator at startup. It stores the application context, binds each router
 * interface to an implementation, and registers a route handler that sends the main tab paths to
 * one page. bind loads only the interface class at this point. The implementation is kept as a
 * class-name string in that interface's ServiceRegistry, and is loaded and constructed on the
 * first getService. registerAll must run before any lookup, because every later ServiceLocator.get
 * for these interfaces reads what it stores here.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import com.telbevik.keycustomer.router.MCRouterPath;

/**
 * 服务登记表（MainApp.onCreate 经 ServiceLocator.registerAll 调用）。
 * 接口和实现都写类名，用到时才加载，所以这里不依赖各模块的类；缺的类只记日志。
 */
public class ServiceInit {

    /**
     * Class name of the main tab page, held as a string so that this class needs no compile-time
     * reference to it. All four tab routes below resolve to it.
     */
    public static final String PAGE_MAIN_TAB = "com.telbevik.keycustomer.router.main.PageMainTab";

    public static void registerAll(Context context) {
        // Prefers the application context so the locator never keeps a caller's shorter-lived
        // context. If getApplicationContext returns null, the given context is stored instead.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ServiceLocator.register(Context.class, appContext);
        // Binding a class to its own name means a lookup by Router.class gets a Router built with
        // its no-argument constructor on first use.
        bind("com.telbevik.keycustomer.Router", "com.telbevik.keycustomer.Router");

        bind("com.telbevik.keycustomer.ServiceFactory", "com.telbevik.keycustomer.ServiceFactory");
        bind("com.telbevik.keycustomer.router.IKeyCustomerRouterCenter", "com.telbevik.keycustomer.router.KeyCustomerRouterCenterImpl");
        bind("com.telbevik.keycustomer.router.main.IKeyCustomerMain", "com.telbevik.keycustomer.router.main.KeyCustomerMainImpl");
        bind("com.telbevik.keycustomer.router.login.IKeyCustomerLogin", "com.telbevik.keycustomer.router.login.KeyCustomerLoginImpl");
        bind("com.telbevik.keycustomer.router.goods.IKeyCustomerGoods", "com.telbevik.keycustomer.router.goods.KeyCustomerGoodsImpl");
        bind("com.telbevik.keycustomer.router.order.IKeyCustomerOrder", "com.telbevik.keycustomer.router.order.KeyCustomerOrderImpl");
        bind("com.telbevik.keycustomer.router.agreement.IKeyCustomerAgreement", "com.telbevik.keycustomer.router.agreement.IKeyCustomerAgreementImpl");
        bind("com.telbevik.keycustomer.router.account.IKeyCustomerAccountManager", "com.telbevik.keycustomer.router.account.KeyCustomerAccountManagerImpl");
        bind("com.telbevik.keycustomer.router.store.IKeyCustomerStore", "com.telbevik.keycustomer.router.store.KeyCustomerStoreImpl");
        bind("com.telbevik.keycustomer.router.user.IKeyCustomerUser", "com.telbevik.keycustomer.router.user.KeyCustomerUserImpl");
        bind("com.telbevik.keycustomer.router.search.IKeyCustomerSearch", "com.telbevik.keycustomer.router.search.KeyCustomerSearchImpl");
        bind("com.telbevik.keycustomer.router.shopping.cart.IKeyCustomerShoppingCart", "com.telbevik.keycustomer.router.shopping.cart.KeyCustomerShoppingCartImpl");
        bind("com.telbevik.keycustomer.router.phone.IKeyCustomerPhone", "com.telbevik.keycustomer.router.phone.KeyCustomerPhoneImpl");
        bind("com.telbevik.keycustomer.SearchFragmentFactory", "com.telbevik.keycustomer.SearchFragmentFactory");

        // 路由表：RouteRegistrar 往里登记各页面，主tab的四个入口在这里
        UriAnnotationHandler annotationHandler = new UriAnnotationHandler(MCRouterPath.scheme, "");
        // The four tab routes differ only in the second argument and all open the same page.
        // Adding a tab entry means another call here, before the handler is registered below.
        annotationHandler.addAnnotation("", "index", "/", PAGE_MAIN_TAB, false);
        annotationHandler.addAnnotation("", "market", "/", PAGE_MAIN_TAB, false);
        annotationHandler.addAnnotation("", "shopcart", "/", PAGE_MAIN_TAB, false);
        annotationHandler.addAnnotation("", "profile", "/", PAGE_MAIN_TAB, false);
        // The handler is registered as an instance, so ServiceRegistry caches it at once and every
        // default lookup returns this same handler.
        ServiceLocator.register(UriAnnotationHandler.class, annotationHandler);
        RouterNavigator.rootHandler = null;
    }

    /**
     * 以 "default" 登记 service 接口的实现 implementation
     */
    public static void bind(String service, String implementation) {
        try {
            // A missing interface is only logged and its binding is skipped. A missing or
            // non-matching implementation is not noticed here; it makes getService return null
            // later.
            ServiceLocator.register(Class.forName(service), implementation);
        } catch (ClassNotFoundException e) {
            Logger5.warn("服务接口不存在: %s", service);
        }
    }
}
