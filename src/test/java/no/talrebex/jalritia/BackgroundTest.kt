/*
 * Robolectric tests that drive the app's push messaging service, connectivity record, sync and
 * process lifecycle directly. They check the results through the shadow notification manager,
 * captured log lines, the launched screen's texts and the foreground state holder. Each test sets
 * its own preconditions (a picked system, the notification permission, a network marked down)
 * before acting. logs() must be called before the action so its tree is planted in time.
 */
package no.talrebex.jalritia

import android.Manifest
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.RemoteMessage
import foreground.ForegroundState
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * Push messages and background state in the app as it starts: the messaging service's
 * incoming messages, the connectivity App records and the activities show, the foreground state
 * App follows through ProcessLifecycleOwner.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest : StartApp() {
    /**
     * Builds a RemoteMessage straight from a Bundle of string extras, as the service receives it.
     */
    private fun message(vararg pairs: Pair<String, String>) =
        RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } })

    /**
     * Built through Robolectric so the service's onCreate runs; each call gives a new instance.
     */
    private fun service() = Robolectric.buildService(UrbanFirebaseMessagingService::class.java).create().get()

    /** What the app logs from here on. */
    private fun logs() = mutableListOf<String>().also { lines ->
        Timber.plant(object : Timber.Tree() {
            // Only the message text is kept; priority, tag and throwable are dropped so assertions
            // compare plain strings.
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Synchronized because the app may log from background threads while the test
                // thread reads the list.
                synchronized(lines) { lines += message }
            }
        })
    }

    /**
     * Removes the planted trees so one test's collector does not catch another test's lines.
     */
    @After
    fun uprootLogs() = Timber.uprootAll()

    /**
     * A getter, so each read lists every notification posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun incomingMessageIsPostedOnTheAlertsChannel() {
        pickSystem("testby")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val logs = logs()

        service().onMessageReceived(message("id" to "push-1", "message" to "The station Torget is closed today"))

        // single() fails the test unless exactly one notification was posted.
        val posted = notifications.single()
        assertEquals("inurba-rouen-alerts", posted.channelId)
        assertEquals("The station Torget is closed today", posted.extras.getString("android.text"))
        // The server acknowledged the push.
        await { synchronized(logs) { logs.firstOrNull { it == "Push push-1 ack sent." } } }
    }

    @Test
    fun offlineMessageIsShownButNotAcknowledged() {
        pickSystem("testby")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The network is marked down before the message arrives: the message should still be
        // posted, but no acknowledgement sent.
        graph.connectivityStateProvider.get().setConnected("test", false)
        val logs = logs()

        service().onMessageReceived(message("id" to "push-3", "message" to "Back online soon"))

        assertEquals("Back online soon", notifications.single().extras.getString("android.text"))
        // Checked at once, without await: the offline line is expected to be logged before
        // onMessageReceived returns.
        assertTrue(logs.contains("No network. Cannot send push push-3 ack."))
    }

    @Test
    fun intercomMessageGoesToIntercomAndIsNotPosted() {
        pickSystem("testby")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = service()

        service.onMessageReceived(message("receiver" to "intercom_sdk", "message" to "Hi from support"))

        assertEquals("Hi from support", service.intercomPushClient.handledPushes.single()["message"])
        // A message for that receiver is handed to the client and posts nothing.
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun expiredBlankOrUnpermittedMessagesAreNotPosted() {
        pickSystem("testby")
        val service = service()

        // Sent before the permission is granted; the two messages after it fail for other reasons,
        // an expiry already passed and a blank text.
        service.onMessageReceived(message("message" to "No permission to show this"))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message("message" to "Old news", "expiresAt" to "2020-01-01T00:00:00Z"))
        service.onMessageReceived(message("id" to "push-2", "message" to " "))

        assertTrue(notifications.isEmpty())
    }

    @Test
    fun noConnectionBarFollowsTheRecordedConnectivity() {
        val connectivity = graph.connectivityStateProvider.get()
        // App records the network as it starts: the device (StartApp) is online.
        assertTrue(connectivity.connected.get())
        pickSystem("testby")
        inApp { app.synchroniser.sync() }
        val screen = follow(launch())
        assertEquals(OnboardingActivity::class.java.name, screen.javaClass.name)
        val noConnection = app.getString(R.string.no_connection)

        // Nothing in the app registers for later network changes yet (ConnectivityReceiver is left
        // out), so the test records them the way App does.
        connectivity.setConnected("test", false)
        // Idling the main looper runs the pending UI updates before the window's texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(screen.window.decorView).contains(noConnection))

        connectivity.setConnected("test", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(connectivity.isConnected.get())
        assertFalse(texts(screen.window.decorView).contains(noConnection))
    }

    @Test
    fun syncDoesNothingOffline() {
        pickSystem("testby")
        graph.connectivityStateProvider.get().setConnected("test", false)

        inApp { app.synchroniser.sync() }

        assertFalse(app.synchroniser.isInitialSyncDone.get())
    }

    @Test
    fun foregroundStateFollowsTheProcessLifecycle() {
        // The cast gives the test a LifecycleRegistry it can push lifecycle events into.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val state = app.foregroundStateObserver.stateHolder.state

        // ON_START brings the process lifecycle to STARTED, which the app's foreground observer
        // reports as ON_FOREGROUND.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertEquals(ForegroundState.ON_FOREGROUND, state.value)

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertEquals(ForegroundState.ON_BACKGROUND, state.value)
    }
}
