/*
 * Serializable configuration check result; valid defaults to true when absent.
 */
package no.talrebex.jalritia.model

import kotlinx.serialization.Serializable

@Serializable
data class ConfigurationResponse(
        val valid: Boolean = true
)
