package state

import java.util.concurrent.atomic.AtomicBoolean

/**
 * What the app knows of Intercom: whether the SDK was initialised with credentials and whether a
 * user is logged in to it. Intercom.client() may be used only once isInitialized is set.
 */
object IntercomState {
    val isInitialized = AtomicBoolean(false)
    val isUserLoggedIn = AtomicBoolean(false)
}
