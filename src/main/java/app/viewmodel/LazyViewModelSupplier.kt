/*
 * Yields one of two ViewModel inputs from an owner that is resolved lazily: either the owner's
 * ViewModelStore or its default CreationExtras. Which one is fixed by the integer kind given at
 * construction. Nothing touches the owner until invoke runs, because only then is ownerLazy.value
 * read, and Lazy computes that value on first access. The class is a zero-argument Lambda as well
 * as an Initializer, so a single instance can be passed wherever either type is expected, and
 * callers cast the Any? result.
 */
package app.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import callbacks.Initializer
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyCreationExtras
import kotlin.jvm.internal.Lambda

// Even kinds supply the owner's ViewModelStore, odd kinds its default CreationExtras.
class LazyViewModelSupplier(
    val ownerLazy: Lazy<*>,
    val kind: Int,
) : Lambda<Any?>(0), Initializer {
    /**
     * Store is returned only for even kinds 0 through 28. Odd kinds 1 to 27, plus every kind no
     * branch matches, reach the CreationExtras path. For example, kind 30 and kind -2 both fall to
     * else and return CreationExtras, not a store.
     */
    override fun invoke(): Any? = when (kind) {
        // This cast is unchecked, so if the lazy value is not a ViewModelStoreOwner it throws
        // ClassCastException instead of returning null.
        0 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        1 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            // A safe cast is used because an owner may lack a default factory. In that case this
            // is null and the elvis below supplies Empty.
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            // The result is never null: it is the owner's default extras when it provides them,
            // otherwise the shared Empty instance.
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        // Kind 2 behaves exactly like kind 0, because the value is read through the same lazy
        // owner.
        2 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        3 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        4 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        5 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        6 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        7 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        8 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        9 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        10 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        11 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        // Kind 12, like every even kind up to 28, follows the kind 0 path.
        12 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        13 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        14 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        15 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        16 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        17 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        18 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        19 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        20 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        21 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        22 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        23 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        24 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        25 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        26 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        27 -> {
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
        // This is the highest kind that returns a store. Any larger even kind lands in else.
        28 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        else -> {
            // The else branch covers kind 29, every kind above 28 and all negative kinds. It
            // repeats the odd-kind logic, and its owner cast can throw in the same way.
            val value = ownerLazy.value as ViewModelStoreOwner
            val creationExtrasOwner = value as? HasDefaultViewModelProviderFactory
            // As in the odd branches, Empty is the fallback, so unmatched kinds return
            // CreationExtras and never a store.
            creationExtrasOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
    }
}
