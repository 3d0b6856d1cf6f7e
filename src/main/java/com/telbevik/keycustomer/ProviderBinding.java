package com.telbevik.keycustomer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the {@link ProviderFactory} type to use for the annotated type (class).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.ANNOTATION_TYPE, ElementType.TYPE })
public @interface ProviderBinding {

    /**
     * Provider type for the annotated class; defaults to {@link ProviderFactory} itself.
     */
    Class<? extends ProviderFactory> value() default ProviderFactory.class;
}
