/*
 * Declares a six-argument callback over two floats, two colors, a value and an index, returning an
 * object.
 */
package callbacks;

import graphics.Color;

import kotlin.Function;

public interface StateProcessor extends Function {
    Object process(Float first, Color color, Color otherColor, Float second, Object value, Integer index);
}
