package app.jalritia.state

/**
 * The state of an asynchronous process; the member that fits the typename is set.
 */
data class AsyncProcessResult(
    val typename: String,
    val asyncProcessCompleted: AsyncProcessCompleted2?,
    val onAsyncProcessCompletionPending: OnAsyncProcessCompletionPending?,
    val onAsyncProcessFailed: OnAsyncProcessFailed?,
    val asyncProcessCompletionPostponed: AsyncProcessCompletionPostponed2?,
)
