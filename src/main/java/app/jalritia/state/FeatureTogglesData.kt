package app.jalritia.state

import com.apollographql.apollo3.api.Query

/**
 * featureToggles is null when the server has none for the system.
 */
data class FeatureTogglesData(
    val featureToggles: FeatureToggles?,
) : Query.Data {

    override fun toString() = "Data(featureToggles=$featureToggles)"
}
