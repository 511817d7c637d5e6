package app.markup.image;

import S7.c_2;

/**
 * Keys are built once at class load from their names, and every user shares these instances.
 */
public abstract class ImageAttributeKeys {

    public static final c_2 IMAGE_DESTINATION;
    public static final c_2 IMAGE_REPLACEMENT_TEXT_IS_LINK;
    public static final c_2 IMAGE_SIZE;

    static {
        IMAGE_DESTINATION = new c_2("image-destination");
        IMAGE_REPLACEMENT_TEXT_IS_LINK = new c_2("image-replacement-text-is-link");
        IMAGE_SIZE = new c_2("image-size");
    }
}
