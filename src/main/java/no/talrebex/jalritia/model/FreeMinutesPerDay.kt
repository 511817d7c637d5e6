/*
 * Holds the used and total daily free minutes, both zero by default, copied directly from the
 * remote payload.
 */
package no.talrebex.jalritia.model

import app.graphql.FreeMinutesPerDay2

data class FreeMinutesPerDay(
    val used: Int = 0,
    val total: Int = 0,
) {

    companion object {
        fun fromRemote(remote: FreeMinutesPerDay2) = FreeMinutesPerDay(
            used = remote.used,
            total = remote.total,
        )
    }
}
