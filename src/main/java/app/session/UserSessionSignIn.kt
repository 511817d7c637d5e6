package app.session

import no.talrebex.jalritia.model.LegalConsentInput
import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.model.VerificationToken

/**
 * Checks the SMS code of the verification, stores the API token in authRepository and keeps the
 * signed-in user. A wrong code throws before anything is stored.
 */
suspend fun UserSessionManager.signIn(
    authRepository: ConfigRepository,
    verificationToken: VerificationToken,
    code: String,
    legalConsents: List<LegalConsentInput>
): User {
    val (apiToken, user) = remoteDataSource.authenticate(verificationToken, code, legalConsents)
    authRepository.setApiToken(apiToken)
    setUserAndPersist(user)
    return user
}
