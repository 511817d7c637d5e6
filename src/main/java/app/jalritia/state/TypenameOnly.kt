package app.jalritia.state

/**
 * An object of which only __typename is selected.
 */
data class TypenameOnly(
    val __typename: String,
)
