/*
 * Checks the signed-in wallet screens against the service stub: the dashboard's QR code and
 * buttons, the receive screen's address and copy, and the send screen's checks, refusals,
 * transfers and QR scan result. Each test signs alice in through opened, which waits until the
 * balance from the stub is shown. Sends go through the send helper, which fills the fields,
 * answers the password dialog and returns the dialog the app ends with. The stub's accounts and
 * ledger then show what a transfer changed.
 */
package com.ralneto.bitcoinhunter

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ralneto.bitcoinhunter.Data.Myset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class WalletTest : Screens() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use looks the account up in the stub again.
     */
    private val alice get() = stub.account("alice@example.com")!!

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The text the QR image on [activity] encodes. */
    private fun qr(activity: Activity): String {
        // Reads the QR image's pixels and decodes them with ZXing. This throws if the drawable is
        // not a bitmap or holds no readable code.
        val b = (activity.findViewById<ImageView>(R.id.iv_qrcode).drawable as BitmapDrawable).bitmap
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text
    }

    /** Opens [T] for alice and waits for the balance. */
    private inline fun <reified T : Activity> opened(): T {
        signIn("alice@example.com")
        // "1,500.5" is alice's starting balance as formatted, so the screen's load has finished
        // before any click.
        return open<T>().also { a -> until("balance") { a.text(R.id.tv_coin) == "1,500.5" } }
    }

    /** The screen or page the click on [id] started. */
    private fun Activity.clickOpens(id: Int): Intent {
        click(findViewById(id))
        // Consumes the started intent, so each call returns only what that click started.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun dashboardShowsWalletAndOpensEveryScreen() {
        val dash = opened<DashboardActivity>()
        // The dashboard's QR encodes alice's wallet address as it is.
        assertEquals(alice.wallet, qr(dash))
        val screens = mapOf(R.id.btn_mypage to SettingActivity::class, R.id.btn_recommend to RecommendlistActivity::class,
            R.id.btn_sendpay to SendpayActivity::class, R.id.btn_getpay to GetpayActivity::class,
            R.id.btn_history to HistoryActivity::class, R.id.btn_node to NodehistoryActivity::class)
        screens.forEach { (id, cls) -> assertEquals(cls.java.name, dash.clickOpens(id).component!!.className) }
        // The whitepaper address follows lng when clicked, here giving the _id file.
        Myset.prefs.setData("lng", "in")
        assertEquals("https://site.example/wp_id.pdf", dash.clickOpens(R.id.btn_whitebook).dataString)
        assertEquals("https://t.me/sample_channel", dash.clickOpens(R.id.btn_telegram).dataString)
        // Multiwallet only shows the unready dialog. Mining shows ugc, and once confirmed opens
        // the game's store page.
        click(dash.findViewById(R.id.btn_multi))
        assertEquals(app.getString(R.string.login_text_unready), dialogText())
        click(dash.findViewById(R.id.btn_mining))
        assertEquals(app.getString(R.string.login_text_ugc), dialogText())
        confirmDialog()
        assertEquals("market://details?id=" + app.getString(R.string.app_game_pak), shadowOf(dash).nextStartedActivity.dataString)
        // Back from the dashboard returns to the lobby with auto "y", so the lobby reloads the
        // signed-in session.
        dash.onBackPressedDispatcher.onBackPressed()
        val lobby = shadowOf(dash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name to "y", lobby.component!!.className to lobby.getStringExtra("auto"))
    }

    @Test
    fun receiveShowsAddressAndCopiesIt() {
        val get = opened<GetpayActivity>()
        assertEquals(alice.wallet, get.text(R.id.tv_wallet))
        assertEquals(alice.wallet, qr(get))
        // Copy puts the address in the clipboard's first item and confirms with the copy1 toast.
        click(get.findViewById(R.id.btn_copy))
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(alice.wallet, clip.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.get_text_copy1), ShadowToast.getTextOfLatestToast())
    }

    /** Fills amount and address, sends with [pass] and returns the dialog it ends with. */
    private fun SendpayActivity.send(amount: String, to: String, pass: String): String? {
        findViewById<EditText>(R.id.edit_coin).type(amount)
        findViewById<EditText>(R.id.edit_qrcode).type(to)
        // Send first asks for the password in a dialog. The helper types it, confirms, and waits
        // until a different dialog with a message shows, so it returns the app's answer rather
        // than the prompt still on screen.
        click(findViewById(R.id.btn_send))
        assertEquals(app.getString(R.string.send_text_passmsg), dialogText())
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dia_alert_edit_pass).type(pass)
        val asked = ShadowDialog.getLatestDialog()
        confirmDialog()
        until("an answer") { dialogText() != null && ShadowDialog.getLatestDialog() !== asked }
        return dialogText()
    }

    @Test
    fun sendMovesCoinsAndReloadsBalance() {
        val send = opened<SendpayActivity>()
        val bob = stub.account("bob@example.com")!!
        // Sending 100 lowers alice's 1500.5 to exactly 1400.5 and leaves bob at 420.25. The shown
        // balance is reloaded only after the success dialog is confirmed.
        assertEquals(app.getString(R.string.send_text_msg), send.send("100", bob.wallet, "alice1234"))
        assertEquals("1400.5" to "420.25", alice.balance.toPlainString() to bob.balance.toPlainString())
        confirmDialog()
        until("new balance") { send.text(R.id.tv_coin) == "1,400.5" }
    }

    @Test
    fun sendChecksFieldsBeforeSending() {
        val send = opened<SendpayActivity>()
        val bob = stub.account("bob@example.com")!!.wallet
        val rows = stub.ledger("alice@example.com").size
        // Each of these stops before the service: amount "1.2.3" gives error, an empty amount
        // error2, address "BTH12" error3 and password "alice" error4. The unchanged ledger row
        // count proves nothing was sent.
        assertEquals(app.getString(R.string.send_text_error), send.send("1.2.3", bob, "alice1234"))
        assertEquals(app.getString(R.string.send_text_error2), send.send("", bob, "alice1234"))
        assertEquals(app.getString(R.string.send_text_error3), send.send("5", "BTH12", "alice1234"))
        assertEquals(app.getString(R.string.send_text_error4), send.send("5", bob, "alice"))
        assertEquals(rows, stub.ledger("alice@example.com").size)
    }

    @Test
    fun sendShowsEachRefusal() {
        val send = opened<SendpayActivity>()
        val bob = stub.account("bob@example.com")!!.wallet
        fun refused(amount: String, to: String, pass: String, msg: Int) =
            assertEquals(app.getString(msg), send.send(amount, to, pass))
        // The stub refuses each of these: a wrong password, an unknown address, 0.01, and 1000.5
        // even though alice holds 1500.5. Then 900 passes, and a second 900 is refused with
        // error10.
        refused("5", bob, "alice12345", R.string.send_text_error5)
        refused("5", "BTHnobody0000", "alice1234", R.string.send_text_error13)
        refused("0.01", bob, "alice1234", R.string.send_text_error9)
        refused("1000.5", bob, "alice1234", R.string.send_text_error11)
        assertEquals(app.getString(R.string.send_text_msg), send.send("900", bob, "alice1234"))
        refused("900", bob, "alice1234", R.string.send_text_error10)
        val done = app.getString(R.string.send_text_msg)
        // Sends of 0.1 repeat, each success confirmed, until one ends in another dialog, which
        // must be error12. The ledger must then hold exactly five rows of gubun "2" dated today.
        while (send.send("0.1", bob, "alice1234") == done) confirmDialog()
        assertEquals(app.getString(R.string.send_text_error12), dialogText())
        val today = java.time.LocalDate.now()
        assertEquals(5, stub.ledger("alice@example.com").count { it.gubun == "2" && it.wdate.toLocalDate() == today })
    }

    @Test
    fun scanFillsAddressOrSaysCancelled() {
        val send = opened<SendpayActivity>()
        // Granting the camera permission first lets the scan button start the scanner for a result
        // without a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        fun scan(code: Int, data: Intent?) {
            click(send.findViewById(R.id.btn_qrscan))
            // The test hands the scanner's result back itself, through the shadow, with the given
            // code and data.
            val asked = shadowOf(send).nextStartedActivityForResult.intent
            assertEquals(com.ralneto.bitcoinhunter.Tool.Qrscan::class.java.name, asked.component!!.className)
            shadowOf(send).receiveResult(asked, code, data)
        }
        // An OK result's SCAN_RESULT extra goes into the address field as is; a cancelled result
        // shows qrmsg1.
        scan(Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "BTHb0b000000000000000000000000002"))
        assertEquals("BTHb0b000000000000000000000000002", send.text(R.id.edit_qrcode))
        scan(Activity.RESULT_CANCELED, null)
        assertEquals(app.getString(R.string.send_text_qrmsg1), dialogText())
    }
}
