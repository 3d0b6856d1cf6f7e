package com.telbevik.keycustomer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.ui.store.select.bean.ChangeCompany;
import com.telbevik.keycustomer.ui.store.select.bean.LoginByTicketsParam;

import org.junit.rules.ExternalResource;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.MallServer;
import stubs.server.State;

/**
 * 测试用：启动替代服务端（127.0.0.1，url_map.json 指向它），用已知账号的登录票据走商城的票据登录，
 * 并像登录流程（LoginController.saveUserSession）那样把登录态存进 UserSp。
 */
public class MallSessionRule extends ExternalResource {
    /**
     * The server state looks up the seeded account by this phone number, so the company the
     * session lands in follows from it.
     */
    public static final String PHONE = "13800000001";

    /**
     * Both fields are set only by before(), so tests read them after the rule has run; login is
     * the data part of the ticket-login reply.
     */
    public MallServer server;
    public ChangeCompany login;

    @Override
    protected void before() throws Throwable {
        // PageRouter.init 只认第一次的实例，而 Robolectric 每个测试新建一个 MainApp：每次换成这次的
        PageRouter.instance = null;
        PageRouter.init(MainApp.getInstance());
        // 单例购物车管理器跨测试存活；上个测试结束时主线程队列被清空，它可能还在等一个已被丢弃的结果（之后的请求全排着队）
        for (String field : new String[]{"currentTask", "taskQueue"}) {
            java.lang.reflect.Field f = ShoppingCartManager.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(ShoppingCartManager.Companion.getInstance(), field.equals("taskQueue") ? new TaskQueue<>() : null);
        }
        // 它记着的各商品件数也是上个测试的：这次的服务端购物车从空开始
        ShoppingCartManager.Companion.getInstance().getTaskStore().clear();
        // The bus is discarded before any page is opened, so only this test's subscribers receive
        // events such as the login-required one.
        freshEventBus();
        // 提醒管理器也是单例：它记着的已订阅到货提醒（本次使用中）和 MainApp 都是上个测试的
        CartRemindManager.instance = null;
        // 登录页与等它的登录入口也是静态记着的：上个测试留下的不算这次打开的
        OneLoginManager.loginCallback = null;
        com.telbevik.loginlibrary.ui.activity.LoginActivity.closeInstance();
        server = MallServer.startDefault();
        // The state is reset before the account lookup and ticket issue, so the ticket is issued
        // against the reset state.
        server.state.resetParts();
        State.Account account = server.state.accountByPhone(PHONE);
        String ticket = server.state.issueTicket(account);
        // await blocks while the main looper is pumped. A reply with ret other than 1 counts as a
        // failed login, and its error message goes into the assertion.
        ChangeCompanyResult result = await(service(KeyCustomerApi.class).loginByTickets(new LoginByTicketsParam(ticket, "")));
        if (result.getRet() != 1) {
            throw new AssertionError("login failed: " + result.getError().getMsg());
        }
        login = result.getData();
        // The same fields that the login flow stores are written here, and isLogined is set last,
        // after all the other values are in place.
        UserSp sp = MainApp.getInstance().getUserSp();
        sp.tickets().set(login.getUSER_INFO().getTickets());
        sp.businessScope().set(login.getUSER_INFO().getBusiness_scope());
        sp.utoken().set(login.getUSER_INFO().getTickets());
        sp.token().set(login.getUSER_INFO().getToken());
        sp.passportId().set(login.getUSER_INFO().getPassport_id());
        sp.companyId().set(login.getCOMPANY_INFO().getCompany_id());
        sp.companyName().set(login.getCOMPANY_INFO().getCompany_name());
        sp.isLogined().set(true);
    }

    /** 这次登录的门店里处于该状态的订单号（种子订单各状态一单） */
    public String orderWithStatus(int status) {
        for (stubs.server.OrderBook.Order o : stubs.server.OrderBook.of(server.state).ofCompany(login.getCOMPANY_INFO().getCompany_id())) {
            if (o.status == status) {
                return o.orderId;
            }
        }
        throw new AssertionError("no order with status " + status);
    }

    @Override
    protected void after() {
        // 本测试打开的页面都关掉：还在轮询的楼层（首页配送位置每 30 秒）看到页面已关闭就停下，不在之后的测试里发请求
        AppManager.getInstance().release();
        finishRequests();
    }

    /**
     * 测试结束时它的页面还有请求在路上：答复晚到，就落进下一个测试（Robolectric 建新应用时排空主线程，旧页面在那里弹 toast、
     * 排版；或是新的事件总线收到登录失效）。等商城接口共用的客户端做完这些请求，答复就留在本测试的主线程队列里，随它清掉
     */
    public static void finishRequests() {
        okhttp3.Dispatcher dispatcher = ServiceFactory.getClient().dispatcher();
        // The wait polls every 10 ms (10_000_000 ns) until the dispatcher has no running or queued
        // calls. After 10 s it returns quietly rather than failing.
        long deadline = System.currentTimeMillis() + 10_000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < deadline) {
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
        }
    }

    /**
     * 之前测试的页面（各自的 MainApp 已不在）还登记在事件总线上：主页面会处理登录失效、各 tab 收到事件会拿旧登录态请求。
     * 每个测试从一条新的总线开始
     */
    public static void freshEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // The static field is set to null, so the next greenrobot EventBus.getDefault() lazily
        // builds a new bus with no subscribers.
        bus.set(null, null);
    }

    /** 应用取服务的方式：ServiceLocator 中登记的 ServiceFactory */
    public static <T> T service(Class<T> api) {
        return ServiceLocator.get(ServiceFactory.class).create(api);
    }

    /** 让主线程跑起来，直到条件成立；10 秒内不成立即失败 */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // The condition is checked first, so when it already holds the method returns without
        // idling the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            // The sleep gives the network threads time to work, and idle() then runs whatever they
            // posted to the main thread, which is where the callbacks are delivered.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** 经 RequestHelper 发出请求，等主线程收到结果；失败时抛出收到的异常 */
    public static <T> T await(ApiCall<T> call) throws Throwable {
        // Success and failure are kept in separate holders. A success callback with a null result
        // leaves ok empty, so the wait runs on until the 10 s timeout.
        AtomicReference<Object> ok = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        RequestHelper.request(call, new RequestCallback2<T>() {
            @Override
            public void onRequestOk(T result) {
                ok.set(result);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                failure.set(throwable);
            }
        });
        waitUntil(() -> ok.get() != null || failure.get() != null);
        // If both callbacks somehow fired, the failure is the one thrown.
        if (failure.get() != null) {
            throw failure.get();
        }
        @SuppressWarnings("unchecked") T result = (T) ok.get();
        return result;
    }
}
