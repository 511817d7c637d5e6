package text

/**
 * The weight a status text is shown in.
 */
enum class TextStyle {
    NORMAL,
    BOLD
}
