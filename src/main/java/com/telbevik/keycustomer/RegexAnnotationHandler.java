package com.telbevik.keycustomer;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * A handler group that registers handlers for URIs matching regular expressions.
 */

public class RegexAnnotationHandler extends PriorityHandlerGroup {

    /**
     * Registers a handler for URIs matching the given regular expression.
     * Nothing is registered if the expression is invalid or no handler can be created.
     *
     * @param uriRegEx The URI regular expression
     * @param paramLength The priority the handler is registered with
     * @param handlerTarget The interceptors of the handler
     */
    public void addRegexHandler(String uriRegEx, Object defaultResponse, boolean isInterceptor,
                                int paramLength, HandlerInterceptor...  handlerTarget) {
        // An invalid or null expression registers nothing; the syntax error is only logged.
        Pattern pattern = compilePattern(uriRegEx);
        if (pattern == null) {
            return;
        }
        RouteHandler uriHandler = RouteHandlerFactory.create(defaultResponse, isInterceptor, handlerTarget);
        if (uriHandler != null) {
            // paramLength serves both as the handler's own argument and as its priority within the
            // group.
            RegexRouteHandler regexHandler = new RegexRouteHandler(pattern, paramLength, uriHandler);
            addHandler(regexHandler, paramLength);
        }
    }

    @Override
    public String toString() {
        return "RegexAnnotationHandler";
    }

    public final Pattern compilePattern(String uriRegEx) {
        Pattern pattern = null;
        // Null returns null without logging; only a syntax error is logged.
        if (uriRegEx != null) {
            try {
                pattern = Pattern.compile(uriRegEx);
            } catch (PatternSyntaxException pe) {
                RouterLogger.error(pe);
            }
        }
        return pattern;
    }
}
