/*
 * Lazily creates one shared dispatcher whose constructor hands a new LinkedBlockingQueue to a
 * WorkerThread and starts that thread; enqueue adds tasks to the queue.
 */
package com.telbevik.keycustomer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 单例开启线程，将任务入队
 */

public class TaskDispatcher {

    public final BlockingQueue<Task> queue;

    public static TaskDispatcher instance;

    public TaskDispatcher() {
        queue = new LinkedBlockingQueue<>();
        new WorkerThread(queue).start();
    }

    public static TaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    public void enqueue(Task item) {
        // The queue is unbounded, so add doesn't block.
        queue.add(item);
    }

}
