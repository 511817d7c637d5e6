/*
 * Raw preference values posted to rawPreferences reach observers of preferences after they pass
 * through PreferencesMapper.
 */
package no.talrebex.jalritia.ui.profile.notifications;

import preferences.PreferencesMapper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

public final class ProfileNotificationsViewModel extends ViewModel {
    public final MutableLiveData rawPreferences = new MutableLiveData();
    /**
     * Transformations.map applies the mapper only while preferences has active observers.
     */
    public final LiveData preferences = Transformations.map(rawPreferences, PreferencesMapper.INSTANCE);
}
