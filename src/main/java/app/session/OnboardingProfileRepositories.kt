package app.session

import no.talrebex.jalritia.model.User

/**
 * The signed-in user, as the profile steps read it.
 */
val UserSessionManager.currentUser: User?
    get() = user

/**
 * Whether the system requires the user's email.
 */
fun SystemMetadataRepository.isEmailRequired(): Boolean = requiresUserEmail()
