package ui.onboarding.profile

import android.content.res.ColorStateList
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.ui.HiltScreenFragment
import app.session.SystemMetadataRepository
import app.ui.binding.OnboardingProfileDataBaseBinding
import compat.ColorResolver
import no.talrebex.jalritia.model.User

/** Base of the onboarding screens that hold the profile steps. */
abstract class OnboardingBaseFragment : HiltScreenFragment()

/** Shows the profile steps' progress on a progress bar. */
class ProgressBarController(val progressBar: ProgressBar) {
    /** When set, the progress takes the colour of the step images. */
    var applyProgressTintList = false
        set(value) {
            field = value
            if (value) progressBar.progressTintList = ColorStateList.valueOf(ColorResolver.getColor(progressBar.context, 2131099810))
        }

    fun setProgress(progress: Int) {
        progressBar.setProgress(progress, true)
    }
}

/** The container the profile steps are shown in. */
val OnboardingProfileDataBaseBinding.fragmentsContainer: FrameLayout get() = frameLayout

/** Whether the system has Obos as a partner. */
fun SystemMetadataRepository.obosSettings(): Boolean = hasObosPartner()

/** A rider can use Obos where the system has Obos as a partner. */
fun User.canAccessObosFunctionality(hasObosPartner: Boolean): Boolean = hasObosPartner
