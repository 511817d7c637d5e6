package app.session

import app.data.entities.UserEntity
import app.state.AuthErrorHandler
import app.state.ConnectivityState
import no.talrebex.jalritia.model.User

/** Hands the error to the handler, which raises an event for the auth errors only. */
fun AuthErrorHandler.handle(error: Throwable) = reportError(error)

/** True while the device has a connection. */
fun ConnectivityState.isActive(): Boolean = connected.get()

/** The stored form of this user; a null user gives the signed-out UserEntity(). */
fun User?.toEntity(): UserEntity = UserStateMapper(this).toUserEntity()
