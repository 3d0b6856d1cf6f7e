package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * The server's in-memory state: the accounts, company groups and stores read from the data file,
 * the passport tickets and mall sessions handed out since start, and one state object per feature
 * area ({@link #part}) so that each area keeps its own.
 */
public final class State {

    public static final class Account {
        public final String passportId;
        public final String phone;
        public volatile String password;
        public final String name;
        public final String businessScope;
        public final List<String> companyIds;

        Account(JsonObject o) {
            passportId = o.get("passport_id").getAsString();
            phone = o.get("phone").getAsString();
            name = o.get("name").getAsString();
            businessScope = o.get("business_scope").getAsString();
            companyIds = new ArrayList<>();
            restore(o);
        }

        /** Password and stores as the data file has them (undoes a password change or deletion). */
        synchronized void restore(JsonObject o) {
            password = o.get("password").getAsString();
            companyIds.clear();
            for (JsonElement e : o.getAsJsonArray("companies")) {
                companyIds.add(e.getAsString());
            }
        }
    }

    /** A mall session, opened by tickets-login; its token travels in the "token" header. */
    public static final class Session {
        public final String token;
        public final String tickets;
        public final Account account;
        public volatile String companyId;

        Session(String token, String tickets, Account account, String companyId) {
            this.token = token;
            this.tickets = tickets;
            this.account = account;
            this.companyId = companyId;
        }
    }

    /** The whole data file, for areas that read their own sections. */
    public final JsonObject data;
    private final Map<String, Account> accountsByPhone = new LinkedHashMap<>();
    private final Map<String, JsonObject> companies = new LinkedHashMap<>();
    private final Map<String, JsonObject> groups = new LinkedHashMap<>();
    private final Map<String, Account> tickets = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> parts = new ConcurrentHashMap<>();

    public State(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            Account a = new Account(e.getAsJsonObject());
            accountsByPhone.put(a.phone, a);
        }
        for (JsonElement e : data.getAsJsonArray("groups")) {
            groups.put(e.getAsJsonObject().get("group_id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("companies")) {
            companies.put(e.getAsJsonObject().get("company_id").getAsString(), e.getAsJsonObject());
        }
    }

    public static State load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new State(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /**
     * Drops every area's state (carts, orders, codes ...); each area seeds it again on first use.
     * The accounts get back the password and stores the data file gives them.
     */
    public void resetParts() {
        parts.clear();
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            accountsByPhone.get(o.get("phone").getAsString()).restore(o);
        }
    }

    /** The state object of one feature area, made on first use. */
    @SuppressWarnings("unchecked")
    public <T> T part(Class<T> type, Supplier<T> factory) {
        return (T) parts.computeIfAbsent(type, k -> factory.get());
    }

    public Account accountByPhone(String phone) {
        return phone == null ? null : accountsByPhone.get(phone);
    }

    public JsonObject company(String companyId) {
        return companyId == null ? null : companies.get(companyId);
    }

    public JsonObject group(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    /** The companies (stores) an account may act for, in the data file's order. */
    public List<JsonObject> companiesOf(Account account) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : account.companyIds) {
            JsonObject c = companies.get(id);
            if (c != null) {
                list.add(c);
            }
        }
        return list;
    }

    /** A passport login ticket for the account (what the passport server gives after sign-in). */
    public String issueTicket(Account account) {
        String ticket = "T" + UUID.randomUUID().toString().replace("-", "");
        tickets.put(ticket, account);
        return ticket;
    }

    public Account accountOfTicket(String ticket) {
        return ticket == null ? null : tickets.get(ticket);
    }

    /** Opens a mall session for the ticket's account, acting for the given company. */
    public Session openSession(String ticket, Account account, String companyId) {
        String token = "S" + UUID.randomUUID().toString().replace("-", "");
        Session s = new Session(token, ticket, account, companyId);
        sessions.put(token, s);
        return s;
    }

    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Ends the session: its token is no longer accepted. */
    public void closeSession(Session s) {
        sessions.remove(s.token);
    }

    public JsonArray array(String section) {
        return data.getAsJsonArray(section);
    }
}
