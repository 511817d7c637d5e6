package app.jalritia.state

import com.apollographql.apollo3.api.Query

/**
 * system is null when the server knows no such system.
 */
data class SystemData(
    val system: SystemInfoData?,
) : Query.Data {

    override fun toString() = "Data(system=$system)"
}
