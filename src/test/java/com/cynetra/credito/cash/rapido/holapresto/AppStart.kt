/*
 * Each screen is built with Robolectric's setup, and the main looper is idled before show reads
 * it. The next screen is whatever intent the application recorded as started, so the walk ends
 * when a screen starts nothing or after ten screens. show lists the visible non-blank texts found
 * by texts and renders the decor view to a PNG when it has a size.
 */
package com.cynetra.credito.cash.rapido.holapresto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStub
import java.io.File

/**
 * The app's start under Robolectric, its host here (not a test; the README's start command runs it): the launcher
 * intent starts the app, every screen the app opens by itself is followed, and each one is printed (activity and the
 * texts on show) and saved as a PNG under target/screens/. The backend stand-in runs on a free loopback port for it
 * (unless -Dmexico.api.host names a backend), and the tracker and face service are pointed at it too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // A host given as a property skips the stub, and backend stays null so nothing is stopped
        // at the end.
        val backend = if (System.getProperty("mexico.api.host").isNullOrEmpty()) BackendStub.start(0) else null
        backend?.let {
            System.setProperty("mexico.api.host", it.baseUrl())
            System.setProperty("mexico.track.host", it.trackerUrl())
            System.setProperty("mexico.face.host", it.baseUrl())
            println("== Backend stand-in at ${it.baseUrl()}")
        }
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 1
        while (intent != null && screen <= 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Runs the work the screen posted to the main looper during setup, so what show
            // captures includes it.
            shadowOf(Looper.getMainLooper()).idle()
            show(screen, activity)
            // Robolectric hands out each started intent once, so a screen that started nothing
            // yields null and ends the loop.
            intent = shadowOf(app).nextStartedActivity
            screen++
        }
        backend?.stop()
    }

    private fun show(screen: Int, activity: Activity) {
        val root = activity.window.decorView
        println("== Screen $screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        texts(root).forEach { println("   | $it") }
        // createBitmap needs a positive width and height, so an unmeasured decor view is printed
        // but not saved.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$screen-${activity.javaClass.simpleName}.png")
            file.parentFile!!.mkdirs()
            // PNG is lossless, so the quality of 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   saved ${file.absolutePath}")
        }
    }

    /**
     * Visits views depth-first in child order, and any view that is not VISIBLE hides its whole
     * subtree. EditTexts and buttons are TextViews, so their texts are listed too; blank ones are
     * dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
