package stubs.server;

import java.nio.charset.StandardCharsets;

/**
 * The H5 pages the app opens in its web page (url_map.json's h5/... addresses): GET /h5/{page}
 * answers a plain HTML page that names the page asked for.
 */
public final class WebArea {
    private WebArea() {
    }

    static void install(MallServer server) {
        server.registerRaw("h5", WebArea::page);
    }

    static byte[] page(State state, String page) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page + "</title></head>"
                + "<body><p>" + page + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
