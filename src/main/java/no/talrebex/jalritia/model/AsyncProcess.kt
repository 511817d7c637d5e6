package no.talrebex.jalritia.model

import java.util.Date

/** Where the payment of a document stands at the platform. */
sealed class AsyncProcess

data class AsyncProcessCompleted(val completedAt: Date?) : AsyncProcess()

data object AsyncProcessCompletionPending : AsyncProcess()

data object AsyncProcessCompletionPostponed : AsyncProcess()

data object AsyncProcessFailed : AsyncProcess()
