package app.state

/**
 * An id with its localized name, which may be null.
 */
data class IdLocalizedName(
    val id: String,
    val localizedName: String?,
)
