/*
 * Tests the sale detail screen. It covers the sale and its purchase requests as different users
 * see them, buying from a sale, the refusals a buy can meet, and the owner cancelling. view signs
 * in and opens the screen with gubun "view" and the sale's idx, and returns once tv_status exists.
 * The btn_buy button serves both roles: bob sees "Buy", alice sees "Cancel Sale" on sale 2, and it
 * is hidden for alice on sale 6.
 */
package com.ralneto.bitcoinhunter

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class MiningsellviewTest : Screens() {
    private fun view(email: String, idx: Int): MiningsellviewActivity {
        signIn(email)
        return open<MiningsellviewActivity> { putExtra("gubun", "view"); putExtra("idx", idx) }
            .also { until("the sale") { it.findViewById<View>(R.id.tv_status) != null } }
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private val MiningsellviewActivity.buy get() = findViewById<TextView>(R.id.btn_buy)
    /**
     * Child 0 of scr_view is the sale itself. Every later child is one purchase request, read as
     * its tv_comment text with spans kept.
     */
    private fun MiningsellviewActivity.comments(): List<CharSequence> = findViewById<ViewGroup>(R.id.scr_view).let { s ->
        (1 until s.childCount).map { s.getChildAt(it).findViewById<TextView>(R.id.tv_comment).text }
    }

    @Test
    fun saleViewShowsSaleAndRequestDetailsToOwnerAndBuyerOnly() {
        val bob = view("bob@example.com", 1)
        // The header shows bob's balance 320.25 and the unit price. Sale 1 is 100 BTH with 70
        // remaining, so its single request is for the 30 bought.
        assertEquals(listOf("320.25", "1,200"), listOf(R.id.tv_coin, R.id.tv_unitprice).map { bob.window.decorView.text(it) })
        val sale = bob.findViewById<View>(R.id.scr_view)
        assertEquals(listOf("판매진행중", "Sale : 100 \$BTH", "Remaining : 70 \$BTH", "Unit price : 1,200"),
            listOf(R.id.tv_status, R.id.tv_coin, R.id.tv_remain, R.id.tv_unitprice).map { sale.text(it) })
        val row = bob.comments().single() as Spanned
        assertEquals("Purchase : 30 \$BTH\n입금대기", row.toString())
        // The status word 입금대기 at the end of the request text carries both a colour span and a
        // bold span. Each span runs from the word's first character to the end of the text.
        val calc = row.indexOf("입금대기") to row.length
        val colour = row.getSpans(0, row.length, ForegroundColorSpan::class.java).single { it.foregroundColor == bob.getColor(R.color.color_3b240d) }
        val bold = row.getSpans(0, row.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        assertEquals(listOf(calc, calc), listOf(colour, bold).map { row.getSpanStart(it) to row.getSpanEnd(it) })
        // alice sees the same request text as bob, while dave sees ms_text_msgauthor in its place.
        assertEquals(row.toString(), view("alice@example.com", 1).comments().single().toString())
        assertEquals(str(R.string.ms_text_msgauthor), view("dave@example.com", 1).comments().single().toString())
    }

    @Test
    fun buySendsRequestThenTheSaleShowsIt() {
        val v = view("bob@example.com", 2)
        assertEquals(View.VISIBLE to "Buy", v.buy.visibility to v.buy.text.toString())
        click(v.buy)
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.edit_amount).type("")
            // From an emptied amount, minus then plus gives 1. Typing 10 then shows 10 × 1,200 =
            // 12,000 KRW.
            listOf(R.id.btn_minus, R.id.btn_plus).forEach { click(findViewById(it)) }
            assertEquals("1", findViewById<EditText>(R.id.edit_amount).text.toString())
            findViewById<EditText>(R.id.edit_amount).type("10")
            assertEquals("12,000 KRW", findViewById<TextView>(R.id.tv_cal).text.toString())
            click(findViewById(R.id.btn_confirm))
        }
        assertEquals(str(R.string.ms_text_msgbuychk), dialogText())
        confirmDialog()
        awaitDialog(R.string.ms_text_msgconfirm)
        val sale = stub.sales().single { it.idx == 2 }
        // Sale 2 held 50, so buying 10 leaves 40. The request is stored under bob with status
        // 입금대기.
        assertEquals(BigDecimal("40"), sale.coin_remaining)
        assertEquals(listOf("bob@example.com", "10", "입금대기"), sale.comments.single().run { listOf(email, coin.toPlainString(), code_calculate) })
        confirmDialog()
        val list = follow<MiningsellActivity>(v)
        until("the sales list") { list.bd.scrList.childCount == 5 }
        // Sale 2 is the fifth row on the list's first page.
        click(list.bd.scrList.getChildAt(4))
        val again = follow<MiningsellviewActivity>(list)
        until("the request") { again.comments().isNotEmpty() }
        assertEquals("Remaining : 40 \$BTH", again.findViewById<View>(R.id.scr_view).text(R.id.tv_remain))
        assertEquals(listOf("Purchase : 10 \$BTH\n입금대기"), again.comments().map { it.toString() })
    }

    @Test
    fun buyRefusesWithoutPermissionOwnSaleNotOnSaleTooMuchAndPastLimits() {
        assertEquals(View.GONE, view("alice@example.com", 6).buy.visibility)
        val sold = view("bob@example.com", 2)
        val late = view("bob@example.com", 2)
        val big = view("bob@example.com", 6)
        // Each pair is a view and an amount, run in order. On sale 6: empty, 900, then 600.
        // Through sold: 50 on sale 2, which is all that is left. Through late, a second view of
        // sale 2: 1 after that. Then 1 on sale 6, twice.
        val replies = listOf(big to "", big to "900", big to "600", sold to "50", late to "1", big to "1", big to "1")
            .map { (v, amount) -> trade(v.buy, amount) }
        signIn("dave@example.com")
        // The replies match those calls one for one. The eighth, ms_text_msgself, comes from
        // dave's trade on sale 6.
        assertEquals(listOf(R.string.send_text_error2, R.string.ms_text_msgcannot, R.string.send_text_error11,
            R.string.ms_text_msgconfirm, R.string.ms_text_msgnotsale, R.string.ms_text_msgconfirm,
            R.string.send_text_error12, R.string.ms_text_msgself).map(::str), replies + trade(big.buy, "1"))
        // Of the attempts on sale 6, only the first 1 went through, so its 800 becomes 799.
        assertEquals(BigDecimal("799"), stub.sales().single { it.idx == 6 }.coin_remaining)
    }

    @Test
    fun ownerCancelsSaleAndGetsCoinsBack() {
        val v = view("alice@example.com", 2)
        // For alice on sale 2, the button reads "Cancel Sale" and asks ms_text_msgcancel first.
        assertEquals(View.VISIBLE to "Cancel Sale", v.buy.visibility to v.buy.text.toString())
        click(v.buy)
        assertEquals(str(R.string.ms_text_msgcancel), dialogText())
        confirmDialog()
        awaitDialog(R.string.ms_text_msgcancelok)
        assertEquals("판매취소" to BigDecimal.ZERO, stub.sales().single { it.idx == 2 }.run { code_sale to coin_remaining })
        // Cancelling sets the status to 판매취소 and zeroes coin_remaining. The 50 that were left go
        // back to alice: 1,500.5 + 50 = 1,550.5.
        assertEquals(BigDecimal("1550.5"), stub.account("alice@example.com")!!.balance)
        confirmDialog()
        val list = follow<MiningsellActivity>(v)
        until("the sales list") { list.bd.scrList.childCount > 0 }
    }

    @Test
    fun cancelOfSaleWithRequestsGivesInProgressDialog() {
        // Sale 1 carries the 30 BTH request shown earlier. Cancelling it is refused with
        // ms_text_msgcancelerr1, leaving its status and alice's balance unchanged.
        val v = view("alice@example.com", 1)
        click(v.buy)
        confirmDialog()
        awaitDialog(R.string.ms_text_msgcancelerr1)
        assertEquals("판매진행중", stub.sales().single { it.idx == 1 }.code_sale)
        assertEquals(BigDecimal("1500.5"), stub.account("alice@example.com")!!.balance)
    }
}
