package com.brarebex.driftbottle

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric (README "Start"): the backend replacement in-process, then the
 * LAUNCHER activity as Android would start it; screens the app opens are started in turn. After
 * -Dapp.runMs (default 6000) it prints the top screen's view tree, with any dialog showing, and
 * writes target/screenshots/start.png (under -DbuildDir if given). -Dapp.member=100001 starts signed in as that seeded member.
 * Its name matches no surefire pattern, so it runs only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = TestBackend.start()
        try {
            // Signs in before the launcher starts, so the app opens as that member. When the
            // property is blank or absent, the app starts without a sign-in.
            System.getProperty("app.member")?.takeIf { it.isNotBlank() }?.let { TestBackend.signIn(it.trim()) }
            val app = RuntimeEnvironment.getApplication()
            // The manifest must declare a LAUNCHER activity, or this throws.
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val screens = mutableListOf(launch(intent))
            val end = System.currentTimeMillis() + (System.getProperty("app.runMs") ?: "6000").toLong()
            while (System.currentTimeMillis() < end) {
                // Advances the looper clock 50 ms per pass so posted delays run. The sleep gives
                // background threads real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
                // Screens that finished are destroyed; one the app opened in this package is started.
                screens.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
                // nextStartedActivity consumes each intent, so every started screen is launched
                // once. Intents for other packages are dropped.
                val next = shadowOf(app).nextStartedActivity ?: continue
                if (next.component?.packageName == app.packageName) {
                    intent = next
                    screens += launch(intent)
                }
            }
            shadowOf(Looper.getMainLooper()).idle()
            val top = screens.last().get()
            // Only dialogs whose context unwraps to the top screen are printed and drawn.
            val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it) === top }
            println("=== screen: ${top.javaClass.name}${if (top.isFinishing) " (finishing)" else ""}")
            printTree(top.window.decorView, 0)
            dialogs.forEach {
                println("=== dialog: ${it.javaClass.name}")
                printTree(it.window!!.decorView, 0)
            }
            val png = screenshot(top, dialogs)
            println("=== screenshot: ${png.absolutePath}")
        } finally {
            // Runs even when the run fails, so the backend and the chat sign-in do not outlive it.
            backend.stop()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): ActivityController<Activity> {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        println("=== start: ${cls.name}")
        return Robolectric.buildActivity(cls, intent).setup()
    }

    private fun owner(dialog: Dialog): Context? {
        var c: Context? = dialog.context
        // Unwraps wrapper contexts until an Activity or a non-wrapper context is reached.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c
    }

    private fun printTree(view: View, depth: Int) {
        // Views that are invisible or gone are skipped together with their children.
        if (view.visibility != View.VISIBLE) return
        val loc = IntArray(2).also { view.getLocationOnScreen(it) }
        // Views with ids set in code can have no resource entry, and then no name is printed.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.replace("\n", "\\n")?.take(80)
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") +
                (text?.let { " \"$it\"" } ?: "") +
                " [${loc[0]},${loc[1]} ${view.width}x${view.height}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }

    /** The screen, with each showing dialog drawn centred over it. */
    private fun screenshot(activity: Activity, dialogs: List<Dialog>): File {
        val root = activity.window.decorView
        // A decor view of zero size would make createBitmap fail, so each side is at least 1 px.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        for (d in dialogs) {
            val v = d.window!!.decorView
            // Dims everything drawn so far with alpha 100 of 255 (about 39% black) as a backdrop
            // for the dialog.
            canvas.drawARGB(100, 0, 0, 0)
            canvas.save()
            // Centres the dialog: a 1080-wide screen and an 800-wide dialog give an x offset of
            // 140.
            canvas.translate((root.width - v.width) / 2f, (root.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        // Beside this class's output folder: target/screenshots (or the -DbuildDir folder's).
        val testClasses = System.getProperty("java.class.path").split(File.pathSeparator).first { it.trimEnd('/').endsWith("test-classes") }
        // The parent of test-classes is the build folder: target/test-classes gives target.
        val buildDir = File(testClasses).parentFile
        val file = File(buildDir, "screenshots/start.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
