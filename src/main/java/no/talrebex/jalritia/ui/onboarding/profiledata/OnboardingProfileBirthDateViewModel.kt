package no.talrebex.jalritia.ui.onboarding.profiledata

import java.util.Calendar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.session.UserSessionManager
import ui.onboarding.profile.BirthYearInputUpdate

/**
 * The year of birth step: valid for a four-digit year from 1900 up to the current year.
 */
class OnboardingProfileBirthDateViewModel(
    userRepository: UserSessionManager,
) : ViewModel() {

    @JvmField
    val birthDate = MutableLiveData(userRepository.user?.yearOfBirth.orEmpty())

    val inputUpdate = birthDate.map { text ->
        val year = text.orEmpty().trim()
        val value = year.toIntOrNull()
        val valid = year.length == 4 && value != null && value in 1900..Calendar.getInstance().get(Calendar.YEAR)
        BirthYearInputUpdate(valid, year)
    }
}
