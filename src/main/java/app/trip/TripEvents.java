/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package app.trip;

public interface TripEvents {
}
