/*
 * Declares a single cancel operation for work that can be stopped.
 */
package compose;

public interface Cancellable {
    void cancel();
}
