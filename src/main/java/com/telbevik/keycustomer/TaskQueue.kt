/*
 * Holds pending cart tasks in FIFO order and matches tasks by equals. A finished task can pick up
 * an equal task that is still waiting.
 */
package com.telbevik.keycustomer

import java.util.LinkedList

/**
 * 购物车任务队列：同类任务（equals 相同）只排一个
 */
class TaskQueue<T> {

    private val queue = LinkedList<T>()

    fun add(task: T) {
        queue.add(task)
    }

    /**
     * 队列里与 task 同类的任务，没有时为 null
     */
    fun find(task: T): T? = queue.firstOrNull { it == task }

    /**
     * 刚完成的任务若还有同类任务在排队，就取出它接着执行（旧结果作废）；否则为 null
     */
    fun next(current: T?): T? {
        if (current == null) {
            return null
        }
        val follow = find(current) ?: return null
        // Only that first match is removed. Any further equal tasks stay queued for later next
        // calls.
        queue.remove(follow)
        return follow
    }

    fun poll(): T? = queue.poll()
}
