/*
 * Maps values to Jackson type ids made of class names, and ids back to types. Both write-side
 * overrides delegate to g, which normalizes the class before taking its name; typeFromId delegates
 * to h, which resolves the name against the inherited base type.
 */
package com.telbevik.keycustomer;

import java.util.EnumMap;
import java.util.EnumSet;

public class ClassNameIdResolver extends TypeIdResolverBase {
    public ClassNameIdResolver(JavaType javaType, TypeFactory typeFactory) {
        super(javaType, typeFactory);
    }

    @Override
    public String idFromValue(Object obj) {
        // Uses the runtime class, so obj must be non-null here.
        return g(obj, obj.getClass(), this._typeFactory);
    }

    @Override
    public JavaType typeFromId(DatabindContext databindContext, String str) {
        return h(str, databindContext);
    }

    @Override
    public String idFromValueAndType(Object obj, Class<?> cls) {
        return g(obj, cls, this._typeFactory);
    }

    public String g(Object obj, Class<?> cls, TypeFactory typeFactory) {
        // An enum constant with its own body is an anonymous subclass for which isEnum() is false;
        // stepping to the superclass yields the declaring enum, so all constants of one enum share
        // an id.
        if (Enum.class.isAssignableFrom(cls) && !cls.isEnum()) {
            cls = cls.getSuperclass();
        }
        String name = cls.getName();
        if (name.startsWith("java.util.")) {
            if (obj instanceof EnumSet) {
                // Enum sets and maps are written as canonical generic names, e.g.
                // java.util.EnumSet<com.x.Color>, with the EnumMap value type fixed to Object;
                // other java.util classes keep their plain name.
                name = typeFactory.constructCollectionType(EnumSet.class, ClassUtil.t((EnumSet<?>) obj)).toCanonical();
            } else if (obj instanceof EnumMap) {
                name = typeFactory.constructMapType(EnumMap.class, ClassUtil.s((EnumMap<?, ?>) obj), Object.class).toCanonical();
            }
        } else if (name.indexOf(36) >= 0 && ClassUtil.F(cls) != null && ClassUtil.F(this._baseType.getRawClass()) == null) {
            // nested class name ('$'): fall back to the base type's name
            name = this._baseType.getRawClass().getName();
        }
        return name;
    }

    public JavaType h(String str, DatabindContext databindContext) {
        JavaType resolveSubType = databindContext.resolveSubType(this._baseType, str);
        // Outside deserialization a missing subtype is returned as null.
        if (resolveSubType != null || !(databindContext instanceof DeserializationContext)) {
            return resolveSubType;
        }
        return ((DeserializationContext) databindContext).handleUnknownTypeId(this._baseType, str, this, "no such class found");
    }

    @Override
    public String getDescForKnownTypeIds() {
        return "class name used as type id";
    }
}
