package app.stores

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** The host activity's view model store (message: the expression, for the failure). */
object ActivityStores {
    fun viewModelStore(fragment: Fragment, message: String): ViewModelStore =
        checkNotNull(fragment.requireActivity().viewModelStore) { message }
}
