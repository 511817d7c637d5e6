package app.util.jalritia

/** Base of the file path helpers; holds no members of its own. */
abstract class FileHelpers
