/*
 * Turns any observer object into a StateListener in one of three ways: use it directly, build
 * generated adapters found by a naming convention, or fall back to a reflective observer. Each
 * class's kind is worked out once and kept in kindCache. For kind 2 the adapter constructors go
 * into constructorCache, and createLifecycleObserver reads them from there after getKind.
 * Superclasses and interfaces are resolved through getKind as well, so their results are cached
 * too.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.CompositeGeneratedAdaptersObserver;
import androidx.lifecycle.FullLifecycleObserverAdapter;
import androidx.lifecycle.ReflectiveGenericLifecycleObserver;
import androidx.lifecycle.SingleGeneratedAdapterObserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reflection is used to find statically compiled adapters for a
 * given class.
 * Kinds: 1 = reflective observer, 2 = generated adapters.
 */
public class LifecycleAdapters {
    /**
     * Maps a class to kind 1 or 2; it is a plain HashMap with no locking in this class.
     */
    public static Map<Class<?>, Integer> kindCache = new HashMap<>();
    /**
     * Holds entries only for classes whose kind is 2; kind-1 classes never get one.
     */
    public static Map<Class<?>, List<Constructor<? extends GeneratedAdapter>>> constructorCache = new HashMap<>();

    /**
     * Wraps the three checked reflection failures in RuntimeException so callers handle no checked
     * exceptions.
     */
    public static GeneratedAdapter createAdapter(Constructor<? extends GeneratedAdapter> constructor, Object object) {
        try {
            return constructor.newInstance(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Example: com.a.Outer.Inner has canonical name com.a.Outer.Inner; stripping com.a gives
     * Outer.Inner, and the adapter looked up is com.a.Outer_Inner_LifecycleAdapter.
     */
    public static Constructor<? extends GeneratedAdapter> findConstructor(Class<?> clazz) {
        try {
            Package aPackage = clazz.getPackage();
            String name = aPackage != null ? aPackage.getName() : "";
            String fullClassName = clazz.getCanonicalName();
            final boolean hasPackage = !name.isEmpty();
            if (hasPackage) {
                // The + 1 also removes the dot after the package name.
                fullClassName = fullClassName.substring(name.length() + 1);
            }
            String adaptedName = adapterClassName(fullClassName);
            String qualifiedName = hasPackage ? name + "." + adaptedName : adaptedName;
            @SuppressWarnings("unchecked")
            Class<? extends GeneratedAdapter> aClass = (Class<? extends GeneratedAdapter>) Class.forName(qualifiedName);
            Constructor<? extends GeneratedAdapter> constructor = aClass.getDeclaredConstructor(clazz);
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return constructor;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    public static String adapterClassName(String className) {
        return className.replace(".", "_") + "_LifecycleAdapter";
    }

    /**
     * Checks that the class is a lifecycle observer type.
     *
     * @param klass observer class
     * @return true if it is a lifecycle observer
     */
    public static boolean isLifecycleObserver(Class<?> klass) {
        return klass != null && BaseStateListener.class.isAssignableFrom(klass);
    }

    /**
     * Returns the cached kind of an observer class, computing it on first use.
     *
     * @param klass a class of an observer
     * @return 2 if generated adapters are used, 1 otherwise.
     */
    public static int getKind(Class<?> klass) {
        Integer cachedKind = kindCache.get(klass);
        if (cachedKind != null) {
            return cachedKind;
        }
        int type = computeKind(klass);
        kindCache.put(klass, type);
        return type;
    }

    public static int computeKind(Class<?> klass) {
        // Anonymous and local classes have no canonical name, so no adapter name can be built and
        // they go reflective.
        if (klass.getCanonicalName() == null) {
            return 1;
        }

        Constructor<? extends GeneratedAdapter> constructor = findConstructor(klass);
        if (constructor != null) {
            constructorCache.put(klass, Collections.singletonList((Constructor<? extends GeneratedAdapter>) constructor));
            return 2;
        }

        // If ClassInspector reports lifecycle methods on the class itself, kind 1 wins even when
        // its parents have generated adapters.
        boolean hasLifecycleMethods = ClassInspector.INSTANCE.hasLifecycleMethods(klass);
        if (hasLifecycleMethods) {
            return 1;
        }

        Class<?> superclass = klass.getSuperclass();
        List<Constructor<? extends GeneratedAdapter>> adapterConstructors = null;
        // A parent counts only if it is a BaseStateListener subtype. Any kind-1 parent makes the
        // whole class kind 1. The list is copied so the addAll below does not change the
        // superclass's cached list.
        if (isLifecycleObserver(superclass)) {
            if (getKind(superclass) == 1) {
                return 1;
            }
            adapterConstructors = new ArrayList<>(constructorCache.get(superclass));
        }

        for (Class<?> intrface : klass.getInterfaces()) {
            if (!isLifecycleObserver(intrface)) {
                continue;
            }
            if (getKind(intrface) == 1) {
                return 1;
            }
            if (adapterConstructors == null) {
                adapterConstructors = new ArrayList<>();
            }
            adapterConstructors.addAll(constructorCache.get(intrface));
        }
        // Adapter constructors are gathered with the superclass first, then interfaces in declared
        // order; if no observer parent added any, the class is kind 1.
        if (adapterConstructors != null) {
            constructorCache.put(klass, adapterConstructors);
            return 2;
        }

        return 1;
    }

    /**
     * 返回实现了StateListener返回接口
     */
    public static StateListener createLifecycleObserver(Object object) {
        boolean isLifecycleListener;
        boolean isFullLifecycleListener;
        isLifecycleListener = object instanceof StateListener;
        isFullLifecycleListener = object instanceof FullLifecycleObserver;

        // Checked in this order, an object that is both types is wrapped with both roles, and
        // plain StateListeners are returned as they are.
        if (isLifecycleListener && isFullLifecycleListener) {
            return new FullLifecycleObserverAdapter((FullLifecycleObserver) object, (StateListener) object);
        }
        if (isFullLifecycleListener) {
            return new FullLifecycleObserverAdapter((FullLifecycleObserver) object, null);
        }
        if (isLifecycleListener) {
            return (StateListener) object;
        }
        final Class<?> klass = object.getClass();
        int type = getKind(klass);
        if (type == 2) {
            List<Constructor<? extends GeneratedAdapter>> constructors = constructorCache.get(klass);
            // One constructor gives a single-adapter observer; several give a composite built in
            // cached order.
            if (constructors.size() == 1) {
                GeneratedAdapter generatedAdapter = createAdapter(constructors.get(0), object);
                return new SingleGeneratedAdapterObserver(generatedAdapter);
            }
            GeneratedAdapter[] adapters = new GeneratedAdapter[constructors.size()];
            for (int i = 0; i < constructors.size(); i++) {
                adapters[i] = createAdapter(constructors.get(i), object);
            }
            return new CompositeGeneratedAdaptersObserver(adapters);
        }
        return new ReflectiveGenericLifecycleObserver(object);
    }
}
