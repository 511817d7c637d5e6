/*
 * Maps system metadata to a Gestalt built from only its gestalt type.
 */
package app.session

import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.SystemMetadata

object Shadow : (SystemMetadata) -> Gestalt {
    override fun invoke(metadata: SystemMetadata): Gestalt {
        return Gestalt(metadata.gestaltType)
    }
}
