/*
 * Drives the splash and lobby screens through the UI and reads the started intents to see where
 * each screen hands on. LobbyScreens adds view helpers, lobby openers and a dialog waiter on top
 * of Screens. The splash tests check the hand-on with the auto flag, the version check against the
 * stub's minimum, and the offline and failing-request dialogs. The lobby tests cover notices,
 * outside links, login prompts and double back to exit while signed out, and the wallet, drawer
 * and screen buttons while signed in.
 */
package com.ralneto.bitcoinhunter

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.ralneto.bitcoinhunter.Data.Myset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Helpers for the start, lobby and account screens. */
abstract class LobbyScreens : Screens() {
    val alice = "alice@example.com"
    /**
     * The title both lobby tests expect, signed out and signed in.
     */
    val koTitle = "비트코인 헌터\n지금 채굴을 시작하세요"

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()
    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).type(text)
    fun Activity.tap(id: Int) = click(findViewById(id))
    fun Activity.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** The intent started last, consumed (the host keeps one list for all activities). */
    fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity ?: error("nothing started")
    /**
     * Short class name of the started screen: "com.ralneto.bitcoinhunter.LoginActivity" gives
     * "LoginActivity". It fails on a page intent, which has no component.
     */
    fun Intent.screen(): String = component!!.className.substringAfterLast('.')

    /**
     * The auto extra is what the splash passes on: "n" with no stored session, "y" with one.
     */
    fun lobby(auto: String = "n") = open<LoginActivity> { putExtra("auto", auto) }
    /**
     * Reaches the second login screen as a user does: the lobby's login popup button starts it,
     * and follow builds it from that intent.
     */
    fun login2(): Login2Activity = lobby().let { it.tap(R.id.btn_loginpopup); follow(it) }

    /** Waits for the dialog with [res] (in the screen's language) and [more], then presses its button. */
    fun Activity.answer(res: Int, more: String = "") {
        // getString on the activity uses the screen's own configuration, so the text is in the
        // dialog's language. more is for dialogs that append to the resource text.
        val text = getString(res) + more
        until("dialog \"$text\"") { dialogText() == text }
        confirmDialog()
    }
}

class StartLobbyTest : LobbyScreens() {
    /**
     * Opens a fresh splash, runs it until it starts the next screen and returns that intent,
     * consumed so the next call starts clean.
     */
    private fun splashHandsOn(): Intent {
        val splash = open<SplashActivity>()
        stubs.host.Host.awaitHandOn(splash)
        return next(splash)
    }

    @Test
    fun startOpensLobbyWithSessionState() {
        val out = splashHandsOn()
        // Without a stored session the splash hands on with auto "n"; after signIn it passes "y".
        assertEquals("LoginActivity" to "n", out.screen() to out.getStringExtra("auto"))
        signIn(alice)
        assertEquals("y", splashHandsOn().getStringExtra("auto"))
        // Versions compare part by part: 1.135 is above 1.20 and equal to 1.135.0.
        for (ver in listOf("1.20", "1.135.0")) {
            stub.minVersion(ver)
            assertEquals("LoginActivity", splashHandsOn().screen())
        }
    }

    @Test
    fun startStopsOfflineOrWhenTooOld() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Capabilities with no transport and no internet count as offline: the splash shows error6
        // and finishes once it is confirmed.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val offline = open<SplashActivity>()
        offline.answer(R.string.error_text_error6)
        assertTrue(offline.isFinishing)

        // A minimum above the app's version gives the update dialog. Confirming it opens this
        // package's store page and leaves the splash open. wifi() first restores the network
        // cleared above.
        stub.minVersion("1.136")
        stubs.host.Host.wifi()
        val old = open<SplashActivity>()
        old.answer(R.string.error_text_update)
        assertEquals("market://details?id=com.ralneto.bitcoinhunter", next(old).dataString)
        assertTrue(started(old) == null && !old.isFinishing)

        // A failing version request ends in error4 instead of the lobby.
        stub.fail("ver.php")
        open<SplashActivity>().answer(R.string.error_text_error4)
    }

    @Test
    fun lobbySignedOutShowsTitleNoticesAndLinks() {
        val lobby = lobby()
        // The title is filled after a load, so the test waits for it to be non-empty before
        // comparing.
        until("the lobby title") { lobby.text(R.id.tv_title).isNotEmpty() }
        assertEquals(koTitle, lobby.text(R.id.tv_title))

        // The first btn_next shows the notice popup and later ones step forward. btn_prev on the
        // first notice gives the noticeerror dialog rather than wrapping round.
        lobby.tap(R.id.btn_next)
        until("the first notice") { lobby.shows(R.id.popup_notice) }
        assertEquals("Welcome\n\n\nBitcoin Hunter wallet is open.", lobby.text(R.id.tv_notice))
        lobby.tap(R.id.btn_next)
        until("the second notice") { lobby.text(R.id.tv_notice).startsWith("Node rewards") }
        lobby.tap(R.id.btn_prev)
        until("the first notice again") { lobby.text(R.id.tv_notice).startsWith("Welcome") }
        lobby.tap(R.id.btn_prev)
        lobby.answer(R.string.login_text_noticeerror)
        lobby.tap(R.id.btn_noticeoff)
        assertFalse(lobby.shows(R.id.popup_notice))

        // Each link button starts an ACTION_VIEW intent with a fixed address; the notice and
        // telegram buttons share one channel.
        mapOf(R.id.btn_site to "https://www.company.example", R.id.btn_pension to "https://community.example/chat/pension",
            R.id.btn_franchise to "https://community.example/chat/franchise", R.id.btn_exchange to "https://community.example/chat/exchange",
            R.id.btn_shopping to "https://shop.example/shop/", R.id.btn_whitebook to "https://www.company.example/whitepaper_kr.pdf",
            R.id.btn_twitter to "https://social.example/company", R.id.btn_youtube to "https://video.example/@company",
            R.id.btn_telegram to "https://telegram.example/channel", R.id.btn_notice to "https://telegram.example/channel"
        ).forEach { (id, url) ->
            lobby.tap(id)
            val page = next(lobby)
            assertEquals(Intent.ACTION_VIEW to url, page.action to page.dataString)
        }
        // The whitebook address is picked from lng at each click.
        Myset.prefs.setData("lng", "in")
        lobby.tap(R.id.btn_whitebook)
        assertEquals("https://www.company.example/whitepaper_id.pdf", next(lobby).dataString)

        // Mining asks with the ugc dialog, then opens the game's store page, since nothing here
        // resolves the game's launcher.
        lobby.tap(R.id.btn_mining)
        lobby.answer(R.string.login_text_ugc)
        assertEquals("market://details?id=com.ralneto.bitcoinhunter.game", next(lobby).dataString)
    }

    @Test
    fun lobbySignedOutAsksToLogInAndExitsOnSecondBack() {
        val lobby = lobby()
        // Signed out, node and miningsell only show the login prompt and start nothing.
        for (id in listOf(R.id.btn_node, R.id.btn_miningsell)) {
            lobby.tap(id)
            lobby.answer(R.string.login_text_login3)
            assertEquals(null, started(lobby))
        }
        // The first back press only shows the error5 toast; the second finishes the lobby.
        lobby.onBackPressedDispatcher.onBackPressed()
        assertEquals(lobby.getString(R.string.error_text_error5), ShadowToast.getTextOfLatestToast())
        assertFalse(lobby.isFinishing)
        lobby.onBackPressedDispatcher.onBackPressed()
        assertTrue(lobby.isFinishing)
    }

    @Test
    fun lobbySignedInShowsWalletAndOpensScreens() {
        signIn(alice)
        // Signed in with auto "y", the lobby loads the wallet. It shows the balance 1500.5 with a
        // thousands separator as "1,500.5", shows the node level line and hides the login popup
        // button.
        val lobby = lobby("y")
        until("the balance") { lobby.text(R.id.tv_mycoin).isNotEmpty() }
        assertEquals("1,500.5", lobby.text(R.id.tv_mycoin))
        assertEquals("Node level 3 35%", lobby.text(R.id.tv_level))
        assertEquals(koTitle, lobby.text(R.id.tv_title))
        assertFalse(lobby.shows(R.id.btn_loginpopup))

        lobby.tap(R.id.btn_menu)
        val drawer = lobby.findViewById<DrawerLayout>(R.id.login_wallet)
        // The host draws no frames, so the drawer's slide is stepped as a frame's draw would step it.
        until("the side menu") { drawer.computeScroll(); drawer.isDrawerOpen(Gravity.LEFT) }
        // The side menu repeats the balance and shows the account's name.
        assertEquals("1,500.5", lobby.text(R.id.side_tv_coin))
        assertEquals("Alice Kim", lobby.text(R.id.side_tv_name))

        // Signed in, the node and miningsell buttons that asked for a login now open their
        // screens.
        mapOf(R.id.btn_dashboard to "DashboardActivity", R.id.btn_node to "NodehistoryActivity",
            R.id.btn_miningsell to "MiningsellActivity").forEach { (id, screen) ->
            lobby.tap(id)
            assertEquals(screen, next(lobby).screen())
        }
    }
}
