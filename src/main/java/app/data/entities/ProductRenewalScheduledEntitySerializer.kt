/*
 * Names the serializer; every call goes to ProductRenewalScheduledEntity's generated one.
 */
package app.data.entities

import kotlinx.serialization.KSerializer

object ProductRenewalScheduledEntitySerializer :
    KSerializer<ProductRenewalScheduledEntity> by ProductRenewalScheduledEntity.serializer()
