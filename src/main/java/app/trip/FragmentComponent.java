package app.trip;

/**
 * Empty interface; the trip summary fragment's component is cast to it during injection.
 */
public interface FragmentComponent {
}
