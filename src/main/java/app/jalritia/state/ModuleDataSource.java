package app.jalritia.state;

/**
 * Holds one ServiceFactory, fixed at construction and never replaced.
 */
public final class ModuleDataSource {
    public final ServiceFactory dataSource;

    public ModuleDataSource(ServiceFactory serviceFactory) {
        this.dataSource = serviceFactory;
    }
}
