package app.session

import androidx.datastore.core.DataStore
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.data.entities.SystemEntity
import app.enummap.SystemEntityMapper
import timber.log.Timber
import jalritia.api.JalritiaApi as RemoteDataSource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import no.talrebex.jalritia.model.PartnerId
import no.talrebex.jalritia.model.SystemMetadata
import no.talrebex.jalritia.model.SystemMetadataUpdate
import java.util.Date

/**
 * Bridge used to communicate with external data sources for the system associated by current session.
 *
 * @param systemIdRepository used to fetch system ids.
 * @param systemDataStore used to set and fetch meta data for the current system.
 * @param remoteDataSource used to fetch data from network requests.
 */
class SystemMetadataRepository(
    private val systemIdRepository: SystemIdRepository,
    private val systemDataStore: DataStore<SystemEntity>,
    private val remoteDataSource: RemoteDataSource
) {

    /**
     * Meta data about system.
     */
    var metadata = SystemMetadata()
    /** The metadata's settings as PaymentMethodWalletCheck reads them. */
    @JvmField val appConfig = AppConfig(this)
    /**
     * Shared source for every LiveData below. Errors reading the store are swallowed, which ends
     * the stream without a value, so observers keep what they last saw.
     */
    val metadataLive =
        systemDataStore.data
            .catch { }
            .map { entity -> SystemEntityMapper.toMetadata(systemRecord = entity) }
            .asLiveData()

    /**
     * Flag to indicate whether automatic unlock of a bike dock is allowed for current system.
     */
    val autoUnlockLive = metadataLive.map { metadataUpdate -> metadataUpdate.canAutoUnlock }
        .distinctUntilChanged()

    /**
     * Flag to indicate whether the system is in season.
     */
    val openLive = metadataLive.map { metadataUpdate -> metadataUpdate.inSeason }
        .distinctUntilChanged()

    /**
     * Input that the system requires from the user.
     */
    val requiredInputLive = metadataLive.map { requiredUserInput -> requiredUserInput.requiredUserInput }
        .distinctUntilChanged()

    /**
     * Contains reason why system is closed, or null.
     */
    val closedReasonLive = metadataLive.map { metadataUpdate -> metadataUpdate.closedReason }
        .distinctUntilChanged()

    /**
     * Partners associated with the system.
     */
    val partnerLive = metadataLive.map { metadataUpdate -> metadataUpdate.partners }

    /**
     * Meta data about system.
     */
    val systemNameLive = metadataLive.map { metadataUpdate -> metadataUpdate.showAgreedToSendData}

    /**
     * Kind of vehicles (gestalt) of the current system.
     */
    val vehicleCountLive = metadataLive.map { metadataUpdate -> metadataUpdate.gestaltType }
        .distinctUntilChanged()


    /**
     * Fetches the current opening state of the system and stores it.
     */
    suspend fun applyMetadataUpdate(): SystemMetadataUpdate {
        // If either call throws, neither the in-memory metadata nor the store is changed.
        val id = systemIdRepository.systemId
        val metadataUpdate = remoteDataSource.getSystemMetadataUpdate(id)

        // Only the opening-state fields are replaced. Partners, required input and the other
        // fields keep their previous in-memory values.
        this.metadata = with(metadata) {
            metadata.copy(inSeason = metadataUpdate.inSeason,
                insideOpeningHours = metadataUpdate.insideOpeningHours,
                closedReason = metadataUpdate.closedReason,
                workingHours = metadataUpdate.workingHours,
                timezone = metadataUpdate.timezone)
        }
        // Memory is updated before the store. If updateData throws, the in-memory copy already
        // holds the new opening state.
        systemDataStore.updateData { entity -> SystemEntityMapper.applyUpdate(entity, metadataUpdate) }
        return metadataUpdate
    }

    /**
     * Determine whether current system is open.
     *
     * @param useStoredValue true uses the stored value, false calculates whether it is currently
     * within the working hours.
     *
     * @return true if system is open as of time of call.
     */
    fun isOpenNow(useStoredValue: Boolean): Boolean {
        // The stored value is whatever the last update, sync or refresh left in memory. Before any
        // of those run, it is the default SystemMetadata().
        return if (useStoredValue) {
            metadata.insideOpeningHours
        } else {
            with (metadata) {
                // Only the start and end dates are checked. Time of day within workingHours and
                // timezone are not used here.
                val today = Date()
                // A missing start or end date does not limit the working hours
                val afterStart = !today.before(workingHours?.startDate ?: today)
                val beforeEnd = !today.after(workingHours?.endDate ?: today)
                // Both bounds are inclusive. A null workingHours, or a missing bound, counts as
                // open on that side.
                afterStart && beforeEnd
            }
        }
    }

    /**
     * @return meta data without fetching information from external sources.
     */
    suspend fun getMetaData(): SystemMetadata =
        systemDataStore.data
            .catch { }
            .first().let { entity ->
                SystemEntityMapper.toMetadata(systemRecord = entity)
            }

    /**
     * @return whether user email is required.
     */
    fun requiresUserEmail(): Boolean {
        // A null requiredUserInput or a null email both give false.
        return metadata.requiredUserInput?.email?: false
    }
    
    /**
     * Reloads meta data from the data store.
     */
    suspend fun refreshMetadata() {
        // Replaces all in-memory metadata with the stored copy. If the store read fails, the
        // swallowed error leaves an empty flow, and first() then throws NoSuchElementException.
        metadata = getMetaData()
    }

    /**
     * Call this method to update information about system.
     */
    suspend fun syncSystemMetadata(): SystemMetadata {
       // The requests run in sequence: metadata first, then required input. A failure in either
       // stores nothing.
       val id = systemIdRepository.systemId
        val metadata = remoteDataSource.getSystemMetadata(
            systemId = id).also {
                Timber.i("System metadata synced")
        }
        val requiredUserInput = remoteDataSource.getRequiredUserInput().also {
            Timber.i("Required user input synced")
        }
        // Required input from its own request overrides any value carried in the metadata
        // response.
        val syncedMetadata = metadata.copy(
            requiredUserInput = requiredUserInput
            )
        this.metadata = syncedMetadata
        // The stored entity is rebuilt entirely from the synced metadata instead of being merged
        // with the old one.
        systemDataStore.updateData { SystemEntityMapper.toEntity(syncedMetadata) }
        return metadata
    }


    /**
     * Reads the in-memory partners, so an empty list, or metadata not yet loaded, gives false.
     */
    fun hasObosPartner(): Boolean {
        return metadata.partners.any { it.partnerId == PartnerId.OBOS }
    }

}
