package app.disposables

/** The name the invoices screen uses for its set of started work. */
typealias SubscriptionBag = common.DisposableSet
