/*
 * Keeps the rider's picked gender for the profile gender step and derives from it a color for each
 * option and the step's input update; selectGender sets the pick and every mapped LiveData follows
 * it.
 */
package no.talrebex.jalritia.ui.onboarding.profiledata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.jalritia.state.SchedulerProvider
import app.session.UserSessionManager
import no.talrebex.jalritia.model.MemberGender
import ui.onboarding.profile.GenderInputUpdate

/**
 * The gender step: the picked option is drawn in the primary color, the others in the text color.
 */
class OnboardingProfileGenderViewModel(
    schedulerProvider: SchedulerProvider,
    userRepository: UserSessionManager,
) : ViewModel() {

    /**
     * A stored UNKNOWN counts as no pick, so such a user starts on an invalid step.
     */
    private val gender = MutableLiveData<MemberGender?>(userRepository.user?.gender?.takeIf { it != MemberGender.UNKNOWN })

    @JvmField
    val femaleColor = gender.map { colorFor(it == MemberGender.FEMALE) }
    @JvmField
    val maleColor = gender.map { colorFor(it == MemberGender.MALE) }
    @JvmField
    val otherColor = gender.map { colorFor(it == MemberGender.OTHER) }

    /**
     * Valid only once an option is picked; with none it reports GenderInputUpdate(false, UNKNOWN).
     */
    val inputUpdate = gender.map { picked -> GenderInputUpdate(picked != null, picked ?: MemberGender.UNKNOWN) }

    fun selectGender(memberGender: MemberGender) {
        gender.value = memberGender
    }

    // @color/jalritia_primary when picked, @color/grey_900 otherwise.
    private fun colorFor(picked: Boolean): Int = if (picked) 0xFF00695C.toInt() else 0xFF212121.toInt()
}
