/*
 * Forwards to ProfileInfo's serializer; UserEntity.childSerializers uses it at index 4.
 */
package app.data.entities

import kotlinx.serialization.KSerializer

object ProfileInfoSerializer : KSerializer<ProfileInfo> by ProfileInfo.serializer()
