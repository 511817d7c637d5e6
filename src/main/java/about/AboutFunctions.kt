package about

import common.BindingValue
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.RequiredUserInput
import no.talrebex.jalritia.model.SystemMetadata

/**
 * The About screen's texts: the app's name, the version row shown once the system's required
 * input is known, and the system's contact e-mail address.
 */
object AboutFunctions {
    val systemName: (RequiredUserInput?) -> BindingValue = { BindingValue(stringResId = R.string.app_name) }
    val systemVersion: (RequiredUserInput?) -> Boolean = { requiredInput -> requiredInput != null }
    val userState: (SystemMetadata) -> BindingValue = { metadata -> BindingValue(text = metadata.contactEmail) }
}
