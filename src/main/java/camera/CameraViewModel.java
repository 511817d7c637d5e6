/*
 * ViewModel holding two LiveData streams, events and states, and an isReady flag; sendEvent pushes
 * a CameraIdleListener into events.
 */
package camera;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CameraViewModel extends ViewModel {
    public final MutableLiveData events = new MutableLiveData();
    public final MutableLiveData states = new MutableLiveData();

    public boolean isReady;

    public void sendEvent(CameraIdleListener value) {
        // setValue must be called on the main thread; observers get the value synchronously.
        events.setValue(value);
    }
}
