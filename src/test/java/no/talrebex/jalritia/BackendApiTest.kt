package no.talrebex.jalritia

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import analytics.AnalyticsEventLogger
import app.jalritia.state.DockGroupsQuery
import app.session.ConfigRepository
import app.session.SystemIdRepository
import app.session.TokenKeys
import backend.Backend
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.network.okHttpClient
import jalritia.api.ApolloRequestInterceptor
import jalritia.api.AuthenticationInterceptor
import jalritia.api.ContextInterceptor
import jalritia.api.JalritiaApi
import jalritia.api.NetworkModule
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.ApolloJsonScalar
import no.talrebex.jalritia.model.AuthVerificationMode
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's API over HTTP against the backend stand-in, built as ServiceFactory builds it. */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    private val backend = Backend.start()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun loadsTheSystemItsStationsAndTheSignedInUser() = runBlocking {
        System.setProperty("jalritia.apiBaseUrl", backend.url())
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferenceDataStoreFactory.create(
            produceFile = { context.preferencesDataStoreFile("app_preferences") }
        )
        preferences.edit { it[TokenKeys.systemId] = "testby" }
        val systemIdRepository = SystemIdRepository(preferences).apply { refreshSystemId() }
        val configRepository = ConfigRepository(preferences)
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(AuthenticationInterceptor(systemIdRepository, configRepository))
            .addInterceptor(ContextInterceptor(context))
            .build()
        val apolloClient = ApolloClient.Builder()
            .okHttpClient(okHttpClient)
            .addCustomScalarAdapter(
                CustomScalarType("JSON", ApolloJsonScalar::class.qualifiedName!!),
                NetworkModule().jsonScalarAdapter
            )
            .addInterceptor(ApolloRequestInterceptor())
            .serverUrl(System.getProperty("jalritia.apiBaseUrl", "https://core.mobility.example/") + "public/api/v1/graphql")
            .sendApqExtensions(true)
            .build()

        val api = JalritiaApi(apolloClient, AnalyticsEventLogger)

        assertEquals("Testby", api.getSystemMetadata(systemIdRepository.systemId).cityName)

        val stations = apolloClient.query(DockGroupsQuery("testby")).execute().data!!.dockGroups
        assertEquals("Jernbanetorget", stations.first().title)
        assertTrue(api.getDockGroupVehicles(stations.first().id).isNotEmpty())

        assertNull(api.getCurrentUser())
        val phone = "+4799999999"
        val verificationToken = api.createVerificationToken(phone, AuthVerificationMode.LOGIN, emptyList())
        val (apiToken, signedIn) = api.authenticate(verificationToken, backend.lastSmsCode(phone), emptyList())
        configRepository.setApiToken(apiToken)

        assertEquals(signedIn.id, api.getCurrentUser()!!.id)
        assertEquals(phone, api.getCurrentUser()!!.mobile)
    }
}
