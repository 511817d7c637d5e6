package app.session

import app.location.consent.SwitchingFlow
import kotlinx.coroutines.flow.first
import no.talrebex.jalritia.model.SystemId

class SystemIdRepository(private val prefsDataStore: C1.h_2) {
    /**
     * Holds the default SystemId until refreshSystemId has run.
     */
    var systemId: SystemId = SystemId()
        private set

    suspend fun readStoredSystemId(): SystemId {
        val prefs = SwitchingFlow(prefsDataStore.a(), 1) { _, _ -> }.first()
        val stored = prefs.d().b(TokenKeys.systemId)
        // A missing or blank stored value falls back to the default SystemId().
        val cleaned = if (stored == null) null else if (stored.isBlank()) null else stored
        return if (cleaned != null) SystemId(cleaned) else SystemId()
    }

    suspend fun refreshSystemId() {
        systemId = readStoredSystemId()
    }
}
