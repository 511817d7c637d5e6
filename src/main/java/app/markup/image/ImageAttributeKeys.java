/*
 * Holds three markup property keys, each created once by Prop.of in the static block and shared as
 * constants for storing and reading image attributes.
 */
package app.markup.image;

import io.noties.markwon.Prop;

public abstract class ImageAttributeKeys {

    public static final Prop IMAGE_DESTINATION;
    public static final Prop IMAGE_REPLACEMENT_TEXT_IS_LINK;
    public static final Prop IMAGE_SIZE;

    static {
        IMAGE_DESTINATION = Prop.of("image-destination");
        IMAGE_REPLACEMENT_TEXT_IS_LINK = Prop.of("image-replacement-text-is-link");
        IMAGE_SIZE = Prop.of("image-size");
    }
}
