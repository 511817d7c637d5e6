package app.ui

/** The divider drawn between list rows. */
typealias ItemDivider = decoration.DividerDecoration
