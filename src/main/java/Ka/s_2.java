/*
 * Fieldless a_2 subtype whose a calls the m_.N overload taking s_2.
 */
package Ka;

public final class s_2
extends a_2 {
    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }
}
