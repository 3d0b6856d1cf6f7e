/*
 * Abstract base for Kotlin suspending lambdas built on ContinuationImpl, storing the parameter
 * count that getArity reports through FunctionBase.
 */
package com.telbevik.keycustomer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase<Object> {
    private final int arity;

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Without a completion continuation the object is printed by Kotlin's Reflection as a
        // lambda signature; once bound to one, ContinuationImpl's own text is used.
        if (getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }

    public SuspendLambda(int arity) {
        this(arity, null);
    }
}
