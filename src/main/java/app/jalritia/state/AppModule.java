package app.jalritia.state;

/**
 * The application's module besides NetworkModule. Its provisions (the DataStores, shared
 * preferences, phone number metadata) are built in ServiceFactory and read nothing of this
 * instance.
 */
public final class AppModule {
}
