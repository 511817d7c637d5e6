package app.data.entities;

import serialization.KSerializer;

public final class MessageSerializerProvider {
    /**
     * Gives the shared serializer for scheduled product renewal entities.
     */
    public final KSerializer serializer() {
        return ProductRenewalScheduledEntitySerializer.INSTANCE;
    }
}
