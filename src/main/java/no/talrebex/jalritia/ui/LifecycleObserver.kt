/*
 * Writes the observed lifecycle's start and stop into ForegroundStateObserver's shared searchState
 * as foreground or background.
 */
package no.talrebex.jalritia.ui

import timber.log.Timber
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import foreground.ForegroundState as AppStateEvent
import foreground.ForegroundStateObserver

class LifecycleObserver(private val outer: ForegroundStateObserver) : DefaultLifecycleObserver {

	override fun onStart(owner: LifecycleOwner) {
		outer.searchState.value = AppStateEvent.ON_FOREGROUND

		Timber.d("AppState: foreground")
	}

	/**
	 * Stop, not pause, marks background, so a screen that is still partly visible counts as
	 * foreground.
	 */
	override fun onStop(owner: LifecycleOwner) {
		outer.searchState.value = AppStateEvent.ON_BACKGROUND

		Timber.d("AppState: background")
	}

}
