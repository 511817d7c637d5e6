package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * redeemValueCodeExisitingUser is non-null; the name keeps the server's spelling.
 */
data class RedeemValueCodeExisitingUserData(
    val redeemValueCodeExisitingUser: RedeemValueCodeUser,
) : Mutation.Data {

    override fun toString() = "Data(redeemValueCodeExisitingUser=$redeemValueCodeExisitingUser)"
}
