package app.session

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import no.talrebex.jalritia.model.ServerFeatureToggles

/**
 * The feature toggles last synced, both as LiveData for the screens and as a StateFlow; null until
 * the first sync.
 */
class FeatureToggleCache {
    val toggles = MutableLiveData<ServerFeatureToggles?>(null)
    val togglesFlow = MutableStateFlow<ServerFeatureToggles?>(null)

    /**
     * postValue, since the sync runs off the main thread.
     */
    fun update(toggles: ServerFeatureToggles) {
        this.toggles.postValue(toggles)
        togglesFlow.value = toggles
    }
}
