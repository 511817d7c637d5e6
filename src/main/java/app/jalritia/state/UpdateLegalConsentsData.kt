/*
 * Wraps the answer that UpdateLegalConsentsAdapter decodes for UpdateLegalConsentsMutation.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * updateLegalConsents may be null.
 */
data class UpdateLegalConsentsData(
    val updateLegalConsents: UpdateLegalConsentsResult?,
) : Mutation.Data {

    /**
     * Prints as Data(...), not by its class name.
     */
    override fun toString() = "Data(updateLegalConsents=$updateLegalConsents)"
}
