package com.telbevik.keycustomer;

/**
 * 用法（使用）
 * 在接口的继承中，如果你在接口中不定义方法，
 * 那么程序编译和运行时会不会出错？
 * 答案是否定的。这种不含任何方法定义的接口称为标识接口（empty interface），
 * 如果一个类实现了标识接口，则称这个类支持一种特定的功能。
 * 例如：任何类如果实现了cloneable接口，则这个类就支持被复制。
 */
public interface EmptyMarker {
}
