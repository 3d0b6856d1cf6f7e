/*
 * Wraps a ReflectionProvider and hands out reflectors for object instances and factories for
 * classes. The shared default provider is loaded once, when the class initializes, from the
 * mirror.properties resource. The no-argument constructor reuses that default.
 */
package com.telbevik.keycustomer;

public final class Mirror {
    public static final ReflectionProvider defaultMirror = new ProviderConfigLoader(
            Mirror.class.getResourceAsStream("/mirror.properties")).loadProvider();

    public final ReflectionProvider mirrorSource;

    public Mirror(ReflectionProvider mirrorSource) {
        this.mirrorSource = mirrorSource;
    }

    public Mirror() {
        this(defaultMirror);
    }

    public InstanceReflector forInstance(Object instance) {
        return new DefaultInstanceReflector(this.mirrorSource, instance);
    }

    public <T> ProviderFactory<T> forClass(Class<T> clazz) {
        return new TypedProvider<T>(this.mirrorSource, clazz);
    }

    public ProviderFactory<?> forName(String className) {
        Class<?> clazz = loadClass(className);
        return forClass(clazz);
    }

    /**
     * Rejects null or whitespace-only names before asking the provider's class reflector to
     * resolve the class, so forName gets the same check.
     */
    public Class<?> loadClass(String className) {
        if (className == null || className.trim().length() == 0) {
            throw new IllegalArgumentException(
                    "className cannot be null or empty");
        }
        return this.mirrorSource.getClassReflector(className).reflectClass();
    }
}
