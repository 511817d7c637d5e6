/*
 * A condition whose holds check returns false on every call.
 */
package compose;

import subcompose.Condition;

public final class AlwaysFalseState implements Condition {
    @Override
    public final boolean holds() {
        return false;
    }
}
