package no.talrebex.jalritia.ui.profile.notifications;

import preferences.PreferencesMapper;

import androidx.lifecycle.T_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.ViewModel;

public final class ProfileNotificationsViewModel extends ViewModel {
    public final U_2 rawPreferences = new U_2();
    /**
     * Built from rawPreferences and PreferencesMapper once, when the view model is constructed.
     */
    public final T_2 preferences = m0_2.o(rawPreferences, PreferencesMapper.INSTANCE);
}
