package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import callbacks.Initializer
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda yielding a ViewModel factory; the owner is read only when invoked.
 */
class FragmentViewModelFactoryProvider(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>,
    val variant: Int,
) : Lambda<Any?>(0), Initializer {
    // Every variant resolves the factory the same way: the owner's own factory if it has one, else the fragment's.
    override fun invoke(): Any {
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?.let { return it }
        // Reached when the owner doesn't implement HasDefaultViewModelProviderFactory; the
        // fragment's factory is the fallback.
        return fragment.defaultViewModelProviderFactory
    }
}
