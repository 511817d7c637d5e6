package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * Whether MelnoTix applies; null when unknown.
 */
data class MelnoTixData(
    val melnoTix: Boolean?,
) : Mutation.Data
