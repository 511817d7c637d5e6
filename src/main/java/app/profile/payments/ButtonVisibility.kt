package app.profile.payments

/**
 * A payment button's visibility; the bindings map the constants by ordinal to View.VISIBLE,
 * View.INVISIBLE and View.GONE, so keep this order.
 */
enum class ButtonVisibility {
    VISIBLE,
    HIDDEN,
    GONE
}
