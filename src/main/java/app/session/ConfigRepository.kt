package app.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import no.talrebex.jalritia.model.ApiToken
import no.talrebex.jalritia.model.VerificationToken

/**
 * Keeps the rider's authentication in prefsDataStore: the API token of a signed-in rider and the
 * verification token of a phone verification under way.
 */
class ConfigRepository(private val prefsDataStore: DataStore<Preferences>) {
    /**
     * The API token as last read or written, so isLoggedIn can answer without reading the store.
     */
    private var apiToken: ApiToken? = null

    fun isLoggedIn(): Boolean = apiToken != null

    /**
     * Null when none is stored or the store cannot be read.
     */
    suspend fun getApiToken(): ApiToken? =
        readPreferences()[TokenKeys.riderApiToken]?.let { ApiToken(it) }.also { apiToken = it }

    suspend fun setApiToken(token: ApiToken) {
        prefsDataStore.edit { preferences -> preferences[TokenKeys.riderApiToken] = token.value }
        apiToken = token
    }

    suspend fun getVerificationToken(): VerificationToken? =
        readPreferences()[TokenKeys.otpVerificationToken]?.let { VerificationToken(it) }

    suspend fun setVerificationToken(token: VerificationToken) {
        prefsDataStore.edit { preferences -> preferences[TokenKeys.otpVerificationToken] = token.value }
    }

    /**
     * Signs the rider out: both tokens are removed.
     */
    suspend fun clearAuth() {
        prefsDataStore.edit { preferences ->
            preferences.remove(TokenKeys.riderApiToken)
            preferences.remove(TokenKeys.otpVerificationToken)
        }
        apiToken = null
    }

    private suspend fun readPreferences(): Preferences =
        prefsDataStore.data.catch { emit(emptyPreferences()) }.first()
}
