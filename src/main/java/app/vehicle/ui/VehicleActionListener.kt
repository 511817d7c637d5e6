package app.vehicle.ui

/** A screen that vehicle actions (reserve, unlock) are reported to; the map is one. */
interface VehicleActionListener
