/*
 * Built without arguments, it has diagnostics hidden and empty text.
 */
package app.map

data class StationDiagnosticsViewState(
    val isDiagnosticsVisible: Boolean = false,
    val diagnosticsText: String = "",
)
