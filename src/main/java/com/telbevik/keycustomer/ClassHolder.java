package com.telbevik.keycustomer;

/**
 * A declaration container that can report its target Java class.
 */
public interface ClassHolder extends DeclarationContainer {

    Class<?> getTargetClass();

}
