package app.state

import app.jalritia.state.OnPartnerAccountDetached
import app.jalritia.state.RemoteDetachPartnerError

/**
 * The result of detaching a partner account: the detached account or the error, as the typename says.
 */
data class DetachPartnerAccountResult(
    val __typename: String,
    val onPartnerAccountDetached: OnPartnerAccountDetached?,
    val remoteDetachPartnerError: RemoteDetachPartnerError?,
)
