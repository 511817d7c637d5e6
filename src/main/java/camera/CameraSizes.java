/*
 * Pairs a preview size with an optional picture size as Dimensions. One constructor copies width
 * and height from Camera.Size; the other stores the given Dimensions directly.
 */
package camera;

import android.hardware.Camera;

import app.util.Dimensions;

public final class CameraSizes {

    public final Dimensions previewSize;
    public final Dimensions pictureSize;

    public CameraSizes(Camera.Size previewSize, Camera.Size pictureSize) {

        // The preview size must be non-null; a null one throws NullPointerException when its width
        // is read.
        this.previewSize = new Dimensions(previewSize.width, previewSize.height);

        // A missing picture size is kept as null rather than turned into an empty Dimensions.
        if (pictureSize != null) {
            this.pictureSize = new Dimensions(pictureSize.width, pictureSize.height);
        } else {
            this.pictureSize = null;
        }
    }

    public CameraSizes(Dimensions previewSize, Dimensions pictureSize) {
        this.previewSize = previewSize;
        this.pictureSize = pictureSize;
    }
}
