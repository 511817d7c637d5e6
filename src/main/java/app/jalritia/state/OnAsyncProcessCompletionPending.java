/*
 * Immutable value holding one int, checkAfterMilliseconds. Equality, hash and text are all derived
 * from it.
 */
package app.jalritia.state;

public final class OnAsyncProcessCompletionPending {
    public final int checkAfterMilliseconds;

    public OnAsyncProcessCompletionPending(int checkAfterMilliseconds) {
        this.checkAfterMilliseconds = checkAfterMilliseconds;
    }

    @Override
    public final String toString() {
        // For 1500 this prints OnAsyncProcessCompletionPending(checkAfterMilliseconds=1500).
        return new StringBuilder("OnAsyncProcessCompletionPending(checkAfterMilliseconds=").append(checkAfterMilliseconds).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so 1500 hashes to 1500.
        return Integer.hashCode(checkAfterMilliseconds);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAsyncProcessCompletionPending)) {
            return false;
        }
        OnAsyncProcessCompletionPending other = (OnAsyncProcessCompletionPending) obj;
        return checkAfterMilliseconds == other.checkAfterMilliseconds;
    }
}
