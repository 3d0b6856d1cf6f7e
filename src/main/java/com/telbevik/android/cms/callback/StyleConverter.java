/*
 * One-method conversion from a value to its display form.
 */
package com.telbevik.android.cms.callback;

/**
 * 文字转换
 */
public interface StyleConverter<Parameter, ReturnType> {
    ReturnType convert(Parameter parameter);
}
