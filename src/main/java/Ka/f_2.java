/*
 * An a_2 subtype with mutable char g, ints h and i, and Strings j and k.
 */
package Ka;

public final class f_2
extends a_2 {
    public char g;
    public int h;
    public int i;
    public String j;
    public String k;

    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }
}
