package ui.profile.edit

/** The message under a form field: none, a required-field error, or a format hint. */
enum class TextType { EMPTY, REQUIRED, HINT }
