package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * The passport (sign-in) server: password and SMS-code login, SMS codes, setting a password,
 * third-party account binding, and the human-verification (captcha) service. It answers in the
 * passport envelope ({ret:0, data} / {ret:code, error:msg}) and hands out the tickets that
 * dmall/api/login/tickets-login ({@link AccountArea}) turns into a mall session.
 *
 * <p>Requests are the app's signed {@code RequestBean}: the business parameters are the JSON string
 * in "param_json"; the verification service sends {@code BaseParam}, whose parameters are in "json".
 * SMS codes are not sent anywhere: the code of the last request for a phone is kept in
 * {@link Codes#sms} ({@link #lastSmsCode}), and the answer of an image captcha in
 * {@link Codes#captcha}, where tests read them.
 */
public final class PassportArea {
    /** Wrong account, password or code. */
    public static final int WRONG_CREDENTIALS = 10001;
    /** The phone number is not a valid mainland mobile number. */
    public static final int BAD_PHONE = 10002;
    /** The phone has no account. */
    public static final int NO_ACCOUNT = 10003;
    /** Too many wrong passwords or SMS requests: a slider/captcha must be passed first. */
    public static final int CAPTCHA_REQUIRED = 10130;
    /** Password wrong ten times: password login is locked for the account. */
    public static final int PASSWORD_LOCKED = 2057;
    /** Carrier one-tap token can't be checked: fall back to SMS verification. */
    public static final int ONE_TAP_FAILED = 11000;
    /** Third-party (WeChat / Alipay) authorisation code unknown. */
    public static final int AUTH_FAILED = 20000;
    /** Wrong captcha answer (verification service). */
    public static final int WRONG_CAPTCHA = 9002;

    /** Wrong passwords after which a captcha is required, and after which the account is locked. */
    static final int CAPTCHA_AFTER = 3;
    static final int LOCK_AFTER = 10;
    /** SMS codes one phone may request within {@link #SMS_WINDOW_MS} before a captcha is required. */
    static final int SMS_FREE_SENDS = 3;
    static final long SMS_WINDOW_MS = 10 * 60 * 1000L;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Per-server passport state. */
    public static final class Codes {
        /** phone → last SMS code sent */
        public final Map<String, String> sms = new ConcurrentHashMap<>();
        /** phone → times (ms) of the codes sent to it within the last {@link #SMS_WINDOW_MS} */
        public final Map<String, Deque<Long>> smsTimes = new ConcurrentHashMap<>();
        /** phone → wrong passwords since the last good login */
        public final Map<String, Integer> failures = new ConcurrentHashMap<>();
        /** verifyId → expected answer ("" for a slider, which this server can't serve) */
        public final Map<String, String> captcha = new ConcurrentHashMap<>();
        /** captcha tokens that passed and may be presented once with a login */
        public final Set<String> passedTokens = ConcurrentHashMap.newKeySet();
        /** passport ids whose third-party account is bound */
        public final Set<String> authBound = ConcurrentHashMap.newKeySet();
    }

    private PassportArea() {
    }

    static void install(MallServer server) {
        server.registerPassport("/api/passport/appInit", PassportArea::appInit);
        server.registerPassport("/oauth/slider/loginByPwd", PassportArea::loginByPassword);
        server.registerPassport("/oauth/slider/sendAuthCode", PassportArea::sendAuthCode);
        server.registerPassport("/api/passport/loginByCode", PassportArea::loginByCode);
        server.registerPassport("/oauth/slider/compositePhone", PassportArea::compositePhone);
        server.registerPassport("/api/passport/setPassword", PassportArea::setPassword);
        server.registerPassport("/oauth/agentAuth/loginValidate", PassportArea::oneTap);
        server.registerPassport("/oauth/agentAuth/shanyanOneLoginV2", PassportArea::oneTap);
        server.registerPassport("/oauth/alipay/app/alipayCodeLogin", PassportArea::thirdPartyCode);
        server.registerPassport("/oauth/alipay/app/userinfo", PassportArea::thirdPartyCode);
        server.registerPassport("/oauth/weixin/app/weixinBind", PassportArea::thirdPartyCode);
        server.registerPassport("/oauth/alipay/app/alipayBindPhoneLogin", PassportArea::bindPhoneLogin);
        server.registerPassport("/oauth/auth/authAutoLogin", PassportArea::authAutoLogin);
        server.registerPassport("/oauth/auth/authBind", PassportArea::authBind);
        server.registerPassport("/oauth/auth/removeBind", PassportArea::removeBind);
        server.registerPassport("/api/verifysdk/getVerifyMethod", PassportArea::getVerifyMethod);
        server.registerPassport("/api/verifysdk/checkToken", PassportArea::checkToken);
        server.registerRaw("/api/verifysdk/image", PassportArea::captchaImage);
    }

    public static Codes codes(State state) {
        return state.part(Codes.class, Codes::new);
    }

    /** The SMS code the server last "sent" to the phone, or null. */
    public static String lastSmsCode(State state, String phone) {
        return codes(state).sms.get(phone);
    }

    /** The business parameters of a passport request (param_json) or a verification request (json). */
    static JsonObject params(Exchange call) {
        JsonElement raw = call.body.get("param_json");
        if (raw == null || raw.isJsonNull()) {
            raw = call.body.get("json");
        }
        if (raw == null || raw.isJsonNull()) {
            return call.body;
        }
        try {
            JsonElement e = JsonParser.parseString(raw.getAsString());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String require(JsonObject o, String field, String message) throws ServerError {
        String v = str(o, field).trim();
        if (v.isEmpty()) {
            throw new ServerError(ServerError.BAD_PARAM, message);
        }
        return v;
    }

    static String phone(JsonObject o, String field) throws ServerError {
        String phone = require(o, field, "请输入手机号").replace(" ", "");
        if (!phone.matches("^1[3-9]\\d{9}$")) {
            throw new ServerError(BAD_PHONE, "手机号格式不正确");
        }
        return phone;
    }

    /** {ticket, phone, process, is_new} for a signed-in account. */
    static JsonObject loginResult(State state, State.Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("ticket", state.issueTicket(account));
        data.addProperty("phone", account.phone);
        data.addProperty("process", account.password == null || account.password.isEmpty() ? "set_password" : "login");
        data.addProperty("is_new", 0);
        return data;
    }

    static Object appInit(Exchange call) {
        JsonObject data = new JsonObject();
        data.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("auth_bind", "1");
        data.addProperty("auth_login", "1");
        data.add("login_order", new JsonArray());
        return data;
    }

    /**
     * {account, password, captcha_token}: after {@link #CAPTCHA_AFTER} wrong passwords a passed
     * captcha token is required; after {@link #LOCK_AFTER} the account is locked.
     */
    static Object loginByPassword(Exchange call) throws ServerError {
        JsonObject p = params(call);
        String phone = require(p, "account", "请输入手机号").replace(" ", "");
        String password = require(p, "password", "请输入密码");
        Codes codes = codes(call.state);
        int failures = codes.failures.getOrDefault(phone, 0);
        if (failures >= LOCK_AFTER) {
            throw new ServerError(PASSWORD_LOCKED, "密码错误次数过多，请使用验证码登录");
        }
        if (failures >= CAPTCHA_AFTER && !codes.passedTokens.remove(str(p, "captcha_token"))) {
            throw new ServerError(CAPTCHA_REQUIRED, "请完成安全验证");
        }
        State.Account account = call.state.accountByPhone(phone);
        if (account == null || !password.equals(account.password)) {
            codes.failures.put(phone, failures + 1);
            throw new ServerError(WRONG_CREDENTIALS, "账号或密码错误");
        }
        codes.failures.remove(phone);
        return loginResult(call.state, account);
    }

    /**
     * {phone, type, captcha_token}: "sends" a 4-digit code (type "0" SMS, "1" voice) and records it.
     * After {@link #SMS_FREE_SENDS} codes to one phone within {@link #SMS_WINDOW_MS}, the next one
     * needs a passed captcha token ({@link #CAPTCHA_REQUIRED} otherwise).
     */
    static Object sendAuthCode(Exchange call) throws ServerError {
        JsonObject p = params(call);
        String phone = phone(p, "phone");
        Codes codes = codes(call.state);
        long now = System.currentTimeMillis();
        Deque<Long> times = codes.smsTimes.computeIfAbsent(phone, k -> new ArrayDeque<>());
        synchronized (times) {
            while (!times.isEmpty() && now - times.peekFirst() > SMS_WINDOW_MS) {
                times.pollFirst();
            }
            if (times.size() >= SMS_FREE_SENDS && !codes.passedTokens.remove(str(p, "captcha_token"))) {
                throw new ServerError(CAPTCHA_REQUIRED, "请完成安全验证");
            }
            times.addLast(now);
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes.sms.put(phone, code);
        return true;
    }

    static State.Account checkSmsCode(State state, String phone, String code) throws ServerError {
        Codes codes = codes(state);
        String expected = codes.sms.get(phone);
        if (expected == null || !expected.equals(code)) {
            throw new ServerError(WRONG_CREDENTIALS, "验证码错误");
        }
        codes.sms.remove(phone);
        State.Account account = state.accountByPhone(phone);
        if (account == null) {
            throw new ServerError(NO_ACCOUNT, "该手机号未开通账号");
        }
        return account;
    }

    /** {mobile, code} → ticket; the code is used up. */
    static Object loginByCode(Exchange call) throws ServerError {
        JsonObject p = params(call);
        String phone = phone(p, "mobile");
        String code = require(p, "code", "请输入验证码");
        return loginResult(call.state, checkSmsCode(call.state, phone, code));
    }

    /** Test-environment SMS login: {phone, pwd} where pwd holds the SMS code. */
    static Object compositePhone(Exchange call) throws ServerError {
        JsonObject p = params(call);
        String phone = phone(p, "phone");
        String code = require(p, "pwd", "请输入验证码");
        return loginResult(call.state, checkSmsCode(call.state, phone, code));
    }

    /** {ticket, password}: 6-20 characters without spaces, letters and digits. */
    static Object setPassword(Exchange call) throws ServerError {
        JsonObject p = params(call);
        State.Account account = call.state.accountOfTicket(require(p, "ticket", "登录信息已失效，请重新登录"));
        if (account == null) {
            throw new ServerError(AccountArea.BAD_TICKET, "登录信息已失效，请重新登录");
        }
        String password = require(p, "password", "请输入密码");
        if (password.length() < 6 || password.length() > 20 || password.matches(".*\\s.*")
                || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            throw new ServerError(ServerError.BAD_PARAM, "密码需为6～20位字母和数字组合");
        }
        account.password = password;
        JsonObject data = new JsonObject();
        data.addProperty("ticket", str(p, "ticket"));
        data.addProperty("phone", account.phone);
        data.addProperty("process", "login");
        return data;
    }

    /** Carrier tokens come from the carrier, which this server can't ask: always a fallback. */
    static Object oneTap(Exchange call) throws ServerError {
        throw new ServerError(ONE_TAP_FAILED, "本机号码校验失败，请使用验证码登录");
    }

    /** WeChat / Alipay codes come from their apps, which this server can't ask. */
    static Object thirdPartyCode(Exchange call) throws ServerError {
        throw new ServerError(AUTH_FAILED, "第三方授权失败，请使用其他登录方式");
    }

    /** {phone_no, captcha}: binds the authorised account to the phone with its SMS code, signs in. */
    static Object bindPhoneLogin(Exchange call) throws ServerError {
        JsonObject p = params(call);
        String phone = phone(p, "phone_no");
        State.Account account = checkSmsCode(call.state, phone, require(p, "captcha", "请输入验证码"));
        codes(call.state).authBound.add(account.passportId);
        JsonObject data = new JsonObject();
        data.addProperty("ticket", call.state.issueTicket(account));
        data.addProperty("phone", account.phone);
        return data;
    }

    static State.Account ticketAccount(Exchange call, JsonObject p) throws ServerError {
        State.Account account = call.state.accountOfTicket(str(p, "ticket"));
        if (account == null) {
            throw new ServerError(AUTH_FAILED, "登录信息已失效，请重新登录");
        }
        return account;
    }

    static JsonObject authResult(Codes codes, State.Account account, String ticket) {
        JsonObject data = new JsonObject();
        data.addProperty("is_bind", codes.authBound.contains(account.passportId) ? "1" : "0");
        data.addProperty("ticket", ticket);
        return data;
    }

    /** {ticket} → whether the account's third-party authorisation is bound. */
    static Object authAutoLogin(Exchange call) throws ServerError {
        JsonObject p = params(call);
        return authResult(codes(call.state), ticketAccount(call, p), str(p, "ticket"));
    }

    /** {ticket, username, password}: binds after checking the account's password. */
    static Object authBind(Exchange call) throws ServerError {
        JsonObject p = params(call);
        State.Account account = ticketAccount(call, p);
        String username = str(p, "username").replace(" ", "");
        if (!account.phone.equals(username) || !str(p, "password").equals(account.password)) {
            throw new ServerError(WRONG_CREDENTIALS, "账号或密码错误");
        }
        Codes codes = codes(call.state);
        codes.authBound.add(account.passportId);
        return authResult(codes, account, str(p, "ticket"));
    }

    static Object removeBind(Exchange call) throws ServerError {
        JsonObject p = params(call);
        State.Account account = ticketAccount(call, p);
        Codes codes = codes(call.state);
        codes.authBound.remove(account.passportId);
        return authResult(codes, account, str(p, "ticket"));
    }

    /**
     * {support_methods, type, scene}: a text-image captcha when the app supports it (its answer is
     * kept in {@link Codes#captcha} and drawn by {@link #captchaImage}), else the slider.
     */
    static Object getVerifyMethod(Exchange call) {
        JsonObject p = params(call);
        JsonElement methods = p.has("support_methods") ? p.get("support_methods") : p.get("supportMethods");
        boolean image = methods != null && methods.toString().contains("human_txt_image");
        String verifyId = "V" + Long.toHexString(RANDOM.nextLong());
        String answer = image ? String.format("%04d", RANDOM.nextInt(10000)) : "";
        codes(call.state).captcha.put(verifyId, answer);
        JsonObject data = new JsonObject();
        data.addProperty("verify_id", verifyId);
        data.addProperty("method", image ? "human_txt_image" : "human_dxslider");
        data.addProperty("app_id", "local");
        return data;
    }

    /**
     * api/verifysdk/image/{verifyId}: the text-image captcha's characters drawn as a PNG (404 for an
     * unknown verification or a slider).
     */
    static byte[] captchaImage(State state, String verifyId) {
        String answer = codes(state).captcha.get(verifyId);
        if (answer == null || answer.isEmpty()) {
            return null;
        }
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 32));
        g.drawString(answer, 16, 36);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    /**
     * {token, verify_id}: "CANCEL" ends the verification; a right answer passes it, and the
     * verification id becomes the captcha token a login may present once.
     */
    static Object checkToken(Exchange call) throws ServerError {
        JsonObject p = params(call);
        Codes codes = codes(call.state);
        String verifyId = str(p, "verify_id");
        String expected = codes.captcha.get(verifyId);
        if (expected == null) {
            throw new ServerError(ServerError.BAD_PARAM, "验证已失效");
        }
        String token = str(p, "token");
        if ("CANCEL".equals(token)) {
            codes.captcha.remove(verifyId);
            return "cancel";
        }
        if (expected.isEmpty() || !expected.equalsIgnoreCase(token)) {
            throw new ServerError(WRONG_CAPTCHA, "验证码错误");
        }
        codes.captcha.remove(verifyId);
        codes.passedTokens.add(verifyId);
        return "pass";
    }
}
