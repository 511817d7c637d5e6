/*
 * A q_2 subtype carrying a mutable String g; a hands this to m_.N.
 */
package Ka;

public final class d_2
extends q_2 {
    public String g;

    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }
}
