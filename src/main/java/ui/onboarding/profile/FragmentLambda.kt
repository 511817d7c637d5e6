package ui.onboarding.profile

import androidx.fragment.app.Fragment

/**
 * Supplies, by kind, the view model store (9), creation extras (10) or factory (11) of the
 * fragment's activity, or the fragment itself (12); the same for the before-you-pay screen's
 * onboarding view model (26, 27, 28) and the payment sheet's store (29).
 */
class FragmentLambda(val fragment: Fragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9, 26, 29 -> fragment.requireActivity().viewModelStore
        10, 27 -> fragment.requireActivity().defaultViewModelCreationExtras
        11, 28 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
