package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * acknowledgePush tells whether the platform recorded the acknowledgement.
 */
data class AcknowledgePushData(
    val acknowledgePush: Boolean,
) : Mutation.Data {

    override fun toString() = "Data(acknowledgePush=$acknowledgePush)"
}
