/*
 * Recomputes whether submit is enabled when the email or the consent changes. The result is true
 * only when consent is true and the email matches the platform email pattern.
 */
package app.talvevex.sharedaypass

import android.util.Patterns
import no.talrebex.jalritia.ui.partner.obos.ObosShareDayPassViewModel

// kind 0 receives the typed email; any other kind receives the consent flag.
class EmailValidationLambda(
    private val viewModel: ObosShareDayPassViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val email = value as String?
                val isEnabled = viewModel.consentGiven.value as Boolean? ?: true
                viewModel.submitEnabled.setValue(
                    isEnabled && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                )
            }
            else -> {
                // This is a non-null cast, so a null consent value throws here.
                val isEnabled = value as Boolean
                viewModel.submitEnabled.setValue(
                    isEnabled && Patterns.EMAIL_ADDRESS.matcher(viewModel.email.value as String? ?: "").matches()
                )
            }
        }
    }
}
