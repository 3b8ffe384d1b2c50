/*
 * Shows the signed-in user's coin balance, wallet QR code and a monthly ledger split into pages,
 * along with a language switcher, a side drawer and back navigation to the dashboard. onCreate
 * wires the buttons and calls userinfo. When userinfo gets an "ok" answer, it fills in the balance
 * and, on first load, the year and month, then requests page 0 through loadlist. loadlist rebuilds
 * the row list and the page links from each answer and stores the page, year and month that answer
 * reports. The Prev/Next buttons, page links and month buttons all go back through loadlist. Every
 * request reads email and logintoken from Myset.prefs, and a session error leads to
 * SplashActivity.
 */
package com.ralneto.bitcoinhunter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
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
import com.ralneto.bitcoinhunter.databinding.ActivityNodehistoryBinding
import java.text.DecimalFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NodehistoryActivity : LocalizationActivity() {
    var mContext: Context = this
    /**
     * Number of rows per page, sent as the limit of every ledger request.
     */
    val limit = 5
    /**
     * Zero-based index of the page on screen; the Prev and Next buttons step one page from it.
     */
    var cpage = 0
    /**
     * year and month are sent with every ledger request and replaced by the values each "ok"
     * answer returns. A year of 0 means no month has been taken from userinfo yet.
     */
    var year = 0
    var month = 0

    lateinit var bd : ActivityNodehistoryBinding
    lateinit var mDialog : MainDialog
    lateinit var pDialog : Loading

    /**
     * Makes the system back action match the top back button: it starts DashboardActivity and
     * finishes this screen.
     */
    private val event_back = object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            val intent = Intent(mContext, DashboardActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityNodehistoryBinding.inflate(layoutInflater)
        setContentView(bd.root)
        pDialog = Loading(mContext)

        // Passing this activity as the owner ties the callback to its lifecycle, so it is removed
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, event_back)

        // Starts the request chain: userinfo's "ok" answer sets the month and then calls
        // loadlist(0), so the first ledger request carries the month userinfo reports.
        userinfo()
        // The stored language code picks the label of the language button. A code outside these
        // four leaves the label unchanged, and every listed case sets the title to 14dp.
        when(Myset.prefs.getData("lng", "kr")){
            "kr"->{
                bd.viewTop.btnLang.setText("KO")
                bd.viewTop.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
            "in"->{
                bd.viewTop.btnLang.setText("IN")
                bd.viewTop.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
            "en"->{
                bd.viewTop.btnLang.setText("EN")
                bd.viewTop.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
            "cn"->{
                bd.viewTop.btnLang.setText("CN")
                bd.viewTop.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
        }
        bd.viewTop.tvTitle.setText(getString(R.string.his_text_title2))

        bd.viewTop.btnLang.setOnClickListener {
            if(bd.viewTop.viewLang.viewLang.visibility==View.GONE){
                bd.viewTop.viewLang.viewLang.visibility = View.VISIBLE
            }
            else{
                bd.viewTop.viewLang.viewLang.visibility = View.GONE
            }
        }

        // Each language button stores its code under "lng", sets the locale through
        // LanguageSetting, then starts a fresh instance of this activity and finishes the current
        // one so the strings load in the new language. The fresh instance starts with year 0, so
        // it takes the month from userinfo again.
        bd.viewTop.viewLang.btnKo.setOnClickListener {
            Myset.prefs.setData("lng", "kr")
            LanguageSetting.setLanguage(mContext, Locale("ko"))

            val intent = Intent(mContext, NodehistoryActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.viewTop.viewLang.btnEn.setOnClickListener {
            Myset.prefs.setData("lng", "en")
            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)

            val intent = Intent(mContext, NodehistoryActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.viewTop.viewLang.btnCn.setOnClickListener {
            Myset.prefs.setData("lng", "cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)

            val intent = Intent(mContext, NodehistoryActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.viewTop.viewLang.btnIn.setOnClickListener {
            Myset.prefs.setData("lng", "in")
            LanguageSetting.setLanguage(mContext, Locale("in"))

            val intent = Intent(mContext, NodehistoryActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.viewTop.btnBack.setOnClickListener {
            val intent = Intent(mContext, DashboardActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Prev is hidden on page 0, and Next is hidden on the last page or an empty one, so these
        // one-step moves stay within what the last answer reported.
        bd.btnPref.setOnClickListener {
            loadlist(cpage - 1)
        }

        bd.btnNext.setOnClickListener {
            loadlist(cpage + 1)
        }

        bd.viewTop.btnMenu.setOnClickListener {
            if(bd.historyWallet.isDrawerOpen(Gravity.LEFT)){
                bd.historyWallet.closeDrawer(Gravity.LEFT)
            }
            else{
                bd.historyWallet.openDrawer(Gravity.LEFT)
            }
        }

        // Month changes always restart at page 0. "bm" and "am" are sent with the stored year and
        // month, and the shifted month is taken from the answer rather than computed here.
        bd.btnPrefmonth.setOnClickListener {
            loadlist(0, "bm")
        }

        bd.btnNextmonth.setOnClickListener {
            loadlist(0, "am")
        }
    }

    /**
     * Fetches the account summary using the stored email, login token and language. The loading
     * dialog is closed before the result is checked, on success and failure alike.
     */
    fun userinfo(){
        pDialog.loading("Loading")
        RetrofitClient
            .service
            .N_Userinfo("userinfo", Myset.prefs.getData("email", "N"), Myset.prefs.getData("logintoken", "N"), Myset.prefs.getData("lng", "kr"), "Y", "Y")
            .enqueue(object : Callback<Userinfo> {
                override fun onResponse(call: Call<Userinfo>, response: Response<Userinfo>) {
                    runOnUiThread{
                        pDialog.finish()
                    }

                    // Retrofit leaves body() null for a non-2xx response, which leads to the
                    // generic error dialog in the else branch.
                    if(response.body()!=null){
                        when(response.body()!!.result){
                            "ok"->{
                                // The wallet from the answer is saved to prefs before it is drawn
                                // as a QR code below.
                                Myset.prefs.setData("wallet", response.body()!!.wallet)
                                runOnUiThread{
                                    val df = DecimalFormat("#,###.########")
                                    bd.tvCoin.text = df.format(response.body()!!.coin)
                                    bd.sidemenu.sideTvCoin.text = df.format(response.body()!!.coin)

                                    val qr = QrcodeMaker(mContext)
                                    bd.ivQrcode.setImageBitmap(qr.ImageQRCode(response.body()!!.wallet))
                                    bd.sidemenu.sideTvName.text = Myset.prefs.getData("name", "")

                                    // The month is taken from this answer only while year is still
                                    // 0, so a month already set by a ledger answer is not
                                    // replaced.
                                    if(year==0){
                                        year = response.body()!!.year.toInt()
                                        month = response.body()!!.month.toInt()
                                        monthtitle()
                                    }
                                }
                                // loadlist reads year and month when it builds its request. With
                                // Retrofit's usual main-thread callbacks, the runOnUiThread block
                                // above runs at once, so both are set before this call.
                                loadlist(0)

                            }
                            "error_session"->{
                                // On an expired session, the dialog's button closes it and sends
                                // the user to SplashActivity.
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.error_text_error3), View.OnClickListener {
                                    mDialog.DiaDismiss()
                                    val intent = Intent(mContext, SplashActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                })
                            }
                            else->{
                                runOnUiThread{
                                    mDialog = MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.error_text_error4))
                                }
                            }
                        }
                    }
                    else{
                        runOnUiThread{
                            mDialog = MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.error_text_error))
                        }
                    }
                }

                // A failed call, such as a network error or an unreadable response, closes the
                // loading dialog and shows the generic error.
                override fun onFailure(call: Call<Userinfo>, t: Throwable) {
                    runOnUiThread{
                        pDialog.finish()
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }
                }
            })
    }

    /**
     * Loads one page of ledger rows for the stored year and month. page is zero-based; date is "m"
     * on normal paging, "bm" from the previous-month button and "am" from the next-month button.
     * cpage is set when the page's rows arrive, so that page links, which call this directly, keep
     * it in step with the Prev/Next buttons, and an answer without rows leaves it on the page
     * shown.
     */
    fun loadlist(page : Int, date : String = "m"){
        pDialog.loading("Loading")
        RetrofitClient
            .service
            .N_Ledgerlist("ledger_list", Myset.prefs.getData("email", "N"), Myset.prefs.getData("logintoken", "N"), date, limit, page, year, month)
            .enqueue(object : Callback<Hislist> {
                override fun onResponse(call: Call<Hislist>, response: Response<Hislist>) {
                    runOnUiThread {
                        pDialog.finish()
                    }

                    if(response.body()!=null) {
                        when (response.body()!!.result) {
                            "ok" -> {
                                // The list and page links are cleared only on an "ok" answer, so
                                // "nondata" and error answers leave the previous page visible
                                // behind the dialog.
                                bd.scrList.removeAllViews()
                                cpage = page
                                // The month is replaced from the answer, so after a "bm" or "am"
                                // request the stored month is the one the server moved to, and the
                                // next paging request sends it.
                                year = response.body()!!.year
                                month = response.body()!!.month
                                monthtitle()

                                bd.btnPref.visibility = View.VISIBLE
                                bd.btnNext.visibility = View.VISIBLE

                                // Prev is hidden on the first page. Since the only way to
                                // ask for a lower page is through that button, cpage does not go
                                // below 0.
                                if(page==0){
                                    bd.btnPref.visibility = View.GONE
                                }

                                // With no rows, Next is hidden as well, which stops paging past an
                                // empty page.
                                if(response.body()!!.cnt==0){
                                    bd.btnNext.visibility = View.GONE
                                }

                                // maxpg is compared with the zero-based page, so it acts as the
                                // index of the last page; for example, maxpg 3 on page 3 hides
                                // Next.
                                if(response.body()!!.maxpg==page){
                                    bd.btnNext.visibility = View.GONE
                                }

                                // The links cover up to two pages on each side of the current one,
                                // clipped to 0 and maxpg. Page 1 with maxpg 6 gives indexes 0 to
                                // 3, shown as [1] to [4]. Page 6 with maxpg 6 gives 4 to 6, shown
                                // as [5] to [7].
                                var ppg = page-2
                                if(ppg<0)
                                    ppg = 0

                                var npg = page+2
                                if(npg>response.body()!!.maxpg)
                                    npg = response.body()!!.maxpg

                                bd.viewPage.removeAllViews()
                                // When maxpg is below ppg, for example page 5 with maxpg 2, the
                                // clipped range is empty and no links are drawn.
                                if(ppg<=npg) {
                                    for(i in ppg..npg) {
                                        val pageview: View =
                                            LayoutInflater.from(mContext).inflate(R.layout.sub_his_page, null, false)
                                        runOnUiThread {
                                            val tvPage = pageview.findViewById<TextView>(R.id.sub_his_tv_page)
                                            // Labels are one-based while i stays zero-based, and
                                            // the current page's label is tinted red.
                                            tvPage.text = "[" + (i + 1).toString() + "]"
                                            if (i == page) {
                                                tvPage.setTextColor(Color.parseColor("#ff7474"))
                                            }
                                        }
                                        pageview.setOnClickListener {
                                            loadlist(i)
                                        }
                                        bd.viewPage.addView(pageview)
                                    }
                                }

                                // cnt alone sets how many rows are read from ledger. A cnt of 0
                                // gives the empty range 0..-1, so no rows are added.
                                for (i in 0..response.body()!!.cnt - 1) {
                                    val listview : View = LayoutInflater.from(mContext).inflate(R.layout.sub_his_list, null, false)
                                    val area_background = listview.findViewById<LinearLayout>(R.id.sub_his_view_background)
                                    val sub_tv_time = listview.findViewById<TextView>(R.id.sub_his_tv_time)
                                    val sub_tv_coin = listview.findViewById<TextView>(R.id.sub_his_tv_coin)
                                    val sub_tv_type = listview.findViewById<TextView>(R.id.sub_his_tv_type)
                                    val sub_tv_address = listview.findViewById<TextView>(R.id.sub_his_tv_address)

                                    runOnUiThread{
                                        var type = getString(R.string.his_text_get)
                                        // A gubun starting with "2" marks a row as sent and gives
                                        // it the box background. Any other value gets the
                                        // his_text_get label and keeps the layout's default
                                        // background.
                                        if (response.body()!!.ledger[i].gubun.startsWith("2")) {
                                            type = getString(R.string.his_text_send)
                                            area_background.setBackgroundResource(R.drawable.box)
                                        }

                                        sub_tv_type.text = type
                                        sub_tv_time.text = response.body()!!.ledger[i].wdate
                                        // The pattern groups thousands and keeps up to eight
                                        // decimals, so 1234.5 is shown as "1,234.5 $BTH".
                                        val df = DecimalFormat("#,###.########")
                                        val amount = df.format(response.body()!!.ledger[i].tamount)
                                        sub_tv_address.text = response.body()!!.ledger[i].oppwallet
                                        sub_tv_coin.text = amount + " \$BTH"
                                    }

                                    bd.scrList.addView(listview)
                                }
                            }
                            "nondata" -> {
                                // "nondata" only shows a notice; cpage, year, month and the rows
                                // already drawn stay as they were.
                                runOnUiThread{
                                    mDialog = MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.his_text_nondata))
                                }
                            }
                            "error_session" -> {
                                runOnUiThread{
                                    // Same session handling as userinfo: dismissing the dialog
                                    // sends the user to SplashActivity and closes this screen.
                                    mDialog = MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.error_text_error3), View.OnClickListener {
                                        mDialog.DiaDismiss()
                                        val intent = Intent(mContext, SplashActivity::class.java)
                                        startActivity(intent)
                                        finish()
                                    })
                                }
                            }
                            else -> {
                                runOnUiThread{
                                    mDialog = MainDialog(mContext)
                                    mDialog.DiaSet(getString(R.string.error_text_error4))
                                }
                            }
                        }
                    }
                    else{
                        runOnUiThread{
                            mDialog = MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.error_text_error))
                        }
                    }
                }

                // Any failed ledger call closes the loading dialog and shows the generic error,
                // leaving the current page, month and rows unchanged.
                override fun onFailure(call: Call<Hislist>, t: Throwable) {
                    runOnUiThread{
                        pDialog.finish()
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }
                }
            })
    }

    /**
     * The View parameter matches the signature required for a handler named in a layout's
     * android:onClick, and the clicked view is passed on to SideBtn.
     */
    fun bottom_btn_click(v : View){
        val sb = SideBtn(mContext)
        sb.btnclick(v)
    }

    fun monthtitle(){
        // year is stored as two digits and prefixed with "20", and month is zero-padded, so year
        // 24 and month 3 show as "2024-03".
        bd.tvDate.setText("20" + year + "-" + String.format("%02d", month))
    }
}
