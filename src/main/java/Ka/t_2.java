/*
 * Fieldless q_2 subtype whose a calls the m_.N overload taking t_2.
 */
package Ka;

public final class t_2
extends q_2 {
    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }
}
