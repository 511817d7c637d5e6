package app.session

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the id under TokenKeys.systemId, the key SystemIdRepository reads back.
 */
fun writeSystemId(store: MutablePreferences, systemId: String) {
    store[TokenKeys.systemId] = systemId
}
