/*
 * An a_2 subtype with a mutable String g; a hands this to m_.N.
 */
package Ka;

public final class l_2
extends a_2 {
    public String g;

    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }
}
