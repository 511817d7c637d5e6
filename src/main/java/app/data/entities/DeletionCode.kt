package app.data.entities

/**
 * Stored source of a deletion request.
 */
enum class DeletionCode {
    UNKNOWN,
    USER,
    ADMINISTRATOR
}
