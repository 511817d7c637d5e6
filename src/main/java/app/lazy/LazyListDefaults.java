/*
 * Stateless holder that exposes one shared instance and has no other members.
 */
package app.lazy;

public final class LazyListDefaults {

    public static final LazyListDefaults instance = new LazyListDefaults();

}
