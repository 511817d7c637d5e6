package ui.onboarding.profile

import androidx.fragment.app.Fragment

/**
 * Supplies, by kind, the view model store (9), creation extras (10) or factory (11) of the
 * fragment's activity, or the fragment itself (12).
 */
class FragmentLambda(val fragment: Fragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> fragment.requireActivity().viewModelStore
        10 -> fragment.requireActivity().defaultViewModelCreationExtras
        11 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
