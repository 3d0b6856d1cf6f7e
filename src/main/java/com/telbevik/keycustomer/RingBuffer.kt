/*
 * Implements a FIFO queue on a circular array whose size is always a power of two, so indices wrap
 * by masking.
 */
package com.telbevik.keycustomer

public class RingBuffer<T : Any> {
    public var elements: Array<Any?> = arrayOfNulls(16)

    public var head: Int = 0
    public var tail: Int = 0

    /**
     * Adds element as a last one.
     */
    public fun addLast(element: T) {
        elements[tail] = element
        // Example: with size 16 and tail 15, (15 + 1) and 15 gives 0. Growing as soon as tail
        // meets head keeps head == tail meaning empty.
        tail = (tail + 1) and (elements.size - 1)
        if (tail == head)
            grow()
    }

    /**
     * Doubles array size.
     * Preconditions:
     *  head, tail >= 0
     *  head, tail < elements.size
     *  head == tail
     */
    @Suppress("UNCHECKED_CAST")
    public fun grow() {
        val elements = elements
        val n = elements.size
        val newElements = arrayOfNulls<Any?>(n + n)
        // Example: for n = 16 and head = 5, slots 5..15 move to 0..10 and slots 0..4 move to
        // 11..15, which keeps FIFO order.
        val elm = elements.size - head
        System.arraycopy(elements, head, newElements, 0, elm)
        System.arraycopy(this.elements, 0, newElements, elm, head)
        this.elements = newElements
        head = 0
        tail = n
    }

    /**
     * Returns true if deque is empty
     */
    public fun isEmpty(): Boolean = head == tail

    @Suppress("UNCHECKED_CAST")
    public fun poll(): T? {
        val head = head
        if (head == tail) return null
        val mask = (elements.size - 1)
        val elements = elements
        val element = elements[head]
        elements[head] = null
        this.head = (head + 1) and mask
        return element as T
    }
}
