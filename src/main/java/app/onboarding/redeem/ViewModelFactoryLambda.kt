/*
 * Supplies a ViewModel factory on demand, resolving the store owner only when called.
 */
package app.onboarding.redeem

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's factory when it has one, otherwise the fragment's.
class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here defers creating the owner until a factory is needed.
        val owner = ownerLazy.value
        // A null factory from the owner also falls back to the fragment's.
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory?.let { return it }
        return fragment.defaultViewModelProviderFactory
    }
}
