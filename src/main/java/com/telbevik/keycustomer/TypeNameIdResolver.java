/*
 * Converts between Java classes and string type ids for polymorphic type handling. The factory i
 * fills one of two maps from named subtypes, taking each id from the explicit name or else from
 * the simple class name. Writing an id goes through idFromValue or idFromClass, which add misses
 * to the class-to-id map; reading a type goes through typeFromId, which only looks ids up.
 */
package com.telbevik.keycustomer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class TypeNameIdResolver extends TypeIdResolverBase {
    public final MapperConfig<?> mapperConfig;
    /**
     * Keyed by fully qualified class name. It is also the lock in idFromClass, which adds missing
     * entries to it.
     */
    public final Map<String, String> typeToId;
    public final Map<String, JavaType> idToType;

    public TypeNameIdResolver(MapperConfig<?> config, JavaType baseType, Map<String, String> typeToId, Map<String, JavaType> idToType) {
        super(baseType, config.getTypeFactory());
        this.mapperConfig = config;
        this.typeToId = typeToId;
        this.idToType = idToType;
    }

    /**
     * Strips the package part: 46 is the char code of '.', so com.example.Outer$Inner gives
     * Outer$Inner, and a name with no dot is returned whole.
     */
    public static String defaultTypeId(Class<?> cls) {
        String name = cls.getName();
        int lastDot = name.lastIndexOf(46);
        return lastDot < 0 ? name : name.substring(lastDot + 1);
    }

    public static TypeNameIdResolver i(MapperConfig<?> config, JavaType baseType, Collection<NamedType> subtypes, boolean buildTypeToId, boolean buildIdToType) {
        // Exactly one of the two flags must be true; both or neither is rejected.
        if (buildTypeToId == buildIdToType) {
            throw new IllegalArgumentException();
        } else {
            Map<String, JavaType> idToType = null;
            Map<String, String> typeToId = null;
            if (buildTypeToId) {
                typeToId = new HashMap<>();
            }

            if (buildIdToType) {
                idToType = new HashMap<>();
                // In id-to-type mode the class-to-id map starts empty and is filled later by
                // idFromClass.
                typeToId = new TreeMap<>();
            }

            if (subtypes != null) {
                Iterator<NamedType> iterator = subtypes.iterator();

                while(iterator.hasNext()) {
                    NamedType namedType = iterator.next();
                    Class<?> type = namedType.getType();
                    String id;
                    if (namedType.hasName()) {
                        id = namedType.getName();
                    } else {
                        id = defaultTypeId(type);
                    }

                    if (buildTypeToId) {
                        typeToId.put(type.getName(), id);
                    }

                    if (buildIdToType) {
                        // keep an already registered type if it is a subtype of this one
                        JavaType existing = idToType.get(id);
                        if (existing == null || !type.isAssignableFrom(existing.getRawClass())) {
                            idToType.put(id, config.constructType(type));
                        }
                    }
                }
            }

            return new TypeNameIdResolver(config, baseType, typeToId, idToType);
        }
    }

    @Override
    public String idFromValue(Object value) {
        return this.idFromClass(value.getClass());
    }

    @Override
    public String b() {
        // Copies the ids into a sorted set, so ids b and a print as [a, b].
        return (new TreeSet(this.idToType.keySet())).toString();
    }

    @Override
    public JavaType typeFromId(DatabindContext context, String id) {
        return this.h(id);
    }

    @Override
    public String idFromValueAndType(Object value, Class<?> type) {
        // A null value falls back to the declared class, so the id then comes from type.
        return value == null ? this.idFromClass(type) : this.idFromValue(value);
    }

    public JavaType h(String id) {
        return this.idToType.get(id);
    }

    public String idFromClass(Class<?> cls) {
        if (cls == null) {
            return null;
        } else {
            // Normalizes the class through the type factory before its name is used as the cache
            // key.
            cls = this.typeFactory.constructType(cls).getRawClass();
            String className = cls.getName();
            synchronized(this.typeToId) {
                String id = this.typeToId.get(className);
                if (id == null) {
                    // When annotation processing is on, an annotation-declared type name is tried
                    // first; if it is off or gives null, defaultTypeId supplies the id.
                    if (this.mapperConfig.isAnnotationProcessingEnabled()) {
                        BeanDescription beanDescription = this.mapperConfig.introspectClassAnnotations(cls);
                        id = this.mapperConfig.getAnnotationIntrospector().findTypeName(beanDescription.u());
                    }

                    if (id == null) {
                        id = defaultTypeId(cls);
                    }

                    // Caches the result, default ids included, so later calls for the same class
                    // skip introspection.
                    this.typeToId.put(className, id);
                }

                return id;
            }
        }
    }

    @Override
    public String toString() {
        return String.format("[%s; id-to-type=%s]", TypeNameIdResolver.class.getName(), this.idToType);
    }
}
