/*
 * Hands out ProductRenewalScheduledEntitySerializer.INSTANCE as this provider's KSerializer,
 * holding no state.
 */
package app.data.entities;

import kotlinx.serialization.KSerializer;

public final class MessageSerializerProvider {
    public final KSerializer serializer() {
        return ProductRenewalScheduledEntitySerializer.INSTANCE;
    }
}
