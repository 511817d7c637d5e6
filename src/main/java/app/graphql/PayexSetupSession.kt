package app.graphql

/**
 * A Payex setup session: the page the user is sent to.
 */
data class PayexSetupSession(
    val redirectUrl: String,
) {
    override fun toString(): String = "OnSetupSessionPayex(redirectUrl=$redirectUrl)"
}
