/*
 * Kotlin declaration container that also exposes a Java Class object.
 */
package com.telbevik.keycustomer;

import kotlin.reflect.KDeclarationContainer;

public interface ClassHolder extends KDeclarationContainer {

    Class<?> getTargetClass();

}
