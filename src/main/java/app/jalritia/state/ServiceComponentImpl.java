package app.jalritia.state;

/**
 * Holds only the app component and declares no members of its own.
 */
public final class ServiceComponentImpl implements I7.a_2, StateMarker {
    public final AppComponent appComponent;

    public ServiceComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
