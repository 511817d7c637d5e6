/*
 * Immutable value holding a playback speed and three integer settings, with equality and hashing
 * over all four fields.
 */
package app.player;

import androidx.media3.common.util.Util;

public final class PlaybackParameters implements androidx.media3.common.Bundleable {

    /**
     * Speed 1.0 with the three integer settings at zero.
     */
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0F, 0, 0, 0);
    public final int pitch;
    public final int octave;
    public final int shift;
    public final float speed;

    /**
     * Takes speed first, although it is declared after the integer fields.
     */
    public PlaybackParameters(float speed, int pitch, int octave, int shift) {
        this.pitch = pitch;
        this.octave = octave;
        this.shift = shift;
        this.speed = speed;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackParameters)) {
            return false;
        }
        PlaybackParameters playbackParameters = (PlaybackParameters) obj;
        // Speed is compared with ==, so the float values must match exactly.
        return this.pitch == playbackParameters.pitch && this.octave == playbackParameters.octave && this.shift == playbackParameters.shift && this.speed == playbackParameters.speed;
    }

    public final int hashCode() {
        // Folds the integers as ((pitch + 217) * 31 + octave) * 31 + shift, multiplies by 31 and
        // adds the raw speed bits; for DEFAULT that is 217 * 29791 = 6464647 plus 1065353216,
        // giving 1071817863.
        return Float.floatToRawIntBits(this.speed) + ((((((this.pitch + 217) * 31) + this.octave) * 31) + this.shift) * 31);
    }

    static {
        int i = Util.SDK_INT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
    }
}
