/*
 * Names the serializer; every call goes to ProductRenewalPendingEntity's generated one.
 */
package app.data.entities

import kotlinx.serialization.KSerializer

object ProductRenewalPendingEntitySerializer :
    KSerializer<ProductRenewalPendingEntity> by ProductRenewalPendingEntity.serializer()
