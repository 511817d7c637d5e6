/*
 * Unchecked exception with a fixed message for cancelled QR scanning.
 */
package no.talrebex.jalritia.model;

public final class CancelledQrScanningException extends RuntimeException {
    public CancelledQrScanningException() {
        super("Cancelled QR scanning");
    }
}
