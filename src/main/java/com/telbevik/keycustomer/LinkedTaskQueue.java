/*
 * A first-in, first-out singly linked queue of QueueNode values, guarded by this object's monitor.
 * Head and tail are both null when the queue is empty. A node is appended at the tail, and
 * notifyAll wakes any thread parked in dequeueWithTimeout. Removal takes the head.
 */
package com.telbevik.keycustomer;

public final class LinkedTaskQueue {
    public QueueNode head;
    public QueueNode tail;

    public synchronized void enqueue(QueueNode queueNode) {
        if (queueNode == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        QueueNode queueNode2 = this.tail;
        if (queueNode2 != null) {
            queueNode2.next = queueNode;
            this.tail = queueNode;
        } else if (this.head != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.tail = queueNode;
            this.head = queueNode;
        }
        notifyAll();
    }

    public synchronized QueueNode dequeue() {
        QueueNode queueNode;
        queueNode = this.head;
        if (queueNode != null) {
            QueueNode queueNode2 = queueNode.next;
            this.head = queueNode2;
            // Removing the last node clears tail as well, so the next enqueue takes the
            // empty-queue branch.
            if (queueNode2 == null) {
                this.tail = null;
            }
        }
        return queueNode;
    }

    public synchronized QueueNode dequeueWithTimeout(int i) throws InterruptedException {
        // Waits at most once, so the result is null on timeout, on a spurious wakeup, or if
        // another thread took the node first. Object.wait(0) waits until notified, and a negative
        // value throws IllegalArgumentException.
        if (this.head == null) {
            wait(i);
        }
        return dequeue();
    }
}
