package app.belnovio

/** The Hilt base BelnoVioCardFragment extends. */
typealias BaseFragment = app.ui.HiltScreenFragment
