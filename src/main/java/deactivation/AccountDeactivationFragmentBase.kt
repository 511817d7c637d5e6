package deactivation

import app.ui.HiltScreenFragment

/** The Hilt base of the deactivation screen: its view models come from Hilt's factory. */
abstract class AccountDeactivationFragmentBase : HiltScreenFragment()
