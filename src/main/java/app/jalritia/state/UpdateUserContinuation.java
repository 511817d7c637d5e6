/*
 * Suspension state for repository.e, with spare slots for a RemoteConfig and a User. On resume it
 * stores the value, marks the flags and calls e again with itself.
 */
package app.jalritia.state;

import no.talrebex.jalritia.model.User;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateUserContinuation extends ContinuationImpl {
    public RemoteConfig savedRepository;
    public Object result;
    public int labelBits;
    public final RemoteConfig repository;
    public User user;

    public UpdateUserContinuation(RemoteConfig repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set.
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.e(this);
    }
}
