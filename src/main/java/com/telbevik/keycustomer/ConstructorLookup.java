/*
 * Looks up a constructor of one fixed class. It asks the factory for an instantiator of that class
 * and passes the wanted parameter types to that instantiator's findConstructor.
 */
package com.telbevik.keycustomer;

import java.lang.reflect.Constructor;

public final class ConstructorLookup<T>
  implements ConstructorFinder<T> {
  public final Class<T> type;
  public final ReflectionFactory factory;
  
  public ConstructorLookup(ReflectionFactory factory, Class<T> type) {
    if (type == null) {
      throw new IllegalArgumentException("argument class cannot be null.");
    }
    this.factory = factory;
    this.type = type;
  }
  
  
  @Override
  public Constructor<T> getConstructor(Class<?>... classes) {
    // A null array is rejected, while a call with no arguments passes an empty array and is
    // accepted.
    if (classes == null) {
      throw new IllegalArgumentException("classes cannot be null");
    }
    return this.factory.newInstantiator(this.type).findConstructor(classes);
  }
}
