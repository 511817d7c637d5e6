package app.location.consent

import app.session.SystemMetadataRepository
import no.talrebex.jalritia.model.SystemMetadata

/** The system's metadata, read by the consent screen as its configuration. */
val SystemMetadataRepository.config: SystemMetadata get() = metadata
