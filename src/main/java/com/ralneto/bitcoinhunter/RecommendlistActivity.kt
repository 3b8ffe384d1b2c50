/*
 * Shows the signed-in user's coin balance, a QR code of their wallet and a paged list of
 * recommended members, with a left drawer and an in-place language switch. onCreate wires the
 * buttons and calls userinfo, whose ok reply stores the wallet, fills the balance views and only
 * then calls loadlist(0). loadlist fetches one page, rebuilds the page-number strip and the rows,
 * and records the page in cpage, which the previous and next buttons step from. Both requests open
 * the Loading dialog on start and close it in every callback, and a session error leads to
 * SplashActivity.
 */
package com.ralneto.bitcoinhunter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.Network.Jsondata.Recolist
import com.ralneto.bitcoinhunter.Network.Jsondata.Userinfo
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.Loading
import com.ralneto.bitcoinhunter.Tool.MainDialog
import com.ralneto.bitcoinhunter.Tool.QrcodeMaker
import com.ralneto.bitcoinhunter.Tool.SideBtn
import com.ralneto.bitcoinhunter.databinding.ActivityRecommendlistBinding
import java.text.DecimalFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecommendlistActivity : LocalizationActivity() {
    val TAG = "RecommendlistActivity"
    lateinit var bd: ActivityRecommendlistBinding
    /**
     * Set to the activity itself when the object is built; every dialog, inflater and intent below
     * is given this context.
     */
    var mContext: Context = this
    /**
     * Created in onCreate before userinfo runs, because both request methods call it right away.
     */
    lateinit var pDialog: Loading
    /**
     * Replaced by a new MainDialog each time an error is shown; only the session-error click
     * handler reads it back to dismiss it.
     */
    lateinit var mDialog: MainDialog
    /**
     * Sent unchanged as the limit argument of every list request, alongside the 0-based page.
     */
    val limit: Int = 5
    /**
     * Index of the last page whose reply had result ok; failed requests leave it unchanged, so the
     * step buttons still count from the page on screen.
     */
    var cpage = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityRecommendlistBinding.inflate(layoutInflater)
        setContentView(bd.root)
        pDialog = Loading(mContext)
        // Registered before any request so the system back gesture runs event_back instead of the
        // default finish.
        this.onBackPressedDispatcher.addCallback(this, event_back)
        userinfo()
        // The stored "lng" code, "kr" when unset, picks the label on the language button; any
        // other stored value keeps the label from the layout.
        when (Myset.prefs.getData("lng", "kr")) {
            "kr" -> {
                bd.viewTop.btnLang.text = "KO"
            }
            "en" -> {
                bd.viewTop.btnLang.text = "EN"
            }
            "in" -> {
                bd.viewTop.btnLang.text = "IN"
            }
            "cn" -> {
                bd.viewTop.btnLang.text = "CN"
            }
        }
        bd.viewTop.tvTitle.text = getString(R.string.side_text_get)
        bd.viewTop.btnMenu.setOnClickListener {
            // A tap closes the left drawer when it is open and opens it otherwise.
            if (bd.recommendlistWallet.isDrawerOpen(Gravity.LEFT)) {
                bd.recommendlistWallet.closeDrawer(Gravity.LEFT)
            } else {
                bd.recommendlistWallet.openDrawer(Gravity.LEFT)
            }
        }
        bd.viewTop.btnLang.setOnClickListener {
            // Any state other than GONE counts as shown, so a tap then hides the picker.
            if (bd.viewTop.viewLang.viewLang.visibility == View.GONE) {
                bd.viewTop.viewLang.viewLang.visibility = View.VISIBLE
            } else {
                bd.viewTop.viewLang.viewLang.visibility = View.GONE
            }
        }
        // Each language button saves its code under "lng", sets the library locale, then starts a
        // fresh copy of this activity and finishes this one so all strings load in the new
        // language; the saved code is what the label switch above reads.
        bd.viewTop.viewLang.btnKo.setOnClickListener {
            Myset.prefs.setData("lng", "kr")
            LanguageSetting.setLanguage(mContext, Locale("ko"))
            startActivity(Intent(mContext, RecommendlistActivity::class.java))
            finish()
        }
        bd.viewTop.viewLang.btnEn.setOnClickListener {
            Myset.prefs.setData("lng", "en")
            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)
            startActivity(Intent(mContext, RecommendlistActivity::class.java))
            finish()
        }
        bd.viewTop.viewLang.btnCn.setOnClickListener {
            Myset.prefs.setData("lng", "cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)
            startActivity(Intent(mContext, RecommendlistActivity::class.java))
            finish()
        }
        bd.viewTop.viewLang.btnIn.setOnClickListener {
            Myset.prefs.setData("lng", "in")
            LanguageSetting.setLanguage(mContext, Locale("in"))
            startActivity(Intent(mContext, RecommendlistActivity::class.java))
            finish()
        }
        // This button and event_back both open DashboardActivity and finish this screen instead of
        // returning through the back stack.
        bd.viewTop.btnBack.setOnClickListener {
            startActivity(Intent(mContext, DashboardActivity::class.java))
            finish()
        }
        // The buttons step from cpage, which loadlist stores once a page arrives, so button taps
        // and page-number taps share one page index. The previous button is hidden on page 0, which
        // keeps taps from going below zero.
        bd.btnPref.setOnClickListener { loadlist(cpage - 1) }
        bd.btnNext.setOnClickListener { loadlist(cpage + 1) }
    }

    /**
     * Passing true enables the callback from the start, so back always goes to the dashboard.
     */
    private val event_back: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            startActivity(Intent(mContext, DashboardActivity::class.java))
            finish()
        }
    }

    fun userinfo() {
        pDialog.loading("Loading")
        // Sends the stored email and login token, "N" when absent, plus the language code; the
        // list request is chained from the ok branch, so the list never loads unless this call
        // succeeds.
        RetrofitClient.service.N_Userinfo("userinfo", Myset.prefs.getData("email", "N"), Myset.prefs.getData("logintoken", "N"), Myset.prefs.getData("lng", "kr"), "Y", "Y")!!.enqueue(object : Callback<Userinfo?> {
            override fun onResponse(call: Call<Userinfo?>, response: Response<Userinfo?>) {
                runOnUiThread {
                    pDialog.finish()
                }
                // A missing body falls through to the generic error dialog.
                if (response.body() != null) {
                    if ((response.body()!!.result).equals("ok")) {
                        // The wallet is saved to preferences before the views are filled.
                        Myset.prefs.setData("wallet", response.body()!!.wallet)
                        runOnUiThread {
                            // The pattern groups thousands and keeps up to eight decimals without
                            // trailing zeros: 1234.5 shows as "1,234.5".
                            val df = DecimalFormat("#,###.########")
                            bd.tvCoin.text = df.format(response.body()!!.coin)
                            bd.sidemenu.sideTvCoin.text = df.format(response.body()!!.coin)
                            val mQrCodeMaker = QrcodeMaker(mContext)
                            // The QR image encodes the wallet string from this reply.
                            bd.ivQrcode.setImageBitmap(mQrCodeMaker.ImageQRCode(response.body()!!.wallet))
                            bd.sidemenu.sideTvName.text = Myset.prefs.getData("name", "")
                        }
                        loadlist(0)
                    } else if ((response.body()!!.result).equals("error_session")) {
                        mDialog = MainDialog(mContext)
                        // Its button dismisses the dialog, opens SplashActivity and finishes this
                        // screen.
                        mDialog.DiaSet(getString(R.string.error_text_error3), View.OnClickListener {
                            mDialog.DiaDismiss()
                            startActivity(Intent(mContext, SplashActivity::class.java))
                            finish()
                        })
                    } else {
                        // Any other result string shows error_text_error4 and leaves the screen
                        // without a list.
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

            // A network failure closes the loading dialog and shows the generic error; nothing is
            // retried.
            override fun onFailure(call: Call<Userinfo?>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }
        })
    }

    /**
     * Called with 0 from userinfo, with cpage minus or plus one from the step buttons, and with a
     * label's index from the page strip.
     */
    fun loadlist(page: Int) {
        // Pages are 0-based. Every page that arrives, including by page-number taps, rewrites cpage
        // so the previous and next buttons continue from the page shown.
        pDialog.loading("Loading")
        RetrofitClient.service.N_RecommendList("recommendlist", Myset.prefs.getData("email", "N"), Myset.prefs.getData("logintoken", "N"), limit, page)!!.enqueue(object : Callback<Recolist?> {
            override fun onResponse(call: Call<Recolist?>, response: Response<Recolist?>) {
                runOnUiThread {
                    pDialog.finish()
                    // The old rows are cleared before the result is checked, so any reply that is
                    // not ok leaves the list empty.
                    bd.scrList.removeAllViews()
                }
                if (response.body() != null) {
                    if ((response.body()!!.result).equals("ok")) {
                        cpage = page
                        // Both step buttons are reset to visible, then hidden by the checks below:
                        // previous on page 0, next when the page has no rows or equals maxpg,
                        // which is compared as a 0-based index. With maxpg 3, page 3 hides next.
                        bd.btnPref.visibility = View.VISIBLE
                        bd.btnNext.visibility = View.VISIBLE
                        if (page == 0) {
                            bd.btnPref.visibility = View.GONE
                        }
                        if (response.body()!!.cnt == 0) {
                            bd.btnNext.visibility = View.GONE
                        }
                        if (response.body()!!.maxpg == page) {
                            bd.btnNext.visibility = View.GONE
                        }

                        // 페이지
                        var sp = page - 2
                        // The strip spans up to two pages either side of the current one, clamped
                        // to 0 and maxpg: page 0 with maxpg 7 gives labels [1] to [3], and page 6
                        // gives [5] to [8].
                        if (sp < 0) {
                            sp = 0
                        }
                        var ep = page + 2
                        if (ep > response.body()!!.maxpg) {
                            ep = response.body()!!.maxpg
                        }
                        // The strip is rebuilt from scratch on each ok reply.
                        bd.viewPage.removeAllViews()
                        for (k in sp..ep) {
                            val view_page =
                                LayoutInflater.from(mContext).inflate(R.layout.sub_his_page, null, false)
                            runOnUiThread {
                                val tv = view_page.findViewById<TextView>(R.id.sub_his_tv_page)
                                // Labels are 1-based while k is 0-based; only the current page's
                                // label is tinted.
                                tv.text = "[" + (k + 1) + "]"
                                if (k == page) {
                                    tv.setTextColor(Color.parseColor("#ff7474"))
                                }
                            }
                            // Each label keeps its own k, so a tap reloads exactly that page.
                            view_page.setOnClickListener {
                                loadlist(k)
                            }
                            bd.viewPage.addView(view_page)
                        }

                        // 리스트
                        for (i in 0 until response.body()!!.cnt) {
                            // One row is built for each index below cnt, and reco is read by that
                            // index, so cnt may not exceed the number of entries in reco.
                            val view = LayoutInflater.from(mContext).inflate(R.layout.sub_his_list, null, false)
                            val view_time = view.findViewById<TextView>(R.id.sub_his_tv_time)
                            val view_time_title = view.findViewById<TextView>(R.id.sub_his_tv_timetitle)
                            val view_value = view.findViewById<TextView>(R.id.sub_his_tv_coin)
                            val view_value_title = view.findViewById<TextView>(R.id.sub_his_tv_cointitle)
                            val view_type = view.findViewById<TextView>(R.id.sub_his_tv_type)
                            val view_type_title = view.findViewById<TextView>(R.id.sub_his_tv_typetitle)
                            val view_addr = view.findViewById<TextView>(R.id.sub_his_tv_address)
                            val view_addr_title = view.findViewById<TextView>(R.id.sub_his_tv_addrtitle)

                            // The row layout's fields are reused: the name goes in the type slot,
                            // the email in the coin slot and the phone in the address slot, each
                            // under a fixed English title.
                            runOnUiThread {
                                view_time_title.text = "Date : "
                                view_value_title.text = "Email : "
                                view_type_title.text = "Name : "
                                view_addr_title.text = "Phone : "
                                val data = response.body()!!.reco[i]
                                view_type.text = data.mem_name
                                view_time.text = data.date
                                view_value.text = data.mem_email
                                view_addr.text = data.mem_phone
                            }

                            bd.scrList.addView(view)
                        }
                    } else if ((response.body()!!.result).equals("error_session")) {
                        // Same session handling as in userinfo: the dialog's button leads to
                        // SplashActivity.
                        runOnUiThread {
                            mDialog = MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.error_text_error3), View.OnClickListener {
                                mDialog.DiaDismiss()
                                startActivity(Intent(mContext, SplashActivity::class.java))
                                finish()
                            })
                        }
                    } else {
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

            // Because onResponse never ran, the old rows, the page strip and cpage all stay as
            // they were.
            override fun onFailure(call: Call<Recolist?>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }
        })
    }

    fun bottom_btn_click(v: View) {
        // A new SideBtn is built on this context for every tap, and the tapped view is handed to
        // it.
        val mSideBtn = SideBtn(mContext)
        mSideBtn.btnclick(v)
    }
}
