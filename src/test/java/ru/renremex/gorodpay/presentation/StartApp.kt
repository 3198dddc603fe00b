/*
 * The app's start as a run, not a test (its name keeps it out of the test runs; the README's "Start
 * the app" command names it): the stand-in backend on this machine, the launcher intent from the
 * manifest, MainActivity in GorodPayApp until its first screen is up, then the screen's view tree
 * printed and its picture saved as target/start-screen.png (Robolectric's native graphics).
 */
package ru.renremex.gorodpay.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        private lateinit var server: BackendServer

        /** Before the application is created, so that it reads the backend's address. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppTestSupport.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server.stop()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        AppTestSupport.waitUntil("the first screen") { activity.shownScreen()?.view != null }
        // lets the screen's own start (its store, its first load) settle
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val root = activity.window.decorView
        println("Backend: ${server.baseUrl}")
        println("First screen: ${activity.shownScreen()!!.javaClass.name}")
        printTree(root, "")

        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File(System.getProperty("basedir", "."), "target/start-screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun printTree(view: View, indent: String) {
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" }.orEmpty()
        val shown = when (view.visibility) {
            View.GONE -> " (gone)"
            View.INVISIBLE -> " (invisible)"
            else -> ""
        }
        println("$indent${view.javaClass.simpleName}$id$text$shown [${view.width}x${view.height}]")
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) printTree(view.getChildAt(index), "$indent  ")
        }
    }
}
