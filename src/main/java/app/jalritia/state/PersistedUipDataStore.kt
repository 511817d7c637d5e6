package app.jalritia.state

import android.content.SharedPreferences

/**
 * The persisted UIP data model, kept in the "persisted-uip-data-model" shared preferences
 * (ServiceFactory, index 30).
 */
class PersistedUipDataStore(val preferences: SharedPreferences)
