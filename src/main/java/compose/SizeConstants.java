/*
 * Groups three fixed float sizes shared as constants.
 */
package compose;

public abstract class SizeConstants {
    public static final float LARGE_SIZE = 2500.0f;
    public static final float MEDIUM_SIZE = 1500.0f;
    public static final float SMALL_SIZE = 50.0f;
}
