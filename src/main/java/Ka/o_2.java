/*
 * Abstract a_2 subtype adding a mutable boolean g, extended by c_2 and r_2.
 */
package Ka;

public abstract class o_2
extends a_2 {
    public boolean g;
}
