package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * updateFcmToken tells whether the platform took the token.
 */
data class UpdateFcmTokenData(
    val updateFcmToken: Boolean,
) : Mutation.Data {

    override fun toString() = "Data(updateFcmToken=$updateFcmToken)"
}
