/*
 * Keeps the user's last known location in LiveData, starting from the unknown location; observers
 * of locationLiveData get only values that differ from the previous one.
 */
package app.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import no.talrebex.jalritia.model.UnknownUserLocation;
import no.talrebex.jalritia.model.UserLocation;

public final class UserLocationHolder {
    public final LiveData<UserLocation> locationLiveData;
    public final MutableLiveData locationState;

    public UserLocationHolder() {
        MutableLiveData locationState = new MutableLiveData(UnknownUserLocation.INSTANCE);
        this.locationState = locationState;
        this.locationLiveData = Transformations.distinctUntilChanged(locationState);
    }

    public final UserLocation getLocation() {
        UserLocation userLocation = (UserLocation) this.locationState.getValue();
        // If null was set, the unknown location is returned instead.
        return userLocation == null ? UnknownUserLocation.INSTANCE : userLocation;
    }
}
