/*
 * Singleton MainAction with type-based equality, a constant hash and a fixed name.
 */
package app.main.actions;

public final class ProductSelection extends MainAction {
    public static final ProductSelection INSTANCE = new ProductSelection();

    @Override
    public final boolean equals(Object object) {
        // Any ProductSelection instance equals INSTANCE, consistent with the shared constant
        // hashCode.
        return this == object ? true : object instanceof ProductSelection;
    }

    @Override
    public final int hashCode() {
        return 1240805961;
    }

    @Override
    public final String toString() {
        return "ProductSelection";
    }
}
