package app.map

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies the activity's view model store, factory or creation extras, or the fragment itself.
class FragmentViewModelLambda(
    val fragment: Fragment,
    val switchId: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any {
        return when(switchId) {
            // Ids come in groups of extras, factory, store; 11, 21, 25 and any id above 28 return
            // the fragment. requireActivity throws when detached.
            0, 3, 6, 9, 13, 16, 19, 23, 27 -> fragment.requireActivity().defaultViewModelCreationExtras
            1, 4, 7, 10, 14, 17, 20, 24, 28 -> fragment.requireActivity().defaultViewModelProviderFactory
            2, 5, 8, 12, 15, 18, 22, 26 -> fragment.requireActivity().viewModelStore
            else -> fragment
        }
    }
}
