/*
 * A q_2 subtype with mutable Strings g and h, which j renders as destination and title.
 */
package Ka;

public final class k_2
extends q_2 {
    public String g;
    public String h;

    @Override
    public void a(A0.m_2 m_) {
        m_.N(this);
    }

    @Override
    public String j() {
        // Null fields print as the word null: g "/a" and h null give "destination=/a, title=null".
        StringBuilder stringBuilder = new StringBuilder("destination=");
        stringBuilder.append(this.g);
        stringBuilder.append(", title=");
        stringBuilder.append(this.h);
        return stringBuilder.toString();
    }
}
