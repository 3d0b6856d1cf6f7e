/*
 * Answers every URL's cookie lookup with p53.g() and does nothing with the cookies passed to a().
 */
package com.telbevik.keycustomer;

import java.util.List;

public final class NoOpCookieJar implements hi3 {
    @Override
    public List<fi3> b(pi3 url) {
        return p53.g();
    }

    @Override
    public void a(pi3 url, List<fi3> cookies) {
    }
}
