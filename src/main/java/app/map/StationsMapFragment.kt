/*
 * Gives MapFragment the name the map's listeners take it by.
 */
package app.map

typealias StationsMapFragment = MapFragment
