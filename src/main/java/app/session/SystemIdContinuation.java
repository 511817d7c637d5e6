/*
 * Holds the suspended state of SystemIdRepository.readStoredSystemId. Resuming re-enters it with
 * this object and wraps a finished string in SystemId.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import no.talrebex.jalritia.model.SystemId;

public final class SystemIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SystemIdRepository owner;
    public SystemIdRepository savedOwner;

    public SystemIdContinuation(SystemIdRepository systemIdRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = systemIdRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.readStoredSystemId(this);
        // COROUTINE_SUSPENDED passes through untouched. Any other value is cast to String and
        // handed straight to SystemId.box_impl.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : SystemId.box_impl((String) obj);
    }
}
