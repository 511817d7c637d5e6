package app.data.entities

import kotlinx.serialization.KSerializer

/**
 * A table of element serializers indexed by element number, as a hand serializer reads it. Each
 * use takes its entry at the element's type, so the cast is unchecked: index and type must match.
 */
class ChildSerializers(private val table: Array<KSerializer<*>?>) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(index: Int): KSerializer<T> = table[index] as KSerializer<T>
}
