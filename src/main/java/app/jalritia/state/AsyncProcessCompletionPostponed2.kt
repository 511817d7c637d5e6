package app.jalritia.state

import app.graphql.type.PaymentFailureReason2
import java.util.Date

/**
 * An asynchronous payment whose completion is postponed: when and in how long it is retried, the attempt so far and why it failed.
 */
data class AsyncProcessCompletionPostponed2(
    val scheduledAt: Date,
    val scheduledIn: Int,
    val attempt: Int,
    val attemptsAmount: Int,
    val paymentFailureReason: PaymentFailureReason2,
)
