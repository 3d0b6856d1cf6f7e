package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stores: the current store's details, its members (rename, delete, invite by SMS code), goods
 * receivers, daily receiving time, delivery address, business licence and photos (changes go "under
 * review"), opened cities, the province/city/district tree and new-store applications; image uploads
 * are kept and served back under {@link #UPLOAD_PREFIX}.
 */
public final class StoreArea {
    public static final String UPLOAD_PREFIX = "dmall/api/image/file/";
    /** An SMS code that is wrong or was never sent. */
    public static final int BAD_CODE = 3001001;
    /** A phone number that is not 11 digits starting with 1. */
    public static final int BAD_PHONE = 3001002;
    /** Something the store does not have (member, receiver). */
    public static final int NOT_FOUND = 3001003;

    /** Status values of a field under review: 0 none, 1 reviewing, 2 passed, 3 rejected. */
    public static final int REVIEWING = 1;

    /** Per-company data, made from the data file on first use. */
    public static final class Store {
        public final String companyId;
        public final List<JsonObject> members = new ArrayList<>();
        public final List<JsonObject> receivers = new ArrayList<>();
        public String receiveStart = "8:00";
        public String receiveEnd = "10:00";
        public JsonObject receiveReview;
        /** The receiving windows offered ({am, pm}); null offers 7:00–11:00 and 13:00–20:00. */
        public JsonObject receiveOptions;
        public JsonObject addressReview;
        public String poiName;
        public String poiAddress;
        public String poiLat;
        public String poiLng;
        public JsonObject license = new JsonObject();
        public int licenseStatus;
        public List<String> doorPics = new ArrayList<>();
        public List<String> shopPics = new ArrayList<>();
        public int picStatus;

        Store(String companyId) {
            this.companyId = companyId;
        }
    }

    /** The area's state: stores, SMS codes sent, applications, uploads. */
    public static final class Data {
        public final Map<String, Store> stores = new ConcurrentHashMap<>();
        /** phone → last code sent to it */
        public final Map<String, String> inviteCodes = new ConcurrentHashMap<>();
        public final List<JsonObject> applications = new ArrayList<>();
        public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
        public final AtomicInteger ids = new AtomicInteger(900);
        public final Random random = new Random();
    }

    private StoreArea() {
    }

    static void install(MallServer server) {
        server.register("dmall/api/company/detail", StoreArea::detail);
        server.register("dmall/api/member/detail", StoreArea::memberDetail);
        server.register("dmall/api/member/edit-name", StoreArea::editMemberName);
        server.register("dmall/api/member/delete", StoreArea::deleteMember);
        server.register("dmall/api/member/send-phone-code", StoreArea::sendPhoneCode);
        server.register("dmall/api/member/add-member", StoreArea::addMember);
        server.register("dmall/api/company/receive-time", StoreArea::receiveTimeOptions);
        server.register("dmall/api/company/edit-receive-time", StoreArea::editReceiveTime);
        server.register("dmall/api/receiver/list", StoreArea::receivers);
        server.register("dmall/api/receiver/add", StoreArea::addReceiver);
        server.register("dmall/api/receiver/edit", StoreArea::editReceiver);
        server.register("dmall/api/receiver/delete", StoreArea::deleteReceiver);
        server.register("dmall/api/company/opened-cities", StoreArea::openedCities);
        server.register("dmall/api/company/edit-address", StoreArea::editAddress);
        server.register("dmall/api/company/license-detail", StoreArea::licenseDetail);
        server.register("dmall/api/company/edit-license", StoreArea::editLicense);
        server.register("dmall/api/company/get-store-pic-detail", StoreArea::picDetail);
        server.register("dmall/api/company/edit-store-pic", StoreArea::editPics);
        server.register("api/mallkeyaccount/personalCenterApi/fetchByParentId", StoreArea::regions);
        server.register("api/mallkeyaccount/personalCenterApi/businessAdd", StoreArea::addStore);
        server.register("dmall/api/image/upload-img-files", call -> upload(call, server.port));
        server.registerRaw(UPLOAD_PREFIX, StoreArea::uploaded);
    }

    public static Data data(State state) {
        return state.part(Data.class, Data::new);
    }

    /** The session's current store, made from the data file on first use. */
    static Store store(Exchange call) throws ServerError {
        State.Session session = call.requireSession();
        return storeOf(call.state, session.companyId);
    }

    public static Store storeOf(State state, String companyId) {
        return data(state).stores.computeIfAbsent(companyId, id -> {
            Store s = new Store(id);
            JsonObject c = state.company(id);
            if (c != null) {
                s.poiName = c.get("name").getAsString();
                s.poiAddress = c.get("address").getAsString();
                s.poiLat = c.get("lat").getAsString();
                s.poiLng = c.get("lng").getAsString();
            }
            int memberId = 100;
            for (JsonElement e : state.array("accounts")) {
                JsonObject a = e.getAsJsonObject();
                for (JsonElement cid : a.getAsJsonArray("companies")) {
                    if (cid.getAsString().equals(id)) {
                        JsonObject m = new JsonObject();
                        m.addProperty("id", memberId++);
                        m.addProperty("name", a.get("name").getAsString());
                        m.addProperty("phone", a.get("phone").getAsString());
                        m.addProperty("passport_id", a.get("passport_id").getAsString());
                        m.addProperty("is_admin", s.members.isEmpty() ? 1 : 0);
                        s.members.add(m);
                        JsonObject r = new JsonObject();
                        // the app reads the receiver's id from "id" (SettleResult.Address.address_id)
                        r.addProperty("id", String.valueOf(memberId + 1000));
                        r.addProperty("name", a.get("name").getAsString());
                        r.addProperty("phone", a.get("phone").getAsString());
                        r.addProperty("is_default", s.receivers.isEmpty() ? "1" : "0");
                        r.addProperty("company_name", c == null ? "" : c.get("name").getAsString());
                        r.addProperty("address", c == null ? "" : c.get("address").getAsString());
                        s.receivers.add(r);
                    }
                }
            }
            return s;
        });
    }

    static JsonObject review(int status, String reason, String dbValue, String modifyValue) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("reason", reason);
        o.addProperty("db_value", dbValue);
        o.addProperty("modify_value", modifyValue);
        return o;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** → StoreDetailsBean of the current store. */
    static Object detail(Exchange call) throws ServerError {
        Store s = store(call);
        JsonObject c = call.state.company(s.companyId);
        JsonObject group = c == null ? null : call.state.group(c.get("group_id").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("store_id", s.companyId);
        d.addProperty("store_name", c == null ? "" : c.get("name").getAsString());
        d.addProperty("group_name", group == null ? "" : group.get("group_name").getAsString());
        d.addProperty("address", c == null ? "" : c.get("address").getAsString());
        d.addProperty("poi_name", s.poiName);
        d.addProperty("poi_address", s.poiAddress);
        d.addProperty("poi_lat", s.poiLat);
        d.addProperty("poi_lng", s.poiLng);
        d.addProperty("current_store_pic", s.doorPics.isEmpty() ? "" : s.doorPics.get(0));
        d.addProperty("license_status", s.licenseStatus);
        d.addProperty("store_pic_status", s.picStatus);
        d.addProperty("expect_period", c == null ? "" : c.get("expect_period").getAsString());
        // the caller first, as the app's list expects
        String phone = call.requireSession().account.phone;
        JsonArray members = new JsonArray();
        for (JsonObject m : s.members) {
            if (m.get("phone").getAsString().equals(phone)) {
                members.add(m);
            }
        }
        for (JsonObject m : s.members) {
            if (!m.get("phone").getAsString().equals(phone)) {
                members.add(m);
            }
        }
        d.add("members", members);
        JsonObject verify = new JsonObject();
        verify.add("address", s.addressReview != null ? s.addressReview : review(0, "", s.poiAddress, ""));
        JsonObject rs = s.receiveReview;
        verify.add("receive_start_time", review(rs == null ? 0 : REVIEWING, "", s.receiveStart, rs == null ? "" : rs.get("start").getAsString()));
        verify.add("receive_end_time", review(rs == null ? 0 : REVIEWING, "", s.receiveEnd, rs == null ? "" : rs.get("end").getAsString()));
        d.add("verify_fields", verify);
        return d;
    }

    static JsonObject member(Store s, long id) throws ServerError {
        for (JsonObject m : s.members) {
            if (m.get("id").getAsLong() == id) {
                return m;
            }
        }
        throw new ServerError(NOT_FOUND, "该人员不存在");
    }

    static boolean isAdmin(Exchange call, Store s) throws ServerError {
        String phone = call.requireSession().account.phone;
        for (JsonObject m : s.members) {
            if (m.get("phone").getAsString().equals(phone)) {
                return m.get("is_admin").getAsInt() == 1;
            }
        }
        return false;
    }

    /** {member_id} → StoreStaffBean. */
    static Object memberDetail(Exchange call) throws ServerError {
        Store s = store(call);
        JsonObject m = member(s, call.integer("member_id", -1));
        JsonObject o = new JsonObject();
        o.addProperty("corp_id", Integer.parseInt(s.companyId));
        o.addProperty("id", m.get("id").getAsInt());
        o.addProperty("phone", m.get("phone").getAsString());
        o.addProperty("member_name", m.get("name").getAsString());
        o.addProperty("role_id", m.get("is_admin").getAsInt() == 1 ? 1 : 2);
        o.addProperty("member_status", 1);
        return o;
    }

    /** {member_id, member_name, store_id} → {message}; the name may not be empty. */
    static Object editMemberName(Exchange call) throws ServerError {
        Store s = store(call);
        String name = call.requireString("member_name").trim();
        if (name.isEmpty()) {
            throw ServerError.badParam("member_name");
        }
        JsonObject m = member(s, call.integer("member_id", -1));
        m.addProperty("name", name);
        return message("修改成功");
    }

    /** {member_id} → true when removed; an admin can't be removed, and only an admin removes. */
    static Object deleteMember(Exchange call) throws ServerError {
        Store s = store(call);
        JsonObject m = member(s, call.integer("member_id", -1));
        if (m.get("is_admin").getAsInt() == 1 || !isAdmin(call, s)) {
            return false;
        }
        s.members.remove(m);
        return true;
    }

    static String phone(Exchange call) throws ServerError {
        String phone = call.requireString("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ServerError(BAD_PHONE, "手机号格式不正确");
        }
        return phone;
    }

    /** {phone} → {message}; keeps a new 4-digit code for the phone (the "SMS"). */
    static Object sendPhoneCode(Exchange call) throws ServerError {
        store(call);
        String phone = phone(call);
        Data data = data(call.state);
        String code = String.format("%04d", data.random.nextInt(10000));
        data.inviteCodes.put(phone, code);
        return message("验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7));
    }

    /** {phone, code, member_name} → "添加成功"; the code must be the one sent to the phone. */
    static Object addMember(Exchange call) throws ServerError {
        Store s = store(call);
        String phone = phone(call);
        String name = call.requireString("member_name").trim();
        String sent = data(call.state).inviteCodes.get(phone);
        String code = call.string("code");
        if (sent == null || code == null || Integer.parseInt(sent) != Integer.parseInt(code)) {
            throw new ServerError(BAD_CODE, "验证码错误");
        }
        for (JsonObject m : s.members) {
            if (m.get("phone").getAsString().equals(phone)) {
                throw new ServerError(BAD_PHONE, "该手机号已是门店人员");
            }
        }
        data(call.state).inviteCodes.remove(phone);
        JsonObject m = new JsonObject();
        m.addProperty("id", data(call.state).ids.incrementAndGet());
        m.addProperty("name", name);
        m.addProperty("phone", phone);
        m.addProperty("is_admin", 0);
        s.members.add(m);
        return "添加成功";
    }

    /** "H:MM" for minutes since midnight. */
    static String clock(int minutes) {
        return minutes / 60 + ":" + String.format("%02d", minutes % 60);
    }

    /** Minutes since midnight of "H:MM", or -1 when it isn't a time. */
    static int minutes(String clock) {
        String[] p = clock.trim().split(":");
        try {
            return p.length == 2 ? Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Half-hour start times from {@code first} to {@code last}, each with the ends from an hour later to {@code close}. */
    static JsonArray times(String first, String last, String close) {
        JsonArray list = new JsonArray();
        for (int m = minutes(first); m <= minutes(last); m += 30) {
            JsonObject o = new JsonObject();
            o.addProperty("start", clock(m));
            JsonArray end = new JsonArray();
            for (int e = m + 60; e <= minutes(close); e += 30) {
                end.add(clock(e));
            }
            o.add("end", end);
            list.add(o);
        }
        return list;
    }

    /** → the receiving windows one may choose: start times with their possible end times. */
    static Object receiveTimeOptions(Exchange call) throws ServerError {
        Store s = store(call);
        if (s.receiveOptions != null) {
            return s.receiveOptions;
        }
        JsonObject o = new JsonObject();
        o.add("am", times("7:00", "10:00", "11:00"));
        o.add("pm", times("13:00", "19:00", "20:00"));
        return o;
    }

    /** {receive_start_time, receive_end_time} → {message}; the change goes under review. */
    static Object editReceiveTime(Exchange call) throws ServerError {
        Store s = store(call);
        String start = call.requireString("receive_start_time");
        String end = call.requireString("receive_end_time");
        if (minutes(start) < 0 || minutes(start) >= minutes(end)) {
            throw new ServerError(ServerError.BAD_PARAM, "结束时间需晚于开始时间");
        }
        JsonObject r = new JsonObject();
        r.addProperty("start", start);
        r.addProperty("end", end);
        s.receiveReview = r;
        return message("提交成功，等待审核");
    }

    static Object receivers(Exchange call) throws ServerError {
        JsonArray list = new JsonArray();
        for (JsonObject r : store(call).receivers) {
            list.add(r);
        }
        return list;
    }

    static void checkReceiver(String name, String phone) throws ServerError {
        if (name == null || name.trim().isEmpty()) {
            throw new ServerError(ServerError.BAD_PARAM, "请填写收货人姓名");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ServerError(BAD_PHONE, "请填写正确的手机号");
        }
    }

    static void setDefault(Store s, JsonObject r, String isDefault) {
        if ("1".equals(isDefault)) {
            for (JsonObject other : s.receivers) {
                other.addProperty("is_default", "0");
            }
        }
        r.addProperty("is_default", "1".equals(isDefault) ? "1" : "0");
    }

    /** {receiverName, receiverPhone, isDefault} → "添加成功". */
    static Object addReceiver(Exchange call) throws ServerError {
        Store s = store(call);
        String name = call.string("receiverName");
        String phone = call.string("receiverPhone");
        checkReceiver(name, phone);
        JsonObject c = call.state.company(s.companyId);
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(data(call.state).ids.incrementAndGet()));
        r.addProperty("name", name.trim());
        r.addProperty("phone", phone);
        r.addProperty("company_name", c == null ? "" : c.get("name").getAsString());
        r.addProperty("address", c == null ? "" : c.get("address").getAsString());
        setDefault(s, r, call.string("isDefault"));
        s.receivers.add(r);
        return "添加成功";
    }

    static JsonObject receiver(Store s, String id) throws ServerError {
        for (JsonObject r : s.receivers) {
            if (r.get("id").getAsString().equals(id)) {
                return r;
            }
        }
        throw new ServerError(NOT_FOUND, "收货人不存在");
    }

    /** {receiverName, receiverPhone, isDefault, id} → "修改成功". */
    static Object editReceiver(Exchange call) throws ServerError {
        Store s = store(call);
        JsonObject r = receiver(s, call.requireString("id"));
        String name = call.string("receiverName");
        String phone = call.string("receiverPhone");
        checkReceiver(name, phone);
        r.addProperty("name", name.trim());
        r.addProperty("phone", phone);
        setDefault(s, r, call.string("isDefault"));
        return "修改成功";
    }

    /** {id} → "删除成功"; the last receiver can't be removed. */
    static Object deleteReceiver(Exchange call) throws ServerError {
        Store s = store(call);
        JsonObject r = receiver(s, call.requireString("id"));
        if (s.receivers.size() == 1) {
            throw new ServerError(ServerError.BAD_PARAM, "至少保留一个收货人");
        }
        s.receivers.remove(r);
        if ("1".equals(r.get("is_default").getAsString())) {
            s.receivers.get(0).addProperty("is_default", "1");
        }
        return "删除成功";
    }

    /** → cities where the mall delivers: those of the data file's stores. */
    static Object openedCities(Exchange call) throws ServerError {
        call.requireSession();
        Map<String, JsonObject> cities = new LinkedHashMap<>();
        for (JsonElement e : call.state.array("companies")) {
            JsonObject c = e.getAsJsonObject();
            String id = c.get("city_id").getAsString();
            if (!cities.containsKey(id)) {
                JsonObject city = new JsonObject();
                city.addProperty("id", id);
                city.addProperty("name", c.get("city_name").getAsString());
                cities.put(id, city);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : cities.values()) {
            list.add(c);
        }
        return list;
    }

    /** StoreAddrRequest {lng, lat, address (the place's name), address_poi} → {message}; the new address (and its lat, lng) goes under review. */
    static Object editAddress(Exchange call) throws ServerError {
        Store s = store(call);
        String poiName = call.requireString("address");
        String lat = call.requireString("lat");
        String lng = call.requireString("lng");
        try {
            Double.parseDouble(lat);
            Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            throw ServerError.badParam("lat/lng");
        }
        String poiAddress = call.string("address_poi");
        s.addressReview = review(REVIEWING, "", s.poiAddress, poiName + (poiAddress == null ? "" : " " + poiAddress));
        s.addressReview.addProperty("lat", lat);
        s.addressReview.addProperty("lng", lng);
        return message("提交成功，等待审核");
    }

    /** → StoreBusinessLicenseBean: each field {status, reason, db_value}; expire_type's db_value is a number (0 before any licence). */
    static Object licenseDetail(Exchange call) throws ServerError {
        Store s = store(call);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"license_pic", "license_name", "reg_num"}) {
            JsonElement v = s.license.get(f);
            o.add(f, review(s.licenseStatus, "", v == null ? "" : v.getAsString(), ""));
        }
        JsonObject type = new JsonObject();
        type.addProperty("status", s.licenseStatus);
        JsonElement t = s.license.get("expire_type");
        type.addProperty("db_value", t == null ? 0 : t.getAsInt());
        o.add("expire_type", type);
        JsonObject date = new JsonObject();
        date.addProperty("status", s.licenseStatus);
        JsonElement d = s.license.get("expire_date");
        date.addProperty("db_value", d == null ? 0L : d.getAsLong());
        o.add("expire_date", date);
        return o;
    }

    /** {license_pic, license_name, reg_num, expire_type, expire_date} → {message}; goes under review. */
    static Object editLicense(Exchange call) throws ServerError {
        Store s = store(call);
        JsonObject l = new JsonObject();
        l.addProperty("license_pic", call.requireString("license_pic"));
        l.addProperty("license_name", call.requireString("license_name"));
        l.addProperty("reg_num", call.requireString("reg_num"));
        l.addProperty("expire_type", call.string("expire_type") == null ? "1" : call.string("expire_type"));
        l.addProperty("expire_date", call.body.has("expire_date") ? call.body.get("expire_date").getAsLong() : 0L);
        s.license = l;
        s.licenseStatus = REVIEWING;
        return message("提交成功，等待审核");
    }

    static JsonObject pics(List<String> urls, int status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("reason", "");
        JsonArray a = new JsonArray();
        for (String u : urls) {
            a.add(u);
        }
        o.add("db_value", a);
        return o;
    }

    /** → StoreImageDetail {store_id, door_face_pic, shop_in_pic}. */
    static Object picDetail(Exchange call) throws ServerError {
        Store s = store(call);
        JsonObject o = new JsonObject();
        o.addProperty("store_id", s.companyId);
        o.add("door_face_pic", pics(s.doorPics, s.picStatus));
        o.add("shop_in_pic", pics(s.shopPics, s.picStatus));
        return o;
    }

    static List<String> urls(Exchange call, String field) {
        List<String> list = new ArrayList<>();
        JsonElement e = call.body.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement u : e.getAsJsonArray()) {
                list.add(u.getAsString());
            }
        }
        return list;
    }

    /** {door_face_pic:[url], shop_in_pic:[url]} → StoreImageSubmit; a door photo is required. */
    static Object editPics(Exchange call) throws ServerError {
        Store s = store(call);
        List<String> door = urls(call, "door_face_pic");
        if (door.isEmpty()) {
            throw new ServerError(ServerError.BAD_PARAM, "请上传门脸照");
        }
        s.doorPics = door;
        s.shopPics = urls(call, "shop_in_pic");
        s.picStatus = REVIEWING;
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.addProperty("message", "提交成功，等待审核");
        o.addProperty("store_id", s.companyId);
        return o;
    }

    /** The province / city / district tree: id → [children]. */
    static final Map<String, String[][]> REGIONS = new LinkedHashMap<>();

    static {
        REGIONS.put("0", new String[][]{{"110000", "北京市"}, {"310000", "上海市"}});
        REGIONS.put("110000", new String[][]{{"110100", "北京市"}});
        REGIONS.put("110100", new String[][]{{"110101", "东城区"}, {"110102", "西城区"}, {"110105", "朝阳区"}});
        REGIONS.put("310000", new String[][]{{"310100", "上海市"}});
        REGIONS.put("310100", new String[][]{{"310101", "黄浦区"}, {"310104", "徐汇区"}});
    }

    /** {parent_id} → [AddStoreCity{id, name}], "0" giving the provinces. */
    static Object regions(Exchange call) throws ServerError {
        String parent = call.requireString("parent_id");
        String[][] children = REGIONS.get(parent);
        if (children == null) {
            throw new ServerError(NOT_FOUND, "没有下级地区");
        }
        JsonArray list = new JsonArray();
        for (String[] c : children) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c[0]);
            o.addProperty("name", c[1]);
            list.add(o);
        }
        return list;
    }

    /**
     * AddStoreParam → "提交成功"; every field is required and the region ids must chain. No session is
     * asked for: the app offers this to an account without stores, whose login opened none, and the
     * request carries nothing but the form (its phone is the applicant's contact).
     */
    static Object addStore(Exchange call) throws ServerError {
        JsonObject app = new JsonObject();
        for (String f : new String[]{"name", "province_id", "province_name", "business_city_id", "city_name", "county_id", "county_name", "phone", "address_detail"}) {
            app.addProperty(f, call.requireString(f).trim());
        }
        if (!app.get("phone").getAsString().matches("1\\d{10}")) {
            throw new ServerError(BAD_PHONE, "请填写正确的手机号");
        }
        if (!isChild(app.get("province_id").getAsString(), app.get("business_city_id").getAsString())
                || !isChild(app.get("business_city_id").getAsString(), app.get("county_id").getAsString())) {
            throw new ServerError(ServerError.BAD_PARAM, "所在地区不正确");
        }
        synchronized (data(call.state).applications) {
            data(call.state).applications.add(app);
        }
        return "提交成功";
    }

    static boolean isChild(String parent, String child) {
        String[][] children = REGIONS.get(parent);
        if (children != null) {
            for (String[] c : children) {
                if (c[0].equals(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A multipart upload (field "files") → {imgUrl}, where the image is served back. */
    static Object upload(Exchange call, int port) throws ServerError {
        call.requireSession();
        byte[] file = Multipart.firstFile(call.rawBytes, call.header("content-type"));
        if (file == null || file.length == 0) {
            throw new ServerError(ServerError.BAD_PARAM, "请选择图片");
        }
        String id = "img" + data(call.state).ids.incrementAndGet() + ".png";
        data(call.state).uploads.put(id, file);
        JsonObject o = new JsonObject();
        o.addProperty("imgUrl", "http://127.0.0.1:" + port + "/" + UPLOAD_PREFIX + id);
        return o;
    }

    /** GET {@link #UPLOAD_PREFIX}id → the uploaded bytes, or null (404). */
    static byte[] uploaded(State state, String rest) {
        return data(state).uploads.get(rest);
    }

    /** Reads the first file part of a multipart/form-data body. */
    static final class Multipart {
        static byte[] firstFile(byte[] body, String contentType) {
            if (body == null || contentType == null || !contentType.contains("boundary=")) {
                return null;
            }
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int headerStart = pos + delimiter.length + 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
                if (headerEnd < 0) {
                    return null;
                }
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.ISO_8859_1);
                int next = indexOf(body, delimiter, headerEnd);
                if (next < 0) {
                    return null;
                }
                if (headers.contains("filename=")) {
                    int end = next - 2;
                    byte[] out = new byte[Math.max(0, end - (headerEnd + 4))];
                    System.arraycopy(body, headerEnd + 4, out, 0, out.length);
                    return out;
                }
                pos = next;
            }
            return null;
        }

        static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
