package no.talrebex.jalritia.ui.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import no.talrebex.jalritia.model.User

/** The stored user as it changes. */
val UserSessionManager.userLiveData: LiveData<User?>
    get() = userStateFlowShared

/** The name of the system's first partner, or null when it has none. */
val SystemMetadataRepository.partnerName: LiveData<String?>
    get() = partnerLive.map { partners -> partners.firstOrNull()?.name }

/** The system asks every rider for an e-mail address. */
fun SystemMetadataRepository.isEmailRequired(): Boolean = metadata.requiredUserInput?.email == true
