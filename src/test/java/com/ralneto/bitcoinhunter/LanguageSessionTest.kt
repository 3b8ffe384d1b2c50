/*
 * Checks two things. The language panel on each of six screens saves a language code and restarts
 * the screen in that language. A session replaced on the stub sends the lobby, settings and
 * password screens back to SplashActivity. Each Case holds how to open a screen, the language
 * button to press, the code expected in preferences, and one view with its expected text.
 */
package com.ralneto.bitcoinhunter

import android.app.Activity
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.ralneto.bitcoinhunter.Data.Myset
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class LanguageSessionTest : LobbyScreens() {
    private class Case(val screen: () -> Activity, val button: Int, val lng: String, val view: Int, val text: String)

    @Test
    fun languagePanelRestartsEachScreenInThatLanguage() {
        signIn(alice)
        /**
         * Starting from Korean, each case picks a language other than the one the case before it
         * set, so every switch changes visible text.
         */
        LanguageSetting.setLanguage(RuntimeEnvironment.getApplication(), Locale("ko"))
        listOf(
            Case({ lobby("y") }, R.id.btn_in, "in", R.id.tv_miningsell, "Penjualan Tambang BTH"),
            Case({ login2() }, R.id.btn_cn, "cn", R.id.tv_node, "节点记录"),
            Case({ open<RegisterActivity>() }, R.id.btn_en, "en", R.id.tv_title, "Sign Up"),
            Case({ open<FindemailActivity> { putExtra("findtype", 2) } }, R.id.btn_in, "in", R.id.tv_title, "Cari Kata Sandi"),
            Case({ open<SettingActivity>() }, R.id.btn_ko, "kr", R.id.tv_title, "마이페이지"),
            Case({ open<ChangepassActivity>() }, R.id.btn_cn, "cn", R.id.tv_title, "修改密码"),
        ).forEach { c ->
            val before = c.screen()
            before.tap(R.id.btn_lang)
            assertTrue(before.shows(R.id.view_lang))
            before.tap(c.button)
            assertEquals(c.lng, Myset.prefs.getData("lng", ""))
            val after = follow<Activity>(before)
            assertEquals(c.text, after.text(c.view))
            // The language button shows the code in upper case, except Korean, which is stored as
            // "kr" but labelled "KO".
            assertEquals(mapOf("kr" to "KO", "en" to "EN", "cn" to "CN", "in" to "IN")[c.lng], after.text(R.id.btn_lang))
            if (after is LoginActivity && c.lng == "in") assertTrue(after.shows(R.id.btn_dashboard))
        }
    }

    @Test
    fun staleSessionLeadsBackToSplash() {
        for (screen in listOf<() -> Activity>({ lobby("y") }, { open<SettingActivity>() }, { open<ChangepassActivity>() })) {
            signIn(alice)
            // Logging alice in again on the stub after signIn is what makes each of the three
            // screens answer error_text_error3 and move on to SplashActivity.
            stub.login(alice)
            val stale = screen()
            stale.answer(R.string.error_text_error3)
            assertEquals("SplashActivity", next(stale).screen())
        }
        signIn(alice)
        val set = open<SettingActivity>()
        until("the account") { set.text(R.id.tv_phone).isNotEmpty() }
        // The same setup, but here the stale session only surfaces on the recommender request,
        // made after the account has loaded.
        stub.login(alice)
        set.type(R.id.edit_recommend, "bob@example.com")
        set.tap(R.id.btn_recommend)
        set.answer(R.string.error_text_error3)
        assertEquals("SplashActivity", next(set).screen())
    }
}
