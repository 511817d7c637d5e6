package deactivation

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

// Even kinds up to 28 supply the owner's view model store, every other kind its default creation extras.
class ViewModelStoreProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : () -> Any {
    /**
     * Reads the owner on every call, so the lazy is resolved at most once and shared.
     */
    override fun invoke(): Any = when (kind) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> lazyOwner.value.viewModelStore
        else -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
