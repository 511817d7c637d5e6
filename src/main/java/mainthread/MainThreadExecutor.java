/*
 * Gives process-wide access to one lazily created executor. Its post method runs tasks on the
 * Android main thread through the dispatcher's Handler, which it creates on the first post.
 */
package mainthread;

import android.os.Looper;

import executor.TaskExecutor;
import shared.SharedRunner;

public final class MainThreadExecutor extends TaskExecutor {
    public static final SharedRunner sharedRunner = new SharedRunner(1);
    public static volatile MainThreadExecutor instance;
    public final MainThreadDispatcher dispatcher;

    public MainThreadExecutor() {
        dispatcher = new MainThreadDispatcher();
    }

    public static MainThreadExecutor getInstance() {
        // Double-checked locking: the volatile read skips the lock once instance is set, and the
        // second check inside the lock stops two threads from both creating an instance.
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public final void post(Runnable runnable) {
        MainThreadDispatcher target = dispatcher;
        // Creates the main thread handler lazily, once.
        if (target.mainHandler == null) {
            synchronized (target.lock) {
                if (target.mainHandler == null) {
                    target.mainHandler = MainThreadDispatcher.createHandler(Looper.getMainLooper());
                }
            }
        }
        // Queues the task on the main looper and returns at once, even when called from the main
        // thread itself.
        target.mainHandler.post(runnable);
    }

}
