/*
 * An a_2 subtype with a final int g from the constructor; a calls m_.N(this) for any g, zero or
 * not.
 */
package Ka;

public final class i_2
extends a_2 {
    public final int g;

    public i_2(int i) {
        g = i;
    }

    @Override
    public void a(A0.m_2 m_) {
        switch (g) {
            case 0:
                m_.N(this);
                return;
            default:
                m_.N(this);
                return;
        }
    }
}
