/*
 * Sets up process-wide services at start-up and tears down session state on logout. onCreate
 * records connectivity, hooks the foreground observer to the process lifecycle and builds a
 * coroutine scope on the injected dispatcher. It then configures crash reporting and logging,
 * registers notification channels, and initialises Intercom from credentials returned by a native
 * method. Two launches in that scope run the startup sync and the session restore. logout stops
 * the RemoteConfig synchroniser and its trip worker, resets their flags, and then launches
 * resetSession to clear the stored user, auth and push-token keys.
 */
package no.talrebex.jalritia

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.datastore.preferences.core.edit
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.bugfender.sdk.Bugfender
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.maps.ResourceOptionsManager
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import timber.log.Timber
import app.state.ConnectivityState
import foreground.ForegroundStateObserver
import push.PushManager
import state.AppStateManager
import app.jalritia.state.JalritiaBaseApplication
import state.IntercomState
import app.jalritia.state.RemoteConfig
import app.session.SystemIdRepository
import app.session.SystemMetadataRepository
import app.session.ConfigRepository
import app.session.ExpiredKeyCleaner
import app.session.TripRepository
import app.session.UserSessionManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel

class App : JalritiaBaseApplication(), Configuration.Provider {

    /**
     * Bound to the native library loaded in the companion init block; onCreate reads index 0 as
     * the API key and index 1 as the app id.
     */
    private external fun getIntercomCredentials(isProduction: Boolean): Array<String>
    /**
     * Assigned in onCreate; logout launches into it, so calling logout before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var authRepository: ConfigRepository

    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var networkStateHolder: ConnectivityState

    @Inject
    lateinit var userRepository: UserSessionManager

    @Inject
    lateinit var bikeRepository: TripRepository

    @Inject
    lateinit var synchroniser: RemoteConfig

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var foregroundStateObserver: ForegroundStateObserver

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var sessionStore: SystemMetadataRepository

    @Inject
    lateinit var appInitializer: SystemIdRepository

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * WorkManager builds its workers (TripPollingWorker) through Hilt's worker factory; the
     * manifest removes WorkManager's default initializer so that this configuration is used.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    companion object {

        // A companion initializer runs when the App class is initialised, so the library is loaded
        // before onCreate calls getIntercomCredentials.
        init {
            System.loadLibrary("us")
        }

        // Marks the initial sync as neither done nor running so the next session repeats it. It
        // suspends on the persistence calls, which is why logout runs it inside coroutineScope.
        suspend fun resetSession(app: App) {
            app.userRepository.setUserAndPersist(null)
            app.authRepository.clearAuth()
            app.synchroniser.isInitialSyncDone.set(false)
            app.synchroniser.isSyncing.set(false)
            // The push token keys go with the session.
            app.userRepository.prefsDataStore.edit(ExpiredKeyCleaner())
            Bugfender.setDeviceString("UserID", "-")
        }
    }

    override fun onCreate() {
        super.onCreate()
        networkStateHolder.setConnected("App init", hasInternetConnection())
        ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundStateObserver.observer)
        // CoroutineScope adds a plain Job here, not a SupervisorJob, so an exception in either
        // launched child cancels the whole scope.
        coroutineScope = CoroutineScope(ioDispatcher)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        /**  Inicializar el Bugfender*/
        Bugfender.init(
            this,
            "YOUR_BUGFENDER_APP_KEY",
            false
        )
        Bugfender.setDeviceString("Version", "7.3.17-rouen-2573117")


        Timber.plant(Timber.DebugTree())

        // Startup sync and session restore are separate launches, and nothing orders one before
        // the other.
        coroutineScope.launch {
            StartupSync.run(this@App)
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val appChannelGroupName = getString(R.string.channel_trips_group)
        // The group is registered before the two trip channels that give its id as groupId.
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(
                "inurba-rouen-trip",
                appChannelGroupName
            )
        )
        createNotificationChannel(
            notificationManager,
            R.string.channel_live_trips_name,
            NotificationManager.IMPORTANCE_LOW,
            "inurba-rouen-trip-ongoing",
            "inurba-rouen-trip"
        )
        createNotificationChannel(
            notificationManager,
            R.string.channel_trip_update_name,
            NotificationManager.IMPORTANCE_DEFAULT,
            "inurba-rouen-trip-important",
            "inurba-rouen-trip"
        )
        // This ungrouped channel gets no description, and the messaging service posts its pushes
        // to this channel id.
        createNotificationChannel(
            notificationManager,
            R.string.channel_alert_name,
            NotificationManager.IMPORTANCE_HIGH,
            "inurba-rouen-alerts",
            null
        )

        ResourceOptionsManager.getDefault(this, "YOUR_MAPBOX_ACCESS_TOKEN")

        // Init Intercom
        val intercomPair = getIntercomCredentials(false)
        val apiKey = intercomPair.getOrNull(0)
        val appId = intercomPair.getOrNull(1)
        val isInitialized = IntercomState.isInitialized
        // Both values must be non-empty. An array with fewer than two elements gives null through
        // getOrNull and lands in the else branch, and logout checks the resulting flag before
        // touching the Intercom client.
        if (!apiKey.isNullOrEmpty() && !appId.isNullOrEmpty()) {
            Intercom.initialize(this, apiKey, appId)
            isInitialized.set(true)
        } else {
            Timber.e("Could not initialize Intercom")
            isInitialized.set(false)
        }

        coroutineScope.launch {
            SessionRestore.restore(this@App)
        }
    }

    /**
     * Only channels placed in a group receive the shared general description. Re-creating an
     * existing channel id on each start is accepted by NotificationManager.
     */
    fun createNotificationChannel(
        notificationManager: NotificationManager,
        nameResId: Int,
        importance: Int,
        id: String,
        groupId: String?
    ) {
        val name = getString(nameResId)
        val channel = NotificationChannel(id, name, importance)
        if (groupId != null) {
            val description = getString(R.string.channel_general_description)
            channel.description = description
            channel.group = groupId
        }
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Returns true only when the active network has both INTERNET and VALIDATED capabilities. With
     * no active network the capabilities are null, which gives false.
     */
    fun hasInternetConnection(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(currentNetwork)
        return if (networkCapabilities != null) {
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } else false
    }

    /**
     * Background work is stopped synchronously: Intercom logout, the synchroniser scope and the
     * trip worker's job. The stored session is cleared asynchronously, so this returns before the
     * user and auth are gone.
     */
    fun logout(source: String) {
        Timber.d("Logout cleanup (source - $source)")
        if (IntercomState.isInitialized.get()) {
            Intercom.client().logout()
            IntercomState.isUserLoggedIn.set(false)
        }

        // A cancelled scope stays cancelled, so any later launch into it is cancelled at once.
        synchroniser.scope.cancel()
        synchroniser.isStarted.set(false)
        synchroniser.isRefreshing.set(false)
        synchroniser.isRefreshPending.set(false)

        val tripWorker = synchroniser.tripWorker

        val job: Job? = tripWorker.job
        job?.cancel(null)

        tripWorker.isStarted.set(false)
        tripWorker.isRunning.set(false)
        synchroniser.isInitialSyncDone.set(false)
        synchroniser.isSyncing.set(false)
        synchroniser.failureCount.set(0)

        coroutineScope.launch {
            resetSession(this@App)
        }
    }
}
