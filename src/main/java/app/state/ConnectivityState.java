/*
 * Holds whether the device is connected, both as an AtomicBoolean and as a state flow exposed as
 * LiveData. setConnected() acts only when the value actually changes, logging the source and
 * pushing the new value into the flow.
 */
package app.state;

import timber.log.Timber;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.FlowLiveDataConversions;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectivityState {
    public final androidx.lifecycle.LiveData<Boolean> connectedLiveData;
    public final MutableStateFlow connectedState;
    public final AtomicBoolean connected = new AtomicBoolean(false);
    public final AtomicBoolean isConnected = connected;

    public ConnectivityState() {
        MutableStateFlow c = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.connectedState = c;
        this.connectedLiveData = FlowLiveDataConversions.asLiveData(c);
    }

    public final void setConnected(String str, boolean z) {
        // getAndSet returns the previous value, so repeated reports of the same state neither log
        // nor touch the flow.
        if (this.connected.getAndSet(z) != z) {
            Timber.d("isConnected=" + z + ", source=" + str);
            while (true) {
                MutableStateFlow mutableSearchState = this.connectedState;
                Object value = mutableSearchState.getValue();
                ((Boolean) value).booleanValue();
                if (mutableSearchState.compareAndSet(value, Boolean.valueOf(z))) {
                    return;
                }
            }
        }
    }
}
