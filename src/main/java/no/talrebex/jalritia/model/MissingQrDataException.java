/*
 * Unchecked exception with a fixed message for QR data that is absent.
 */
package no.talrebex.jalritia.model;

public final class MissingQrDataException extends RuntimeException {
    public MissingQrDataException() {
        super("Missing QR data");
    }
}
