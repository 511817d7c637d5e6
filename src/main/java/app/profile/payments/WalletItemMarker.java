/*
 * Declares an interface with no methods, serving only as a type tag.
 */
package app.profile.payments;

public interface WalletItemMarker {
}
