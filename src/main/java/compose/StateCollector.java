/*
 * Flow collector that writes each emitted value into its mutable value; kind 0 casts the value to
 * Payload and any other kind casts it to Boolean, so a value of the wrong type throws
 * ClassCastException. emit never suspends and returns Unit.
 */
package compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import model.Payload;

import runtime.MutableValue;

public final class StateCollector implements FlowCollector {
    public final int kind;
    public final MutableValue target;

    public StateCollector(MutableValue mutableValue, int i) {
        this.kind = i;
        this.target = mutableValue;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Payload payload = (Payload) obj;
                this.target.setValue(payload);
                return Unit.INSTANCE;
            default:
                Boolean value = (Boolean) obj;
                this.target.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
