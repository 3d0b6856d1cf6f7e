/*
 * Subclass of qb3 whose q() always returns true and whose A(Throwable) passes each exception, with
 * the inherited field c, to oc3.c.
 */
package com.telbevik.keycustomer;

public class ExceptionJob extends qb3<d53> {
    public ExceptionJob(s63 parentContext, boolean cancelParent) {
        super(parentContext, cancelParent);
        w83.f(parentContext, "parentContext");
    }

    @Override
    public boolean q() { return true; }

    @Override
    public void A(Throwable exception) {
        w83.f(exception, "exception");
        oc3.c(this.c, exception);
    }
}
