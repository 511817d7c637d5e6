/*
 * A q_2 subtype holding a String g, set by the constructor yet still mutable; j prefixes it with
 * literal=.
 */
package Ka;

public final class v_2
extends q_2 {
    public String g;

    public v_2(String g) {
        this.g = g;
    }

    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }

    @Override
    public String j() {
        // For g "abc" this returns "literal=abc"; a null g gives "literal=null".
        StringBuilder stringBuilder = new StringBuilder("literal=");
        stringBuilder.append(this.g);
        return stringBuilder.toString();
    }
}
