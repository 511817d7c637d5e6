/*
 * An o_2 subtype adding a char h; a hands this to m_.N.
 */
package Ka;

public final class c_2
extends o_2 {
    public char h;

    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }
}
