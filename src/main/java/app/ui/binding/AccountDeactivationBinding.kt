package app.ui.binding

/** The deactivation screen's binding, by the name its fragment uses. */
typealias AccountDeactivationBinding = RecentAccountDeactivationBinding
