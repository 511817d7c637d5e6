package app.profile.payments;

/**
 * Empty interface; the invoices fragment's component is cast to it during injection.
 */
public interface InvoicesFragmentInjector {
}
