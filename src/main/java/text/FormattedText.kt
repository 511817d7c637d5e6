package text

/** A string resource with its format arguments: the app's BindingValue. */
typealias FormattedText = common.BindingValue
