/*
 * Reads the optional sponsor from system metadata, passing null through unchanged.
 */
package app.session

import no.talrebex.jalritia.model.SystemMetadata

object SponsorMapper : (SystemMetadata) -> SystemMetadata.Sponsor? {
    override fun invoke(metadata: SystemMetadata): SystemMetadata.Sponsor? {
        return metadata.sponsor
    }
}
