/*
 * One-argument function dispatched by kind on the partner-purchase view model. Kinds 0 to 13
 * ignore their input and re-run one of four update methods. Kinds 14 to 16 write one field of
 * inputErrors from a Boolean, kinds 17 to 19 check a String against a pattern and return a
 * Boolean, and any other kind looks up a product by id. All kinds except the checks and the lookup
 * return Unit.
 */
package app.onboarding.redeem

import kotlin.jvm.internal.Lambda
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.ui.purchase.PurchasePartnerViewModel

class PurchasePartnerActions(val model: PurchasePartnerViewModel, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        // Several kinds map to each update call; the value passed in is never read.
        0 -> { model.updatePartnerInputEnabler(); Unit }
        1 -> { model.updatePartnerInputEnabler(); Unit }
        2 -> { model.updateBelnoVioActionButton(); Unit }
        3 -> { model.updateBelnoVioActionButton(); Unit }
        4 -> { model.updateBelnoVioActionButton(); Unit }
        5 -> { model.updateBelnoVioActionButton(); Unit }
        6 -> { model.updateBelnoVioActionButton(); Unit }
        7 -> { model.updateInputValidity(); Unit }
        8 -> { model.updateInputValidity(); Unit }
        9 -> { model.updateInputValidity(); Unit }
        10 -> { model.updatePurchaseButton(); Unit }
        11 -> { model.updatePurchaseButton(); Unit }
        12 -> { model.updatePurchaseButton(); Unit }
        13 -> { model.updatePurchaseButton(); Unit }
        14 -> {
            // value must be a non-null Boolean or !! throws; true stores 0 and false stores this
            // field's string id.
            val error = if ((value as Boolean?)!!) 0 else 2132017947
            val errors = model.inputErrors
            // copy replaces only this field and keeps the other errors; inputErrors must already
            // hold a value or !! throws.
            errors.value = errors.value!!.copy(fullNameError = error)
            Unit
        }
        15 -> {
            val error = if ((value as Boolean?)!!) 0 else 2132017949
            val errors = model.inputErrors
            errors.value = errors.value!!.copy(dateOfBirthError = error)
            Unit
        }
        16 -> {
            val error = if ((value as Boolean?)!!) 0 else 2132017948
            val errors = model.inputErrors
            errors.value = errors.value!!.copy(phoneNumberError = error)
            Unit
        }
        17 -> {
            // Null, empty or whitespace-only text is rejected before the pattern runs; otherwise
            // matches() requires the whole string to match, not just a prefix.
            val text = value as String?
            !text.isNullOrBlank() && PurchasePartnerViewModel.fullNamePattern.matcher(text).matches()
        }
        18 -> {
            val text = value as String?
            !text.isNullOrBlank() && PurchasePartnerViewModel.dateOfBirthPattern.matcher(text).matches()
        }
        19 -> {
            val text = value as String?
            !text.isNullOrBlank() && PurchasePartnerViewModel.phoneNumberPattern.matcher(text).matches()
        }
        else -> {
            // A null id throws at !! before the repository is queried.
            val id = value as ProductId?
            model.repository.getProduct(id!!)
        }
    }
}
