/*
 * Unchecked exception naming the rejected int type, e.g. "Unsupported QR type: 7".
 */
package no.talrebex.jalritia.model;

public final class UnsupportedQrTypeException extends RuntimeException {
    public UnsupportedQrTypeException(final int type) {
        super("Unsupported QR type: " + type);
    }
}
