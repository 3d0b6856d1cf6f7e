/*
 * Interface a cart page implements to report edit mode, plus two holders. CheckAllStatus tracks
 * one checkbox and asks the page for edit mode on each call. Callbacks bundles a quantity
 * stepper's change and overflow handlers.
 */
package com.telbevik.keycustomer

/**
 * 购物车页面的勾选状态：页面告诉条目当前是否在编辑模式；每个可勾选的条目持有一个 CheckAllStatus
 */
interface ActivityGroupState {

    fun isEditMode(): Boolean

    /**
     * 一个勾选框的状态。checkListener 收到 (条目位置, 新的勾选值)
     */
    class CheckAllStatus(
        val state: ActivityGroupState,
        private val initialChecked: Boolean = false,
        val checkListener: (Int, Boolean) -> Unit
    ) {
        private var checked = initialChecked

        fun isChecked(): Boolean = checked

        fun setChecked(checked: Boolean) {
            this.checked = checked
        }

        /**
         * Trace with initialChecked true: setChecked(false) followed by reset gives true, while
         * clearChecked gives false whatever the initial value was.
         */
        fun clearChecked() {
            checked = false
        }

        /**
         * 回到服务端给的初始勾选值
         */
        fun reset() {
            checked = initialChecked
        }

        fun isEditMode(): Boolean = state.isEditMode()
    }

    /**
     * 数量步进器的回调：onNumChange(旧值, 新值) 返回是否接受；onNumExceed(旧值, 新值) 在超出范围时调用
     */
    class Callbacks(
        val onNumChange: (Int, Int) -> Boolean,
        val onNumExceed: (Int, Int) -> Unit
    )
}
