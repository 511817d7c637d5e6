/*
 * Supplies a four-thread pool for background work and a lazily created Handler for the main
 * looper. The Handler is guarded by lock and read through the volatile mainHandler field.
 * createHandler prefers an asynchronous Handler, whose messages sync barriers do not hold back,
 * and falls back to an ordinary one.
 */
package mainthread;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import executor.TaskExecutor;

public final class MainThreadDispatcher extends TaskExecutor {
    public final Object lock = new Object();
    public final ExecutorService executor;
    /**
     * Stays null until MainThreadExecutor.post first needs it; being volatile, a value set under
     * lock is visible to other threads.
     */
    public volatile Handler mainHandler;

    public MainThreadDispatcher() {
        // The pool always has four threads, each made by DispatcherThreadFactory.
        this.executor = Executors.newFixedThreadPool(4, new DispatcherThreadFactory());
    }

    public static Handler createHandler(Looper looper) {
        // From API 28 on, the public createAsync factory is available.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        } else {
            // Before API 28 the async Handler constructor is hidden, so it is reached by reflection.
            try {
                Constructor constructor = Handler.class.getDeclaredConstructor(
                        Looper.class, Handler.Callback.class, Boolean.TYPE);
                return (Handler) constructor.newInstance(looper, null, true);
            } catch (IllegalAccessException e) {
            } catch (InstantiationException e) {
            } catch (NoSuchMethodException e) {
            } catch (InvocationTargetException e) {
            }

            // Any reflection failure falls back to a synchronous Handler on the same looper, so
            // the caller always gets a usable Handler.
            return new Handler(looper);
        }
    }

    public final boolean isMainThread() {
        // True only on the thread that owns the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
