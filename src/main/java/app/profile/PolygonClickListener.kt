package app.profile

import app.ui.HiltScreenFragment

/** Base of the subscription card: a Hilt screen whose view model comes from the graph's factory. */
abstract class PolygonClickListener : HiltScreenFragment()
