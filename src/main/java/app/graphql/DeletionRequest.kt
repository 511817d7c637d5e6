/*
 * Holds a required request Date and a DeletionRequestor that may be null.
 */
package app.graphql

import app.graphql.type.DeletionRequestor
import java.util.Date

data class DeletionRequest(
    val requestedAt: Date,
    val requestedBy: DeletionRequestor?,
)
