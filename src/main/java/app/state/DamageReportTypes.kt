package app.state

import com.apollographql.apollo3.api.Query

/**
 * The damage report types; the list and its entries may be null.
 */
data class DamageReportTypes(
    val damageReportTypes: List<IdLocalizedName?>?,
) : Query.Data {

    override fun toString() = "Data(damageReportTypes=$damageReportTypes)"
}
