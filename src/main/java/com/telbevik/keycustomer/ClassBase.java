/*
 * Fixes TypedBase's type argument to Object and passes the given class through.
 */
package com.telbevik.keycustomer;

/**
 * 父类，类型参数固定为 Object
 */
public abstract class ClassBase extends TypedBase<Object> {

	private static final long serialVersionUID = 1L;

	public ClassBase(Class<?> cls) {
		super(cls);
	}

}
