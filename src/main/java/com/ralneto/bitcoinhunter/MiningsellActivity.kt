/*
 * Drives a screen where the signed-in user sees their coin balance and unit price, browses their
 * past sale records page by page, and submits a new sale amount. On start, userinfo fetches the
 * account, and only when it succeeds does it bind the sell button and call loadlist(0), so the
 * list always follows a fresh account load. A sale runs from two chained dialogs through chk_coin
 * and chk_sendcoin into mining_upload_new, whose success restarts this activity. Every request
 * reads the email and login token from Myset.prefs, and a session error from any of them sends the
 * user to SplashActivity.
 */
package com.ralneto.bitcoinhunter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.Network.Jsondata.Hislist
import com.ralneto.bitcoinhunter.Network.Jsondata.Logout
import com.ralneto.bitcoinhunter.Network.Jsondata.Userinfo
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.Loading
import com.ralneto.bitcoinhunter.Tool.MainDialog
import com.ralneto.bitcoinhunter.Tool.SideBtn
import com.ralneto.bitcoinhunter.databinding.ActivityMiningsellBinding
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MiningsellActivity : LocalizationActivity() {
    lateinit var bd: ActivityMiningsellBinding
    /**
     * Set when the activity object is constructed. Every dialog, inflater and Intent in this class
     * is built from it, so it is the activity itself rather than an application context.
     */
    var mContext: Context = this
    /**
     * Reassigned each time a message is shown, so it points at the most recent MainDialog.
     * Listeners that call mDialog.DiaDismiss or read mDialog.edit_amount act on whichever dialog
     * it holds at the moment they run.
     */
    lateinit var mDialog: MainDialog
    /**
     * Created once in onCreate before any request starts. Each request calls loading before
     * enqueueing and finish in both of its callbacks, so the loader never outlives a call.
     */
    lateinit var pDialog: Loading
    /**
     * Zero-based page index of the list being shown. loadlist sets it when the page's rows arrive,
     * so after an error it still holds the page on screen.
     */
    var cpage: Int = 0
    /**
     * Row count asked for per page. The paging logic in loadlist works only from the returned
     * maxpg and cnt, not from this number.
     */
    val limit = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityMiningsellBinding.inflate(layoutInflater)
        setContentView(bd.root)
        pDialog = Loading(mContext)
        // The system back gesture is routed to the same handling as btnBack, so it opens
        // DashboardActivity instead of popping the stack.
        onBackPressedDispatcher.addCallback(this, event_back)

        // Runs the account request first. The history list is loaded from its success branch, not
        // from here.
        userinfo()

        // The stored code picks the label. A value outside the four listed leaves btnLang with the
        // text set in the layout.
        val country = Myset.prefs.getData("lng", "kr")
        when (country) {
            "kr" -> bd.viewTop.btnLang.setText("KO")
            "en" -> bd.viewTop.btnLang.setText("EN")
            "cn" -> bd.viewTop.btnLang.setText("CN")
            "in" -> bd.viewTop.btnLang.setText("IN")
        }

        bd.viewTop.tvTitle.setText(getString(R.string.ms_text_bthtitle))
        bd.viewTop.btnMenu.setOnClickListener {
            // Toggles the left drawer, so the same button both opens and closes the side menu.
            if (bd.miningWallet.isDrawerOpen(Gravity.LEFT)) {
                bd.miningWallet.closeDrawer(Gravity.LEFT)
            } else {
                bd.miningWallet.openDrawer(Gravity.LEFT)
            }
        }

        bd.viewTop.btnLang.setOnClickListener {
            // Toggles the language panel. The four buttons below can only be tapped while it is
            // shown.
            if (bd.viewTop.viewLang.viewLang.isGone) {
                bd.viewTop.viewLang.viewLang.isVisible = true
            } else {
                bd.viewTop.viewLang.viewLang.isGone = true
            }
        }

        // Each language button stores its code under lng, sets the locale, then starts a fresh
        // copy of this activity and finishes the old one, so every string is loaded again in the
        // new language. The stored code is also what the top label and the lng field of userinfo
        // read later.
        bd.viewTop.viewLang.btnKo.setOnClickListener {
            Myset.prefs.setData("lng", "kr")
            LanguageSetting.setLanguage(mContext, Locale.KOREAN)
            startActivity(Intent(mContext, MiningsellActivity::class.java))
            finish()
        }

        bd.viewTop.viewLang.btnEn.setOnClickListener {
            Myset.prefs.setData("lng", "en")
            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)
            startActivity(Intent(mContext, MiningsellActivity::class.java))
            finish()
        }

        bd.viewTop.viewLang.btnCn.setOnClickListener {
            Myset.prefs.setData("lng", "cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)
            startActivity(Intent(mContext, MiningsellActivity::class.java))
            finish()
        }

        bd.viewTop.viewLang.btnIn.setOnClickListener {
            Myset.prefs.setData("lng", "in")
            // Builds the locale from the same code that is stored in prefs, while the other three
            // buttons use Locale constants.
            LanguageSetting.setLanguage(mContext, Locale("in"))
            startActivity(Intent(mContext, MiningsellActivity::class.java))
            finish()
        }

        bd.viewTop.btnBack.setOnClickListener {
            startActivity(Intent(mContext, DashboardActivity::class.java))
            finish()
        }

        // This asks for the page below cpage. loadlist hides this button on page 0, which keeps
        // the index from going below zero through it.
        bd.btnPref.setOnClickListener {
            loadlist(cpage - 1)
        }

        // There is no upper bound here. loadlist hides btnNext on the last page, or when a page
        // comes back with zero rows.
        bd.btnNext.setOnClickListener {
            loadlist(cpage + 1)
        }

        // Refreshes balance and price. A success also rebinds the sell button and reloads page 0,
        // so the current page is dropped.
        bd.btnReroll.setOnClickListener {
            userinfo()
        }
    }

    /**
     * Enabled from creation, so it always takes over the back press for as long as this activity
     * is alive.
     */
    private val event_back: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            startActivity(Intent(mContext, DashboardActivity::class.java))
            finish()
        }
    }

    /**
     * Entry point for the amount typed in the sale dialog. The upload is sent only when validation
     * passes; otherwise chk_sendcoin has already shown the message.
     */
    fun chk_coin(coin: String) {
        if (chk_sendcoin(coin)) {
            mining_upload_new(coin)
        }
    }

    /**
     * Returns true only for a non-empty string made of digits and dots that parses as a BigDecimal
     * above zero. "" and "0" fail with error2, and "1.2.3" matches the pattern but fails parsing.
     */
    fun chk_sendcoin(coin: String): Boolean {
        // The pattern accepts the empty string and any run of digits and dots. Values such as
        // "-1", "1,000" or " 5" fall into the outer else and get the error message.
        if (Pattern.matches("^[0-9\\.]*\$", coin)) {
            if (coin.length < 1) {
                runOnUiThread {
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.send_text_error2))
                }
            } else if (coin.toBigDecimalOrNull() == null) {
                runOnUiThread {
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.send_text_error))
                }
            } else if (BigDecimal(coin).compareTo(BigDecimal.ZERO) <= 0) {
                runOnUiThread {
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.send_text_error2))
                }
            } else {
                return true
            }
        } else {
            runOnUiThread {
                mDialog = MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.send_text_error))
            }
        }
        return false
    }

    fun userinfo() {
        pDialog.loading("Loading")
        val apiService = RetrofitClient.service
        // The four trailing flags are sent as fixed values on every call. The lng value sent is
        // the same code the language buttons store.
        apiService.N_Userinfo(
            "userinfo",
            Myset.prefs.getData("email", "N"),
            Myset.prefs.getData("logintoken", "N"),
            Myset.prefs.getData("lng", "kr"),
            "Y", "Y", "N", "Y"
        ).enqueue(object : Callback<Userinfo> {
            override fun onResponse(call: Call<Userinfo>, response: Response<Userinfo>) {
                // The loader is closed before the body is inspected, so each branch below only has
                // to show its own message.
                runOnUiThread { pDialog.finish() }
                if (response.body() != null) {
                    if (response.body()!!.result == "ok") {
                        // Saved to prefs for use elsewhere. Nothing in this class reads the wallet
                        // key back.
                        Myset.prefs.setData("wallet", response.body()!!.wallet)
                        runOnUiThread {
                            // The pattern groups thousands and keeps up to eight decimal places,
                            // dropping trailing zeros; for example, 1234.50000000 becomes
                            // "1,234.5". unitprice goes through the BigDecimal constructor, so it
                            // must be a numeric string.
                            val myFormatter = DecimalFormat("#,###.########")
                            bd.tvCoin.setText(myFormatter.format(response.body()!!.coin))
                            bd.sidemenu.sideTvCoin.setText(myFormatter.format(response.body()!!.coin))
                            bd.sidemenu.sideTvName.setText(Myset.prefs.getData("name", ""))
                            bd.tvUnitprice.setText(myFormatter.format(BigDecimal(response.body()!!.unitprice)))
                        }
                        // Only a write value of "ok" lets the sell button start a sale; any other
                        // value binds it to a permission message instead. The listener is replaced
                        // on each successful userinfo, so the latest response decides.
                        if (response.body()!!.write == "ok") {
                            // Built once per response and reused by every click as the second,
                            // confirming dialog.
                            val mDialog2 = MainDialog(mContext)
                            bd.btnMssell.setOnClickListener {
                                // A new first dialog is made on each click. It is opened in the
                                // mssell mode with the current unit price and holds the
                                // edit_amount field that the confirm step reads.
                                mDialog = MainDialog(mContext)
                                // Asks for a second confirmation before the sale is submitted
                                val listener =
                                    View.OnClickListener { v: View? ->
                                        val confirmListener = View.OnClickListener {
                                            mDialog.DiaDismiss()
                                            mDialog2.DiaDismiss()
                                            chk_coin(mDialog.edit_amount.getText().toString().trim())
                                        }
                                        mDialog2.DiaSet(
                                            getString(R.string.ms_text_msgsellchk),
                                            confirmListener,
                                            "mssellchk"
                                        )
                                    }
                                mDialog.DiaSet(
                                    getString(R.string.ms_text_msgsell),
                                    listener,
                                    "mssell",
                                    BigDecimal(response.body()!!.unitprice)
                                )
                            }
                        } else {
                            bd.btnMssell.setOnClickListener {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.ms_text_msgpermission))
                            }
                        }
                        // The history list is loaded only after a successful account response,
                        // always starting from page 0.
                        loadlist(0)
                    } else if (response.body()!!.result == "error_session") {
                        // Session expiry: the dialog's button takes the user to SplashActivity and
                        // closes this screen.
                        mDialog = MainDialog(mContext)
                        val listener = View.OnClickListener {
                            mDialog.DiaDismiss()
                            startActivity(Intent(mContext, SplashActivity::class.java))
                            finish()
                        }
                        mDialog.DiaSet(
                            getString(R.string.error_text_error3),
                            listener
                        )
                    } else {
                        // Any other result code shows a generic message and leaves the balance,
                        // the list and the sell button as they were.
                        runOnUiThread {
                            mDialog = MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.error_text_error4))
                        }
                    }
                } else {
                    runOnUiThread {
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }
                }
            }

            // A network failure closes the loader and shows a generic error. btnReroll is the way
            // to try again.
            override fun onFailure(call: Call<Userinfo>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }
        })
    }

    /**
     * Requests one page of this user's sale records and redraws both the rows and the page
     * buttons. page is zero-based. date is sent unchanged and stays "x" here, since every caller
     * in this class omits it.
     */
    fun loadlist(page: Int, date: String = "x") {
        pDialog.loading("Loading")
        val apiService = RetrofitClient.service
        apiService.N_Ledgerlist(
            "miningsell_list",
            Myset.prefs.getData("email", "N"),
            Myset.prefs.getData("logintoken", "N"),
            date,
            limit,
            page
        ).enqueue(object : Callback<Hislist> {
            override fun onResponse(call: Call<Hislist>, response: Response<Hislist>) {
                runOnUiThread { pDialog.finish() }
                if (response.body() != null) {
                    when (response.body()!!.result) {
                        "nondata" -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.his_text_nondata))
                            }
                        }
                        "ok" -> {
                            // Old rows are cleared only on an ok result, just before the new ones
                            // are drawn.
                            bd.scrList.removeAllViews()
                            cpage = page
                            // Both buttons are shown first and then hidden by the checks below.
                            // Each check can hide its button on its own.
                            bd.btnPref.isVisible = true
                            bd.btnNext.isVisible = true
                            if (page == 0) {
                                bd.btnPref.isGone = true
                            }
                            if (response.body()!!.cnt == 0) {
                                bd.btnNext.isGone = true
                            }
                            // maxpg is compared with the zero-based page, so it acts as the index
                            // of the last page. With maxpg 3, being on page 3 hides btnNext.
                            if (response.body()!!.maxpg == page) {
                                bd.btnNext.isGone = true
                            }
                            // Builds a window of up to five page buttons centred on the current
                            // page, clamped to 0 and maxpg. Example: page 1 with maxpg 6 gives
                            // firstpg 0 and lastpg 3, so buttons [1] to [4] are drawn with [2]
                            // highlighted.
                            var firstpg = page - 2
                            if (firstpg < 0) {
                                firstpg = 0
                            }
                            var lastpg = page + 2
                            if (lastpg > response.body()!!.maxpg) {
                                lastpg = response.body()!!.maxpg
                            }
                            bd.viewPage.removeAllViews()
                            // Each pass of this for loop has its own i, so every button's listener
                            // loads the page it stands for. The label shows i plus one.
                            for (i in firstpg..lastpg) {
                                val page_pic = LayoutInflater.from(mContext)
                                    .inflate(R.layout.sub_his_page, null, false)
                                runOnUiThread {
                                    val tv_btn = page_pic.findViewById<TextView>(R.id.sub_his_tv_page)
                                    tv_btn.setText("[" + (i + 1) + "]")
                                    if (i == page) {
                                        tv_btn.setTextColor(Color.parseColor("#ff7474"))
                                    }
                                }
                                page_pic.setOnClickListener {
                                    loadlist(i)
                                }
                                bd.viewPage.addView(page_pic)
                            }
                            val myFormatter = DecimalFormat("#,###.########")
                            // Reads sell[0] through sell[cnt-1], so the server's cnt must not
                            // exceed the size of sell.
                            for (i in 0 until response.body()!!.cnt) {
                                val item = LayoutInflater.from(mContext)
                                    .inflate(R.layout.sub_his_list, null, false)
                                val view_back =
                                    item.findViewById<LinearLayout>(R.id.sub_his_view_background)
                                val tv_time = item.findViewById<TextView>(R.id.sub_his_tv_time)
                                val tv_coin = item.findViewById<TextView>(R.id.sub_his_tv_coin)
                                val tv_type = item.findViewById<TextView>(R.id.sub_his_tv_type)
                                val tv_address =
                                    item.findViewById<TextView>(R.id.sub_his_tv_address)
                                val tv_timetitle =
                                    item.findViewById<TextView>(R.id.sub_his_tv_timetitle)
                                val tv_cointitle =
                                    item.findViewById<TextView>(R.id.sub_his_tv_cointitle)
                                val tv_typetitle =
                                    item.findViewById<TextView>(R.id.sub_his_tv_typetitle)
                                val tv_addrtitle =
                                    item.findViewById<TextView>(R.id.sub_his_tv_addrtitle)
                                runOnUiThread {
                                    // Rows whose code_sale differs from this fixed status string
                                    // get the box background. The comparison is exact, so any
                                    // other spelling counts as different.
                                    if (response.body()!!.sell[i].code_sale != "판매완료") {
                                        view_back.setBackgroundResource(R.drawable.box)
                                    }
                                    // The title views are hidden because each label is written
                                    // into the span text below.
                                    tv_timetitle.isGone = true
                                    tv_cointitle.isGone = true
                                    tv_typetitle.isGone = true
                                    tv_addrtitle.isGone = true
                                    val builder = SpannableStringBuilder(
                                        getString(R.string.ms_text_sale) + " : " +
                                                myFormatter.format(response.body()!!.sell[i].coin) + " \$BTH"
                                    )
                                    // The colour span runs from 0 to the label length plus 3, the
                                    // length of " : ", so only the label and separator are
                                    // coloured. For a 4-character label it covers characters 0 to
                                    // 6, and the amount keeps the default colour.
                                    builder.setSpan(
                                        ForegroundColorSpan(
                                            getColor(
                                                R.color.color_603409
                                            )
                                        ),
                                        0,
                                        getString(R.string.ms_text_sale).length + 3,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    val builder2 = SpannableStringBuilder(
                                        getString(R.string.ms_text_remain) + " : " +
                                                myFormatter.format(response.body()!!.sell[i].coin_remaining) + " \$BTH"
                                    )
                                    builder2.setSpan(
                                        ForegroundColorSpan(
                                            getColor(
                                                R.color.color_603409
                                            )
                                        ),
                                        0,
                                        getString(R.string.ms_text_remain).length + 3,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // Unlike the two lines above, the unit price gets no coin
                                    // suffix.
                                    val builder3 = SpannableStringBuilder(
                                        getString(R.string.ms_text_unitprice) + " : " +
                                                myFormatter.format(response.body()!!.sell[i].unitprice)
                                    )
                                    builder3.setSpan(
                                        ForegroundColorSpan(
                                            getColor(
                                                R.color.color_603409
                                            )
                                        ),
                                        0,
                                        getString(R.string.ms_text_unitprice).length + 3,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // The status heading is larger, red and bold, while the three
                                    // value lines share the smaller 10dp size.
                                    tv_time.setTextSize(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        11f
                                    )
                                    tv_time.setTextColor(getColor(R.color.color_df0000))
                                    tv_time.setTypeface(tv_time.typeface, Typeface.BOLD)
                                    tv_coin.setTextSize(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        10f
                                    )
                                    tv_type.setTextSize(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        10f
                                    )
                                    tv_address.setTextSize(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        10f
                                    )
                                    // code_sale is shown as it arrives and serves as the row
                                    // heading.
                                    tv_time.setText(response.body()!!.sell[i].code_sale)
                                    tv_coin.setText(builder)
                                    tv_type.setText(builder2)
                                    tv_address.setText(builder3)
                                }
                                // Only rows whose code_sale equals this second status string open
                                // a detail screen. Tapping one passes gubun "view" and the row's
                                // idx to MiningsellviewActivity and finishes this screen, so it is
                                // no longer on the stack behind the detail view.
                                if (response.body()!!.sell[i].code_sale == "판매진행중") {
                                    item.setOnClickListener {
                                        val intent =
                                            Intent(
                                                mContext,
                                                MiningsellviewActivity::class.java
                                            )
                                        intent.putExtra("gubun", "view")
                                        intent.putExtra("idx", response.body()!!.sell[i].idx)
                                        startActivity(intent)
                                        finish()
                                    }
                                }
                                bd.scrList.addView(item)
                            }
                        }
                        "error_session" -> {
                            // Session expiry, handled the same way as in userinfo: the dialog's
                            // button opens SplashActivity and closes this screen.
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                val listener = View.OnClickListener {
                                    mDialog.DiaDismiss()
                                    startActivity(
                                        Intent(
                                            mContext,
                                            SplashActivity::class.java
                                        )
                                    )
                                    finish()
                                }
                                mDialog.DiaSet(getString(R.string.error_text_error3), listener)
                            }
                        }
                        else -> {
                            // An unknown result code shows a generic message and leaves the
                            // current page untouched.
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.error_text_error4))
                            }
                        }
                    }
                } else {
                    runOnUiThread {
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }
                }
            }

            // A network failure keeps the previous rows and cpage, so the page buttons still act
            // on the page on screen.
            override fun onFailure(call: Call<Hislist>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }
        })
    }

    /**
     * Sends the amount exactly as the validated, trimmed text the user typed, then maps each
     * result code to a message.
     */
    fun mining_upload_new(coin: String) {
        pDialog.loading("Loading")
        val apiService = RetrofitClient.service
        apiService.N_MiningsellUpload(
            "miningsell_upload",
            Myset.prefs.getData("email", "N"),
            Myset.prefs.getData("logintoken", "N"),
            coin
        ).enqueue(object : Callback<Logout> {
            override fun onResponse(call: Call<Logout>, response: Response<Logout>) {
                runOnUiThread { pDialog.finish() }
                if (response.body() != null) {
                    when (response.body()!!.result) {
                        "ok" -> {
                            // On success, the confirm dialog's button restarts this activity,
                            // which reloads the balance and history from scratch.
                            mDialog = MainDialog(mContext)
                            val listener = View.OnClickListener {
                                mDialog.DiaDismiss()
                                startActivity(Intent(mContext, MiningsellActivity::class.java))
                                finish()
                            }
                            mDialog.DiaSet(getString(R.string.ms_text_msgconfirm), listener)
                        }
                        "error_session" -> {
                            // This case and the del case below both send the user to
                            // SplashActivity with the same session message.
                            mDialog = MainDialog(mContext)
                            val listener = View.OnClickListener {
                                mDialog.DiaDismiss()
                                startActivity(Intent(mContext, SplashActivity::class.java))
                                finish()
                            }
                            mDialog.DiaSet(
                                getString(R.string.error_text_error3),
                                listener
                            )
                        }
                        "write" -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                // Shows the same permission message the sell button shows when
                                // userinfo reports a write value other than ok.
                                mDialog.DiaSet(getString(R.string.ms_text_msgpermission))
                            }
                        }
                        "pay" -> {
                            // The pay, LIMIT_COIN and LIMIT_CNT cases each show their own message
                            // and leave the screen and balance as they were.
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.send_text_error10))
                            }
                        }
                        "del" -> {
                            // Handled like error_session: the dialog's button opens SplashActivity
                            // and finishes this screen.
                            mDialog = MainDialog(mContext)
                            val listener = View.OnClickListener {
                                mDialog.DiaDismiss()
                                startActivity(
                                    Intent(
                                        mContext,
                                        SplashActivity::class.java
                                    )
                                )
                                finish()
                            }
                            mDialog.DiaSet(
                                getString(R.string.error_text_error3),
                                listener
                            )
                        }
                        "LIMIT_COIN" -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.send_text_error11))
                            }
                        }
                        "LIMIT_CNT" -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.send_text_error12))
                            }
                        }
                        else -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.error_text_error4))
                            }
                        }
                    }
                } else {
                    runOnUiThread {
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }
                }
            }

            // A failed upload shows a generic error. The balance shown is not refreshed, so
            // btnReroll is needed to see the current amount.
            override fun onFailure(call: Call<Logout>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }
        })
    }

    /**
     * Takes the clicked View and hands it to a new SideBtn built on this activity on each call.
     * Nothing in this class calls it directly.
     */
    fun bottom_btn_click(v: View) {
        SideBtn(mContext).btnclick(v)
    }
}
