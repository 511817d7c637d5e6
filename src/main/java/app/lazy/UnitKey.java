/*
 * Key type whose instances all equal one another and share the hash code -3.
 */
package app.lazy;

public final class UnitKey {
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UnitKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -3;
    }
}
