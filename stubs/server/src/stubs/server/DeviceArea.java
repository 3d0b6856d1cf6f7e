package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device-security service: the server half of the app's DeviceSecurityManager.
 *
 * <p>startSession {appKey, clientPubKey (X.509, Base64)}: the app key must be one of device.json's
 * apps; the server makes its own secp256r1 key pair, derives the ECDH secret with the client's key
 * and answers {sessionId, serverPubKey}. getDeviceToken {sessionId, data}: the Authorization header
 * carries Signature = hex HmacSHA256(secret, ciphertext); data is hex(12-byte IV + AES-GCM ciphertext)
 * under SHA-256(secret), and the request must name the session's app. A device whose info shows a
 * token this server gave it keeps its alias, any other gets a new one. Each session is used once.
 */
public final class DeviceArea {
    static final int UNKNOWN_APP = 3001;
    static final int BAD_SESSION = 3002;
    static final int BAD_SIGNATURE = 3003;
    static final int BAD_DATA = 3004;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** One key exchange: the secret both sides derived, for one getDeviceToken. */
    static final class KeySession {
        final String appKey;
        final byte[] secret;

        KeySession(String appKey, byte[] secret) {
            this.appKey = appKey;
            this.secret = secret;
        }
    }

    /** Per-server device state. */
    public static final class Devices {
        public final Set<String> appKeys = ConcurrentHashMap.newKeySet();
        final Map<String, KeySession> sessions = new ConcurrentHashMap<>();
        /** token issued → device alias */
        public final Map<String, String> tokens = new ConcurrentHashMap<>();

        Devices() {
            for (JsonElement app : loadApps().getAsJsonArray("apps")) {
                appKeys.add(app.getAsJsonObject().get("appKey").getAsString());
            }
        }
    }

    private DeviceArea() {
    }

    static JsonObject loadApps() {
        Path file = MallServer.dataFile().resolveSibling("device.json");
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("device apps missing: " + file, e);
        }
    }

    static void install(MallServer server) {
        server.register("/public/device/app/startSession", DeviceArea::startSession);
        server.register("/public/device/app/getDeviceToken", DeviceArea::getDeviceToken);
    }

    public static Devices devices(State state) {
        return state.part(Devices.class, Devices::new);
    }

    static Object startSession(Exchange call) throws ServerError {
        Devices devices = devices(call.state);
        String appKey = call.string("appKey");
        if (appKey == null || !devices.appKeys.contains(appKey)) {
            throw new ServerError(UNKNOWN_APP, "应用未登记");
        }
        String clientPubKey = call.requireString("clientPubKey");
        try {
            KeyFactory factory = KeyFactory.getInstance("EC");
            PublicKey clientKey = factory.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(clientPubKey)));
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair serverKeys = generator.generateKeyPair();
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(serverKeys.getPrivate());
            agreement.doPhase(clientKey, true);
            String sessionId = "DS" + hex(random(16));
            devices.sessions.put(sessionId, new KeySession(appKey, agreement.generateSecret()));
            JsonObject data = new JsonObject();
            data.addProperty("sessionId", sessionId);
            data.addProperty("serverPubKey", Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded()));
            return data;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw ServerError.badParam("clientPubKey");
        }
    }

    static Object getDeviceToken(Exchange call) throws ServerError {
        Devices devices = devices(call.state);
        KeySession session = devices.sessions.remove(call.requireString("sessionId"));
        if (session == null || !session.appKey.equals(call.string("appKey"))) {
            throw new ServerError(BAD_SESSION, "会话不存在或已过期");
        }
        byte[] cipherText;
        try {
            cipherText = unhex(call.requireString("data"));
        } catch (IllegalArgumentException e) {
            throw new ServerError(BAD_DATA, "设备信息无法解密");
        }
        String auth = call.header("Authorization");
        int at = auth == null ? -1 : auth.indexOf("Signature=");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(session.secret, "HmacSHA256"));
            byte[] expected = mac.doFinal(cipherText);
            if (at < 0 || !MessageDigest.isEqual(expected, unhex(auth.substring(at + "Signature=".length()).trim()))) {
                throw new ServerError(BAD_SIGNATURE, "签名校验失败");
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ServerError(BAD_SIGNATURE, "签名校验失败");
        }
        JsonObject info;
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(session.secret);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, cipherText, 0, 12));
            byte[] plain = cipher.doFinal(cipherText, 12, cipherText.length - 12);
            info = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new ServerError(BAD_DATA, "设备信息无法解密");
        }
        // 带着本服务端发过的 token 和别名的是同一台设备：沿用别名，换发新 token
        String lastToken = PassportArea.str(info, "deviceToken");
        String alias = PassportArea.str(info, "deviceAlias");
        if (alias.isEmpty() || !alias.equals(devices.tokens.remove(lastToken))) {
            alias = "DA" + hex(random(8));
        }
        String token = "DT" + hex(random(16));
        devices.tokens.put(token, alias);
        JsonObject data = new JsonObject();
        data.addProperty("deviceToken", token);
        data.addProperty("deviceAlias", alias);
        data.addProperty("tokenGetTime", System.currentTimeMillis());
        return data;
    }

    static byte[] random(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static byte[] unhex(String s) {
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex");
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex");
            }
            out[i] = (byte) (hi * 16 + lo);
        }
        return out;
    }
}
