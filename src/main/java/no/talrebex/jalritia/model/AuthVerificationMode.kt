package no.talrebex.jalritia.model

/**
 * Whether a phone verification signs an existing user in or signs a new user up.
 */
enum class AuthVerificationMode {
    LOGIN,
    SIGNUP
}
