/*
 * Hands out GiveawayEntitySerializer.INSTANCE as this provider's KSerializer, holding no state.
 */
package app.data.entities;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerProvider {

    public final KSerializer serializer() {
        return GiveawayEntitySerializer.INSTANCE;
    }
}
