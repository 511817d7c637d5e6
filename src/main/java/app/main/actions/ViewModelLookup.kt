package app.main.actions

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

/**
 * Generic viewmodel provider.
 *
 * @property viewModel selects whether the factory, the store or the creation extras of [activity] are returned
 */
class ViewModelLookup(private val activity: ComponentActivity, private val viewModel: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Only 0 to 19 follow remainder by 3, so 0 gives the factory and 1 the store; any other
        // value (e.g. 21) gives the extras.
        return when (viewModel) {
            0, 3, 6, 9, 12, 15, 18 -> activity.defaultViewModelProviderFactory
            1, 4, 7, 10, 13, 16, 19 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
