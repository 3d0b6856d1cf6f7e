package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts and sessions: login by passport ticket, the account's company list, switching company,
 * logout.
 */
public final class AccountArea {
    /** Ticket unknown or used up: the app clears its session and asks for login again. */
    public static final int BAD_TICKET = 1012001;

    private AccountArea() {
    }

    static void install(MallServer server) {
        server.register("dmall/api/login/tickets-login", AccountArea::loginByTickets);
        server.register("dmall/api/login/logout", AccountArea::logout);
        server.register("dmall/api/company/list", AccountArea::companyList);
        server.register("dmall/api/company/change", AccountArea::changeCompany);
    }

    /** {tickets, registration_id} → {USER_INFO, COMPANY_INFO, MC_GRAY, isNeedGetCompany}, opening a session. */
    static Object loginByTickets(Exchange call) throws ServerError {
        String tickets = call.requireString("tickets");
        State.Account account = call.state.accountOfTicket(tickets);
        if (account == null) {
            throw new ServerError(BAD_TICKET, "登录信息已失效，请重新登录");
        }
        List<JsonObject> companies = call.state.companiesOf(account);
        if (companies.isEmpty()) {
            throw new ServerError(ServerError.NO_COMPANY, "该账号未关联门店");
        }
        State.Session session = call.state.openSession(tickets, account, companies.get(0).get("company_id").getAsString());
        return loginData(call.state, session, companies.size() > 1);
    }

    static Object logout(Exchange call) throws ServerError {
        call.state.closeSession(call.requireSession());
        return "success";
    }

    /** → {list:[{group_id, group_name, group_status, stores:[...]}], selected_store}. */
    static Object companyList(Exchange call) throws ServerError {
        State.Session session = call.requireSession();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        JsonObject selected = null;
        for (JsonObject c : call.state.companiesOf(session.account)) {
            String groupId = c.get("group_id").getAsString();
            JsonObject group = groups.get(groupId);
            if (group == null) {
                JsonObject g = call.state.group(groupId);
                group = new JsonObject();
                group.addProperty("group_id", groupId);
                group.addProperty("group_name", g == null ? "" : g.get("group_name").getAsString());
                group.addProperty("group_status", g == null ? "0" : g.get("group_status").getAsString());
                group.add("stores", new JsonArray());
                groups.put(groupId, group);
            }
            JsonObject store = store(c, group, session.account);
            group.getAsJsonArray("stores").add(store);
            if (c.get("company_id").getAsString().equals(session.companyId)) {
                selected = store;
            }
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject g : groups.values()) {
            list.add(g);
        }
        data.add("list", list);
        data.add("selected_store", selected);
        return data;
    }

    /** {company_id} → the login data for that company; the session now acts for it. */
    static Object changeCompany(Exchange call) throws ServerError {
        State.Session session = call.requireSession();
        String companyId = call.requireString("company_id");
        if (!session.account.companyIds.contains(companyId) || call.state.company(companyId) == null) {
            throw new ServerError(ServerError.NO_COMPANY, "门店不存在或无权限");
        }
        session.companyId = companyId;
        return loginData(call.state, session, false);
    }

    static JsonObject loginData(State state, State.Session session, boolean needGetCompany) {
        State.Account a = session.account;
        JsonObject user = new JsonObject();
        user.addProperty("tickets", session.tickets);
        user.addProperty("token", session.token);
        user.addProperty("passport_id", a.passportId);
        user.addProperty("phone", a.phone);
        user.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        user.addProperty("is_purchase", 1);
        user.addProperty("business_scope", a.businessScope);
        JsonObject c = state.company(session.companyId);
        JsonObject company = new JsonObject();
        company.addProperty("company_id", session.companyId);
        company.addProperty("city_id", c.get("city_id").getAsString());
        company.addProperty("city_name", c.get("city_name").getAsString());
        company.addProperty("user_name", a.name);
        company.addProperty("company_name", c.get("name").getAsString());
        company.addProperty("status", c.get("status").getAsString());
        company.addProperty("sale_area_id", c.get("area_id").getAsString());
        company.addProperty("address", c.get("address").getAsString());
        company.addProperty("expect_period", c.get("expect_period").getAsString());
        company.addProperty("current_store_pic", c.get("current_store_pic").getAsString());
        JsonObject data = new JsonObject();
        data.add("USER_INFO", user);
        data.add("COMPANY_INFO", company);
        data.addProperty("MC_GRAY", "0");
        data.addProperty("isNeedGetCompany", needGetCompany);
        return data;
    }

    static JsonObject store(JsonObject c, JsonObject group, State.Account account) {
        JsonObject s = new JsonObject();
        s.addProperty("store_id", c.get("company_id").getAsString());
        s.addProperty("group_id", group.get("group_id").getAsString());
        s.addProperty("group_status", group.get("group_status").getAsString());
        s.addProperty("group_name", group.get("group_name").getAsString());
        s.addProperty("passport_id", account.passportId);
        s.addProperty("city_id", c.get("city_id").getAsString());
        s.addProperty("area_id", c.get("area_id").getAsString());
        s.addProperty("lat", c.get("lat").getAsString());
        s.addProperty("lng", c.get("lng").getAsString());
        s.addProperty("address", c.get("address").getAsString());
        s.addProperty("name", c.get("name").getAsString());
        s.addProperty("fulfillment", c.get("fulfillment").getAsString());
        s.addProperty("store_status", c.get("store_status").getAsString());
        s.addProperty("store_second_type_code_name", c.get("store_second_type_code_name").getAsString());
        return s;
    }
}
