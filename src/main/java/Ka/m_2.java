/*
 * Immutable q_2 subtype: g and h are fixed by the constructor, and j formats them as
 * destination=g, title=h.
 */
package Ka;

public final class m_2
extends q_2 {
    public final String g;
    public final String h;

    public m_2(String g, String h) {
        this.g = g;
        this.h = h;
    }

    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }

    @Override
    public String j() {
        // Nulls given to the constructor are kept and print as null here, e.g. "destination=null,
        // title=x".
        StringBuilder stringBuilder = new StringBuilder("destination=");
        stringBuilder.append(this.g);
        stringBuilder.append(", title=");
        stringBuilder.append(this.h);
        return stringBuilder.toString();
    }
}
