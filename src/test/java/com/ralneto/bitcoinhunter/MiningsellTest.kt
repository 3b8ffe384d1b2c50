/*
 * Tests the BTH sales list screen: the balance and unit price header, paged sale rows, which rows
 * open a sale, and selling through the amount dialog. trade is shared with MiningsellviewTest. It
 * clicks a button, types into the dialog's amount field, confirms, confirms the question that
 * follows, and returns the next dialog text. Each call in a list therefore runs one full exchange,
 * in order. list signs in and returns once at least one sale row exists.
 */
package com.ralneto.bitcoinhunter

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Reads a string resource in the running locale, so expected messages match the dialogs' text.
 */
fun str(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

/** Taps [button], types [amount] into the amount dialog, confirms it and the question after it; the message then shown. */
fun Screens.trade(button: View, amount: String): String {
    click(button)
    ShadowDialog.getLatestDialog().apply {
        findViewById<EditText>(R.id.edit_amount).type(amount)
        click(findViewById(R.id.btn_confirm))
    }
    confirmDialog()
    // Waits for a non-null dialog text before returning it, so the !! on the next line is not
    // reached with null.
    until("the reply") { dialogText() != null }
    return dialogText()!!
}

class MiningsellTest : Screens() {
    private fun list(email: String): MiningsellActivity {
        signIn(email)
        return open<MiningsellActivity>().also { until("the sales list") { it.bd.scrList.childCount > 0 } }
    }
    private fun MiningsellActivity.rows() = (0 until bd.scrList.childCount).map { bd.scrList.getChildAt(it) }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MiningsellActivity.pages() = (0 until bd.viewPage.childCount).map { (bd.viewPage.getChildAt(it) as TextView) }

    @Test
    fun listShowsBalancePricePagedSalesAndOpensOnesOnSale() {
        val a = list("alice@example.com")
        assertEquals("1,500.5", a.bd.tvCoin.text.toString())
        assertEquals("1,200", a.bd.tvUnitprice.text.toString())
        val rows = a.rows()
        // Page 1 lists one sale in progress, two cancelled, one completed and another in progress.
        // Only the completed one lacks the box background.
        assertEquals(listOf("판매진행중", "판매취소", "판매취소", "판매완료", "판매진행중"), rows.map { it.text(R.id.sub_his_tv_time) })
        assertEquals("Sale : 800 \$BTH", rows[0].text(R.id.sub_his_tv_coin))
        val boxed = rows.map { shadowOf(it.findViewById<View>(R.id.sub_his_view_background).background).createdFromResId == R.drawable.box }
        assertEquals(listOf(true, true, true, false, true), boxed)
        assertEquals(listOf("[1]", "[2]"), a.pages().map { it.text.toString() })
        assertEquals(Color.parseColor("#ff7474"), a.pages()[0].currentTextColor)
        // Page 1 hides the previous arrow and shows next; page 2 reverses both.
        assertEquals(View.GONE to View.VISIBLE, a.bd.btnPref.visibility to a.bd.btnNext.visibility)

        click(a.bd.btnNext)
        until("page 2") { a.rows().size == 1 }
        assertEquals("Remaining : 70 \$BTH", a.rows()[0].text(R.id.sub_his_tv_type))
        assertEquals(View.VISIBLE to View.GONE, a.bd.btnPref.visibility to a.bd.btnNext.visibility)
        click(a.bd.btnPref)
        until("page 1") { a.rows().size == 5 }
        click(a.pages()[1])
        until("page 2 by its number") { a.rows().size == 1 }
        // The reroll button reloads page 1.
        click(a.bd.btnReroll)
        until("page 1 again") { a.rows().size == 5 }

        // Clicking the completed sale starts nothing. The first row, in progress, opens
        // MiningsellviewActivity with idx 6.
        click(a.rows()[3])
        assertNull(started(a))
        click(a.rows()[0])
        val view = started(a)!!
        assertEquals(MiningsellviewActivity::class.java.name to 6, view.component!!.className to view.getIntExtra("idx", 0))
    }

    @Test
    fun sellOpensAmountDialogThenMakesTheSale() {
        val a = list("alice@example.com")
        click(a.bd.btnMssell)
        val d = ShadowDialog.getLatestDialog()
        val edit = d.findViewById<EditText>(R.id.edit_amount)
        val total = d.findViewById<TextView>(R.id.tv_cal)
        val steps = listOf(R.id.btn_minus, R.id.btn_plus, R.id.btn_plus, R.id.btn_minus, R.id.btn_minus).map {
            click(d.findViewById(it)); edit.text.toString() to total.text.toString()
        }
        // Each pair is the amount and its total, where the total is the amount times the 1,200
        // unit price. Minus pressed at 1 leaves the amount at 1.
        assertEquals(listOf("0" to "0 KRW", "1" to "1,200 KRW", "2" to "2,400 KRW", "1" to "1,200 KRW", "1" to "1,200 KRW"), steps)
        // From an emptied field, minus then plus ends at 1.
        edit.type("")
        listOf(R.id.btn_minus, R.id.btn_plus).forEach { click(d.findViewById(it)) }
        assertEquals("1" to "1,200 KRW", edit.text.toString() to total.text.toString())
        // Fraction digits beyond five are cut. 2.12345 × 1,200 = 2,548.14, shown as 2,548 KRW.
        edit.type("2.1234567")
        assertEquals("2.12345" to "2,548 KRW", edit.text.toString() to total.text.toString())
        click(d.findViewById(R.id.btn_confirm))
        assertEquals(str(R.string.ms_text_msgsellchk), dialogText())
        confirmDialog()
        awaitDialog(R.string.ms_text_msgconfirm)
        val sale = stub.sales().last()
        assertEquals(listOf("alice@example.com", "2.12345", "2.12345", "판매진행중"),
            listOf(sale.email, sale.coin.toPlainString(), sale.coin_remaining.toPlainString(), sale.code_sale))
        // The sale takes the coins from the balance at once: 1,500.5 − 2.12345 = 1,498.37655. The
        // new sale's coin and coin_remaining both hold the full amount.
        assertEquals(BigDecimal("1498.37655"), stub.account("alice@example.com")!!.balance)
        confirmDialog()
        val again = follow<MiningsellActivity>(a)
        until("the new sale") { again.bd.scrList.childCount > 0 }
        assertEquals("1,498.37655", again.bd.tvCoin.text.toString())
        // The newest sale is listed first.
        assertEquals("Sale : 2.12345 \$BTH", again.rows()[0].text(R.id.sub_his_tv_coin))
    }

    @Test
    fun sellRefusesWithoutPermissionEmptyAmountTooMuchAndPastLimits() {
        val bob = list("bob@example.com")
        click(bob.bd.btnMssell)
        // bob's tap on the sell button answers with ms_text_msgpermission.
        assertEquals(str(R.string.ms_text_msgpermission), dialogText())
        val a = list("alice@example.com")
        // alice's five attempts, in order: an empty amount, then 2000 (above her 1,500.5 balance),
        // then 600. Next comes 1, which is accepted, and then 1 again, which gets
        // send_text_error12.
        val replies = listOf("", "2000", "600", "1", "1").map { trade(a.bd.btnMssell, it) }
        assertEquals(listOf(R.string.send_text_error2, R.string.send_text_error10, R.string.send_text_error11,
            R.string.ms_text_msgconfirm, R.string.send_text_error12).map(::str), replies)
        // Six stored sales plus the one accepted attempt make seven.
        assertEquals(7, stub.sales().size)
    }
}
