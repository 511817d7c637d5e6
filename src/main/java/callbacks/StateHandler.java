/*
 * Declares a five-argument callback taking an index, state, measure, value and serializable, and
 * returning an object.
 */
package callbacks;

import kotlin.Function;

import units.Measure;

import java.io.Serializable;

public interface StateHandler extends Function {
    Object handle(Integer index, Object state, Measure measure, Object value, Serializable serializable);
}
