/*
 * Applies a SystemMetadataUpdate to a stored SystemEntity through copy. Opening hours, closed
 * reason, working hours, season and timezone are replaced from the update, and every other field
 * keeps its current value.
 */
package app.session

import app.data.entities.SystemEntity
import app.data.entities.WorkingHours2
import app.state.DistanceUtils
import no.talrebex.jalritia.model.SystemMetadataUpdate

class SystemMetadataUpdater(
    private val update: SystemMetadataUpdate
) {
    fun updateEntity(current: SystemEntity): SystemEntity {
        // The dates are converted before copy. A null workingHours in the update replaces the
        // stored hours with null rather than keeping them.
        val startWorkingHours = update.workingHours?.startDate?.let { DistanceUtils.fromDate(it) }
        val endWorkingHours = update.workingHours?.endDate?.let { DistanceUtils.fromDate(it) }

        return current.copy(
            insideOpeningHours = update.insideOpeningHours,
            closedReason = update.closedReason,
            workingHours = update.workingHours?.let {
                WorkingHours2(
                    startDate = startWorkingHours,
                    endDate = endWorkingHours
                )
            },
            inSeason = update.inSeason,
            timezone = update.timezone,
        )
    }
}
