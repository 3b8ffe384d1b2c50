/*
 * Checks the wallet history, node history and recommender lists: their rows, the page bar and
 * month switching, all read back from the views. rows turns each list child into "type amount",
 * adding " boxed" when its background was made from R.drawable.box. pages gives each page label,
 * with "*" on the one coloured 0xffff7474, followed by whether the previous and next buttons are
 * visible. In these fixtures every list shows five rows per page, so six entries give pages [1]
 * and [2].
 */
package com.ralneto.bitcoinhunter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class HistoryTest : Screens() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Localised labels for sent and received rows, read from resources so the expectations follow
     * the running locale.
     */
    private val sent get() = app.getString(R.string.his_text_send)
    private val got get() = app.getString(R.string.his_text_get)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.children(id: Int) = findViewById<ViewGroup>(id).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }

    /** The list as shown: type, amount or email, and whether the row is boxed. */
    private fun Activity.rows() = children(R.id.scr_list).map { r ->
        val boxed = shadowOf(r.findViewById<View>(R.id.sub_his_view_background).background).createdFromResId == R.drawable.box
        "${r.text(R.id.sub_his_tv_type)} ${r.text(R.id.sub_his_tv_coin)}" + if (boxed) " boxed" else ""
    }

    /** Page numbers, the current one starred, then whether prev and next show. */
    private fun Activity.pages() = children(R.id.view_page).map { p ->
        (p as TextView).text.toString() + if (p.currentTextColor == 0xffff7474.toInt()) "*" else ""
    } + listOf(R.id.btn_pref, R.id.btn_next).map { findViewById<View>(it).visibility == View.VISIBLE }

    /**
     * Pairs each click with the condition that marks the new content as loaded, so the assertions
     * after it see the new page or month.
     */
    private fun Activity.tap(id: Int, what: () -> Boolean) {
        click(findViewById(id))
        until("the list") { what() }
    }

    /**
     * YearMonth.toString gives the ISO year-month form. back 0 is the current month and back 1 the
     * month before, which falls in the prior year when the current month is January.
     */
    private fun month(back: Long) = YearMonth.now().minusMonths(back).toString()
    private fun Activity.date() = findViewById<TextView>(R.id.tv_date).text.toString()

    @Test
    fun walletHistoryPagesAndMonths() {
        signIn("alice@example.com")
        val his = open<HistoryActivity>()
        until("the list") { his.rows().size == 5 }
        assertEquals(month(0), his.date())
        // Sent rows are the boxed ones. This month has six entries: these five, plus 12.5 alone on
        // page 2.
        assertEquals(listOf("$got 0.5 \$BTH", "$sent 10 \$BTH boxed", "$got 2 \$BTH", "$got 1.25 \$BTH", "$sent 5 \$BTH boxed"), his.rows())
        assertEquals(listOf("[1]*", "[2]", false, true), his.pages())
        his.tap(R.id.btn_next) { his.rows().size == 1 }
        assertEquals(listOf("$got 12.5 \$BTH"), his.rows())
        assertEquals(listOf("[1]", "[2]*", true, false), his.pages())
        click(his.children(R.id.view_page)[0])
        until("page 1") { his.rows().size == 5 }
        // The previous month holds three entries, so it fits on one page and both page arrows are
        // hidden.
        his.tap(R.id.btn_prefmonth) { his.date() == month(1) }
        assertEquals(listOf("$got 3 \$BTH", "$got 7.5 \$BTH", "$sent 25 \$BTH boxed"), his.rows())
        assertEquals(listOf("[1]*", false, false), his.pages())
        // Returning to the current month must bring back its first page of five rows.
        his.tap(R.id.btn_nextmonth) { his.date() == month(0) && his.rows().size == 5 }
    }

    @Test
    fun nodeHistoryPagesAndMonths() {
        signIn("alice@example.com")
        val node = open<NodehistoryActivity>()
        until("the list") { node.rows().size == 5 }
        assertEquals(month(0), node.date())
        // Node rewards are all received rows, none boxed. They appear in the order 1.05 down to
        // 0.8, with 0.75 alone on page 2; the previous month holds two.
        assertEquals(listOf("1.05", "0.95", "0.9", "0.85", "0.8").map { "$got $it \$BTH" }, node.rows())
        assertEquals(listOf("[1]*", "[2]", false, true), node.pages())
        node.tap(R.id.btn_next) { node.rows() == listOf("$got 0.75 \$BTH") }
        assertEquals(listOf("[1]", "[2]*", true, false), node.pages())
        node.tap(R.id.btn_pref) { node.rows().size == 5 }
        node.tap(R.id.btn_prefmonth) { node.date() == month(1) }
        assertEquals(listOf("$got 1.3 \$BTH", "$got 1.2 \$BTH"), node.rows())
        node.tap(R.id.btn_nextmonth) { node.date() == month(0) && node.rows().size == 5 }
    }

    @Test
    fun nodeHistoryWithoutRewardsSaysNoData() {
        signIn("dave@example.com")
        open<NodehistoryActivity>()
        // dave has no node rewards, so the screen answers with the his_text_nondata dialog instead
        // of rows.
        awaitDialog(R.string.his_text_nondata)
    }

    @Test
    fun recommendListPages() {
        // Registers four members with alice as recommender before she signs in, so her list holds
        // six. The four come in reverse order of registration, then Carol on page 1 and Bob alone
        // on page 2.
        repeat(4) {
            RetrofitClient.service.N_Register("register", "m$it@example.com", "Member $it", "Korea", "82", "1055500$it",
                "member1234", "alice@example.com").execute()
        }
        signIn("alice@example.com")
        val reco = open<RecommendlistActivity>()
        until("the list") { reco.rows().size == 5 }
        assertEquals(listOf(3, 2, 1, 0).map { "Member $it m$it@example.com" } + "Carol Putri carol@example.com", reco.rows())
        assertEquals(listOf("[1]*", "[2]", false, true), reco.pages())
        reco.tap(R.id.btn_next) { reco.rows().size == 1 }
        // Recommend rows reuse the history row layout: the name sits in the type field, the email
        // in the coin field and the phone in the address field.
        assertEquals("Bob Lee" to "1087654321", reco.children(R.id.scr_list)[0].let { it.text(R.id.sub_his_tv_type) to it.text(R.id.sub_his_tv_address) })
        assertEquals(listOf("[1]", "[2]*", true, false), reco.pages())
    }
}
