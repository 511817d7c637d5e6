/*
 * A shared cancellable whose cancel does nothing, for callers that need one with nothing to stop.
 */
package compose;

public final class NoOpCancellable implements Cancellable {
    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public final void cancel() {
    }
}
