package androidx.databinding;

/**
 * The component data binding passes to bindings; the app's binding adapters are all static, so it
 * supplies none.
 */
public interface DataBindingComponent {
}
