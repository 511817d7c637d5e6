/*
 * Maps a fixed index to one of four values that a view model lookup needs: the fragment itself, or
 * the host activity's view model store, default creation extras or default provider factory. Each
 * instance is handed to a view model delegate as a supplier, so the lookup runs only when the
 * delegate calls invoke, not when the supplier is built. The index is chosen by the caller to
 * match the slot it fills, such as owner, extras or factory.
 */
package app.onboarding.redeem

import androidx.fragment.app.Fragment
import app.activityscope.ActivityViewModelDefaults
import app.stores.ActivityStores
import callbacks.Initializer

/**
 * Supplies the fragment itself or its activity's view model store, creation extras
 * and provider factory, depending on [index].
 */
class ViewModelOwnerSupplier(
    val fragment: Fragment,
    val index: Int
) : Initializer {
    /**
     * Indexes 2, 3, 7, 8, 12, 19 and 23 return the fragment; 4, 9, 13, 16, 20, 24 and 27 return
     * the activity store; 0, 5, 10, 14, 17, 21, 25 and 28 return creation extras. Index 1, every
     * other index up to 26 and any index outside 0 to 28 fall through to the provider factory. For
     * example, the before-you-pay fragment uses 2 and 3 as owners and 0 and 1 for its bottom
     * sheet's extras and factory.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> ActivityViewModelDefaults.creationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            1 -> ActivityViewModelDefaults.providerFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            2 -> fragment
            3 -> fragment
            4 -> ActivityStores.viewModelStore(fragment, "requireActivity().viewModelStore")
            5 -> ActivityViewModelDefaults.creationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            6 -> ActivityViewModelDefaults.providerFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            7 -> fragment
            8 -> fragment
            9 -> ActivityStores.viewModelStore(fragment, "requireActivity().viewModelStore")
            10 -> ActivityViewModelDefaults.creationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            11 -> ActivityViewModelDefaults.providerFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            12 -> fragment
            13 -> ActivityStores.viewModelStore(fragment, "requireActivity().viewModelStore")
            14 -> ActivityViewModelDefaults.creationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            15 -> ActivityViewModelDefaults.providerFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            16 -> ActivityStores.viewModelStore(fragment, "requireActivity().viewModelStore")
            17 -> ActivityViewModelDefaults.creationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            18 -> ActivityViewModelDefaults.providerFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            19 -> fragment
            20 -> ActivityStores.viewModelStore(fragment, "requireActivity().viewModelStore")
            21 -> ActivityViewModelDefaults.creationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            22 -> ActivityViewModelDefaults.providerFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            23 -> fragment
            24 -> ActivityStores.viewModelStore(fragment, "requireActivity().viewModelStore")
            25 -> ActivityViewModelDefaults.creationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            26 -> ActivityViewModelDefaults.providerFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            27 -> ActivityStores.viewModelStore(fragment, "requireActivity().viewModelStore")
            28 -> ActivityViewModelDefaults.creationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
            else -> ActivityViewModelDefaults.providerFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
        }
    }
}
