/*
 * Declares an abstract base, with no members of its own, that extends ThrowableConsumer and
 * implements PageAware.
 */
package com.telbevik.keycustomer;

public abstract class BaseKeyCustomerWidget extends ThrowableConsumer implements PageAware {

}
