package util

/** The elements as a list, in the collection's order. */
fun <T> Collection<T>.toItemList(): List<T> = toList()
