/*
 * An o_2 subtype adding int h and char i to the inherited boolean g.
 */
package Ka;

public final class r_2
extends o_2 {
    public int h;
    public char i;

    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }
}
