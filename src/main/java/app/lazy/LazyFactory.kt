package app.lazy

/** Kotlin's lazy with the thread-safety mode given by the caller. */
object LazyFactory {

    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
