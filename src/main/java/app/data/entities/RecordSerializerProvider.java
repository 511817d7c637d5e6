/*
 * Hands out ProductRenewalPendingEntitySerializer.INSTANCE as this provider's KSerializer, holding
 * no state.
 */
package app.data.entities;

import kotlinx.serialization.KSerializer;

public final class RecordSerializerProvider {

    public final KSerializer serializer() {
        return ProductRenewalPendingEntitySerializer.INSTANCE;
    }
}
