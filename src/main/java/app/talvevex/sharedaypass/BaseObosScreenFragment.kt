package app.talvevex.sharedaypass

/** The Hilt base ObosScreenFragment extends. */
typealias BaseObosScreenFragment = app.ui.HiltScreenFragment
