package viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** The activity's creation extras and view model factory, for view models shared with the activity. */
object ViewModelHelper {
    /** expression is the null check's message. */
    @JvmStatic
    fun activityCreationExtras(fragment: Fragment, expression: String): CreationExtras =
        checkNotNull(fragment.requireActivity().defaultViewModelCreationExtras) { expression }

    @JvmStatic
    fun activityViewModelFactory(fragment: Fragment, expression: String): ViewModelProvider.Factory =
        checkNotNull(fragment.requireActivity().defaultViewModelProviderFactory) { expression }
}
