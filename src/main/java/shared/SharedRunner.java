package shared;

import java.util.concurrent.Executor;

import mainthread.MainThreadExecutor;

/**
 * Executor that hands each task to the main looper through MainThreadExecutor.
 */
public final class SharedRunner implements Executor {
    public final int kind;

    public SharedRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        MainThreadExecutor.getInstance().post(runnable);
    }
}
