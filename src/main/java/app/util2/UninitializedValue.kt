package app.util2

/** Marks a LazyImpl whose value has not been computed yet. */
internal object UninitializedValue
