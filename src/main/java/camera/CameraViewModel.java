package camera;

import androidx.lifecycle.U_2;
import androidx.lifecycle.s0_2;

public final class CameraViewModel extends s0_2 {
    public final U_2 events = new U_2();
    public final U_2 states = new U_2();

    public boolean isReady;

    /**
     * Hands the listener to events; isReady and states stay unchanged.
     */
    public void sendEvent(CameraIdleListener value) {
        events.k(value);
    }
}
