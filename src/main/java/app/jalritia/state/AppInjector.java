package app.jalritia.state;

/**
 * Empty interface; the application's injection is done in JalritiaBaseApplication.onCreate.
 */
public interface AppInjector {
}
