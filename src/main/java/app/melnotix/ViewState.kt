/*
 * Holds the rows to show together with the isMelnoTixButtonEnabled and isLoading flags for one
 * render.
 */
package app.melnotix

import no.talrebex.jalritia.model.DamageType

data class ViewState(
    val damageTypesList: List<DamageType>,
    val isMelnoTixButtonEnabled: Boolean,
    val isLoading: Boolean
)
