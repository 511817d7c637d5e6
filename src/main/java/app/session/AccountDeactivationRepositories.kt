package app.session

import no.talrebex.jalritia.model.User

/**
 * Reads the user again from the platform, e.g. after a deactivation request was cancelled.
 */
suspend fun UserSessionManager.refreshUser(): User? = refreshCurrentUser()
