/*
 * A q_2 subtype with three mutable Strings g, h and i; a hands this to m_.N.
 */
package Ka;

public final class n_2
extends q_2 {
    public String g;
    public String h;
    public String i;

    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }
}
