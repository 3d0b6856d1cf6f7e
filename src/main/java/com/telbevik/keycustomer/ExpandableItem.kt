/*
 * Item holding mutable sub-items; addSubItem simply appends to subItems.
 */
package com.telbevik.keycustomer

/**
 * 可展开的列表条目：ItemAdapter 展开它时，子条目依次排在它后面
 */
interface ExpandableItem<S : AdapterItem2<*>> {
    val subItems: MutableList<S>

    fun addSubItem(item: S) {
        subItems.add(item)
    }
}
