/*
 * Defines a main action carrying a nullable vehicle binding as deeplink.
 */
package app.main.actions

import app.state.BaseVehicleBinding

data class EmailConfirmation(val deeplink: BaseVehicleBinding?) : MainAction()
