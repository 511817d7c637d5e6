/*
 * Hands out CardEntitySerializer.INSTANCE as this provider's KSerializer, holding no state.
 */
package app.data.entities;

import kotlinx.serialization.KSerializer;

public final class ListSerializerProvider {

    public final KSerializer serializer() {
        return CardEntitySerializer.INSTANCE;
    }
}
