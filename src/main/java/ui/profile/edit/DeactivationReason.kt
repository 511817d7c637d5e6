package ui.profile.edit

/** Why the account can't be deactivated yet, or DEACTIVATION_CONFIRMATION when nothing stops it. */
enum class DeactivationReason {
    USER_IS_RIDING,
    HAS_UNPAID_ORDERS,
    HAS_UNPAID_INVOICES,
    HAS_MISSING_VEHICLE,
    DEACTIVATION_CONFIRMATION
}
