package no.talrebex.jalritia.model;

import com.mapbox.maps.extension.style.layers.a_2;

public final class UnsupportedQrTypeException extends RuntimeException {
    public UnsupportedQrTypeException(final int type) {
        // The offending type value is passed along with the message prefix.
        super(a_2.l(type, "Unsupported QR type: "));
    }
}
