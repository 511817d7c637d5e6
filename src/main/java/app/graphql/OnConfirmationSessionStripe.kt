/*
 * Carries one required redirectUrl string and nothing else.
 */
package app.graphql

data class OnConfirmationSessionStripe(
    val redirectUrl: String,
)
