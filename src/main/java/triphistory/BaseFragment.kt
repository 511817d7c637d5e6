package triphistory

/** The Hilt base TripHistoryFragment extends: its view model comes from the graph's factory. */
typealias BaseFragment = app.ui.HiltScreenFragment
