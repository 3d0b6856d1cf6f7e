/*
 * Picks a Glide DataRewinder factory for a data object and builds a rewinder from it. Factories
 * are keyed by their data class. wrap tries an exact class match, then the first registered
 * factory whose data class is a supertype, then DEFAULT_FACTORY, whose rewinder hands back the
 * object unchanged. Both methods are synchronized on the registry, so registration and lookup
 * never interleave.
 */
package com.telbevik.keycustomer;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.util.Preconditions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WrapperRegistry {
    public final Map<Class<?>, DataRewinder.Factory<?>> factories = new HashMap<>();
    /**
     * Used only as the last resort in wrap; registering it would throw, because registerFactory
     * calls getDataClass.
     */
    public static final DataRewinder.Factory<?> DEFAULT_FACTORY = new DataRewinder.Factory<Object>() {
        @Override
        public Class<Object> getDataClass() {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public DataRewinder<Object> build(Object obj) {
            return new DirectWrapper(obj);
        }
    };

    /**
     * Returns the same object on every rewind and holds nothing to release.
     */
    public static final class DirectWrapper implements DataRewinder<Object> {
        public final Object value;

        public DirectWrapper(Object obj) {
            this.value = obj;
        }

        @Override
        public Object rewindAndGet() {
            return this.value;
        }

        @Override
        public void cleanup() {
        }
    }

    /**
     * Null data throws in checkNotNull. The supertype scan follows HashMap iteration order, so
     * when several registered classes match, which one wins is not fixed.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> DataRewinder<T> wrap(T t) {
        Preconditions.checkNotNull(t);
        DataRewinder.Factory<?> wrapperFactory = this.factories.get(t.getClass());
        if (wrapperFactory == null) {
            // No exact match: take the first factory whose data class accepts this type.
            Iterator<DataRewinder.Factory<?>> it2 = this.factories.values().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                DataRewinder.Factory<?> next = it2.next();
                if (next.getDataClass().isAssignableFrom(t.getClass())) {
                    wrapperFactory = next;
                    break;
                }
            }
        }
        if (wrapperFactory == null) {
            wrapperFactory = DEFAULT_FACTORY;
        }
        return ((DataRewinder.Factory<T>) wrapperFactory).build(t);
    }

    /**
     * A second factory for the same data class replaces the first.
     */
    public synchronized void registerFactory(DataRewinder.Factory<?> wrapperFactory) {
        this.factories.put(wrapperFactory.getDataClass(), wrapperFactory);
    }
}
