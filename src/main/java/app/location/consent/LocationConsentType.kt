package app.location.consent

/**
 * The consent screen to show; the ordinal is passed as the "LOCATION_CONSENT_TYPE" argument.
 */
enum class LocationConsentType {
    PERMISSIONS_RATIONALE,
    PERMISSIONS_PRECISE_RATIONALE,
    PERMISSIONS_DENIED_EXPLANATION
}
