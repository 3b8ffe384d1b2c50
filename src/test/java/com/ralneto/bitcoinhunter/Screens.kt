package com.ralneto.bitcoinhunter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralneto.bitcoinhunter.Data.Myset
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.host.Host
import stubs.service.ServiceStub

/** Drives the app's screens as a user does, against the service stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class Screens {
    val stub: ServiceStub = ServiceStub.shared()

    @Before
    fun freshService() {
        stub.reset()
        Host.wifi()
    }

    /** Stores a live session for the account, as a login does. */
    fun signIn(email: String) {
        Myset.prefs.setData("email", email)
        Myset.prefs.setData("name", stub.account(email)!!.name)
        Myset.prefs.setData("logintoken", stub.login(email))
    }

    inline fun <reified T : Activity> open(intent: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(T::class.java, Intent(org.robolectric.RuntimeEnvironment.getApplication(), T::class.java).apply(intent)).setup().get()

    fun until(what: String, done: () -> Boolean) = Host.until(what, done = done)

    /** The message of the app's dialog on screen, or null. */
    fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.dia_alert_tv_msg)?.text?.toString()

    /** Waits for the app's dialog to show the message of [res]. */
    fun awaitDialog(res: Int) {
        val text = org.robolectric.RuntimeEnvironment.getApplication().getString(res)
        until("dialog \"$text\"") { dialogText() == text }
    }

    fun confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dia_alert_btn_confirm).performClick()
    }

    fun EditText.type(text: String) = setText(text)

    fun click(view: View) {
        view.performClick()
        Host.until("clicks to settle") { true }
    }

    /** The screen that [from] started last, as the system would start it. */
    fun <T : Activity> follow(from: Activity): T = Host.follow(from)

    fun started(from: Activity): Intent? = shadowOf(from).peekNextStartedActivity()
}
