/*
 * Declares the config key under which an Executor for I/O work is stored and looked up.
 */
package com.telbevik.keycustomer;

import java.util.concurrent.Executor;

public interface IoExecutorKey {
    public static final Config.Key<Executor> IO_EXECUTOR = Config.Key.of("camerax.core.io.ioExecutor", Executor.class);
}
