package app.trip;

/**
 * Empty interface; the view fragment's component is cast to it during injection.
 */
public interface ViewCallback {
}
