/*
 * A member's gender as one of four fixed values, UNKNOWN included.
 */
package no.talrebex.jalritia.model

enum class MemberGender {
    MALE,
    FEMALE,
    OTHER,
    UNKNOWN
}
