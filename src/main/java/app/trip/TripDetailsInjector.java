package app.trip;

/**
 * Empty interface; the trip details fragment's component is cast to it during injection.
 */
public interface TripDetailsInjector {
}
