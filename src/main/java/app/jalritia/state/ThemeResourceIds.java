/*
 * Static holder for two fixed int arrays of resource ids. Being abstract, it cannot be
 * instantiated directly.
 */
package app.jalritia.state;

public abstract class ThemeResourceIds {
    public static final int[] themeAttrIds = new int[]{
        2130968690,
        2130969721,
        2130969832
    };

    public static final int[] drawableIds = new int[] {
        2130968981,
        2130969179
    };
}
