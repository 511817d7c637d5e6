package app.data.entities

import kotlinx.serialization.Serializable

/**
 * A system's configuration flags, stored with SystemEntity.
 */
@Serializable(with = ConfigurationEntitySerializer::class)
data class ConfigurationEntity(
    val showAgreedToSendDataToThirdParties: Boolean = false
) {
    // Used by the serializer: the flag is false unless bit 0 of seen0 is set.
    internal constructor(seen0: Int, showAgreedToSendDataToThirdParties: Boolean) : this(
        if ((seen0 and 1) == 0) false else showAgreedToSendDataToThirdParties
    )
}
