/*
 * Builds the signed-in user's dashboard: it shows the coin balance and a QR code of the wallet,
 * and links to the app's other screens, external pages and a game. onCreate inflates the binding,
 * creates the loading dialog, registers back handling and starts userinfo() before wiring every
 * click listener. userinfo() reads the email, login token and language from Myset.prefs, shows the
 * loading dialog and fills the views when the response arrives. The "lng" preference is shared
 * state: it sets the top-bar language label and text sizes here, picks the whitepaper file, and is
 * rewritten by the language buttons, which then restart this screen.
 */
package com.ralneto.bitcoinhunter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.Network.Jsondata.Userinfo
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.InstallationStatus
import com.ralneto.bitcoinhunter.Tool.Loading
import com.ralneto.bitcoinhunter.Tool.MainDialog
import com.ralneto.bitcoinhunter.Tool.QrcodeMaker
import com.ralneto.bitcoinhunter.Tool.SideBtn
import com.ralneto.bitcoinhunter.databinding.ActivityDashboardBinding
import java.text.DecimalFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends the localization library's activity, so the locale set through LanguageSetting applies
 * to the screen that the language buttons start next.
 */
class DashboardActivity : LocalizationActivity() {

    private lateinit var bd: ActivityDashboardBinding
    var TAG ="DashboardActivity"
    /**
     * Set when the activity is constructed, so it is the activity itself; it serves as the Context
     * for intents, dialogs and helpers.
     */
    var mContext :Context = this
    /**
     * Reassigned every time a dialog is shown, so it always holds the most recently created
     * dialog.
     */
    lateinit var mDialog: MainDialog
    lateinit var pDialog: Loading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(bd.root)
        // Must be created before userinfo() below, which calls pDialog.loading at once.
        pDialog = Loading(mContext)

        onBackPressedDispatcher.addCallback(this,event_back)

        userinfo()

        // Falls back to "kr" when no language has been saved; a value outside the four cases
        // leaves the button label as the layout set it.
        var lang = Myset.prefs.getData("lng","kr")

        when(lang){
            "kr" ->{
                bd.viewTop.btnLang.text = "KO"
            }
            "en" ->{
                bd.viewTop.btnLang.text = "EN"
                // Only English and the "in" language get smaller labels, shrinking the listed text
                // views to 8dp.
                bd.tvWhitebook.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8.0f)
            }
            "cn" ->{
                bd.viewTop.btnLang.text = "CN"
            }
            "in" ->{
                bd.viewTop.btnLang.text = "IN"
                bd.tvNode.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8.0f)
                bd.tvShopping.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8.0f)
                bd.tvWhitebook.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8.0f)
            }
        }

        bd.viewTop.tvTitle.text = getString(R.string.side_text_dashboard)

        // A second listener is set on btnMenu further down, which replaces this one; both open or
        // close the left drawer in the same way.
        bd.viewTop.btnMenu.setOnClickListener {
            if (bd.dashboardWallet.isDrawerOpen(Gravity.LEFT)){
                bd.dashboardWallet.closeDrawer(Gravity.LEFT)
            }else{
                bd.dashboardWallet.openDrawer(Gravity.LEFT)
            }
        }

        bd.viewTop.btnLang.setOnClickListener {
            if (bd.viewTop.viewLang.viewLang.visibility == View.GONE){
                bd.viewTop.viewLang.viewLang.visibility = View.VISIBLE
            }else{
                bd.viewTop.viewLang.viewLang.visibility = View.GONE
            }
        }

        // Each language button saves the choice, sets the locale, then starts a new
        // DashboardActivity and finishes this one, so the layout and strings are built again under
        // the new locale.
        bd.viewTop.viewLang.btnKo.setOnClickListener{
            Myset.prefs.setData("lng","kr")
            LanguageSetting.setLanguage(mContext, Locale("ko"))
            val intent = Intent(mContext,DashboardActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.viewTop.viewLang.btnEn.setOnClickListener{
            Myset.prefs.setData("lng","en")
            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)
            val intent = Intent(mContext,DashboardActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.viewTop.viewLang.btnCn.setOnClickListener{
            Myset.prefs.setData("lng","cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)
            val intent = Intent(mContext,DashboardActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.viewTop.viewLang.btnIn.setOnClickListener{
            Myset.prefs.setData("lng","in")
            LanguageSetting.setLanguage(mContext, Locale("in"))
            val intent = Intent(mContext,DashboardActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.viewTop.btnMenu.setOnClickListener {
            if (bd.dashboardWallet.isDrawerOpen(Gravity.LEFT)){
                bd.dashboardWallet.closeDrawer(Gravity.LEFT)
            }else{
                bd.dashboardWallet.openDrawer(Gravity.LEFT)
            }
        }

        // Same path as the back-press callback: return to LoginActivity with extra "auto" = "y".
        bd.viewTop.btnBack.setOnClickListener {
            val intent = Intent(mContext,LoginActivity::class.java)
            intent.putExtra("auto","y")
            startActivity(intent)
            finish()
        }

        // This and the following navigation buttons finish the dashboard after starting the
        // target, so it does not stay on the back stack.
        bd.btnMypage.setOnClickListener {
            val intent = Intent(mContext,SettingActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.btnRecommend.setOnClickListener {
            val intent = Intent(mContext,RecommendlistActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.btnSendpay.setOnClickListener {
            val intent = Intent(mContext, SendpayActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.btnGetpay.setOnClickListener {
            val intent = Intent(mContext, GetpayActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.btnHistory.setOnClickListener {
            val intent = Intent(mContext, HistoryActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.btnNode.setOnClickListener {
            val intent = Intent(mContext, NodehistoryActivity::class.java)
            startActivity(intent)
            finish()
        }

        bd.btnMining.setOnClickListener {
            // A new dialog is built for each tap and stored in mDialog, which the listener
            // dismisses before it acts.
            mDialog = MainDialog(mContext)
            var listener = View.OnClickListener {
                mDialog.DiaDismiss()
                var id = getString(R.string.app_game_pak)
                var status = InstallationStatus(mContext)
                // Launch the game if installed, otherwise open its store page
                if (status.app(id)) {
                    val launchIntent = packageManager.getLaunchIntentForPackage(id)
                    startActivity(launchIntent)
                } else {
                    // No store app may be able to handle the market link;
                    // ActivityNotFoundException is caught and only printed, so the tap then does
                    // nothing visible.
                    try{
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("market://details?id=$id")
                        startActivity(intent)
                    }catch (e: ActivityNotFoundException){
                        e.printStackTrace()
                    }
                }
            }
            var text = getString(R.string.login_text_ugc)
            mDialog.DiaSet(text,listener,"bitcoinhunter")
        }

        bd.btnExchange.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://band.us/band/00000000/chat/exchange")))
        }

        bd.btnFranchise.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://band.us/band/00000000/chat/franchise")))
        }

        bd.btnMulti.setOnClickListener {
            mDialog = MainDialog(mContext)
            var text = getString(R.string.login_text_unready)
            mDialog.DiaSet(text)
        }

        bd.btnShopping.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/shop/")))
        }

        bd.btnSite.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example")))
        }

        bd.btnTwitter.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/sample_user")))
        }

        bd.btnYoutube.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://youtube.com/@sample_channel")))
        }

        bd.btnTelegram.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/sample_channel")))
        }

        bd.btnWhitebook.setOnClickListener {
            // Whitepaper file suffix per app language
            var wplink :String
            // Reads the preference again at click time rather than reusing the value from
            // onCreate; the stored "in" maps to the file suffix "id", so that language opens
            // wp_id.pdf, and any unknown value falls back to wp_kr.pdf.
            when(Myset.prefs.getData("lng","kr")){
                "kr" ->{
                    wplink = "kr"
                }
                "en" ->{
                    wplink = "en"
                }
                "cn" ->{
                    wplink = "cn"
                }
                "in" ->{
                    wplink = "id"
                }
                else ->{
                    wplink = "kr"
                }
            }
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/wp_$wplink.pdf")))
        }

    }

    /**
     * Requests the user's data asynchronously. Missing email or token preferences are sent as "N"
     * and a missing language as "kr". The loading dialog is closed on every outcome, and every
     * view or dialog change goes through runOnUiThread so it runs on the main thread.
     */
    fun userinfo(){
        pDialog.loading("Loading")
        RetrofitClient.service.N_Userinfo("userinfo",Myset.prefs.getData("email","N"),Myset.prefs.getData("logintoken","N"),Myset.prefs.getData("lng","kr"),"Y","Y","Y").enqueue(object :
            Callback<Userinfo> {
            override fun onResponse(call: Call<Userinfo>, response: Response<Userinfo>) {
                runOnUiThread {
                    pDialog.finish()
                }
                // Retrofit gives a null body for non-2xx responses or an empty reply; that case
                // shows the generic error dialog.
                if (response.body() != null){
                    if (response.body()!!.result == "ok"){
                        runOnUiThread {
                            // The pattern groups thousands and keeps up to eight optional
                            // decimals, so 1234567.5 shows as "1,234,567.5" and trailing zeros are
                            // dropped, for example 12.10 becomes "12.1".
                            bd.tvCoin.text = DecimalFormat("#,###.########").format(response.body()!!.coin)
                            bd.sidemenu.sideTvCoin.text = DecimalFormat("#,###.########").format(response.body()!!.coin)
                            bd.sidemenu.sideTvName.text = Myset.prefs.getData("name","")
                            // The QR code encodes the wallet string returned by the server.
                            bd.ivQrcode.setImageBitmap(QrcodeMaker(mContext).ImageQRCode(response.body()!!.wallet))
                        }
                        // Stored for later screens; this call is not queued on the UI thread and
                        // can run before the views above are filled.
                        Myset.prefs.setData("wallet",response.body()!!.wallet)
                    }else{
                        // A session error offers a dialog whose button sends the user to
                        // SplashActivity and closes the dashboard; any other non-"ok" result only
                        // shows error_text_error4.
                        if (response.body()!!.result == "error_session"){
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                var listener = View.OnClickListener {
                                    mDialog.DiaDismiss()
                                    startActivity(Intent(mContext,SplashActivity::class.java))
                                    finish()
                                }
                                var text = getString(R.string.error_text_error3)
                                mDialog.DiaSet(text,listener)
                            }
                        }else{
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                var text = getString(R.string.error_text_error4)
                                mDialog.DiaSet(text)
                            }
                        }
                    }
                }else{
                    runOnUiThread {
                        mDialog = MainDialog(mContext)
                        var text = getString(R.string.error_text_error)
                        mDialog.DiaSet(text)
                    }
                }
            }

            // Reached on network or conversion failure; the generic error dialog gives the user no
            // retry from here.
            override fun onFailure(call: Call<Userinfo>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    var text = getString(R.string.error_text_error)
                    mDialog.DiaSet(text)
                }
            }
        })
    }

    /**
     * Enabled from creation, so system back always goes to LoginActivity with "auto" = "y" and
     * finishes the dashboard instead of simply closing it.
     */
    private val event_back = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val intent = Intent(mContext,LoginActivity::class.java)
            intent.putExtra("auto","y")
            startActivity(intent)
            finish()
        }
    }

    /**
     * Its single View parameter fits a click handler named in a layout; it passes the tapped view
     * to SideBtn, which decides what to do from it.
     */
    fun bottom_btn_click(v: View){
        SideBtn(mContext).btnclick(v)
    }

}
