package foreground

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import no.talrebex.jalritia.ui.LifecycleObserver

/**
 * Follows the process lifecycle (App adds observer to ProcessLifecycleOwner): the app starts in
 * the background until an activity starts.
 */
class ForegroundStateObserver {
    /**
     * Set by observer on every transition.
     */
    val searchState = MutableStateFlow(ForegroundState.ON_BACKGROUND)

    /**
     * The same state, read-only, for the readers (the trip notifications).
     */
    val stateHolder = StateHolder(searchState)

    val observer = LifecycleObserver(this)

    class StateHolder(val state: StateFlow<ForegroundState>)
}
