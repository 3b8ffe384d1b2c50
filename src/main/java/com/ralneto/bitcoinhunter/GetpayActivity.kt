/*
 * Shows the signed-in user's coin balance and wallet address, with a QR image of the address and a
 * button that copies it to the clipboard. onCreate sets up the loading dialog, registers the back
 * handler, starts the server request through userinfo and wires the menu, language and navigation
 * buttons. userinfo sends the stored email, login token and language, then fills the views on an
 * "ok" result. On a rejected session it offers a way back to SplashActivity; on any other failure
 * it shows an error dialog. Both back paths leave for DashboardActivity and finish this activity.
 */
package com.ralneto.bitcoinhunter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset.Companion.prefs
import com.ralneto.bitcoinhunter.Network.Jsondata.Userinfo
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.Loading
import com.ralneto.bitcoinhunter.Tool.MainDialog
import com.ralneto.bitcoinhunter.Tool.MyToast
import com.ralneto.bitcoinhunter.Tool.QrcodeMaker
import com.ralneto.bitcoinhunter.Tool.SideBtn
import com.ralneto.bitcoinhunter.databinding.ActivityGetpayBinding
import java.text.DecimalFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetpayActivity : LocalizationActivity() {
    private lateinit var bd: ActivityGetpayBinding
    /**
     * Set when the object is built and used as the Context for dialogs, toasts, intents, the
     * language setting and the QR maker.
     */
    var mContext: Context = this
    var TAG: String = "GetpayActivity"
    lateinit var pDialog: Loading
    /**
     * A new MainDialog is assigned each time the request ends in an error, and the session-error
     * click listener reads this field to dismiss the current one.
     */
    lateinit var mDialog: MainDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityGetpayBinding.inflate(layoutInflater)
        setContentView(bd.root)

        // Must run before userinfo() below, because userinfo calls pDialog.loading at once and an
        // unset lateinit field would throw.
        pDialog = Loading(mContext)

        //back button
        this.onBackPressedDispatcher.addCallback(this, event_back)

        userinfo()

        // Maps the saved language code to its button label; when nothing is saved the default "kr"
        // shows "KO", and an unknown code leaves the layout's text unchanged.
        when (prefs.getData("lng", "kr")) {
            "cn" -> bd.viewTop.btnLang.text = "CN"
            "kr" -> bd.viewTop.btnLang.text = "KO"
            "in" -> bd.viewTop.btnLang.text = "IN"
            "en" -> bd.viewTop.btnLang.text = "EN"
        }
        bd.viewTop.tvTitle.text = getString(R.string.side_text_get)

        //memu
        bd.viewTop.btnMenu.setOnClickListener { // 네비게이션 드로어 열기
            if (bd.getpayWallet.isDrawerOpen(Gravity.LEFT)) {
                bd.getpayWallet.closeDrawer(Gravity.LEFT)
            } else {
                bd.getpayWallet.openDrawer(Gravity.LEFT)
            }
        }

        //language
        bd.viewTop.btnLang.setOnClickListener {
            // Toggles the language panel; any state other than GONE, including INVISIBLE, turns
            // into GONE.
            if (bd.viewTop.viewLang.viewLang.visibility == View.GONE) {
                bd.viewTop.viewLang.viewLang.visibility = View.VISIBLE
            } else {
                bd.viewTop.viewLang.viewLang.visibility = View.GONE
            }
        }
        bd.viewTop.viewLang.btnKo.setOnClickListener {
            prefs.setData("lng", "kr")
            LanguageSetting.setLanguage(mContext, Locale("ko"))
            startActivity(Intent(mContext, GetpayActivity::class.java))
            finish()
        }
        bd.viewTop.viewLang.btnEn.setOnClickListener {
            prefs.setData("lng", "en")
            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)
            startActivity(Intent(mContext, GetpayActivity::class.java))
            finish()
        }
        bd.viewTop.viewLang.btnCn.setOnClickListener {
            prefs.setData("lng", "cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)
            startActivity(Intent(mContext, GetpayActivity::class.java))
            finish()
        }
        bd.viewTop.viewLang.btnIn.setOnClickListener {
            prefs.setData("lng", "in")
            LanguageSetting.setLanguage(mContext, Locale("in"))
            startActivity(Intent(mContext, GetpayActivity::class.java))
            finish()
        }

        // wallet copy
        bd.btnCopy.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever tvWallet shows when clicked, which holds the server address only
            // after an "ok" response.
            val clip = ClipData.newPlainText("\$BTH Wallet", bd.tvWallet.text)
            clipboard.setPrimaryClip(clip)
            MyToast().toast(mContext, getString(R.string.get_text_copy1))
        }


        // back (top)
        bd.viewTop.btnBack.setOnClickListener { // 대시보드로이동
            // Goes to the dashboard in the same way as the system back handler below.
            startActivity(Intent(mContext, DashboardActivity::class.java))
            finish()
        }
    }

    /**
     * Built enabled, so once registered in onCreate it takes every back press and opens the
     * dashboard instead of returning to the previous activity.
     */
    private val event_back: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            //back event
            startActivity(Intent(mContext, DashboardActivity::class.java))
            finish()
        }
    }

    // my info
    fun userinfo() {
        pDialog.loading("Loading")
        // Sends "N" for a missing email or token and "kr" for a missing language.
        RetrofitClient.service.N_Userinfo(
            "userinfo",
            prefs.getData("email", "N"),
            prefs.getData("logintoken", "N"),
            prefs.getData("lng", "kr"),
            "Y",
            "Y"
        )
            .enqueue(object : Callback<Userinfo?> {
                override fun onResponse(call: Call<Userinfo?>, response: Response<Userinfo?>) {
                    // Closes the loading dialog before any branch runs, so it is closed for every
                    // response.
                    runOnUiThread { pDialog.finish() }
                    if (response.body() != null) {
                        if (response.body()!!.result == "ok") {
                            runOnUiThread {
                                // Groups thousands and keeps up to eight fraction digits, for
                                // example 1234.5 gives "1,234.5".
                                val pattern = DecimalFormat("#,###.########")
                                bd.tvCoin.text = pattern.format(response.body()!!.coin)
                                bd.tvWallet.text = response.body()!!.wallet
                                bd.sidemenu.sideTvCoin.text = pattern.format(response.body()!!.coin)
                                bd.sidemenu.sideTvName.text = prefs.getData("name", "")
                                bd.ivQrcode.setImageBitmap(QrcodeMaker(mContext).ImageQRCode(response.body()!!.wallet))
                            }
                            // Saves the wallet to prefs under "wallet"; this runs outside the UI
                            // block.
                            prefs.setData("wallet", response.body()!!.wallet)
                        } else if (response.body()!!.result == "error_session") {
                            // The session was rejected, so the dialog's button closes it, opens
                            // SplashActivity and finishes this screen.
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                val dialog_Listener =
                                    View.OnClickListener {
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
                                    dialog_Listener
                                )
                            }
                        } else {
                            // Any other result string gets a generic error dialog and the user
                            // stays on this screen.
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.error_text_error4))
                            }
                        }
                    } else {
                        // Retrofit gives a null body for non-2xx responses, and this case shows
                        // the same message as onFailure.
                        runOnUiThread {
                            mDialog = MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.error_text_error))
                        }
                    }
                }

                // Covers network and conversion failures; the loading dialog is closed here
                // because onResponse never runs.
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
     * Passes the clicked view, together with this activity's context, to SideBtn.btnclick.
     */
    fun bottom_btn_click(view: View) {
        SideBtn(mContext).btnclick(view)
    }
}
