package Ka;

/**
 * Base of the markdown nodes in this package: the parent link b, set through f and read through d,
 * the visitor hook a, and j, the details a node adds to its text form.
 */
public abstract class q_2 {
    public q_2 b;

    public abstract void a(A0.m_2 m_);

    public q_2 d() {
        return b;
    }

    public void f(q_2 b) {
        this.b = b;
    }

    public String j() {
        return "";
    }
}
