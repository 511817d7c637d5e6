/*
 * Reduces remote required-input data to a flag saying whether an email is required.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.RequiredUserInputFields

data class RequiredUserInput(
    val email: Boolean,
) {
    companion object {
        fun from(networkData: RequiredUserInputFields): RequiredUserInput =
            RequiredUserInput(email = networkData.email)
    }
}
