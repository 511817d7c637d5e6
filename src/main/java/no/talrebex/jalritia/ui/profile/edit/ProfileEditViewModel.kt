/*
 * Backs the profile edit form: it copies the stored user into editable LiveData fields and derives
 * validation and save state from them. Its MediatorLiveData objects rebuild the state from their
 * sources when the fields change: all eight fields feed the changed flag, email and birth year
 * feed form validity, and validity plus the consent flag feed canSave. MediatorLiveData only
 * follows its sources while it has active observers. The user observer is attached forever and the
 * sources are added in init. onCleared detaches all of them. The deactivate click picks the first
 * blocking reason. The save and deactivate suspend functions post either navigateBack or
 * showError.
 */
package no.talrebex.jalritia.ui.profile.edit

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.base.isBlankOrEmpty
import ui.profile.edit.DeactivationReason
import ui.profile.edit.TextType
import timber.log.Timber
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.state.SingleLiveEvent
import java.util.Calendar
import no.talrebex.jalritia.model.MemberGender
import no.talrebex.jalritia.model.User

/**
 * ViewModel for the profile edit screen.
 * Holds all editable user fields and form validation state.
 */
class ProfileEditViewModel(
    private val systemRepository: SystemMetadataRepository,
    private val tripRepository: TripRepository,
    private val userRepository: UserSessionManager,
) : ViewModel() {
    /**
     * Observed with observeForever in init, so onCleared must remove the observer. Otherwise the
     * cleared model keeps receiving user updates.
     */
    val user = userRepository.userLiveData

    /** Fills the form fields from the stored user. */
    private val userObserver: (User?) -> Unit = { user ->
        user?.let { userState ->
            name.setValue(userState.name)
            // Each setValue here goes to a source of changed or formValid, so loading a user also
            // recomputes those states while they are observed.
            email.setValue(userState.email)
            yearOfBirth.setValue(userState.yearOfBirth)
            postalCode.setValue(userState.postalCode)
            // A user with no gender shows UNKNOWN, the same as the initial value.
            gender.setValue(userState.gender ?: MemberGender.UNKNOWN)
            agreedToEmail.setValue(userState.agreedToReceiveEmail)
            agreedToPromotions.setValue(userState.agreedToReceiveExternalPromotions)
            agreedToDataSharing.setValue(userState.agreedToSendDataToThirdParties)
        }
    }

    // --- Form input fields ---
    val name = MutableLiveData("")
    val email = MutableLiveData("")
    val yearOfBirth = MutableLiveData("")
    val postalCode = MutableLiveData("")
    val gender = MutableLiveData(MemberGender.UNKNOWN)
    /**
     * Same instance as gender, so a selection written here is what save and the change check read.
     */
    val genderSelection = gender
    val agreedToEmail = MutableLiveData(false)
    val agreedToPromotions = MutableLiveData(false)
    val agreedToDataSharing = MutableLiveData(false)

    // --- Partner name ---
    val partnerName = systemRepository.partnerName

    // --- Field error and validation state ---
    private val emailError = MutableLiveData(TextType.EMPTY)
    /**
     * Public alias of the private error field. The layout reads the same object validateForm
     * writes.
     */
    val emailErrorState = emailError
    /**
     * Starts valid while canSave starts false. Saving only becomes possible once updateCanSave has
     * run.
     */
    private val formValid = MediatorLiveData(true)
    val canSave = MediatorLiveData(false)
    private val changed = MediatorLiveData(false)

    /**
     * True means consent is pending. canSave needs it to be anything but true.
     */
    private val consentGiven = MutableLiveData(false)
    val consentGivenState = consentGiven

    // --- Events ---
    private val events = SingleLiveEvent<Unit>()
    val eventsAlias = events
    val navigateBack = SingleLiveEvent<Unit>()
    val showError = SingleLiveEvent<Unit>()
    val showDialog = SingleLiveEvent<Unit>()

    // --- The names the layout binds: the same instances as the fields above ---
    val firstValue = name
    val secondValue = email
    val thirdValue = yearOfBirth
    val fourthValue = postalCode
    /**
     * JvmField makes the alias a plain public field for binding code instead of a getter.
     */
    @JvmField val firstInputText = name
    @JvmField val secondInputText = email
    @JvmField val thirdInputText = yearOfBirth
    @JvmField val fourthInputText = postalCode
    val secondInputType = emailErrorState
    val firstChecked = agreedToEmail
    val secondChecked = agreedToPromotions
    val thirdChecked = agreedToDataSharing
    @JvmField val checkBoxFirstChecked = agreedToEmail
    @JvmField val checkBoxSecondChecked = agreedToPromotions
    @JvmField val checkBoxThirdChecked = agreedToDataSharing
    /** The data-sharing box shows only when the system has a partner. */
    val thirdVisible = partnerName.map { it != null }
    /** The inputs are locked while consent is pending, as saving is. */
    val formLocked = consentGiven
    /**
     * The trip repository itself, not a value read from it.
     */
    val ridingState = tripRepository
    /** Set by the deactivate click: what stops deactivation, or the confirmation. */
    val deactivationReason = SingleLiveEvent<DeactivationReason>()

    init {
        // Forever observation runs the observer right away if the user is already loaded, so the
        // fields are filled before any validation source is added.
        user.observeForever(userObserver)

        // --- Form field and validation listeners ---
        changed.addSource(name) { this.updateChanges() }
        changed.addSource(email) { this.updateChanges() }
        changed.addSource(yearOfBirth) { this.updateChanges() }
        changed.addSource(postalCode) { this.updateChanges() }
        changed.addSource(gender) { this.updateChanges() }
        changed.addSource(agreedToEmail) { this.updateChanges() }
        changed.addSource(agreedToPromotions) { this.updateChanges() }
        changed.addSource(agreedToDataSharing) { this.updateChanges() }
        formValid.addSource(email) { this.validateForm() }
        formValid.addSource(yearOfBirth) { this.validateForm() }
        canSave.addSource(formValid) { this.updateCanSave() }
        canSave.addSource(consentGiven) { this.updateCanSave() }
    }

    /**
     * Undoes every observer and source added in init, one for one. Keep the two lists in step when
     * a field is added.
     */
    override fun onCleared() {
        super.onCleared()
        user.removeObserver(userObserver)
        changed.removeSource(name)
        changed.removeSource(email)
        changed.removeSource(yearOfBirth)
        changed.removeSource(postalCode)
        changed.removeSource(gender)
        changed.removeSource(agreedToEmail)
        changed.removeSource(agreedToPromotions)
        changed.removeSource(agreedToDataSharing)
        formValid.removeSource(email)
        formValid.removeSource(yearOfBirth)

        canSave.removeSource(formValid)
        canSave.removeSource(consentGiven)
    }

    companion object {
        /**
         * Lower bound of the accepted birth year range. The upper bound is the current calendar
         * year, read on each validation.
         */
        private const val MIN_BIRTH_YEAR = 1900
    }

    /**
     * The deactivate click: what stops the deactivation, or the confirmation when nothing does.
     */
    fun onDeactivateClicked() {
        val user = user.value
        val trip = tripRepository.currentTrip
        deactivationReason.value = when {
            // The checks run in order, so the first match wins. A rider on an active trip who also
            // has unpaid orders gets USER_IS_RIDING. A trip counts only if it is not a placeholder
            // and not ended. With no user and no active trip, the result is the confirmation.
            trip != null && !trip.isNonActivePlaceholder && !trip.isEnded -> DeactivationReason.USER_IS_RIDING
            user?.hasUnpaidOrders == true -> DeactivationReason.HAS_UNPAID_ORDERS
            user?.hasUnpaidInvoices == true -> DeactivationReason.HAS_UNPAID_INVOICES
            user?.hasMissingVehicle == true -> DeactivationReason.HAS_MISSING_VEHICLE
            else -> DeactivationReason.DEACTIVATION_CONFIRMATION
        }
    }

    /** The confirmed deactivation: the account's deletion is requested and the user kept with it. */
    suspend fun deactivate() {
        try {
            // The user returned by the deletion request replaces and persists the stored one.
            // navigateBack is sent only after that succeeds. Any exception skips it and posts
            // showError instead.
            userRepository.setUserAndPersist(userRepository.remoteDataSource.requestUserDeletion())
            navigateBack.value = Unit
        } catch (e: Exception) {
            Timber.w(e, "Requesting the account's deletion failed.")
            showError.value = Unit
        }
    }

    /**
     * Sends the form to the server (the confirm dialog's action); back on success, the error
     * otherwise.
     */
    suspend fun save() {
        // With no loaded user, the method returns without posting any event.
        val user = user.value ?: return
        try {
            // The stored user is copied with the form's values, so fields the form doesn't show
            // keep their stored values. A null checkbox value is saved as false.
            userRepository.saveUser(user.copy(
                name = name.value, email = email.value, yearOfBirth = yearOfBirth.value,
                postalCode = postalCode.value, gender = gender.value,
                agreedToReceiveEmail = agreedToEmail.value == true,
                agreedToReceiveExternalPromotions = agreedToPromotions.value == true,
                agreedToSendDataToThirdParties = agreedToDataSharing.value == true
            ))
            navigateBack.value = Unit
        } catch (e: Exception) {
            Timber.w(e, "Saving the profile failed.")
            showError.value = Unit
        }
    }

    // --- Validation ---
    /** Saving is possible when the form is valid and no consent is pending. */
    private fun updateCanSave() {
        // Example: formValid true and consentGiven false gives true. A null consentGiven also
        // counts as not pending.
        canSave.setValue((formValid.value == true) && (consentGiven.value == true).not())
    }

    /** Flags whether the form differs from the stored user. */
    private fun updateChanges() {
        val user = user.value
        var hasChanges = false
        if (user != null) {
            // Null stored strings are compared as "", so a user with no name and an empty name
            // field counts as unchanged. Gender and the consents are compared as they are.
            hasChanges = (user.name ?: "") != name.value ||
                (user.email ?: "") != email.value ||
                (user.yearOfBirth ?: "") != yearOfBirth.value ||
                (user.postalCode ?: "") != postalCode.value ||
                user.gender != gender.value ||
                user.agreedToReceiveEmail != agreedToEmail.value ||
                user.agreedToReceiveExternalPromotions != agreedToPromotions.value ||
                user.agreedToSendDataToThirdParties != agreedToDataSharing.value
        }
        // Without a loaded user, the form is reported as unchanged.
        changed.setValue(hasChanges)
    }

    /** Validate email and birth year. */
    private fun validateForm() {
        val email = email.value
        var isEmailValid: Boolean

        // One pass sets both the error shown under the email field and the validity flag used
        // below.
        emailError.setValue(
            when {
                // Email missing.
                email == null -> {
                    // A null email is invalid yet shows no error text.
                    isEmailValid = false
                    TextType.EMPTY
                }

                // Email not specified.
                email.isBlankOrEmpty() -> {
                    // A blank email is valid, with no error text, only when the system doesn't
                    // require one.
                    if (systemRepository.isEmailRequired()) {
                        isEmailValid = false
                        TextType.REQUIRED
                    } else {
                        isEmailValid = true
                        TextType.EMPTY
                    }
                }

                // Email specified.
                else -> {
                    // Uses the platform email pattern. A mismatch shows a hint rather than the
                    // required error.
                    isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
                    if (isEmailValid) {
                        TextType.EMPTY
                    } else {
                        TextType.HINT
                    }
                }
            }
        )

        // An empty or blank birth year is valid. Only a filled-in value is checked.
        var isYearValid = true
        val yearString = yearOfBirth.value
        if (yearString != null && !yearString.isBlankOrEmpty()) {
            try {
                // Input that is not a whole number, such as "19a5" or a year with spaces around
                // it, throws and is caught below as invalid.
                val year = yearString.toInt()
                // The range is inclusive. "1900" and the current year pass, while "1899" fails.
                isYearValid = year in MIN_BIRTH_YEAR..Calendar.getInstance().get(Calendar.YEAR)
            } catch (e: NumberFormatException) {
                Timber.d("Birth year entered is not a number")
                isYearValid = false
            }
        }

        // Both checks must pass. Its change then reaches canSave through the mediator source.
        formValid.setValue(isEmailValid && isYearValid)
    }
}
