package app.belnovio

/** Closes the partner card screen, as the system back does. */
fun BelnoVioCardFragment.close() = navigateBack()
