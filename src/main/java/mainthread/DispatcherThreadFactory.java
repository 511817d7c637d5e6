/*
 * Creates unstarted threads, taking each name's suffix from one shared atomic counter so names
 * stay distinct even under concurrent calls.
 */
package mainthread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the dispatcher's worker threads arch_disk_io_0, arch_disk_io_1, and so on.
 */
public final class DispatcherThreadFactory implements ThreadFactory {
    public final AtomicInteger threadId = new AtomicInteger(0);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // getAndIncrement returns the value before the increment, so the first thread gets suffix
        // 0.
        thread.setName("arch_disk_io_" + threadId.getAndIncrement());
        return thread;
    }
}
