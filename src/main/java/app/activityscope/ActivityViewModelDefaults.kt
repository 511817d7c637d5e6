package app.activityscope

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** The host activity's default creation extras and view model factory (message: the expression, for the failure). */
object ActivityViewModelDefaults {
    fun creationExtras(fragment: Fragment, message: String): CreationExtras =
        checkNotNull(fragment.requireActivity().defaultViewModelCreationExtras) { message }

    fun providerFactory(fragment: Fragment, message: String): ViewModelProvider.Factory =
        checkNotNull(fragment.requireActivity().defaultViewModelProviderFactory) { message }
}
