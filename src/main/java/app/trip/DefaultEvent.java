/*
 * Exposes one shared, field-free TripScreenEvent through INSTANCE; the class adds no behaviour of
 * its own.
 */
package app.trip;

public final class DefaultEvent extends TripScreenEvent {
    public static final DefaultEvent INSTANCE = new DefaultEvent();
}
