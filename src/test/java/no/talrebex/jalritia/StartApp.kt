package no.talrebex.jalritia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import app.jalritia.state.AppComponent
import app.session.signIn
import app.session.writeSystemId
import backend.Backend
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import no.talrebex.jalritia.model.AuthVerificationMode
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager

/**
 * The app as Android starts it (its manifest, App and its graph, the launcher activity) under
 * Robolectric, against the backend stand-in started on this machine.
 */
@Config(shadows = [StartApp.ConnectedDevice::class])
open class StartApp {
    /**
     * The device online, as a host presents it: Robolectric's networks (the active one is mobile)
     * have validated internet, which App reads as it starts.
     */
    @Implements(ConnectivityManager::class)
    class ConnectedDevice : ShadowConnectivityManager() {
        @Implementation
        override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? =
            super.getNetworkCapabilities(network)?.also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
    }

    companion object {
        lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty("jalritia.apiBaseUrl", backend.url())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * Robolectric makes a new App for each test, but WorkManager keeps one instance for the process:
     * a test whose workers must run in its own app (the trip polling) calls this first.
     */
    fun workManagerForThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** Robolectric never destroys a test's activities: the trip polling its main screen started ends with the test. */
    @After
    fun stopTripPolling() {
        app.synchroniser.tripWorker.job?.cancel()
    }

    /** The dependency graph App built. */
    val graph: AppComponent get() = app.generatedComponent() as AppComponent

    /**
     * Stores the system the rider uses, as the system picker does (a precondition for other areas'
     * tests; onboarding's own tests pick it in the dialog).
     */
    fun pickSystem(id: String) {
        // App's start-up sync (online, with no system stored yet) has ended first, so it neither
        // overlaps the test's own sync nor reads the system half-way.
        await { app.synchroniser.run { (failureCount.get() > 0 || isInitialSyncDone.get()) && !isSyncing.get() }.takeIf { it } }
        inApp {
            graph.provideAuthStateProvider.get().edit { writeSystemId(it, id) }
            graph.systemIdRepositoryProvider.get().refreshSystemId()
        }
    }

    /** Signs in with the SMS code the backend stand-in sent to phone. */
    fun signIn(phone: String) = inApp {
        val token = app.userRepository.requestVerificationToken(phone, AuthVerificationMode.LOGIN, emptyList())
        app.userRepository.signIn(app.authRepository, token, backend.lastSmsCode(phone), emptyList())
    }

    /**
     * Runs the app's own suspend work (its sync, a repository's refresh, a store's write) in the
     * app's scope on the main thread, and the main looper until it ends. Blocking the main thread on
     * it instead can wait for ever: a screen's view model writes the app's stores on the main thread,
     * and this work's write waits behind that one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> inApp(work: suspend () -> T): T {
        val run = app.coroutineScope.async(Dispatchers.Main) { runCatching { work() } }
        return await { run.takeIf { it.isCompleted } }.getCompleted().getOrThrow()
    }

    /** Runs the main looper until [done], giving the app's background work up to 15 seconds. */
    fun <T : Any> await(done: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(50)
        }
        error("Timed out")
    }

    /**
     * Waits until the app has no request under way and the main looper has taken their answers in.
     * The app keeps each answer's whole user as it comes, so a step that changes the server's state
     * (or sends a change) comes after the requests the screen made itself, lest an answer read
     * before the change land after a newer one.
     */
    fun settle() {
        val calls = graph.provideClientProvider.get().dispatcher
        var quiet = 0
        await { quiet = if (calls.runningCallsCount() == 0) quiet + 1 else 0; (quiet >= 3).takeIf { it } }
    }

    /** Starts the launcher activity; the intent of the activity it opens. */
    fun launch(): Intent {
        Robolectric.buildActivity(no.talrebex.jalritia.ui.splash.SplashActivity::class.java).setup()
        return await { shadowOf(app).nextStartedActivity }
    }

    /** The activity the launcher opened, created, resumed and shown. */
    fun follow(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Whether [view] shows: shown, and not laid out at no size (as a map tool's word while its tool is hidden). */
    fun shows(view: View) = view.isShown && !(view.isLaidOut && (view.width == 0 || view.height == 0))

    /** The views under [root] that are shown, depth first. */
    fun shownViews(root: View): List<View> = if (!shows(root)) emptyList() else
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownViews(group.getChildAt(it)) } } ?: emptyList())

    /** The word a control shows: its text, else its content description. */
    fun word(view: View): String? =
        ((view as? TextView)?.text?.takeIf { it.isNotBlank() } ?: view.contentDescription)?.toString()?.takeIf { it.isNotBlank() }

    /**
     * Taps [view] as a rider would: it must be shown, within its window, at least 32dp each way, and
     * show a word or an icon (itself or a child).
     */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        val density = view.resources.displayMetrics.density
        check(view.isShown) { "Not shown: $view" }
        check(view.width >= 32 * density && view.height >= 32 * density) { "Too small to tap (${view.width}x${view.height}): $view" }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = view.rootView
        check(at[0] >= 0 && at[1] >= 0 && at[0] + view.width / 2 <= window.width && at[1] + view.height / 2 <= window.height) { "Off the screen: $view" }
        check(shownViews(view).any { word(it) != null || (it as? android.widget.ImageView)?.drawable != null ||
            (it as? TextView)?.compoundDrawables?.any { icon -> icon != null } == true }) { "No word or icon: $view" }
        // A list's row (a menu's item) is tapped through its list, as a touch on it is.
        (view.parent as? AdapterView<*>)?.takeIf { !view.isClickable }?.let { it.performItemClick(view, it.getPositionForView(view), 0) }
            ?: view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the shown control under [root] whose word is [text], or the clickable view that holds it (a drop-down for its choice). */
    fun tap(root: View, text: String) {
        var view = await { shownViews(root).firstOrNull { word(it) == text } }
        while (!view.isClickable && view.parent is View && (view.parent !is AdapterView<*> || view.parent is android.widget.Spinner)) view = view.parent as View
        tap(view)
    }

    fun Activity.tap(text: String) = tap(window.decorView, text)

    /** Taps the action bar's item [text] where it is: in the overflow menu that AppCompat's More options opens. */
    fun Activity.tapInOverflow(text: String) {
        tap(getString(androidx.appcompat.R.string.abc_action_menu_overflow_description))
        tap(await { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView }, text)
    }

    fun texts(view: View): List<String> = when {
        !shows(view) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Saves what the activity shows as target/start/NAME.png and NAME.txt; its visible texts. */
    fun show(activity: Activity, name: String): List<String> {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = texts(root)
        File(dir, "$name.txt").writeText(activity.javaClass.name + "\n" + texts.joinToString("\n") + "\n")
        println("Saved target/start/$name.png and .txt: $texts")
        return texts
    }
}
