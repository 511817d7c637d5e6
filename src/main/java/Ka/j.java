/*
 * Fieldless q_2 subtype whose a calls the m_.N overload taking j.
 */
package Ka;

public final class j
extends q_2 {
    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }
}
