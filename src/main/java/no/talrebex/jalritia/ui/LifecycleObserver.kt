package no.talrebex.jalritia.ui

import timber.log.Timber
import androidx.lifecycle.H_2
import androidx.lifecycle.k_2
import core.AppStateEvent
import core.ForegroundStateObserver

/**
 * Pushes ON_FOREGROUND and ON_BACKGROUND events into outer's searchState and logs each transition.
 */
class LifecycleObserver(private val outer: ForegroundStateObserver) : k_2 {

	override fun F(owner: H_2) {
		outer.searchState.l(null, AppStateEvent.ON_FOREGROUND)

		Timber.d("AppState: foreground")
	}

	override fun q(owner: H_2) {
		outer.searchState.l(null, AppStateEvent.ON_BACKGROUND)

		Timber.d("AppState: background")
	}

}
