/*
 * Lets a list item name the header item of its group.
 */
package com.telbevik.keycustomer

/**
 * 属于某个分组头的列表条目：显示分组头时，ItemAdapter 把分组头放在该组第一个条目之前
 */
interface SectionableItem {
    val header: AdapterItem2<*>
}
