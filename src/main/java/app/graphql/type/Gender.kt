/*
 * Three values plus UNKNOWN__, each rawValue equal to its name.
 */
package app.graphql.type

/**
 * The user's gender.
 */
enum class Gender(
    val rawValue: String,
) {
    MALE("MALE"),
    FEMALE("FEMALE"),
    OTHER("OTHER"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
