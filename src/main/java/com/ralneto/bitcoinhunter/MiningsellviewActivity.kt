/*
 * Shows one mining-sale listing, identified by the "idx" intent extra, and lets the viewer buy
 * from it or, if they posted it, cancel it. Loading is a chain: userinfo() fetches the account and
 * balance, then calls miningview(), which fetches the listing, rebuilds the scroll view and
 * decides which action button to show. A buy passes through two dialogs, then chk_coin() and
 * chk_sendcoin() validate the amount before mining_upload_recomment() posts it; the cancel button
 * calls miningdelete(). The fields viewidx and unitprice are filled by miningview() and read later
 * by the purchase path, so a purchase depends on a listing having loaded first. Language, session
 * and back handling restart this screen or leave for the list or splash screen.
 */
package com.ralneto.bitcoinhunter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset.Companion.prefs
import com.ralneto.bitcoinhunter.Network.Jsondata.Logout
import com.ralneto.bitcoinhunter.Network.Jsondata.Miningsell
import com.ralneto.bitcoinhunter.Network.Jsondata.Userinfo
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.Loading
import com.ralneto.bitcoinhunter.Tool.MainDialog
import com.ralneto.bitcoinhunter.Tool.SideBtn
import com.ralneto.bitcoinhunter.databinding.ActivityMiningsellviewBinding
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each request method has the same shape: open pDialog, enqueue a Retrofit call, close pDialog in
 * both onResponse and onFailure, then map the body's result string to a MainDialog message. A null
 * body and a network failure both end in error_text_error, an unrecognised result in
 * error_text_error4, and "error_session" sends the user to SplashActivity.
 */
class MiningsellviewActivity : LocalizationActivity() {

    private var _binding: ActivityMiningsellviewBinding? = null
    /**
     * Valid only after onCreate has inflated the layout; reading it while _binding is null throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Replaced with a new MainDialog for each message. The button lambdas read this field when
     * clicked, not when built, so they act on whichever dialog was assigned last.
     */
    lateinit var mDialog: MainDialog
    /**
     * Created in onCreate before the first request, since every request method calls loading() on
     * it.
     */
    lateinit var pDialog: Loading

    /**
     * Listing index returned by the last successful miningview() response;
     * mining_upload_recomment() sends it, so it stays 0 until a listing has loaded.
     */
    var viewidx=0
    /**
     * Holds the launching intent; miningview() and miningdelete() read its "idx" extra, defaulting
     * to 0.
     */
    lateinit var getdata: Intent
    var mContext: Context = this@MiningsellviewActivity
    /**
     * Price per unit copied from the listing by miningview() and passed to the amount dialog; ZERO
     * until then.
     */
    var unitprice= BigDecimal.ZERO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityMiningsellviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must exist before userinfo() on the next lines, which calls pDialog.loading().
        pDialog= Loading(mContext)
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, event_back)
        // Only enqueues the request and returns; the listing is fetched from the response handler,
        // which reads getdata, assigned just below.
        userinfo()

        getdata = intent
        // Carries the same "idx" extra, so a restart after a language change reopens the same
        // listing.
        val intentLang = Intent(mContext, MiningsellviewActivity::class.java)
        intentLang.putExtra("idx", getdata.getIntExtra("idx", 0))

        // A missing preference falls back to "kr"; a value outside the four cases leaves the
        // button text as the layout defines it.
        val lng = prefs.getData("lng", "kr")
        // Only the "in" case also sets btnMslist to 9dip; the other cases change nothing but the
        // label.
        when (lng) {
            "kr" -> {binding.viewTop.btnLang.text = "KO" }
            "cn" -> {binding.viewTop.btnLang.text = "CN" }
            "in" -> {binding.viewTop.btnLang.text = "IN";binding.btnMslist.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9F) }
            "en" -> {binding.viewTop.btnLang.text = "EN"}
        }
        binding.viewTop.tvTitle.text = getString(R.string.ms_text_bthtitle)

        // Toggles the left drawer of miningviewWallet on each press.
        binding.viewTop.btnMenu.setOnClickListener {
            if(binding.miningviewWallet.isDrawerOpen(Gravity.LEFT))
                binding.miningviewWallet.closeDrawer(Gravity.LEFT)
            else
                binding.miningviewWallet.openDrawer(Gravity.LEFT)
        }

        // Shows or hides the language picker; choosing a language does not hide it, since the
        // activity is replaced.
        binding.viewTop.btnLang.setOnClickListener {
            if(binding.viewTop.viewLang.viewLang.visibility==View.GONE)
                binding.viewTop.viewLang.viewLang.visibility=View.VISIBLE
            else
                binding.viewTop.viewLang.viewLang.visibility=View.GONE
        }

        // Each language button stores its code under "lng", sets the locale, then restarts this
        // screen with intentLang. The stored code and the locale differ in form: "kr" maps to
        // Locale("ko") and "cn" to Locale.CHINA.
        binding.viewTop.viewLang.btnKo.setOnClickListener {
            prefs.setData("lng", "kr")
            LanguageSetting.setLanguage(mContext, Locale("ko"))
            startActivity(intentLang)
            finish()
        }
        binding.viewTop.viewLang.btnEn.setOnClickListener {
            prefs.setData("lng", "en")
            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)
            startActivity(intentLang)
            finish()
        }
        binding.viewTop.viewLang.btnCn.setOnClickListener {
            prefs.setData("lng", "cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)
            startActivity(intentLang)
            finish()
        }
        binding.viewTop.viewLang.btnIn.setOnClickListener {
            prefs.setData("lng", "in")
            LanguageSetting.setLanguage(mContext, Locale("in"))
            startActivity(intentLang)
            finish()
        }
        // Same target as the system back callback: MiningsellActivity is started anew and this
        // screen finished, rather than popping the back stack.
        binding.viewTop.btnBack.setOnClickListener {
            startActivity(Intent(mContext, MiningsellActivity::class.java))
            finish()
        }

        // Re-runs the whole chain, so the balance, the listing rows and the action button are all
        // rebuilt.
        binding.btnReroll.setOnClickListener {
            userinfo()
        }
        binding.btnMslist.setOnClickListener {
            startActivity(Intent(mContext, MiningsellActivity::class.java))
            finish()
        }
    }
    /**
     * Validation gate in front of the upload; on rejection chk_sendcoin() has already queued the
     * error dialog, so nothing more happens here.
     */
    fun chk_coin(coin: String){
        if(chk_sendcoin(coin)){
            mining_upload_recomment(coin)
        }
    }

    /**
     * Returns true only for a non-empty string that parses as a number > 0. "" gets error2
     * because `*` lets the regex match empty, and "0" gets it too. "." and "1.2.3" pass the regex
     * but fail parsing, so they get send_text_error. "-1" and "1e5" fail the regex. ".5" parses
     * as 0.5 and is accepted.
     */
    fun chk_sendcoin(coin: String):Boolean{
        val mResult = Pattern.matches("^[0-9\\.]*$", coin)
        // digits and dots alone may still not form a number (e.g. "1.2.3")
        if (!mResult || (coin.isNotEmpty() && coin.toBigDecimalOrNull() == null)) {
            runOnUiThread {
                mDialog= MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.send_text_error))
            }
        } else if(coin.length<1){
            runOnUiThread {
                mDialog= MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.send_text_error2))
            }
        } else {
            // compareTo ignores scale, so "0.00" is rejected like "0", while "0.0001" compares as
            // 1 and is accepted.
            if(BigDecimal(coin).compareTo(BigDecimal.ZERO)>0)
                return true
            else{
                runOnUiThread {
                    mDialog= MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.send_text_error2))
                }
            }
        }
        return false
    }

    /**
     * Fetches the account, shows its balance, then loads the listing. The per_reco flag it passes
     * on is true only when the body's recomment is "ok", and it gates the buy button in
     * miningview().
     */
    fun userinfo(){
        pDialog.loading("Loading")
        // Email and login token come from prefs, with "N" sent when either is missing; the stored
        // language code goes with them.
        RetrofitClient.service
            .N_Userinfo("userinfo", prefs.getData("email","N"), prefs.getData("logintoken","N"), prefs.getData("lng", "kr"),"Y","Y","N","Y")
            .enqueue(object : Callback<Userinfo> {
                override fun onResponse(call: Call<Userinfo>, response: Response<Userinfo>) {
                    runOnUiThread { pDialog.finish() }
                    if(response.body()!=null){
                        response.body()?.apply {
                            if(result=="ok"){
                                // Stores the returned wallet in prefs under "wallet"; nothing in
                                // this activity reads it back.
                                prefs.setData("wallet", wallet)

                                runOnUiThread {
                                    // Groups thousands and keeps at most 8 fraction digits,
                                    // dropping trailing zeros: 1234567.5 shows as "1,234,567.5",
                                    // and 0.123456789 rounds to "0.12345679".
                                    val formatter= DecimalFormat("#,###.########")
                                    binding.tvCoin.text= formatter.format(coin)
                                    binding.sidemenu.sideTvCoin.text=formatter.format(coin)
                                    binding.sidemenu.sideTvName.text=prefs.getData("name", "")
                                    binding.tvUnitprice.text= formatter.format(unitprice.toBigDecimal())
                                }
                                // miningview() runs only after a successful userinfo, so an error
                                // result here leaves the listing area as it was.
                                if(recomment=="ok"){
                                    miningview(true)
                                }else
                                    miningview(false)

                            }else if(result=="error_session"){
                                // Session expired: the dialog button returns to SplashActivity and
                                // finishes this screen.
                                mDialog= MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.error_text_error3), View.OnClickListener {
                                    mDialog.DiaDismiss()
                                    startActivity(Intent(mContext, SplashActivity::class.java))
                                    finish()
                                })
                            }else{
                                runOnUiThread {
                                    mDialog= MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.error_text_error4))
                                }
                            }
                        }
                    }else{
                        // Retrofit gives a null body for non-2xx responses, so those land here.
                        runOnUiThread {
                            mDialog= MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.error_text_error))
                        }
                    }
                }

                // Network or parse failure; pDialog is closed here since onResponse never ran.
                override fun onFailure(call: Call<Userinfo>, t: Throwable) {
                    runOnUiThread {
                        pDialog.finish()
                        mDialog= MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }
                }
            })
    }
    /**
     * Posts a purchase of coin for the listing viewidx; coin is the trimmed string already
     * accepted by chk_sendcoin and is sent as typed. It uses viewidx from the server, not the
     * intent extra used by miningview() and miningdelete().
     */
    fun mining_upload_recomment(coin: String){
        pDialog.loading("Loading")
        RetrofitClient.service
            .N_MiningsellUpload("miningsell_upload_recomment", prefs.getData("email","N"), prefs.getData("logintoken","N"), coin, viewidx)
            .enqueue(object : Callback<Logout> {
                override fun onResponse(call: Call<Logout>, response: Response<Logout>) {
                    runOnUiThread { pDialog.finish() }
                    if(response.body()!=null){
                        response.body()?.apply {
                            // "ok", "write", "sell" and "self" return to MiningsellActivity after
                            // their message; "del" and "error_session" go to SplashActivity;
                            // "pay", the two limits and unknown codes leave the user on this
                            // screen.
                            when(result){
                                "ok" -> {
                                    mDialog= MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.ms_text_msgconfirm), View.OnClickListener {
                                        mDialog.DiaDismiss()
                                        startActivity(Intent(mContext, MiningsellActivity::class.java))
                                        finish()
                                    })
                                }
                                "del" -> {
                                    // "del" shows the same session-error text as error_session and
                                    // also sends the user to the splash screen.
                                    mDialog= MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.error_text_error3), View.OnClickListener {
                                        mDialog.DiaDismiss()
                                        startActivity(Intent(mContext, SplashActivity::class.java))
                                        finish()
                                    })
                                }
                                "write" -> {
                                    runOnUiThread {
                                        mDialog= MainDialog(mContext)
                                        mDialog.DiaSet(getString(R.string.ms_text_msgpermission), View.OnClickListener {
                                            mDialog.DiaDismiss()
                                            startActivity(Intent(mContext, MiningsellActivity::class.java))
                                            finish()
                                        })
                                    }
                                }
                                "sell" -> {
                                    runOnUiThread {
                                        mDialog= MainDialog(mContext)
                                        mDialog.DiaSet(getString(R.string.ms_text_msgnotsale), View.OnClickListener {
                                            mDialog.DiaDismiss()
                                            startActivity(Intent(mContext, MiningsellActivity::class.java))
                                            finish()
                                        })
                                    }
                                }
                                "self" -> {
                                    runOnUiThread {
                                        mDialog= MainDialog(mContext)
                                        mDialog.DiaSet(getString(R.string.ms_text_msgself), View.OnClickListener {
                                            mDialog.DiaDismiss()
                                            startActivity(Intent(mContext, MiningsellActivity::class.java))
                                            finish()
                                        })
                                    }
                                }
                                "pay" -> {
                                    // No button listener is given, so the dialog only closes and
                                    // the buy button stays available for another amount.
                                    runOnUiThread {
                                        mDialog= MainDialog(mContext)
                                        mDialog.DiaSet(getString(R.string.ms_text_msgcannot))
                                    }
                                }
                                "error_session" -> {
                                    mDialog= MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.error_text_error3), View.OnClickListener {
                                        mDialog.DiaDismiss()
                                        startActivity(Intent(mContext, SplashActivity::class.java))
                                        finish()
                                    })
                                }
                                "LIMIT_CNT" -> {
                                    // LIMIT_CNT shows send_text_error12 and LIMIT_COIN below shows
                                    // send_text_error11; both keep the screen open.
                                    runOnUiThread {
                                        mDialog= MainDialog(mContext)
                                        mDialog.DiaSet(getString(R.string.send_text_error12))
                                    }
                                }
                                "LIMIT_COIN" -> {
                                    runOnUiThread {
                                        mDialog= MainDialog(mContext)
                                        mDialog.DiaSet(getString(R.string.send_text_error11))
                                    }
                                }
                                else ->{
                                    runOnUiThread {
                                        mDialog= MainDialog(mContext)
                                        mDialog.DiaSet(getString(R.string.error_text_error4))
                                    }
                                }
                            }
                        }
                    }else{
                        runOnUiThread {
                            mDialog= MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.error_text_error))
                        }
                    }
                }

                override fun onFailure(call: Call<Logout>, t: Throwable) {
                    runOnUiThread {
                        pDialog.finish()
                        mDialog= MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }
                }
            })
    }
    /**
     * Fetches the listing named by the intent's "idx" and rebuilds the scroll view: one header
     * view, then one row per comment, then the action button. per_reco defaults to false, so a
     * call without it never shows the buy button to a non-owner.
     */
    fun miningview(per_reco:Boolean=false){
        pDialog.loading("Loading")
        RetrofitClient.service
            .N_MiningsellView("miningsell_view", prefs.getData("email","N"), prefs.getData("logintoken","N"), getdata.getIntExtra("idx", 0))
            .enqueue(object : Callback<Miningsell> {
                override fun onResponse(call: Call<Miningsell>, response: Response<Miningsell>) {
                    // Clearing first means a reroll replaces the rows rather than appending to
                    // them; it runs before the body is checked, so an error response leaves the
                    // area empty.
                    runOnUiThread {
                        pDialog.finish()
                        binding.scrView.removeAllViews()
                    }

                    if(response.body()!=null){
                        response.body()?.apply {
                            if(result=="ok"){
                                val formatter= DecimalFormat("#,###.########")
                                // Saved for mining_upload_recomment(), which sends this rather
                                // than the intent extra.
                                viewidx=idx
                                // Inside apply, unitprice alone names the body's field, so the
                                // activity field needs the qualified receiver.
                                this@MiningsellviewActivity.unitprice=this.unitprice

                                // Header view: the sale status text, the amount offered, the
                                // remaining amount and the unit price.
                                var layout = LayoutInflater.from(mContext).inflate(R.layout.sub_msv_contents, null, false)
                                layout.findViewById<TextView>(R.id.tv_status).text=code_sale
                                // The colour span covers the label plus " : ". A label of 4
                                // characters gives the span 0 to 7, covering the label, space,
                                // colon and space, while the amount and " $BTH" keep the default
                                // colour.
                                layout.findViewById<TextView>(R.id.tv_coin).text= SpannableStringBuilder (String.format("%s : %s", getString(R.string.ms_text_sale), formatter.format(coin).plus(" \$BTH"))).apply {
                                    setSpan(
                                        ForegroundColorSpan(getColor(R.color.color_603409)),
                                        0,
                                        getString(R.string.ms_text_sale).length + 3,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                layout.findViewById<TextView>(R.id.tv_remain).text="${getString(R.string.ms_text_remain)} : ${formatter.format(coin_remaining)} \$BTH"
                                layout.findViewById<TextView>(R.id.tv_unitprice).text="${getString(R.string.ms_text_unitprice)} : ${formatter.format(this.unitprice)}"
                                binding.scrView.addView(layout)
                                // Runs cnt times and indexes comments directly, so cnt must not
                                // exceed the list's size; cnt 0 shows no rows.
                                for(index in 0 until cnt){
                                    val com = comments[index]
                                    layout = LayoutInflater.from(mContext).inflate(R.layout.sub_msv_comments2, null, false)
                                    // Even rows use sub_msv_comments and odd rows
                                    // sub_msv_comments2, so rows 0, 2 and 4 share one layout; the
                                    // layout inflated first is discarded on even rows.
                                    if(index%2==0)
                                        layout = LayoutInflater.from(mContext).inflate(R.layout.sub_msv_comments, null, false)

                                    val vComment=layout.findViewById<TextView>(R.id.tv_comment)
                                    // The buy amount and code_calculate are shown only to the
                                    // comment's author or the listing's owner, matched by the
                                    // email in prefs; everyone else sees ms_text_msgauthor.
                                    if(com.email==prefs.getData("email","N") || this.email==prefs.getData("email","N")){
                                        runOnUiThread {
                                            // The text is label, " : ", amount, " $BTH", a
                                            // newline, then code_calculate; the spans below
                                            // compute offsets from these fixed pieces, so changing
                                            // the format string means changing them too.
                                            vComment.text= SpannableStringBuilder (String.format("%s : %s\n%s", getString(R.string.ms_text_buy), formatter.format(com.coin).plus(" \$BTH"), com.code_calculate)).apply {
                                                setSpan(
                                                    ForegroundColorSpan(getColor(R.color.color_603409)),
                                                    0,
                                                    getString(R.string.ms_text_buy).length + 3,
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                                // code_calculate starts after the label, 3 for " :
                                                // ", the amount, 5 for " $BTH" and 1 for the
                                                // newline, hence + 9. A label "Buy" (3) and amount
                                                // "1,234.5" (7) give a start of 19, and the span
                                                // ends code_calculate's length later; the bold span
                                                // uses the same range.
                                                setSpan(
                                                    ForegroundColorSpan(getColor(R.color.color_3b240d)),
                                                    getString(R.string.ms_text_buy).length + 9 + (formatter.format(com.coin).length),
                                                    getString(R.string.ms_text_buy).length + 9 + (formatter.format(com.coin).length) + com.code_calculate.length,
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                                setSpan(
                                                    StyleSpan(Typeface.BOLD),
                                                    getString(R.string.ms_text_buy).length + 9 + (formatter.format(com.coin).length),
                                                    getString(R.string.ms_text_buy).length + 9 + (formatter.format(com.coin).length) + com.code_calculate.length,
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                            }
                                        }
                                    }else
                                        runOnUiThread {
                                            vComment.text=getString(R.string.ms_text_msgauthor)
                                        }
                                    binding.scrView.addView(layout)
                                }

                                // The owner gets a cancel button instead of a buy button. Both
                                // branches depend on code_sale equalling this exact literal.
                                // code_sale is also shown verbatim as the status, so any other
                                // text from the server shows neither button (hidden here first, as
                                // a reroll may follow a sale that has ended since).
                                binding.btnBuy.visibility= View.GONE
                                // The owner check compares the listing's email with the signed-in
                                // email; the owner never sees the buy path, whatever per_reco is.
                                if(this.email==prefs.getData("email","N")){
                                    if(code_sale=="판매진행중"){
                                        binding.btnBuy.visibility= View.VISIBLE
                                        binding.btnBuy.text=getString(R.string.ms_text_mscancel)
                                        // Cancel asks for confirmation with the "cancel" dialog
                                        // type; only its confirm button runs miningdelete().
                                        binding.btnBuy.setOnClickListener {
                                            mDialog= MainDialog(mContext)
                                            mDialog.DiaSet(getString(R.string.ms_text_msgcancel), View.OnClickListener {
                                                mDialog.DiaDismiss()
                                                miningdelete()
                                            },"cancel")
                                        }
                                    }
                                }
                                else{
                                    if(code_sale=="판매진행중"){
                                        // per_reco is userinfo's recomment flag; without it a
                                        // non-owner gets no buy button.
                                        if(per_reco){
                                            // Built once per listing load and reused for every buy
                                            // click, while mDialog is new on each click.
                                            val buyDialog = MainDialog(mContext)

                                            binding.btnBuy.visibility= View.VISIBLE
                                            binding.btnBuy.setOnClickListener {
                                                mDialog= MainDialog(mContext)

                                                // the amount is entered in mDialog, the confirmation is shown in buyDialog
                                                mDialog.DiaSet(getString(R.string.ms_text_msgbuy), View.OnClickListener {
                                                    buyDialog.DiaSet(getString(R.string.ms_text_msgbuychk), View.OnClickListener {
                                                        mDialog.DiaDismiss()
                                                        buyDialog.DiaDismiss()
                                                        // Both dialogs close before the amount is read from
                                                        // mDialog's edit_amount; trimming means " 1.5 " is
                                                        // checked as "1.5".
                                                        chk_coin(mDialog.edit_amount.text.toString().trim())
                                                    }, "msbuychk")
                                                },"msbuy", this@MiningsellviewActivity.unitprice)
                                            }
                                        }
                                        else{

                                            // The button stays hidden, so this listener only runs
                                            // if something else makes it visible.
                                            binding.btnBuy.visibility= View.GONE
                                            binding.btnBuy.setOnClickListener {
                                                mDialog= MainDialog(mContext)
                                                mDialog.DiaSet(getString(R.string.ms_text_msgpermission))
                                            }
                                        }
                                    }
                                }
                            }else if(result=="error_session"){
                                mDialog= MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.error_text_error3), View.OnClickListener {
                                    mDialog.DiaDismiss()
                                    startActivity(Intent(mContext, SplashActivity::class.java))
                                    finish()
                                })
                            }else{
                                runOnUiThread {
                                    mDialog= MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.error_text_error4))
                                }
                            }
                        }
                    }else{
                        runOnUiThread {
                            mDialog= MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.error_text_error))
                        }
                    }
                }

                override fun onFailure(call: Call<Miningsell>, t: Throwable) {
                    runOnUiThread {
                        pDialog.finish()
                        mDialog= MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }
                }
            })
    }

    /**
     * Cancels the listing named by the intent's "idx"; reached only through the owner's cancel
     * dialog in miningview().
     */
    fun miningdelete(){
        pDialog.loading("Loading")
        // Same service method as miningview() with the "miningsell_delete" action instead, so the
        // reply is parsed as Miningsell and only its result is used.
        RetrofitClient.service
            .N_MiningsellView("miningsell_delete", prefs.getData("email","N"), prefs.getData("logintoken","N"), getdata.getIntExtra("idx", 0))
            .enqueue(object : Callback<Miningsell> {
                override fun onResponse(call: Call<Miningsell>, response: Response<Miningsell>) {
                    runOnUiThread { pDialog.finish() }
                    if(response.body()!=null){
                        response.body()?.apply {
                            // "ok", "email", "already" and "going" return to MiningsellActivity
                            // once acknowledged, "error_session" goes to SplashActivity, and an
                            // unknown code keeps the screen open.
                            when(result){
                                "ok" -> {
                                    mDialog= MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.ms_text_msgcancelok), View.OnClickListener {
                                        mDialog.DiaDismiss()
                                        startActivity(Intent(mContext, MiningsellActivity::class.java))
                                        finish()
                                    })
                                }
                                "email" -> {
                                    // "email" and "already" show the same ms_text_msgcancelerr2
                                    // text; "going" below shows ms_text_msgcancelerr1.
                                    mDialog= MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.ms_text_msgcancelerr2), View.OnClickListener {
                                        mDialog.DiaDismiss()
                                        startActivity(Intent(mContext, MiningsellActivity::class.java))
                                        finish()
                                    })
                                }
                                "already" -> {
                                    mDialog= MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.ms_text_msgcancelerr2), View.OnClickListener {
                                        mDialog.DiaDismiss()
                                        startActivity(Intent(mContext, MiningsellActivity::class.java))
                                        finish()
                                    })
                                }
                                "going" -> {
                                    mDialog= MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.ms_text_msgcancelerr1), View.OnClickListener {
                                        mDialog.DiaDismiss()
                                        startActivity(Intent(mContext, MiningsellActivity::class.java))
                                        finish()
                                    })
                                }
                                "error_session" -> {
                                    mDialog= MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.error_text_error3), View.OnClickListener {
                                        mDialog.DiaDismiss()
                                        startActivity(Intent(mContext, SplashActivity::class.java))
                                        finish()
                                    })
                                }
                                else ->{
                                    runOnUiThread {
                                        mDialog= MainDialog(mContext)
                                        mDialog.DiaSet(getString(R.string.error_text_error4))
                                    }
                                }
                            }
                        }
                    }else{
                        runOnUiThread {
                            mDialog= MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.error_text_error))
                        }
                    }
                }

                override fun onFailure(call: Call<Miningsell>, t: Throwable) {
                    runOnUiThread {
                        pDialog.finish()
                        mDialog= MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }
                }
            })
    }

    /**
     * Enabled from creation, so system back opens MiningsellActivity and finishes this screen
     * instead of returning to whatever started it.
     */
    private val event_back = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            startActivity(Intent(mContext, MiningsellActivity::class.java))
            finish()
        }
    }

    /**
     * Hands the clicked view to a new SideBtn built on this context; nothing in this class calls
     * it directly.
     */
    fun bottom_btn_click(v: View){
        SideBtn(mContext).btnclick(v)
    }

}
