package visibility

/** The shared binding adapters, under the package name the reservation banner binding calls them by. */
typealias BindingAdapters = app.util.jalritia.BindingAdapters
