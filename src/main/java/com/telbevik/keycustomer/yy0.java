/*
 * An abstract set of operations over cz0 extension collections typed by T, which must extend cz0.b
 * of itself. Subclasses supply the behaviour, and the methods take message, registry, reader,
 * writer and byte data arguments.
 */
package com.telbevik.keycustomer;

import java.io.IOException;
import java.util.Map;

public abstract class yy0<T extends cz0.b<T>> {
    public abstract int a(Map.Entry<?, ?> entry);

    public abstract Object b(xy0 registry, zz0 message, int number);

    public abstract cz0<T> c(Object message);

    public abstract cz0<T> d(Object message);

    public abstract boolean e(zz0 message);

    public abstract void f(Object message);

    /**
     * Returns a value of the same type UB as the unknownFields argument, so callers must keep the
     * returned value rather than the one they passed in.
     */
    public abstract <UT, UB> UB g(FieldReader reader, Object message, xy0 registry, cz0<T> extensions, UB unknownFields, x01<UT, UB> unknownFieldSchema) throws IOException;

    public abstract void h(FieldReader reader, Object message, xy0 registry, cz0<T> extensions) throws IOException;

    public abstract void i(py0 data, Object message, xy0 registry, cz0<T> extensions) throws IOException;

    public abstract void j(CodedWriter writer, Map.Entry<?, ?> entry) throws IOException;
}
