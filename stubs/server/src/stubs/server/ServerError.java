package stubs.server;

/**
 * An error answer: the mall envelope gives {ret:0, error:{code, msg}}, the passport one
 * {ret:code, error:msg}.
 */
public class ServerError extends Exception {
    /** The mall's "session expired, log in again" code (the app clears the session on it). */
    public static final int SESSION_EXPIRED = 1012002;
    /** The mall's "no such company for this account" code. */
    public static final int NO_COMPANY = 1012005;
    /** A request the server cannot read (missing or wrong field). */
    public static final int BAD_PARAM = 2000001;

    public final int code;

    public ServerError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ServerError sessionExpired() {
        return new ServerError(SESSION_EXPIRED, "登录已过期，请重新登录");
    }

    public static ServerError badParam(String field) {
        return new ServerError(BAD_PARAM, "参数错误：" + field);
    }
}
