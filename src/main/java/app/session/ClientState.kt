package app.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import jalritia.api.NativeClientApi

class ClientState(
        val systemIdRepository: SystemIdRepository,
        val nativeClientApi: NativeClientApi
) {
    val loadingState = MutableLiveData(false)
    /**
     * Observers see a value only when loading actually changes.
     */
    val loading = loadingState.distinctUntilChanged()
    /** Whether the map asks for the record-audio permission; nothing in the app sets it yet. */
    val requestRecordAudioPermission = MutableLiveData(false)
}
