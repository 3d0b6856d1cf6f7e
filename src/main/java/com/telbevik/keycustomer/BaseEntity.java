/*
 * Declares an empty abstract base type that entity classes can extend; it adds no fields or
 * behaviour.
 */
package com.telbevik.keycustomer;

public abstract class BaseEntity {

}
