/*
 * Placeholder for a value, identified by an object-id key, that may not be known yet. Listeners
 * queue up through addListener. resolve stores the value through the resolver, keeps a local copy
 * and notifies each queued listener once with the key's id. A resolver must be set before resolve
 * or resolveValue runs, since both call it directly.
 */
package com.telbevik.keycustomer;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

public class PendingValueRef
{
    public final ObjectIdInfo.ObjectIdKey key;

    public ChainedValue resolver;
    public LinkedList<Listener> listeners;
    public Object value;

    public PendingValueRef(ObjectIdInfo.ObjectIdKey key)
    {
        this.key = key;
    }

    public void addListener(Listener prop) {
        if (listeners == null) {
            // The list is created lazily, so a ref that never had listeners holds null.
            listeners = new LinkedList<Listener>();
        }
        listeners.add(prop);
    }

    public void resolve(Object ob) {
		resolver.assign(key, ob);

        value = ob;
        final Object id = key.key;
        LinkedList<Listener> l = this.listeners;
        if (l != null) {
            Iterator<Listener> it = l.iterator();
            // The field is cleared before callbacks run. Listeners added during notification go to
            // a new list and are not called in this pass, and a later resolve will not reach this
            // batch again.
            listeners = null;
            while (it.hasNext()) {
                Listener p = it.next();
                // Each listener receives the raw id held in the key, not the key object.
                p.onResolved(id, ob);
            }
        }
    }

    public ObjectIdInfo.ObjectIdKey getKey() {
        return key;
    }

    public boolean canHandle(BeanPropertyRef ref) {
        return false;
    }

    public boolean hasListeners() {
        return (listeners != null) && !listeners.isEmpty();
    }

    public Iterator<Listener> listenerIterator() {
        if (listeners == null) {
            // Returns an empty iterator instead of null when nothing was queued.
            return Collections.<Listener>emptyList().iterator();
        }
        return listeners.iterator();
    }

    public Object resolveValue() {
		// Reads the value back from the resolver and overwrites the local copy, even when the
		// lookup gives null.
		value = resolver.lookup(key);
		return value;
    }

    public void setResolver(ChainedValue resolver) {
        this.resolver = resolver;
    }

    @Override
    public String toString() {
        return String.valueOf(key);
    }

    public static abstract class Listener {

        public final UnresolvedReference reference;

        public final Class<?> type;

        public Listener(UnresolvedReference reference, Class<?> type) {
            this.reference = reference;
            this.type = type;
        }

        public Listener(UnresolvedReference reference, JavaType type) {
            this.reference = reference;
            // Only the raw class of the JavaType is kept.
            this.type = type.getRawClass();
        }

        public Class<?> getType() {
        	return type;
		}

		public SourceLocation getLocation() {
        	return reference.getLocation();
		}

        public boolean matchesId(Object obj) {
            // Compares the given id with the reference's unresolved id; obj must not be null.
            return obj.equals(reference.getUnresolvedId());
        }

        public abstract void onResolved(Object key, Object ob);
    }
}
