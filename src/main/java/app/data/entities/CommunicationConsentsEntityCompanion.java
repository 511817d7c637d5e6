package app.data.entities;

import kotlinx.serialization.KSerializer;

public final class CommunicationConsentsEntityCompanion {

    /**
     * Gives the shared serializer instance for communication consents.
     */
    public final KSerializer serializer() {
        return CommunicationConsentsEntitySerializer.INSTANCE;
    }
}
