/*
 * Hands out UserEntitySerializer.INSTANCE as this provider's KSerializer, holding no state.
 */
package app.data.entities;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerProvider {

    public final KSerializer serializer() {
        return UserEntitySerializer.INSTANCE;
    }
}
