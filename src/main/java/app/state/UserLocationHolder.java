package app.state;

import androidx.lifecycle.T_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.m0_2;

import no.talrebex.jalritia.model.UnknownUserLocation;
import no.talrebex.jalritia.model.UserLocation;

/**
 * The location starts as UnknownUserLocation.
 */
public final class UserLocationHolder {
    public final T_2 locationLiveData;
    public final U_2 locationState;

    public UserLocationHolder() {
        U_2 locationState = new U_2(UnknownUserLocation.INSTANCE);
        this.locationState = locationState;
        this.locationLiveData = m0_2.g(locationState);
    }

    /**
     * Never returns null: a null state value falls back to UnknownUserLocation.
     */
    public final UserLocation getLocation() {
        UserLocation userLocation = (UserLocation) this.locationState.d();
        return userLocation == null ? UnknownUserLocation.INSTANCE : userLocation;
    }
}
