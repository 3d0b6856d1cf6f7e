/*
 * Turns a route path into a full router URI by delegating to MCRouterPath's createRouterUri.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.router.MCRouterPath;

public class RouteConfig {
    public static class RouteBuilder {
        /**
         * "://index/" → "mall://index/"
         */
        public static String build(String path) {
            return MCRouterPath.Companion.createRouterUri(path);
        }
    }
}
