/*
 * Fieldless a_2 subtype whose a calls the m_.N overload taking w_2.
 */
package Ka;

public final class w_2
extends a_2 {
    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }
}
