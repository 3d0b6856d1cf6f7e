package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * One request as the handlers see it: the normalised path, the headers (lower-case names), the JSON
 * body (an empty object when the request had none) and the shared {@link State}.
 */
public final class Exchange {
    public final String path;
    public final Map<String, String> headers;
    public final String rawBody;
    /** The body as sent (for uploads). */
    public final byte[] rawBytes;
    /** The same bytes, under the name the log area reads. */
    public final byte[] bytes;
    public final JsonObject body;
    public final State state;

    Exchange(String path, Map<String, String> headers, String rawBody, State state) {
        this(path, headers, rawBody, rawBody == null ? new byte[0] : rawBody.getBytes(java.nio.charset.StandardCharsets.UTF_8), state);
    }

    Exchange(String path, Map<String, String> headers, String rawBody, byte[] rawBytes, State state) {
        this.rawBytes = rawBytes;
        this.bytes = rawBytes;
        this.path = path;
        this.headers = headers;
        this.rawBody = rawBody;
        this.state = state;
        JsonObject parsed = new JsonObject();
        if (rawBody != null && !rawBody.trim().isEmpty()) {
            try {
                JsonElement e = JsonParser.parseString(rawBody);
                if (e.isJsonObject()) {
                    parsed = e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON (e.g. a form or multipart upload): handlers read rawBody
            }
        }
        this.body = parsed;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The session named by the request's "token" header, or null. */
    public State.Session session() {
        return state.session(header("token"));
    }

    /** The session, or the mall's expired-session error when there is none. */
    public State.Session requireSession() throws ServerError {
        State.Session s = session();
        if (s == null) {
            throw ServerError.sessionExpired();
        }
        return s;
    }

    public String string(String field) {
        JsonElement e = body.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public String requireString(String field) throws ServerError {
        String v = string(field);
        if (v == null || v.isEmpty()) {
            throw ServerError.badParam(field);
        }
        return v;
    }

    public int integer(String field, int fallback) {
        JsonElement e = body.get(field);
        if (e == null || e.isJsonNull()) {
            return fallback;
        }
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }
}
