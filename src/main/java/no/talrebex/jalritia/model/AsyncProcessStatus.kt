package no.talrebex.jalritia.model

import app.jalritia.state.AsyncProcessResult

/**
 * Where an asynchronous payment (an order's or an invoice's) stands.
 */
sealed interface AsyncProcessStatus {
    companion object {
        /**
         * The part the typename filled decides; a result with none of them is still pending.
         */
        fun fromRemote(result: AsyncProcessResult): AsyncProcessStatus = when {
            result.asyncProcessCompleted != null -> AsyncProcessCompleted
            result.onAsyncProcessFailed != null ->
                AsyncProcessFailed(PaymentFailureReason.fromRemote(result.onAsyncProcessFailed.paymentFailureReason))
            result.asyncProcessCompletionPostponed != null ->
                AsyncProcessCompletionPostponed(PaymentFailureReason.fromRemote(result.asyncProcessCompletionPostponed.paymentFailureReason))
            else -> AsyncProcessCompletionPending(result.onAsyncProcessCompletionPending?.checkAfterMilliseconds ?: 0)
        }
    }
}

/** The payment went through. */
data object AsyncProcessCompleted : AsyncProcessStatus

/** Still running; ask again after checkAfterMilliseconds. */
data class AsyncProcessCompletionPending(val checkAfterMilliseconds: Int) : AsyncProcessStatus

/** An attempt failed for paymentFailureReason; the platform tries again later. */
data class AsyncProcessCompletionPostponed(val paymentFailureReason: PaymentFailureReason) : AsyncProcessStatus

/** The payment failed for good. */
data class AsyncProcessFailed(val paymentFailureReason: PaymentFailureReason) : AsyncProcessStatus
