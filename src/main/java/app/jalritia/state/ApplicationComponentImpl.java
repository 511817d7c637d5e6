package app.jalritia.state;

public final class ApplicationComponentImpl implements dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.e_2, I7.a_2 {
    public final ApplicationComponentImpl applicationComponentImpl = this;
    public final n8.a_2 factoryProvider;
    public final AppComponent appComponent;

    public ApplicationComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Wrapped once at construction, and factoryProvider stays the same object for this
        // component's life.
        this.factoryProvider = J7.a_2.a(new ViewModelFactoryProvider());
    }
}
