/*
 * Runs ViewLifecycleCollector for the fragment as a resumable state machine. Label 0 starts the
 * collector; if it suspends, the suspension marker is passed up and the next resume enters label
 * 1. Either way the coroutine ends with Unit once the collector returns, and a failure delivered
 * on resume is rethrown first.
 */
package app.map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The map's coroutine started in onViewCreated: it runs ViewLifecycleCollector, which collects the
 * location state while the view is started.
 */
public final class ViewStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapFragment fragment;
    public int label;

    public ViewStateCollector(MapFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each start gets a fresh instance at label 0 holding the same fragment; the first
        // argument is not kept.
        return new ViewStateCollector(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ViewStateCollector) this.create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(object);
                // Set before the call, so a resume after suspension lands in case 1 instead of
                // starting the collector a second time.
                this.label = 1;
                Object result = new ViewLifecycleCollector(this.fragment).invoke(this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(object);
                break;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
