package no.talrebex.jalritia.model

/**
 * QR Code to Vehicle mapping
 */
data class QrToVehicle(val qrCode: String, val vehicle: Vehicle)
