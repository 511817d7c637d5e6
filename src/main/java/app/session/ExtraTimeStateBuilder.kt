/*
 * Copies a trip entity with its last known extra time replaced by the value given to the
 * constructor.
 */
package app.session

import app.data.entities.ExtraTimeEntity
import app.data.entities.TripEntity
import no.talrebex.jalritia.model.ExtraTime

class ExtraTimeStateBuilder(private val extraTime: ExtraTime?) {

    /**
     * @return trip with updated extra time.
     */
    fun build(trip: TripEntity): TripEntity {
        // When that value is null, the copy's extra time is cleared to null instead of kept.
        return trip.copy(lastKnownExtraTime = extraTime?.let { incomingExtraTime ->
            ExtraTimeEntity(createdAt = incomingExtraTime.createdAt,
                duration = incomingExtraTime.duration)
        })
    }
}
