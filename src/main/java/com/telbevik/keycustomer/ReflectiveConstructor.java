/*
 * Wraps a Constructor together with its owning class so callers can create instances by
 * reflection. newInstance first forces accessibility and then invokes the constructor with the
 * given arguments. Each reflective failure is rethrown as ConstructionException, with a message
 * naming the constructor's generic signature and the class name.
 */
package com.telbevik.keycustomer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Invokes a constructor.
 *
 * @param <T> Type that contains the constructor.
 */
public final class ReflectiveConstructor<T> implements Instantiator<T> {

    /**
     * Class type.
     */
    public final Class<T> type;

    /**
     * Constructor to be invoked.
     */
    public final Constructor<T> constructor;

    /**
     * Constructs a ReflectiveConstructor
     *
     * @param type type that owns the constructor.
     * @param constructor the constructor to be invoked.
     */
    public ReflectiveConstructor(Class<T> type, Constructor<T> constructor) {
        this.type = type;
        this.constructor = constructor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void makeAccessible() {
        // Lifts Java access checks on the held Constructor object, so non-public constructors can
        // be invoked.
        this.constructor.setAccessible(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public T newInstance(Object... args) {
        try {
            // Accessibility is set on every call before invoking, so callers need not call
            // makeAccessible themselves.
            this.makeAccessible();
            // The varargs array is passed through as is; its length and element types must match
            // the constructor's parameters.
            return this.constructor.newInstance(args);
        } catch (IllegalArgumentException e) {
            // Reached for a wrong argument count or argument types that do not fit the parameters.
            throw new ConstructionException(
                    "could not invoke constructor "
                            + this.constructor.toGenericString()
                            + " on class "
                            + this.type.getName(),
                    e);
        } catch (InstantiationException e) {
            // Reached when the owning class is abstract or otherwise cannot be instantiated.
            throw new ConstructionException(
                    "could not invoke constructor "
                            + this.constructor.toGenericString()
                            + " on class "
                            + this.type.getName(),
                    e);
        } catch (IllegalAccessException e) {
            // Reached if access checks still reject the call.
            throw new ConstructionException(
                    "could not invoke constructor "
                            + this.constructor.toGenericString()
                            + " on class "
                            + this.type.getName(),
                    e);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the constructor arrives wrapped; its cause is attached
            // instead, so the ConstructionException carries the real error, falling back to the
            // wrapper when there is no cause.
            throw new ConstructionException(
                    "could not invoke constructor "
                            + this.constructor.toGenericString()
                            + " on class "
                            + this.type.getName(),
                    e.getCause() != null ? e.getCause() : e);
        }
    }
}
