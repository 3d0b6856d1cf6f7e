/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.telbevik.keycustomer;

public abstract class BaseModel{
}
