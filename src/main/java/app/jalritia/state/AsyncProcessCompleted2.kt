package app.jalritia.state

/**
 * An asynchronous process that has completed; only __typename is selected.
 */
data class AsyncProcessCompleted2(
    val __typename: String,
)
