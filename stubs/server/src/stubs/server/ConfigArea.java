package stubs.server;

import com.google.gson.JsonObject;

/**
 * App configuration served by the mall: the privacy-policy version.
 */
public final class ConfigArea {
    private ConfigArea() {
    }

    static void install(MallServer server) {
        server.register("api/mallkeyaccount/viewPageApi/getPrivacyPolicyVersion",
                call -> privacyPolicyVersion(call, server.port));
    }

    /**
     * {reqVersion} → the current policy; ifPopup when the version the app last accepted is older.
     */
    static Object privacyPolicyVersion(Exchange call, int port) {
        JsonObject policy = call.state.data.getAsJsonObject("privacy_policy");
        int current = policy.get("curVersion").getAsInt();
        int accepted = call.integer("reqVersion", 0);
        JsonObject data = new JsonObject();
        data.addProperty("curVersion", String.valueOf(current));
        data.addProperty("ifPopup", accepted < current);
        data.addProperty("privacyPolicyUrl", "http://127.0.0.1:" + port + "/h5/privacyPolicy");
        data.addProperty("privacyUpContent", policy.get("privacyUpContent").getAsString());
        data.addProperty("privacyValidDate", policy.get("privacyValidDate").getAsString());
        data.addProperty("reqVersion", String.valueOf(accepted));
        return data;
    }
}
