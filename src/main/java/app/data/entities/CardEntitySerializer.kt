/*
 * Names the serializer; every call goes to BelnoVioCardEntity's generated serializer.
 */
package app.data.entities

import kotlinx.serialization.KSerializer

object CardEntitySerializer : KSerializer<BelnoVioCardEntity> by BelnoVioCardEntity.serializer()
