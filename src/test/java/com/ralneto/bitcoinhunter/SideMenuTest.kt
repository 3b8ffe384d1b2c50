/*
 * Checks each side menu entry on a signed-in screen by clicking it and reading back the intent it
 * started, either as a class name or as a page address. It covers the entries that open screens,
 * the outside pages, and the whitepaper address, which depends on language. It also covers the
 * unready multiwallet, the game entry (store page first, launcher once one resolves) and logout
 * through the service stub, which Screens resets before each test.
 */
package com.ralneto.bitcoinhunter

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.ralneto.bitcoinhunter.Data.Myset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SideMenuTest : Screens() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Clicks the side menu entry [id] and returns what it started: a screen's class or a page. */
    private fun Activity.entry(id: Int): String? {
        click(findViewById(id))
        // Consumes the next started intent, so each call sees only what this click started. A
        // component's class name wins over the data address, and null means the click started
        // nothing.
        return shadowOf(this).nextStartedActivity?.let { it.component?.className ?: it.dataString }
    }

    /**
     * Screen entries and outside pages, all clicked in turn on one history screen.
     */
    @Test
    fun entriesOpenTheirScreensAndPages() {
        signIn("alice@example.com")
        val his = open<HistoryActivity>()
        val screens = mapOf(R.id.side_btn_dashboard to DashboardActivity::class, R.id.side_btn_getpay to GetpayActivity::class,
            R.id.side_btn_sendpay to SendpayActivity::class, R.id.side_btn_history to HistoryActivity::class,
            R.id.side_btn_node to NodehistoryActivity::class, R.id.side_btn_recommend to RecommendlistActivity::class)
        screens.forEach { (id, cls) -> assertEquals(cls.java.name, his.entry(id)) }
        // After the screen entries above, the history screen is finishing, yet its later clicks
        // still record the intents they start.
        assertTrue(his.isFinishing)
        assertEquals("https://t.me/example_channel", his.entry(R.id.side_btn_telegram))
        assertEquals("https://shop.example/shop/", his.entry(R.id.side_btn_shop))
        assertEquals("https://whitepaper.example/BTH_wp_kr.pdf", his.entry(R.id.side_btn_whitebook))
        // Setting lng to "in" switches the whitepaper from the _kr to the _id file on the next
        // click, so the entry reads the preference when clicked, not when the screen opens.
        Myset.prefs.setData("lng", "in")
        assertEquals("https://whitepaper.example/BTH_wp_id.pdf", his.entry(R.id.side_btn_whitebook))
    }

    @Test
    fun gameMultiwalletAndLogout() {
        signIn("alice@example.com")
        val send = open<SendpayActivity>()
        // Multiwallet starts nothing and only shows the unready dialog.
        assertNull(send.entry(R.id.side_btn_multiwallet))
        assertEquals(app.getString(R.string.login_text_unready), dialogText())
        // Mining asks first. Confirming opens the game's store page, because no launcher activity
        // resolves for the game package yet.
        assertNull(send.entry(R.id.side_btn_mining))
        assertEquals(app.getString(R.string.login_text_ugc), dialogText())
        confirmDialog()
        val game = app.getString(R.string.app_game_pak)
        assertEquals("market://details?id=$game", shadowOf(send).nextStartedActivity.dataString)
        // With a launcher activity registered for the game package, the same entry starts that
        // activity instead of the store page.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = game; name = "$game.Main" } })
        send.entry(R.id.side_btn_mining)
        confirmDialog()
        assertEquals("$game.Main", shadowOf(send).nextStartedActivity.component!!.className)
        // Logout answers only after the service call, so the test runs the looper until the login
        // screen is started. Afterwards the stored token is "N" and the stub account's token is
        // null.
        click(send.findViewById(R.id.side_btn_logout))
        until("the lobby") { started(send) != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(send).nextStartedActivity.component!!.className)
        assertEquals("N" to null, Myset.prefs.getData("logintoken", "") to stub.account("alice@example.com")!!.token)
    }
}
