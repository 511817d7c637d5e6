package app.jalritia.state;

/**
 * Returns a new G7.g_2 on every get(); nothing is cached here.
 */
public final class ViewModelFactoryProvider implements n8.a_2 {
    @Override
    public final Object get() {
        return new G7.g_2();
    }
}
