/*
 * Drives the sign-in, registration, account-recovery, settings, password-change and logout screens
 * against a stub server. The tests assert on three things: the stub's stored accounts, the saved
 * preferences, and the dialog each screen answers with. Screens are reached either through
 * Login2Activity's buttons via fromLogin2, or directly with open after signIn. The refusal tests
 * send a run of bad inputs to one screen instance, so call order matters: each answer call follows
 * the tap whose reply it checks. Fixture values such as alice's password alice1234 and balance
 * 1,500.5 are what stub.account reports.
 */
package com.ralneto.bitcoinhunter

import android.widget.CheckBox
import android.widget.Spinner
import cn.pedant.SweetAlert.SweetAlertDialog
import com.ralneto.bitcoinhunter.Data.Myset
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class AccountTest : LobbyScreens() {
    private fun Login2Activity.logIn(email: String, pass: String) {
        type(R.id.edit_email, email)
        type(R.id.edit_pass, pass)
        tap(R.id.btn_login)
    }

    /** The screen Login2Activity's [button] opens, with its country list loaded. */
    private fun <T : android.app.Activity> fromLogin2(button: Int): T = login2().let { it.tap(button); follow<T>(it) }
        .also { s -> until("the countries") { s.findViewById<Spinner>(R.id.spi_country).adapter?.count == 4 } }

    @Test
    fun emailLoginStoresSessionAndOpensLobbySignedIn() {
        val login = login2()
        login.logIn(alice, "alice1234")
        until("the lobby") { started(login) != null }
        // The three preferences must hold alice's email, her name and the token the stub issued to
        // her. "N" is only the default passed to getData, so a key left unsaved would fail the
        // match.
        assertEquals(listOf(alice, "Alice Kim", stub.account(alice)!!.token),
            listOf("email", "name", "logintoken").map { Myset.prefs.getData(it, "N") })
        val lobby = follow<LoginActivity>(login)
        // 1,500.5 is alice's stub balance, shown with a thousands separator.
        until("the balance") { lobby.text(R.id.tv_mycoin) == "1,500.5" }
    }

    @Test
    fun emailLoginRefusals() {
        val login = login2()
        // Counts the SweetAlertDialog instances shown so far. The two client-side refusals below
        // must leave this count unchanged; the server refusals after them are not counted.
        val loads = { ShadowDialog.getShownDialogs().count { it is SweetAlertDialog } }
        val before = loads()
        // An address with no "@" is refused with login_text_error4, and the five-character
        // password "alice" with login_text_error5.
        login.logIn("alice.example.com", "alice1234")
        login.answer(R.string.login_text_error4)
        login.logIn(alice, "alice")
        login.answer(R.string.login_text_error5)
        assertEquals("nothing sent", before, loads())
        // A wrong password gets its own message for each address: alice's account gives error3, an
        // unknown address gives error6, and carol's account gives error1.
        for ((email, res) in listOf(alice to R.string.login_text_error3, "nobody@example.com" to R.string.login_text_error6,
                "carol@example.com" to R.string.login_text_error1)) {
            login.logIn(email, "wrong-pass")
            login.answer(res)
        }
        // No login attempt in this test may start another screen.
        assertEquals(null, started(login))
    }

    /**
     * Every argument but email has a default that the screen accepts, so each refusal call changes
     * one field at a time. pass2 defaults to pass, so the two match unless pass2 is given.
     */
    private fun RegisterActivity.fill(email: String, phone: String = "81399990000", pass: String = "erin1234",
                                      pass2: String = pass, rec: String = "") {
        mapOf(R.id.edit_email to email, R.id.edit_name to "Erin Sari", R.id.edit_phone to phone, R.id.edit_pass to pass,
            R.id.edit_pass2 to pass2, R.id.edit_recommend to rec).forEach { (id, text) -> type(id, text) }
        tap(R.id.btn_register)
    }

    @Test
    fun registerCreatesAccountInChosenCountry() {
        val reg = fromLogin2<RegisterActivity>(R.id.btn_register)
        val spinner = reg.findViewById<Spinner>(R.id.spi_country)
        // Each spinner item pairs a dialling code with a country name. Index 3 is Indonesia, which
        // the stored account later shows as country "Indonesia" and country_num "62".
        assertEquals(listOf("+82   Korea", "+1   United States", "+86   China", "+62   Indonesia"), (0..3).map { spinner.adapter.getItem(it) })
        spinner.setSelection(3)

        val terms = reg.findViewById<CheckBox>(R.id.chk_term)
        // Tapping the checkbox opens the terms panel rather than ticking the box. Cancel closes
        // the panel and leaves the box unticked; confirm closes it and ticks the box.
        reg.tap(R.id.chk_term)
        assertTrue(reg.shows(R.id.view_terms))
        reg.tap(R.id.btn_termscancel)
        assertFalse(terms.isChecked || reg.shows(R.id.view_terms))
        reg.tap(R.id.chk_term)
        reg.tap(R.id.btn_termsconfirm)
        assertTrue(terms.isChecked && !reg.shows(R.id.view_terms))

        reg.fill("erin@example.com", rec = alice)
        reg.answer(R.string.regi_text_regiconfirm)
        // The new account's fields and its zero balance show that registration reached the stub.
        // Its recommend field comes from the rec argument.
        val erin = stub.account("erin@example.com")!!
        assertEquals(listOf("Erin Sari", "Indonesia", "62", "81399990000", "erin1234", alice),
            listOf(erin.name, erin.country, erin.country_num, erin.phone, erin.pass, erin.recommend))
        assertEquals(BigDecimal.ZERO, erin.balance)
        assertEquals("LoginActivity", next(reg).screen())
    }

    @Test
    fun registerRefusals() {
        val reg = fromLogin2<RegisterActivity>(R.id.btn_register)
        // One bad field per call, in this order: an address with no dot after "@", a phone with a
        // dash, a five-character password, a mismatched confirmation, and alice's existing email.
        // Then come the phone 1012345678, which finds alice's address in the recovery test, and an
        // unknown recommender.
        reg.fill("erin@example")
        reg.answer(R.string.regi_text_erroremail)
        reg.fill("erin@example.com", phone = "813-9999")
        reg.answer(R.string.regi_text_errorphone)
        reg.fill("erin@example.com", pass = "erin1")
        reg.answer(R.string.regi_text_errorpass)
        reg.fill("erin@example.com", pass2 = "erin12345")
        reg.answer(R.string.regi_text_errorpass2)
        reg.fill(alice)
        reg.answer(R.string.regi_text_errorregi)
        reg.fill("erin@example.com", phone = "1012345678")
        reg.answer(R.string.regi_text_errorregi3)
        reg.fill("erin@example.com", rec = "nobody@example.com")
        reg.answer(R.string.regi_text_errorregi4)
        // None of the refusals may leave an account behind in the stub.
        assertEquals(null, stub.account("erin@example.com"))
    }

    @Test
    fun findEmailMaskedAndResetPassword() {
        val find = fromLogin2<FindemailActivity>(R.id.btn_findemail)
        find.type(R.id.edit_phone, "1012345678")
        find.tap(R.id.btn_confirm)
        find.answer(R.string.find_text_emailmsg, "\nal***@ex*********")
        assertEquals("LoginActivity", next(find).screen())

        // The find-password button opens the same FindemailActivity, this time with the email
        // field shown.
        val reset = fromLogin2<FindemailActivity>(R.id.btn_findpass)
        assertTrue(reset.shows(R.id.edit_email))
        reset.type(R.id.edit_email, "bob@example.com")
        reset.type(R.id.edit_phone, "1087654321")
        reset.tap(R.id.btn_confirm)
        reset.answer(R.string.find_text_passmsg)
        // The new password itself is not asserted, only that bob12345 no longer matches.
        assertNotEquals("bob12345", stub.account("bob@example.com")!!.pass)
        assertEquals("LoginActivity", next(reset).screen())
    }

    @Test
    fun findRefusals() {
        val find = fromLogin2<FindemailActivity>(R.id.btn_findemail)
        // Index 1 is "+1 United States". With it selected, a phone typed with a leading "+" gets
        // find_text_errorphone, and the bare number gets find_text_errormsg.
        find.findViewById<Spinner>(R.id.spi_country).setSelection(1)
        find.type(R.id.edit_phone, "+1012345678")
        find.tap(R.id.btn_confirm)
        find.answer(R.string.find_text_errorphone)
        find.type(R.id.edit_phone, "1012345678")
        find.tap(R.id.btn_confirm)
        find.answer(R.string.find_text_errormsg)

        // For a password reset, a malformed address and then bob's address paired with alice's
        // phone are both refused. alice's stored password must stay alice1234.
        val reset = fromLogin2<FindemailActivity>(R.id.btn_findpass)
        reset.type(R.id.edit_phone, "1012345678")
        reset.type(R.id.edit_email, "alice.example.com")
        reset.tap(R.id.btn_confirm)
        reset.answer(R.string.find_text_erroremail)
        reset.type(R.id.edit_email, "bob@example.com")
        reset.tap(R.id.btn_confirm)
        reset.answer(R.string.find_text_errormsg)
        assertEquals("alice1234", stub.account(alice)!!.pass)
    }

    @Test
    fun settingsShowAccount() {
        signIn("bob@example.com")
        val set = open<SettingActivity>()
        until("the account") { set.text(R.id.tv_phone).isNotEmpty() }
        // bob's account lists alice as recommender, and the recommender field is still shown in
        // that case.
        assertEquals(listOf("bob@example.com", "1087654321", "Bob Lee", alice),
            listOf(R.id.tv_email, R.id.tv_phone, R.id.tv_name, R.id.edit_recommend).map { set.text(it) })
        assertTrue(set.shows(R.id.edit_recommend))
    }

    @Test
    fun settingsSetRecommender() {
        signIn(alice)
        val set = open<SettingActivity>()
        until("the recommender field") { set.shows(R.id.edit_recommend) && set.text(R.id.tv_phone).isNotEmpty() }
        // An unknown recommender gets the registration screen's regi_text_errorregi4 message. A
        // known one gets recommendmsg1 and is saved to the stub.
        set.type(R.id.edit_recommend, "nobody@example.com")
        set.tap(R.id.btn_recommend)
        set.answer(R.string.regi_text_errorregi4)
        set.type(R.id.edit_recommend, "bob@example.com")
        set.tap(R.id.btn_recommend)
        set.answer(R.string.setting_text_recommendmsg1)
        assertEquals("bob@example.com", stub.account(alice)!!.recommend)
        // After the save, the reopened screen shows bob in the field, and a second tap answers
        // with recommendmsg2 instead of recommendmsg1.
        val again = follow<SettingActivity>(set)
        until("the recommender") { again.text(R.id.edit_recommend) == "bob@example.com" }
        again.tap(R.id.btn_recommend)
        again.answer(R.string.setting_text_recommendmsg2)
    }

    @Test
    fun changePasswordThenLogInWithIt() {
        signIn(alice)
        val set = open<SettingActivity>()
        set.tap(R.id.btn_passchange)
        val change = follow<ChangepassActivity>(set)
        change.type(R.id.edit_pass, "alice5678")
        change.type(R.id.edit_pass2, "alice5678")
        change.tap(R.id.btn_confirm)
        change.answer(R.string.chp_text_confirm)
        assertEquals("SettingActivity", next(change).screen())
        val login = login2()
        login.logIn(alice, "alice5678")
        // Logging in with the new password starts the next screen with the extra "auto" set to
        // "y".
        until("the lobby") { started(login)?.getStringExtra("auto") == "y" }
    }

    @Test
    fun changePasswordRefusals() {
        signIn(alice)
        val change = open<ChangepassActivity>()
        // Refusal order: a five-character pair gets chp_text_error1, then a mismatched pair gets
        // chp_text_error2. The stored password stays alice1234 throughout.
        change.type(R.id.edit_pass, "alice")
        change.type(R.id.edit_pass2, "alice")
        change.tap(R.id.btn_confirm)
        change.answer(R.string.chp_text_error1)
        change.type(R.id.edit_pass2, "alice5678")
        change.type(R.id.edit_pass, "alice5679")
        change.tap(R.id.btn_confirm)
        change.answer(R.string.chp_text_error2)
        assertEquals("alice1234", stub.account(alice)!!.pass)
    }

    @Test
    fun logoutFromSideMenu() {
        signIn(alice)
        val lobby = lobby("y")
        until("the balance") { lobby.text(R.id.tv_mycoin).isNotEmpty() }
        lobby.tap(R.id.side_btn_logout)
        until("the lobby again") { started(lobby) != null }
        // Logout clears the stub token and writes "N" to both preferences. Because the default
        // passed here is empty, "N" must really be stored.
        assertEquals(null, stub.account(alice)!!.token)
        assertEquals(listOf("N", "N"), listOf("email", "logintoken").map { Myset.prefs.getData(it, "") })
        val out = follow<LoginActivity>(lobby)
        // The reopened lobby shows the login popup button and hides the dashboard button.
        assertTrue(out.shows(R.id.btn_loginpopup) && !out.shows(R.id.btn_dashboard))
    }
}
