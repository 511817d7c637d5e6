package no.talrebex.jalritia

/**
 * The sync App starts as it is created, off the main thread: the system id first, since every
 * request names the system, then the platform's state.
 */
object StartupSync {
    suspend fun run(app: App) {
        app.appInitializer.refreshSystemId()
        app.synchroniser.sync()
    }
}
