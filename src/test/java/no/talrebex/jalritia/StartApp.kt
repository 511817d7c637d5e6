package no.talrebex.jalritia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as Android does (its manifest, App, the launcher activity) under Robolectric,
 * against the backend stand-in, and follows each activity it starts; [show] saves what a screen
 * shows as target/start/NAME.png and NAME.txt (its visible texts).
 */
open class StartApp {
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

    /** Runs the main looper until [done], giving the app's background work up to 15 seconds. */
    fun <T : Any> await(done: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(50)
        }
        error("Timed out")
    }

    /** The launcher activity and the activity it opens. */
    fun launch(): Activity {
        Robolectric.buildActivity(no.talrebex.jalritia.ui.splash.SplashActivity::class.java).setup()
        return follow()
    }

    /** The activity the app started last, created, resumed and shown. */
    fun follow(): Activity {
        val intent: Intent = await { shadowOf(app).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller: ActivityController<Activity> = Robolectric.buildActivity(type, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Saves the screen's picture and texts under target/start and returns the texts. */
    fun show(activity: Activity, name: String): List<String> {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = texts(root)
        File(dir, "$name.txt").writeText(activity.javaClass.name + "\n" + texts.joinToString("\n") + "\n")
        println("Saved target/start/$name.png: " + texts)
        return texts
    }
}
