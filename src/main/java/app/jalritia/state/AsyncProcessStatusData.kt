package app.jalritia.state

import com.apollographql.apollo3.api.Query

/**
 * Where the payment of one order or invoice stands.
 */
data class AsyncProcessStatusData(
    val asyncProcessStatus: AsyncProcessResult,
) : Query.Data
