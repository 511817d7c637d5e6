package triphistory

import app.jalritia.state.PersonalSummary
import app.session.UserSessionManager
import no.talrebex.jalritia.model.SystemId

/** The system the rider uses now. */
fun UserSessionManager.getSystemId(): SystemId = systemIdRepository.systemId

/** The rider's totals in systemId; a missing summary fails like a failed fetch. */
suspend fun UserSessionManager.fetchPersonalSummary(systemId: SystemId): PersonalSummary =
    checkNotNull(remoteDataSource.fetchTripHistorySummary(systemId)) { "No personal summary" }
