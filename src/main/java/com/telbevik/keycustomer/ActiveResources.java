/*
 * Keeps a weak reference, keyed by ApiResponse, to each ApiResult in use, plus a background thread
 * that learns through a ReferenceQueue when one of those results is garbage collected. Then, or
 * when get finds the referent already gone, cleanupReference drops the map entry. If the result
 * was memory cacheable and its resource was kept strongly, it wraps that resource in a new
 * ApiResult and passes it to listener.onResourceReleased. Map changes hold the lock on this.
 * Cleanup takes the listener's lock first, so setListener must run before any cleanup.
 */
package com.telbevik.keycustomer;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 引用ApiResult的弱引用类，内部都是弱引用类型了
 * 我们跟踪了所有激活的的ApiResult，这样如果客户端没有释放引用到池中，下次请求的时候仍可以获取到Resource
 * 否则失效则回调到ApiResult，重新缓存Resource
 */
public final class ActiveResources {
    public final boolean isEnabled;
    /**
     * Guarded by this; an entry stays until deactivate, a replacing activate or cleanup removes
     * it.
     */
    public final Map<ApiResponse, ResourceWeakReference> activeResources = new HashMap<>();
    /**
     * References of collected ApiResults land here and are drained only by cleanReferenceQueue on
     * the monitor thread.
     */
    public final ReferenceQueue<ApiResult<?>> resourceQueue = new ReferenceQueue<>();
    public ApiResult.Listener listener;
    /**
     * Both volatile fields are read by the monitor loop without a lock, so writes from other
     * threads are seen there.
     */
    public volatile CleanupCallback cleanupListener;
    public volatile boolean isShutdown;

    public ActiveResources(boolean isEnabled) {
        // Runs the monitor on one new thread set to background priority.
        this(isEnabled,
            Executors.newSingleThreadExecutor(
                new ThreadFactory() {
                    @Override public Thread newThread(final Runnable r) {
                        return new Thread(
                            new Runnable() {
                                @Override public void run() {
                                    android.os.Process
                                        .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                                    r.run();
                                }
                            }, "glide-active-resources");
                    }
                }));
    }

    public ActiveResources(boolean isEnabled, Executor monitorExecutor) {
        this.isEnabled = isEnabled;

        // cleanReferenceQueue loops until isShutdown is set, so this task holds the executor's
        // thread for the life of the object.
        monitorExecutor.execute(
            new Runnable() {
                @Override
                public void run() {
                    cleanReferenceQueue();
                }
            });
    }

    public void setListener(ApiResult.Listener listener) {
        // 锁顺序
        synchronized (listener) {
            synchronized (this) {
                this.listener = listener;
            }
        }
    }

    /**
     * Activating a key twice replaces the older reference, which is released so its later
     * collection hands nothing to the listener.
     */
    public synchronized void activate(ApiResponse key, ApiResult<?> result) {
        ResourceWeakReference toPut =
            new ResourceWeakReference(key, result, resourceQueue, isEnabled);

        ResourceWeakReference removed = activeResources.put(key, toPut);
        // 很有可能已经监听到失效，结束了可是还没有remove掉，只是已经成为null仍然在缓存中
        if (removed != null) {
            removed.release();
        }
    }

    public synchronized void deactivate(ApiResponse key) {
        ResourceWeakReference removed = activeResources.remove(key);
        if (removed != null) {
            removed.release();
        }
    }

    /**
     * Returns null both for a key never activated and for a collected ApiResult; in the latter
     * case cleanup runs now on the calling thread instead of waiting for the queue.
     */
    public ApiResult<?> get(ApiResponse key) {
        ResourceWeakReference activeRef;
        synchronized (this) {
            activeRef = activeResources.get(key);
        }
        if (activeRef == null) {
            return null;
        }
        ApiResult<?> active = activeRef.get();
        // 如果ResourceWeakReference还存在缓存MAP中，如果ApiResult被回收，则resource缓存无效，删除引用
        // 在ResourceWeakReference已经不在缓存中，不过还没被回收，则几乎无影响和影响最小
        if (active == null) {
            cleanupReference(activeRef);
        }
        return active;
    }

    public void cleanupReference(ResourceWeakReference ref) {
        synchronized (listener) {
            synchronized (this) {
                this.activeResources.remove(ref.key);
                // Nothing is handed back when the result was not memory cacheable, when retention
                // was disabled so resource was never set, or after release nulled it.
                if (!ref.isCacheable || ref.resource == null) {
                    return;
                }
                ApiResult<?> result = new ApiResult<>(ref.resource, true, false);
                result.setResourceListener(ref.key, listener);
                listener.onResourceReleased(ref.key, result);
            }
        }
    }

    /**
     * 循环取出已被回收的引用并清理，直到关闭
     */
    public void cleanReferenceQueue() {
        while (!isShutdown) {
            try {
                // remove() blocks until the collector enqueues a reference, so the loop waits
                // while nothing is collected.
                ResourceWeakReference ref = (ResourceWeakReference) resourceQueue.remove();
                cleanupReference(ref);

                CleanupCallback current = cleanupListener;
                if (current != null) {
                    current.onCleanup();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping; only isShutdown ends the loop.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * 继承WeakReference，可以在失效的时候被quene收到回调清除缓存MAP和reference，
     * 这里强引用可以强引用resource，最后这个resource的回收则取决于ResourceWeakReference是否被清除了
     */
    public static final class ResourceWeakReference extends WeakReference<ApiResult<?>> {
        public final ApiResponse key;
        public final boolean isCacheable;
        public cw<?> resource;

        public ResourceWeakReference(ApiResponse key, ApiResult<?> referent,
            ReferenceQueue<? super ApiResult<?>> queue, boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            this.key = b30.d(key);
            // The resource is held strongly only when the result is memory cacheable and retention
            // is allowed; a cacheable result with retention off leaves resource null.
            this.resource =
                referent.isMemoryCacheable() && isActiveResourceRetentionAllowed
                    ? b30.d(referent.getResource()) : null;
            isCacheable = referent.isMemoryCacheable();
        }

        public void release() {
            resource = null;
            clear();
        }
    }

    public interface CleanupCallback {
        void onCleanup();
    }
}
