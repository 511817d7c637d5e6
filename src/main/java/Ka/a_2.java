package Ka;

public abstract class a_2 extends q_2 {
    /**
     * Casts the stored parent back to a_2, the type f demands; a null parent comes back as null.
     */
    @Override
    public final q_2 d() {
        return (a_2) (q_2) b;
    }

    // a block may only be nested under another block
    @Override
    public final void f(q_2 b) {
        if (!(b instanceof a_2)) {
            throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
        }
        this.b = b;
    }
}
