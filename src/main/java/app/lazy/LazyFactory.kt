package app.lazy

/** Kotlin's lazy with the thread-safety mode given by the caller. */
object LazyFactory {

    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    /** The lazy owner of a view model whose store, extras and factory all read it. */
    fun create(mode: LazyThreadSafetyMode, initializer: app.profile.payments.ProviderLambda): Lazy<androidx.lifecycle.ViewModelStoreOwner> =
        lazy(mode) { initializer() as androidx.lifecycle.ViewModelStoreOwner }
}
