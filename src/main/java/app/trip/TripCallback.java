/*
 * An empty interface that HiltTripFragment casts its generated component to during attach.
 */
package app.trip;

public interface TripCallback {
}
