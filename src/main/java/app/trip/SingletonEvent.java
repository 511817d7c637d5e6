/*
 * Exposes one shared, field-free TripScreenEvent through INSTANCE, with no behaviour of its own.
 */
package app.trip;

public final class SingletonEvent extends TripScreenEvent {
    public static final SingletonEvent INSTANCE = new SingletonEvent();
}
