package no.talrebex.jalritia.ui.onboarding.profiledata

import timber.log.Timber
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import app.session.currentUser
import app.state.SingleLiveEvent
import no.talrebex.jalritia.model.User
import ui.onboarding.profile.DataInputItem
import ui.onboarding.profile.InputUpdate
import ui.onboarding.profile.applyInputUpdates
import ui.onboarding.profile.showMessageDelay

/**
 * Walks the user through the profile items to ask for, one step at a time. A step is answered
 * with a valid input update, or skipped unless it is required. After the last step the answered
 * items are saved to the user at once, the success message shows and the flow completes.
 */
class OnboardingProfileDataViewModel(
    val systemMetadataRepository: SystemMetadataRepository,
    val userRepository: UserSessionManager,
) : ViewModel() {

    val itemsToAskFor = ArrayList<DataInputItem>()
    val requiredItems = ArrayList<DataInputItem>()
    val pendingDataInputItems = ArrayList<DataInputItem>()
    val skippedDataInputItems = ArrayList<DataInputItem>()
    val answeredItems = ArrayList<DataInputItem>()
    val inputUpdates = HashMap<DataInputItem, InputUpdate>()
    lateinit var visibleDataInputItem: DataInputItem
    var currentIndex = 0
    var progressStep = 0

    val progressLiveData = MutableLiveData<Int>()
    val titleLiveData = MutableLiveData<Int>()
    val visibleItemLiveData = MutableLiveData<DataInputItem>()
    val navigateBackLiveData = SingleLiveEvent<Boolean>()
    val errorLiveData = SingleLiveEvent<String>()
    val closeLiveData = SingleLiveEvent<Boolean>()
    val messageLiveData = SingleLiveEvent<Int>()
    val shouldClearAccountLiveData = SingleLiveEvent<Boolean>()
    val completedLiveData = MutableLiveData(false)
    val loadingLiveData = MutableLiveData(false)
    val skippedItemEvent = SingleLiveEvent<DataInputItem>()

    /**
     * The proceed button shows while a step is on screen.
     */
    val personData = MutableLiveData(false)
    /**
     * The proceed button is enabled once the visible step has a valid input.
     */
    val addressNavigationVisible = MutableLiveData(false)
    val nextEnabledLiveData = addressNavigationVisible
    /**
     * Skipping is enabled for a step that is not required.
     */
    val addressNavigationBackVisible = MutableLiveData(false)
    /**
     * The success image shows once the answers are saved.
     */
    val addressData = MutableLiveData(false)
    /**
     * The step container shows while there are steps left.
     */
    val addressNavigationNextVisible = MutableLiveData(false)

    fun onInputUpdated(update: InputUpdate) {
        inputUpdates[visibleDataInputItem] = update
        addressNavigationVisible.value = update.isValid && loadingLiveData.value != true
    }

    fun refreshVisibleItem() {
        if (currentIndex == 0) {
            pendingDataInputItems.clear()
            pendingDataInputItems.addAll(itemsToAskFor)
        }
        val item = visibleDataInputItem
        personData.value = true
        addressNavigationNextVisible.value = true
        addressNavigationVisible.value = inputUpdates[item]?.isValid == true
        addressNavigationBackVisible.value = item !in requiredItems
    }

    fun refreshProgress() {
        progressLiveData.value = progressStep * (currentIndex + 1)
    }

    /**
     * Answers the visible step with its valid input and moves on. After the last step it
     * completes the flow (the success message's delayed proceed ends up here).
     */
    fun proceed() {
        if (loadingLiveData.value == true) return
        if (currentIndex >= itemsToAskFor.size) {
            completedLiveData.value = true
            return
        }
        val item = visibleDataInputItem
        if (inputUpdates[item]?.isValid == true) {
            answeredItems.add(item)
        } else if (item == DataInputItem.OBOS) {
            // The Obos step reports its end by itself and has no input update.
            skippedDataInputItems.add(item)
        } else {
            return
        }
        pendingDataInputItems.remove(item)
        showNextDataInputItem()
    }

    fun showNextDataInputItem() {
        currentIndex++
        if (currentIndex < itemsToAskFor.size) {
            visibleDataInputItem = itemsToAskFor[currentIndex]
            titleLiveData.value = visibleDataInputItem.titleRes
            visibleItemLiveData.value = visibleDataInputItem
            refreshVisibleItem()
            refreshProgress()
            Timber.d("Current profile item: $visibleDataInputItem")
        } else {
            personData.value = false
            addressNavigationNextVisible.value = false
            saveAnsweredItems()
        }
    }

    private fun saveAnsweredItems() {
        val user = userRepository.currentUser
        if (answeredItems.isEmpty() || user == null) {
            completedLiveData.value = true
            return
        }
        viewModelScope.launch {
            loadingLiveData.value = true
            try {
                applyInputUpdates(user)
                progressLiveData.value = 100
                addressData.value = true
                loadingLiveData.value = false
                showMessageDelay()
            } catch (e: Exception) {
                Timber.e(e, "Could not save the profile data")
                loadingLiveData.value = false
                errorLiveData.value = e.message ?: ""
                completedLiveData.value = true
            }
        }
    }

    suspend fun updateUser(user: User) {
        userRepository.saveUser(user)
    }
}
