/*
 * Suspension state for repository.f, with spare slots for a RemoteConfig and a User. On resume it
 * calls f again with a null first argument and itself.
 */
package app.jalritia.state;

import no.talrebex.jalritia.model.User;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReloadUserContinuation extends ContinuationImpl {
    public RemoteConfig savedRepository;
    public Object result;
    public int labelBits;
    public final RemoteConfig repository;
    public User user;

    public ReloadUserContinuation(RemoteConfig repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes here.
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.f(null, this);
    }
}
