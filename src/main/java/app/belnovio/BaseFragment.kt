package app.belnovio

/** The Hilt base BelnoVioCardFragment extends. */
typealias BaseFragment = app.ui.HiltScreenFragment

/** Closes the partner card screen, as the system back does. */
fun BelnoVioCardFragment.close() = navigateBack()
