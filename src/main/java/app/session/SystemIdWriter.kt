package app.session

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

/**
 * Stores the id under TokenKeys.systemId, the key SystemIdRepository reads back.
 */
fun writeSystemId(store: MutablePreferences, systemId: String) {
    store[TokenKeys.systemId] = systemId
}

/**
 * The system the rider picked in SystemPickerDialog: checked with the server (an id it doesn't know
 * throws its error and stores nothing), stored, and the app goes on with it: every request names
 * it from now on, and its metadata (name, consents) is loaded.
 */
suspend fun pickSystem(application: no.talrebex.jalritia.App, systemId: String) {
    val graph = application.generatedComponent() as app.jalritia.state.AppComponent
    graph.jalritiaApiProvider.get().getSystemMetadata(no.talrebex.jalritia.model.SystemId(systemId))
    graph.provideAuthStateProvider.get().edit { writeSystemId(it, systemId) }
    application.appInitializer.refreshSystemId()
    application.synchroniser.sync()
}
