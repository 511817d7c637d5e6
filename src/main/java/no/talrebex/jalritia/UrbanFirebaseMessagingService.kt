/*
 * Handles Firebase Cloud Messaging callbacks. Intercom pushes go to the Intercom client; other
 * pushes are acknowledged to the backend and, unless expired or empty, shown on the alerts
 * channel. New tokens reach PushRepository only when the user is logged in and the network flag is
 * set. Dependencies are filled by hand in injectOnce from the app component reached through
 * generatedComponent. onCreate runs injectOnce before building the scope, because the scope needs
 * the injected dispatcher, and onDestroy cancels that scope along with any pending ack or token
 * upload.
 */
package no.talrebex.jalritia

import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.intercom.android.sdk.push.IntercomPushClient
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import timber.log.Timber
import dagger.internal.Preconditions
import app.jalritia.state.StateMarker as MessagingServiceInjector
import app.jalritia.state.ServiceComponentImpl
import app.session.ConfigRepository
import app.session.UserSessionManager
import session.PushRepository
import app.state.ConnectivityState
import common.createNotificationBuilder
import common.isNotificationPermissionDenied
import analytics.AnalyticsEventLogger

class UrbanFirebaseMessagingService : FirebaseMessagingService(), GeneratedComponentManager<Any> {
    /**
     * Guards injectOnce so that a repeated call leaves the existing dependencies in place.
     */
    var injected = false

    @Inject
    lateinit var networkStateHolder: ConnectivityState

    @Inject
    lateinit var intercomPushClient: IntercomPushClient

    @Inject
    lateinit var analytics: AnalyticsEventLogger

    @Inject
    lateinit var authRepository: ConfigRepository

    @Inject
    lateinit var userRepository: UserSessionManager

    @Inject
    lateinit var pushRepository: PushRepository

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var coroutineScope: CoroutineScope
    lateinit var notificationManager: NotificationManagerCompat

    override fun onCreate() {
        injectOnce()
        // SupervisorJob keeps one failed ack or token upload from cancelling the others.
        coroutineScope = CoroutineScope(ioDispatcher + SupervisorJob())
        notificationManager = NotificationManagerCompat.from(applicationContext)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        Timber.d("FCM onDeletedMessages")
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
        Timber.d("FCM service destroyed.")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        if (intercomPushClient.isIntercomPush(data)) {
            Timber.d("Received Intercom push via FCM")
            intercomPushClient.handlePush(application, data)
            // Intercom pushes are handled regardless of consent; a user who accepted neither email
            // nor external promotions only produces a warning and an analytics event.
            userRepository.user?.let { u ->
                if (!u.agreedToReceiveEmail && !u.agreedToReceiveExternalPromotions) {
                    Timber.w("User haven't agreed to push communications, just logging for now")
                    analytics.logEventWithLabel("Notifications", "operatorMisuse")
                }
            }
        } else {
            Timber.d("Received Core push via FCM: data=$data")
            // The ack is fire-and-forget and does not depend on whether the notification is later
            // shown.
            val pushId = data["id"]
            if (networkStateHolder.connected.get()) {
                pushId?.let { p ->
                    coroutineScope.launch {
                        pushRepository.sendAck(p)
                    }
                } ?: Timber.w("No push id provided. Ignore sending ack.")
            } else Timber.w("No network. Cannot send push $pushId ack.")
            // A missing or unparseable expiresAt gives null, and a null expiry never suppresses
            // the notification.
            val expTime: Instant? = try {
                data["expiresAt"]?.let { expTime -> Instant.parse(expTime) }
            } catch (e: IllegalArgumentException) {
                Timber.w("Failed to parse expiration time")
                null
            }
            val sentTime = Clock.System.now()
            // Positive means the push is already past its expiry: with expiresAt ten seconds ago
            // this is 10 and the push is dropped, while a future expiry gives a negative value.
            // Without an expiry the fallback makes it 0.
            val timeToExpiration = (sentTime - (expTime ?: sentTime)).toLong(DurationUnit.SECONDS)
            if (expTime != null && timeToExpiration > 0) {
                Timber.w("Not showing push notification. Push message expired $timeToExpiration seconds ago.")
            } else {
                // A missing message becomes an empty string, which the blank check treats as no
                // payload.
                val msg = data["message"]?:""
                if (msg.isNotBlank()) {
                    // When notifications are blocked the push is only logged; it is neither stored
                    // nor retried.
                    if (isNotificationPermissionDenied(applicationContext, notificationManager)) {
                        Timber.w("No permission to show push notification {message=$msg}.")
                    } else {
                        val pushNotificationBuilder = createNotificationBuilder(
                            applicationContext,
                            "inurba-rouen-alerts",
                            null,
                            msg,
                            0,
                            true
                        )
                        pushNotificationBuilder.setAutoCancel(true)
                        pushNotificationBuilder.setOnlyAlertOnce(true)
                        val pushNotification = pushNotificationBuilder.build()
                        Timber.d("Showing push notification {message=$msg}.")
                        // The message hash serves as the notification id, so an identical message
                        // replaces the earlier notification instead of stacking.
                        notificationManager.notify(msg.hashCode(), pushNotification)
                    }
                } else Timber.d("Not showing push notification as relevant payload is missing.")
            }
        }
    }

    override fun onNewToken(token: String) {
        Timber.i("Obtained new FCM token ..." + token.takeLast(4))
        // A token that arrives while logged out or offline is only logged, not queued.
        if (!authRepository.isLoggedIn()) {
            Timber.w("Not logged in to update FCM token.")
        } else if (networkStateHolder.connected.get()) {
            coroutineScope.launch {
                pushRepository.updateFcmToken(token)
            }
        } else Timber.w("No network. Cannot update FCM token.")
    }

    /**
     * Injects at most once per instance and then calls the superclass onCreate on every call,
     * because the overriding onCreate does not call it itself.
     */
    fun injectOnce() {
        if (!injected) {
            injected = true
            ((generatedComponent() as MessagingServiceInjector) as ServiceComponentImpl).appComponent.run {
                networkStateHolder = networkStateHolderProvider.get() as ConnectivityState
                intercomPushClient = intercomPushClientProvider.get() as IntercomPushClient
                analytics = analyticsProvider.get() as AnalyticsEventLogger
                sharedPreferencesProvider.get() as SharedPreferences
                authRepository = authRepositoryProvider.get() as ConfigRepository
                userRepository = userRepositoryProvider.get() as UserSessionManager
                pushRepository = pushRepositoryProvider.get() as PushRepository
                val io = Dispatchers.IO
                Preconditions.checkNotNullFromProvides(io)
                ioDispatcher = io
            }
        }
        super<FirebaseMessagingService>.onCreate()
    }

    @Volatile
    var componentManager: ServiceComponentManager? = null

    val lock = Any()

    /**
     * Double-checked creation: the volatile field lets the unlocked check see a manager published
     * by another thread, and the check inside the lock stops two threads from both creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
