/*
 * One fence point; either coordinate may be null, so check both.
 */
package app.jalritia.state

data class LockFence(
    val lat: Double?,
    val lng: Double?
)
