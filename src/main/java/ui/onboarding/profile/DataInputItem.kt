package ui.onboarding.profile

import androidx.annotation.StringRes
import no.talrebex.jalritia.R

/**
 * The profile data the onboarding asks for, one step each, with the step's title.
 */
enum class DataInputItem(@StringRes val titleRes: Int) {
    NAME(R.string.onboarding_profile_title_name),
    EMAIL(R.string.onboarding_profile_title_email),
    BIRTH_YEAR(R.string.onboarding_profile_title_birth_year),
    GENDER(R.string.onboarding_profile_title_gender),
    POSTAL_CODE(R.string.onboarding_profile_title_postal_code),
    OBOS(R.string.onboarding_profile_title_obos)
}
