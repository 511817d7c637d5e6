/*
 * Fieldless a_2 subtype whose a passes this to m_.N.
 */
package Ka;

public final class b_2
extends a_2 {
    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }
}
