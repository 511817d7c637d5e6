package app.sync

import app.jalritia.state.RemoteConfig
import java.util.concurrent.atomic.AtomicBoolean

/** The app's sync of the remote state. */
typealias Synchroniser = RemoteConfig

/** Set while a sync runs. */
val Synchroniser.running: AtomicBoolean get() = isSyncing
