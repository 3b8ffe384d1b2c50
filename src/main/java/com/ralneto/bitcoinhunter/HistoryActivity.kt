/*
 * Shows the signed-in user's coin balance and wallet QR code, plus a ledger history split into
 * pages and months, with a side drawer, a language picker and back navigation to the dashboard.
 * onCreate wires the views and calls userinfo, whose successful reply seeds year and month once
 * and then calls loadlist for page 0. Each successful loadlist reply rebuilds the page-number
 * strip and the row list, and commits cpage, year and month, which the prev, next and month
 * buttons read for their next request. Every request carries the email and login token from
 * Myset.prefs, and a session error sends the user to SplashActivity.
 */
package com.ralneto.bitcoinhunter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback

import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.Network.Jsondata.Hislist
import com.ralneto.bitcoinhunter.Network.Jsondata.Userinfo
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.Loading
import com.ralneto.bitcoinhunter.Tool.MainDialog
import com.ralneto.bitcoinhunter.Tool.QrcodeMaker
import com.ralneto.bitcoinhunter.Tool.SideBtn
import com.ralneto.bitcoinhunter.databinding.ActivityHistoryBinding

import java.text.DecimalFormat
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryActivity : LocalizationActivity() {
    lateinit var bd : ActivityHistoryBinding
    /**
     * Set at construction to the activity itself, and used as the context for dialogs, intents,
     * inflation and preferences.
     */
    var mContext: Context = this@HistoryActivity
    lateinit var pDialog: Loading
    lateinit var mDialog : MainDialog
    /**
     * Fixed row limit passed with every ledger list request.
     */
    val limit : Int = 5
    var cpage = 0
    /**
     * Zero means no month has been chosen yet, which is the signal userinfo uses to seed year and
     * month from the server.
     */
    var year = 0
    var month = 0

    /**
     * Enabled from the start, so the system back gesture always leaves for DashboardActivity and
     * finishes this screen, the same as the top back button.
     */
    private val event_back = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val i = Intent(mContext,DashboardActivity::class.java)
            startActivity(i)
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(bd.root)
        // Must be created before userinfo runs, because userinfo shows this loading dialog at
        // once.
        pDialog = Loading(mContext)
        onBackPressedDispatcher.addCallback(this@HistoryActivity,event_back)
        // The request is asynchronous, so the listeners below are in place long before its reply
        // arrives.
        userinfo()

        // Labels the language button from the saved code, which defaults to "kr" when nothing is
        // stored; an unknown code leaves the label unchanged.
        when(Myset.prefs.getData("lng","kr"))
        {
            "kr"->bd.viewTop.btnLang.text = "KO"
            "en"->bd.viewTop.btnLang.text = "EN"
            "cn"->bd.viewTop.btnLang.text = "CN"
            "in"->bd.viewTop.btnLang.text = "IN"
        }
        bd.viewTop.tvTitle.text = getString(R.string.side_text_history)
        // 사이드 메뉴 클릭
        bd.viewTop.btnMenu.setOnClickListener {
            if(bd.historyWallet.isDrawerOpen(Gravity.LEFT))
            {
                bd.historyWallet.closeDrawer(Gravity.LEFT)
            }
            else
            {
                bd.historyWallet.openDrawer(Gravity.LEFT)
            }
        }
        // 언어 변경시
        bd.viewTop.btnLang.setOnClickListener {
            if(bd.viewTop.viewLang.viewLang.visibility == View.GONE)
            {
                bd.viewTop.viewLang.viewLang.visibility = View.VISIBLE
            }
            else
            {
                bd.viewTop.viewLang.viewLang.visibility = View.GONE
            }
        }
        // Each language button saves its code, applies the locale, then restarts this activity and
        // finishes the old one so every string reloads. The restart resets year to 0, so the month
        // is seeded again.
        bd.viewTop.viewLang.btnKo.setOnClickListener {
            Myset.prefs.setData("lng","kr")
            LanguageSetting.setLanguage(mContext, Locale("ko"))
            startActivity(Intent(mContext, HistoryActivity::class.java))
            finish()
        }
        bd.viewTop.viewLang.btnEn.setOnClickListener {
            Myset.prefs.setData("lng","en")
            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)
            startActivity(Intent(mContext, HistoryActivity::class.java))
            finish()
        }
        bd.viewTop.viewLang.btnCn.setOnClickListener {
            Myset.prefs.setData("lng","cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)
            startActivity(Intent(mContext, HistoryActivity::class.java))
            finish()
        }
        bd.viewTop.viewLang.btnIn.setOnClickListener {
            Myset.prefs.setData("lng","in")
            LanguageSetting.setLanguage(mContext, Locale("in"))
            startActivity(Intent(mContext, HistoryActivity::class.java))
            finish()
        }
        //BACK
        bd.viewTop.btnBack.setOnClickListener {
            val i = Intent(mContext,DashboardActivity::class.java)
            startActivity(i)
            finish()
        }


        // Steps from cpage, the last page that loaded, not from the page that was requested; a
        // failed request leaves cpage unchanged, so pressing again retries the same step.
        bd.btnPref.setOnClickListener {
            var page=cpage
            page-=1
            loadlist(page)
        }
        bd.btnNext.setOnClickListener {
            var page=cpage
            page+=1
            loadlist(page)
        }

        // Month changes always restart at page 0, and the reply's year and month become the ones
        // shown.
        bd.btnPrefmonth.setOnClickListener {
            loadlist(0,"b")
        }
        bd.btnNextmonth.setOnClickListener {
            loadlist(0,"a")
        }
    }
    /**
     * Loads the balance and wallet, then chains loadlist(0) on success, so the list is only
     * requested after user info arrives and stays empty if that call fails.
     */
    fun userinfo(){
        pDialog.loading("Loading")
        val call : Call<Userinfo> = RetrofitClient.service.N_Userinfo(
            "userinfo","${Myset.prefs.getData("email","N")}",
            "${Myset.prefs.getData("logintoken","N")}",
            "${Myset.prefs.getData("lng","kr")}","Y","Y")
        call.enqueue(object : Callback<Userinfo> {
            override fun onResponse(call: Call<Userinfo>, response: Response<Userinfo>) {
                runOnUiThread {
                    pDialog.finish()
                }
                // A null body, such as an unparseable reply, is reported with the generic error
                // dialog instead of being read.
                if (response.body() != null) {
                    when (response.body()!!.result) {
                        "ok" -> {
                            // The wallet is kept in preferences and also drawn as a QR code below.
                            Myset.prefs.setData("wallet", response.body()!!.wallet)
                            runOnUiThread {
                                // Groups thousands with commas and keeps up to eight decimal
                                // places with no trailing zeros, e.g. 1234.5 shows as "1,234.5".
                                val df = DecimalFormat("#,###.########") //콤마+소숫점
                                bd.tvCoin.text = df.format(response.body()!!.coin)
                                bd.sidemenu.sideTvCoin.text = df.format(response.body()!!.coin)
                                bd.sidemenu.sideTvName.text = Myset.prefs.getData("name","")
                                bd.ivQrcode.setImageBitmap(QrcodeMaker(mContext).ImageQRCode(response.body()!!.wallet))
                            }
                            // Only the first reply on a fresh activity sets the month, so any
                            // later call keeps the month that loadlist last committed.
                            if(year==0){
                                year = response.body()!!.year.toInt()
                                month = response.body()!!.month.toInt()
                                monthtitle()
                            }
                            loadlist(0)
                        }
                        "error_session" -> {
                            // The dialog's button dismisses it, opens SplashActivity and closes
                            // this screen.
                            mDialog = MainDialog(mContext)
                            val mClick = View.OnClickListener {
                                mDialog.DiaDismiss()
                                startActivity(
                                    Intent(
                                        mContext,
                                        SplashActivity::class.java
                                    )
                                )
                                finish()
                            }
                            mDialog.DiaSet(getString(R.string.error_text_error3), mClick)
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
     * The page is zero-based and saved in cpage when its rows arrive, so the prev and next buttons
     * step from the page on screen even if a call fails. The date is "x" for a normal load,
     * and the month buttons pass "b" or "a" together with the current year and month.
     */
    fun loadlist(page: Int,date : String = "x"){
        // The loading dialog is closed on every reply and on failure, so each request shows and
        // hides it exactly once.
        pDialog.loading("Loading")
        val call : Call<Hislist> = RetrofitClient.service.N_Ledgerlist(
            "ledger_list","${Myset.prefs.getData("email","N")}",
            "${Myset.prefs.getData("logintoken","N")}"
            ,date,limit,page,year,month)
        call.enqueue(object : Callback<Hislist> {
            override fun onResponse(call: Call<Hislist>, response: Response<Hislist>) {
                runOnUiThread {
                    pDialog.finish()
                }
                if (response.body() != null) {
                    when (response.body()!!.result) {
                        "ok" -> {
                            bd.scrList.removeAllViews()
                            // Page, year and month are committed only here, on an "ok" reply; the
                            // "nondata", error and failure paths leave the screen and these fields
                            // as they were.
                            cpage = page
                            year = response.body()!!.year
                            month = response.body()!!.month
                            monthtitle()
                            bd.btnPref.visibility = View.VISIBLE
                            bd.btnNext.visibility = View.VISIBLE
                            // Prev hides on page 0. Next hides when the page has no rows or when
                            // page equals maxpg, so maxpg is treated as the last zero-based page
                            // index.
                            if(page==0){bd.btnPref.visibility = View.GONE}
                            if(response.body()!!.cnt == 0){bd.btnNext.visibility = View.GONE}
                            if(response.body()!!.maxpg==page){bd.btnNext.visibility = View.GONE}
                            //페이지 넘버링
                            var sindex = page-2
                            var eindex = page+2
                            // Shows up to two page numbers on each side of the current one,
                            // clipped to 0 and maxpg. With page 1 and maxpg 5 the range is 0..3,
                            // shown as [1] to [4] with [2] highlighted; with page 4 it becomes
                            // 2..5, shown as [3] to [6].
                            if(sindex<0){sindex = 0}
                            if(eindex>response.body()!!.maxpg){eindex = response.body()!!.maxpg}
                            bd.viewPage.removeAllViews()
                            for(index in sindex..eindex)
                            {
                                // Labels are one-based for display, while the click handler below
                                // passes the zero-based index back into loadlist with the default
                                // date.
                                val pageview = LayoutInflater.from(mContext).inflate(R.layout.sub_his_page, null,false)
                                runOnUiThread {
                                    val tv = pageview.findViewById<TextView>(R.id.sub_his_tv_page)
                                    tv.text = "[${index+1}]"
                                    if(index == page)
                                    {
                                        tv.setTextColor(Color.parseColor("#ff7474"))
                                    }
                                }
                                pageview.setOnClickListener {
                                    loadlist(index)
                                }
                                bd.viewPage.addView(pageview)
                            }
                            // Builds one row for each of the cnt entries in ledger; with cnt 0 the
                            // range 0..-1 is empty and no row is added.
                            for(index in 0..response.body()!!.cnt-1)
                            {
                                val listview = LayoutInflater.from(mContext).inflate(R.layout.sub_his_list, null,false)
                                val background = listview.findViewById<LinearLayout>(R.id.sub_his_view_background)
                                val tvtime = listview.findViewById<TextView>(R.id.sub_his_tv_time)
                                val tvcoin = listview.findViewById<TextView>(R.id.sub_his_tv_coin)
                                val tvtype = listview.findViewById<TextView>(R.id.sub_his_tv_type)
                                val tvwallet = listview.findViewById<TextView>(R.id.sub_his_tv_address)
                                runOnUiThread {
                                    var type = getString(R.string.his_text_get)
                                    // A gubun starting with "2" gets the send label and the boxed
                                    // background; any other value gets the receive label and keeps
                                    // the layout's default background.
                                    if(response.body()!!.ledger[index].gubun.startsWith("2")){
                                        type = getString(R.string.his_text_send)
                                        background.setBackgroundResource(R.drawable.box)
                                    }
                                    tvtype.text = "${type}"
                                    tvtime.text = "${response.body()!!.ledger[index].wdate}"
                                    tvwallet.text = "${response.body()!!.ledger[index].oppwallet}"
                                    // Same format as the balance, so an amount of 1234.5 reads
                                    // "1,234.5 $BTH".
                                    val df = DecimalFormat("#,###.########") //콤마+소숫점
                                    tvcoin.text = "${df.format(response.body()!!.ledger[index].tamount)} \$BTH"
                                }
                                bd.scrList.addView(listview)
                            }
                        }
                        "nondata"->{
                            // The list and page strip from the last successful load stay on screen
                            // under this dialog.
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.his_text_nondata))
                            }
                        }
                        "error_session" -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                val mClick = View.OnClickListener {
                                    mDialog.DiaDismiss()
                                    startActivity(
                                        Intent(
                                            mContext,
                                            SplashActivity::class.java
                                        )
                                    )
                                    finish()
                                }
                                mDialog.DiaSet(getString(R.string.error_text_error3), mClick)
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
     * Passes the clicked view to SideBtn, which handles it.
     */
    fun bottom_btn_click(v:View)
    {
        SideBtn(mContext).btnclick(v)
    }

    fun monthtitle(){
        // Pads the month to two digits and prefixes the year with "20", so year 24 and month 3
        // show as "2024-03".
        val str = String.format("%02d",month)
        bd.tvDate.text = "20$year-$str"
    }
}
