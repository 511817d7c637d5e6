package app.onboarding.redeem

/** What the partner discount button does: put the discount on the order, or take it off. */
enum class DiscountState {
    APPLY,
    REVOKE,
}
