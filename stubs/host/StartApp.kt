// The start: hosts the app the way Robolectric does, as a device would (the host's part only).
// It starts the service stand-in, points the app at it, gives the host Wi-Fi, starts the
// manifest's launcher activity and runs the main looper until the lobby shows, then saves a PNG
// of each screen it showed under target/screens and prints the texts on it.
// Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package stubs.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.service.ServiceStub

object Host {
    /** Gives the host a Wi-Fi network with internet, as the splash screen checks. */
    fun wifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the main looper (frames included) while the stand-in answers, until done() holds. */
    fun until(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Starts the activity that [from] asked for last, as the system would. */
    fun <T : Activity> follow(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the splash screen until it starts the next screen. */
    fun awaitHandOn(splash: Activity) {
        // Robolectric marks no window shown, so it does not retry the draw that the splash holds
        // back until it is ready: ask for the next pass, as a device's next frame would.
        until("the splash screen to hand on") {
            splash.window.decorView.requestLayout()
            shadowOf(splash).peekNextStartedActivity() != null
        }
    }

    /** The launcher activity of the manifest, started and run until it hands on to the lobby. */
    fun start(): List<Activity> {
        ServiceStub.shared()
        wifi()
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val cls = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(cls, launch).setup().get()
        awaitHandOn(splash)
        val lobby = follow<Activity>(splash)
        val title = lobby.findViewById<TextView>(context.resources.getIdentifier("tv_title", "id", context.packageName))
        until("the lobby title") { title.text.isNotEmpty() }
        return listOf(splash, lobby)
    }

    /** The texts of the visible text views on the activity's screen, top to bottom. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    fun savePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Host.start().forEachIndexed { i, activity ->
            val file = File("target/screens/$i-${activity.javaClass.simpleName}.png")
            Host.savePng(activity, file)
            println("== ${activity.javaClass.simpleName} ($file)")
            Host.texts(activity).forEach { println("  $it") }
        }
    }
}
