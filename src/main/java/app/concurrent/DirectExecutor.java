/*
 * Runs each submitted task synchronously on the calling thread before execute returns, and
 * INSTANCE is one shared instance that holds no state.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
