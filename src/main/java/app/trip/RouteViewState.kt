/*
 * Value pair of start and end strings, compared by content.
 */
package app.trip

data class RouteViewState(val start: String, val end: String)
