/*
 * Implements the x01 operations for y01 field sets stored in the unknownFields field of gz0
 * messages. Each Object overload casts its arguments and forwards to a typed overload. The add
 * methods store a value under a field number combined with a fixed constant. The remaining methods
 * read, replace, merge and write the set held on a message.
 */
package com.telbevik.keycustomer;

import java.io.IOException;

public class z01 extends x01 {
    public int i(y01 fields) {
        return fields.e();
    }

    @Override
    public int i(Object fields) {
        return i((y01) fields);
    }

    public int h(y01 fields) {
        return fields.d();
    }

    @Override
    public int h(Object fields) {
        return h((y01) fields);
    }

    /**
     * a passes 5 with an int, b passes 1 with a long, c passes 3 with a nested y01, d passes 2
     * with py0 data and e passes 0 with a long; each constant goes through d11.c together with the
     * number before q stores it.
     */
    public void a(y01 fields, int number, int value) {
        fields.q(d11.c(number, 5), value);
    }

    public void b(y01 fields, int number, long value) {
        fields.q(d11.c(number, 1), value);
    }

    @Override
    public void a(Object fields, int number, int value) {
        a((y01) fields, number, value);
    }

    @Override
    public void b(Object fields, int number, long value) {
        b((y01) fields, number, value);
    }

    @Override
    public void e(Object fields, int number, long value) {
        e((y01) fields, number, value);
    }

    public void c(y01 fields, int number, y01 group) {
        fields.q(d11.c(number, 3), group);
    }

    @Override
    public void c(Object fields, int number, Object group) {
        c((y01) fields, number, (y01) group);
    }

    public void d(y01 fields, int number, py0 data) {
        fields.q(d11.c(number, 2), data);
    }

    @Override
    public void d(Object fields, int number, py0 data) {
        d((y01) fields, number, data);
    }

    public void e(y01 fields, int number, long value) {
        fields.q(d11.c(number, 0), value);
    }

    /**
     * When other equals y01.c(), fields is returned as is and y01.m is skipped. Otherwise the
     * result of y01.m may be a different object, so callers must use the returned set.
     */
    public y01 k(y01 fields, y01 other) {
        if (other.equals(y01.c())) {
            return fields;
        }
        return y01.m(fields, other);
    }

    @Override
    public y01 n() {
        return y01.n();
    }

    /**
     * Calls h on the set and hands back the same object, so r returns its own argument.
     */
    public y01 H(y01 fields) {
        fields.h();
        return fields;
    }

    public void s(y01 fields, CodedWriter writer) throws IOException {
        fields.s(writer);
    }

    @Override
    public void s(Object fields, CodedWriter writer) throws IOException {
        s((y01) fields, writer);
    }

    public void t(y01 fields, CodedWriter writer) throws IOException {
        fields.u(writer);
    }

    @Override
    public void t(Object fields, CodedWriter writer) throws IOException {
        t((y01) fields, writer);
    }

    @Override
    public y01 g(Object message) {
        // Any message that is not a gz0 throws ClassCastException here. The stored set is returned
        // as is, which may be the shared y01.c() instance.
        return ((gz0) message).unknownFields;
    }

    public void p(Object message, y01 unknownFields) {
        ((gz0) message).unknownFields = unknownFields;
    }

    public void o(Object message, y01 fields) {
        p(message, fields);
    }

    @Override
    public void o(Object message, Object fields) {
        o(message, (y01) fields);
    }

    @Override
    public void p(Object message, Object fields) {
        p(message, (y01) fields);
    }

    @Override
    public Object k(Object fields, Object other) {
        return k((y01) fields, (y01) other);
    }

    @Override
    public Object r(Object fields) {
        return H((y01) fields);
    }

    @Override
    public void j(Object message) {
        // Applies h to whatever set is stored, without the replacement that f performs.
        g(message).h();
    }

    @Override
    public boolean q(FieldReader reader) {
        // Always false, and the reader is never touched.
        return false;
    }

    @Override
    public y01 f(Object message) {
        y01 fields = g(message);
        // Compares by identity, whereas k compares with equals.
        if (fields != y01.c()) {
            return fields;
        }
        // the shared default instance is replaced by a fresh set stored on the message
        y01 created = y01.n();
        p(message, created);
        return created;
    }
}
