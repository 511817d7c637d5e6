package callbacks

/** A one-argument callback (a click, a pick, a mapping), called through invoke. */
interface ClickFunction : (Any?) -> Any?
