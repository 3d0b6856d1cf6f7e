/*
 * Class-level annotation kept at runtime, so serialization code can read its naming, ordering,
 * ignore, feature and type-name settings from a class by reflection; every member has an empty or
 * default value.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface JsonType {
    String[] ignores() default {};

    Class<?> mappingTo() default Void.class;

    NamingStrategy naming() default NamingStrategy.CamelCase;

    String[] orders() default {};

    ParseFeature[] parseFeatures() default {};

    Class<?>[] seeAlso() default {};

    SerializerFeature[] serialzeFeatures() default {};

    String typeKey() default "";

    String typeName() default "";
}
