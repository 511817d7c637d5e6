package ui.profile.edit

/**
 * The message under a form field: a format hint, a required-field error, or none. ProfileEditBinding2
 * picks the message by ordinal (0 and 1 have one, any other none), so EMPTY stays last.
 */
enum class TextType { HINT, REQUIRED, EMPTY }
