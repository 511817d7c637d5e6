package observers

/** The same observer under the name some screens use. */
typealias LambdaObserver = ui.profile.edit.FunctionObserver
