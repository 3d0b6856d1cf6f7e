/*
 * Wraps a Class so it can serve as a map key and be sorted. Equality compares the wrapped Class by
 * identity, while hashCode and compareTo use the class name captured whenever a class is set.
 * reset repoints an existing instance and recomputes both cached values.
 */
package com.telbevik.keycustomer;

import java.io.Serializable;

public final class ClassKey
    implements Comparable<ClassKey>, Serializable
{
    private static final long serialVersionUID = 1L;

    private Class<?> _class;
    
    private String _className;
    
    private int _hashCode;

    public ClassKey() { _class = null; _className = null; _hashCode = 0; }
    public ClassKey(Class<?> clz)
    {
        _class = clz;
        _className = clz.getName();
        _hashCode = _className.hashCode();
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        // Anything other than a ClassKey never matches, even if it refers to the same Class.
        if (o.getClass() != ClassKey.class) return false;
        ClassKey other = (ClassKey) o;
        if (other._class != _class) return false;
        return true;
    }

    @Override
    public int hashCode() { return _hashCode; }

    /**
     * The cached name and hash are refreshed together with the class, so an instance that compares
     * equal always reports the same hash.
     */
    public void reset(Class<?> clz)
    {
        _class = clz;
        _className = clz.getName();
        _hashCode = _className.hashCode();
    }
    
    @Override
    public String toString() { return _className; }

    @Override
    public int compareTo(ClassKey other)
    {
        // Orders alphabetically by class name, so java.lang.Integer sorts before java.lang.String.
        return _className.compareTo(other._className);
    }
}
