/*
 * Empty marker interface, implemented by ServiceComponentImpl.
 */
package app.jalritia.state;

public interface StateMarker {
}
