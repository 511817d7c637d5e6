package app.lists

/** A read-only copy of a built list of rows. */
object ItemLists {
    fun <T> of(items: List<T>): List<T> = items.toList()
}
