package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Mine tab and settings: the personal centre (order-status counts from the order book, entry
 * grids), the settings page's links, account deletion, company login from H5 pages, and the app
 * upgrade check.
 */
public final class MineArea {
    /** Order statuses beyond OrderBook's: shipped (waiting for receipt), received, returned. */
    static final int WAIT_RECEIVE = 3;
    static final int RECEIVED = 4;
    static final int RETURNED = 5;

    /** The build the server offers as the newest; a client with another build id is told to upgrade. */
    static final String LATEST_BUILD = "9.9.9";

    private MineArea() {
    }

    static void install(MallServer server) {
        server.register("api/mallkeyaccount/personalCenterApi/getPersonalCenter", call -> personalCenter(call, server.port));
        server.register("api/mallkeyaccount/viewPageApi/getSettings", call -> settings(call, server.port));
        server.register("api/mallkeyaccount/personalCenterApi/deleteAccount", MineArea::deleteAccount);
        server.register("dmall/api/login/company-login", MineArea::companyLogin);
        server.register("api/upgrade/upgrade", call -> upgrade(call, server.port));
        server.registerRaw("download", MineArea::download);
        server.register("api/mallkeyaccount/viewPageApi/getJumpUrl", MineArea::jumpUrl);
    }

    /** → {templateList:[order card {type 1, subsets with num}, entry grid {type 2}]} for the session's company. */
    static Object personalCenter(Exchange call, int port) throws ServerError {
        State.Session session = call.requireSession();
        int unpaid = 0, unsend = 0, unreceive = 0, received = 0, returned = 0;
        for (OrderBook.Order o : OrderBook.of(call.state).ofCompany(session.companyId)) {
            switch (o.status) {
                case OrderBook.WAIT_PAY: unpaid++; break;
                case OrderBook.WAIT_DELIVER: unsend++; break;
                case WAIT_RECEIVE: unreceive++; break;
                case RECEIVED: received++; break;
                case RETURNED: returned++; break;
                default: break;
            }
        }
        String h5 = "http://127.0.0.1:" + port + "/h5/";
        JsonObject orders = template(1, "我的订单", "mall://order/index?status=", "n.36.200.0");
        JsonArray subsets = orders.getAsJsonArray("subsets");
        subsets.add(subset("unpaid", "待付款", unpaid, "mall://order/index?status=unpaid", h5));
        subsets.add(subset("unsend", "待发货", unsend, "mall://order/index?status=unsend", h5));
        subsets.add(subset("unreceive", "待收货", unreceive, "mall://order/index?status=unreceive", h5));
        subsets.add(subset("received", "已收货", received, "mall://order/index?status=received", h5));
        subsets.add(subset("return", "退货/售后", returned, h5 + "afterSalesRules", h5));
        JsonObject tools = template(2, "常用工具", null, null);
        JsonArray grid = tools.getAsJsonArray("subsets");
        grid.add(subset("store", "门店详情", 0, "mall://store/detail", h5));
        grid.add(subset("address", "收货地址", 0, "mall://order/receiver", h5));
        grid.add(subset("agreement", "协议管理", 0, "mall://agreement/management", h5));
        grid.add(subset("service", "服务中心", 0, "mall://user/service", h5));
        grid.add(subset("setting", "设置", 0, "mall://account/set", h5));
        JsonArray list = new JsonArray();
        list.add(orders);
        list.add(tools);
        JsonObject data = new JsonObject();
        data.add("templateList", list);
        return data;
    }

    private static JsonObject template(int type, String name, String url, String spm) {
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("name", name);
        t.addProperty("url", url);
        t.addProperty("spm", spm);
        t.add("subsets", new JsonArray());
        return t;
    }

    private static JsonObject subset(String key, String name, int num, String url, String h5) {
        JsonObject s = new JsonObject();
        s.addProperty("key", key);
        s.addProperty("name", name);
        s.addProperty("num", num);
        s.addProperty("url", url);
        s.addProperty("content", h5 + "icon/" + key + ".png");
        s.addProperty("spm", "n.36." + key);
        return s;
    }

    /** → [{personalTag:[{name, appUrl, downLoadUrl}]}]: the settings page's server-supplied links. */
    static Object settings(Exchange call, int port) throws ServerError {
        call.requireSession();
        String h5 = "http://127.0.0.1:" + port + "/h5/";
        JsonArray tags = new JsonArray();
        tags.add(tag("隐私政策", h5 + "privacyPolicy", null));
        tags.add(tag("用户协议", h5 + "termsService", null));
        tags.add(tag("资质证照", h5 + "license", h5 + "license.pdf"));
        JsonObject group = new JsonObject();
        group.add("personalTag", tags);
        JsonArray data = new JsonArray();
        data.add(group);
        return data;
    }

    private static JsonObject tag(String name, String appUrl, String downloadUrl) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("appUrl", appUrl);
        t.addProperty("downLoadUrl", downloadUrl);
        return t;
    }

    /**
     * Deletes the session's account: refused (code "100001") while it has unpaid or undelivered
     * orders; otherwise its stores are detached and its password is replaced, so it can't sign in
     * again (the app then logs out, which closes the session) → {code "100000", message}.
     */
    static Object deleteAccount(Exchange call) throws ServerError {
        State.Session session = call.requireSession();
        State.Account account = session.account;
        JsonObject data = new JsonObject();
        for (String companyId : account.companyIds) {
            for (OrderBook.Order o : OrderBook.of(call.state).ofCompany(companyId)) {
                if (o.passportId.equals(account.passportId)
                        && (o.status == OrderBook.WAIT_PAY || o.status == OrderBook.WAIT_DELIVER)) {
                    data.addProperty("code", "100001");
                    data.addProperty("message", "您还有未完成的订单，暂不能注销");
                    return data;
                }
            }
        }
        synchronized (account) {
            account.companyIds.clear();
            account.password = UUID.randomUUID().toString();
        }
        data.addProperty("code", "100000");
        data.addProperty("message", "账号已注销");
        return data;
    }

    /** {tickets, is_login, company_id} → login data acting for that company (one of the account's). */
    static Object companyLogin(Exchange call) throws ServerError {
        String tickets = call.requireString("tickets");
        String companyId = call.requireString("company_id");
        State.Account account = call.state.accountOfTicket(tickets);
        if (account == null) {
            throw new ServerError(AccountArea.BAD_TICKET, "登录信息已失效，请重新登录");
        }
        if (!account.companyIds.contains(companyId) || call.state.company(companyId) == null) {
            throw new ServerError(ServerError.NO_COMPANY, "没有该门店的权限");
        }
        State.Session session = call.state.openSession(tickets, account, companyId);
        return AccountArea.loginData(call.state, session, false);
    }

    /**
     * {token, build_id, upgrade_type, ...} → {update:{type, url, version, title, content}} when
     * build_id isn't the latest build, else an empty object; a missing build_id is a bad parameter.
     */
    static Object upgrade(Exchange call, int port) throws ServerError {
        String build = call.requireString("build_id");
        JsonObject data = new JsonObject();
        if (!LATEST_BUILD.equals(build)) {
            JsonObject update = new JsonObject();
            update.addProperty("type", "1");
            update.addProperty("url", "http://127.0.0.1:" + port + "/download/keycustomer-" + LATEST_BUILD + ".apk");
            update.addProperty("version", LATEST_BUILD);
            update.addProperty("title", "发现新版本 " + LATEST_BUILD);
            update.addProperty("content", "当前版本 " + build);
            data.add("update", update);
        }
        return data;
    }

    /** Bytes of the installer that download/ serves for the latest build (generated, no real package). */
    static final int APK_SIZE = 64 * 1024;

    /** download/keycustomer-LATEST_BUILD.apk (the file upgrade names) → APK_SIZE generated bytes; other names → 404. */
    static byte[] download(State state, String name) {
        if (!("keycustomer-" + LATEST_BUILD + ".apk").equals(name)) {
            return null;
        }
        byte[] apk = new byte[APK_SIZE];
        new java.util.Random(name.hashCode()).nextBytes(apk);
        return apk;
    }

    /**
     * {jump_url} → {url}: a chat link to the mall's own pages (host under 127.0.0.1 or a mall://
     * link) is handed back for the app to open; any other host is refused.
     */
    static Object jumpUrl(Exchange call) throws ServerError {
        String link = call.requireString("jump_url");
        java.net.URI uri;
        try {
            uri = java.net.URI.create(link.trim());
        } catch (IllegalArgumentException e) {
            throw ServerError.badParam("jump_url");
        }
        boolean own = "mall".equals(uri.getScheme()) || "127.0.0.1".equals(uri.getHost());
        if (!own) {
            throw new ServerError(ServerError.BAD_PARAM, "无法打开指定页面！");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", link.trim());
        return data;
    }
}
