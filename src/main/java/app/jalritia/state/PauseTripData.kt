package app.jalritia.state

import l3.x_2

/**
 * pauseTrip is non-null, so this Data always carries a result.
 */
data class PauseTripData(
    val pauseTrip: PauseTrip
) : x_2 {

    override fun toString() = "Data(pauseTrip=$pauseTrip)"
}
