package observers

/** The observer the OBOS screens import under this name: [ui.profile.edit.FunctionObserver]. */
typealias LambdaObserver = ui.profile.edit.FunctionObserver
