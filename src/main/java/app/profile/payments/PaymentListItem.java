/*
 * Declares an interface with no methods, serving only as a common type.
 */
package app.profile.payments;

public interface PaymentListItem {}
