/*
 * Pairs a ReflectionFactory with a non-null target. Each get or invoke call builds a new lookup or
 * invocable from that same pair.
 */
package com.telbevik.keycustomer;

/** Implementation of {@link ProviderHolder2} which wraps an instance. */
public final class ReflectionProvider implements ProviderHolder2
{

    public final ReflectionFactory factory;
    public final Object target;

    public ReflectionProvider(ReflectionFactory factory,Object target )
    {
        // Only target is checked; a null factory is accepted here.
        if (target == null) throw new IllegalArgumentException("target cannot be null");
        this.factory = factory;
        this.target = target;
    }

    @Override
    public ValueLookup get() {
        return new TargetLookup(factory, target);
    }

    @Override
    public Invocable<Object> invoke() {
        return new TargetInvocable<>(factory, target);
    }
    
}
