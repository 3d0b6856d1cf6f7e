/*
 * Lookup table from a method name plus parameter types to a MethodInvoker. A null map acts as
 * empty for both lookup and iteration, and a match depends on MethodKey equality.
 */
package com.telbevik.keycustomer;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MethodMap implements Iterable<MethodInvoker>{

    public Map<MethodKey, MethodInvoker> methodsByKey;

    public MethodMap() {
    }

    public MethodInvoker findMethod(String methodName, Class<?>[] types) {
        return methodsByKey == null ? null :
                methodsByKey.get(new MethodKey(methodName, types));
    }

    @Override
    public Iterator<MethodInvoker> iterator() {
        return methodsByKey == null ? Collections.<MethodInvoker>emptyIterator() : methodsByKey.values().iterator();
    }

    public MethodMap(Map<MethodKey, MethodInvoker> methodsByKey) {
        this.methodsByKey = methodsByKey;
    }
}
