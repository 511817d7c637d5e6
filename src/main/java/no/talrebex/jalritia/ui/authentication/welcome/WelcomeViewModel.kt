/*
 * Fills the welcome screen's sponsor logo and operator footer from the system metadata, and keeps
 * the continue button's visibility in step with connectivity and the client's loading flag.
 * Construction wires both visibility sources first, then launches execute in viewModelScope, which
 * reads the metadata once. A failed load is only logged, so the screen keeps its initial values:
 * no logo and a hidden footer.
 */
package no.talrebex.jalritia.ui.authentication.welcome

import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.datastore.core.DataStore
import app.data.entities.SystemEntity
import common.BindingValue
import app.session.ClientState
import app.session.SystemMetadataRepository
import app.state.ConnectivityState
import app.state.SingleLiveEvent
import style.DockActionStyle

/**
 * The first onboarding screen: the system's sponsor logo, its operator as the footer, and the
 * continue button, shown while connected and not loading.
 */
class WelcomeViewModel(
    networkStateHolder: ConnectivityState,
    private val systemRepository: SystemMetadataRepository,
    systemDataStore: DataStore<SystemEntity>,
    clientState: ClientState,
) : ViewModel() {

    @JvmField
    val dockActionStyle = MediatorLiveData(DockActionStyle(false, 0))
    @JvmField
    val footerText = MediatorLiveData<BindingValue>()
    @JvmField
    val footerVisible = MediatorLiveData(false)
    @JvmField
    val continueEvent = SingleLiveEvent<Unit>()

    private val nextVisibleLive = MediatorLiveData(false)
    /**
     * The next button shows, and is enabled, only while connected and not loading.
     */
    val nextVisible: Flow<Boolean> = nextVisibleLive.asFlow()

    init {
        @Suppress("UNCHECKED_CAST")
        val connected = networkStateHolder.connectedLiveData as LiveData<Boolean>
        // Recomputed whenever either source changes. A null connected counts as offline and a null
        // loading as not loading, so connected true with loading still null already gives true.
        val update = { nextVisibleLive.value = connected.value == true && clientState.loading.value != true }
        nextVisibleLive.addSource(connected) { update() }
        nextVisibleLive.addSource(clientState.loading) { update() }
        // Runs once for each view model instance; until getMetaData returns, the screen shows the
        // defaults declared above.
        viewModelScope.launch { execute(this@WelcomeViewModel) }
    }

    companion object {
        /**
         * Shows the sponsor logo and the operator of the current system.
         */
        @JvmStatic
        suspend fun execute(viewModel: WelcomeViewModel) {
            try {
                val metadata = viewModel.systemRepository.getMetaData()
                // A missing sponsor and a logo id of 0 both end as 0, which gives
                // DockActionStyle(false, 0), the same as the initial value.
                val logo = metadata.sponsor?.onDarkBgLogoResId ?: 0
                viewModel.dockActionStyle.value = DockActionStyle(logo != 0, logo)
                viewModel.footerText.value = BindingValue(text = metadata.cityOperator)
                // footerText is set even when the operator is null or empty; only this flag hides
                // it then.
                viewModel.footerVisible.value = !metadata.cityOperator.isNullOrEmpty()
            } catch (e: Exception) {
                Timber.e(e, "Could not load the system for the welcome screen")
            }
        }
    }
}
