/*
 * Loads the system id from preference DataStore and caches it in systemId, which stays the default
 * SystemId() until refreshSystemId runs; a stored id that is null or blank, such as "  ", also
 * yields the default.
 */
package app.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import no.talrebex.jalritia.model.SystemId

class SystemIdRepository(private val prefsDataStore: DataStore<Preferences>) {
    var systemId: SystemId = SystemId()
        private set

    suspend fun readStoredSystemId(): SystemId {
        // A failing read is replaced by empty preferences, so the default id is returned instead
        // of an exception.
        val prefs = prefsDataStore.data.catch { emit(emptyPreferences()) }.first()
        val stored = prefs.toPreferences()[TokenKeys.systemId]
        val cleaned = if (stored == null) null else if (stored.isBlank()) null else stored
        return if (cleaned != null) SystemId(cleaned) else SystemId()
    }

    suspend fun refreshSystemId() {
        systemId = readStoredSystemId()
    }
}
