/*
 * Runs the coin-sending screen. On start it fetches the user's balance and wallet with userinfo,
 * shows them, and draws the wallet as a QR code. The send button opens a password dialog, and from
 * there control passes through pref_send and chk_send to send, whose success dialog calls userinfo
 * again to refresh the balance. Several steps share state: pass carries the typed password from
 * the dialog to send, the "wallet" pref written by userinfo is the sender address that send reads,
 * and mDialog is replaced for every dialog shown. The language buttons save a code to prefs, set
 * the locale and restart this activity.
 */
package com.ralneto.bitcoinhunter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.Network.Jsondata.Sendpay
import com.ralneto.bitcoinhunter.Network.Jsondata.Userinfo
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.Loading
import com.ralneto.bitcoinhunter.Tool.MainDialog
import com.ralneto.bitcoinhunter.Tool.QrcodeMaker
import com.ralneto.bitcoinhunter.Tool.Qrscan
import com.ralneto.bitcoinhunter.Tool.SideBtn
import com.ralneto.bitcoinhunter.databinding.ActivitySendpayBinding
import com.google.zxing.integration.android.IntentIntegrator
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendpayActivity : LocalizationActivity() {
     /**
      * Inflated and set as the content view in onCreate; every view lookup below goes through it,
      * so nothing may touch it before that point.
      */
     private lateinit var bd: ActivitySendpayBinding
     /**
      * The loading spinner; it is created in onCreate before userinfo runs, because userinfo shows
      * it right away.
      */
     lateinit var pDialog : Loading
     /**
      * Rebuilt with a new MainDialog for each message, so it always points at the most recently
      * created dialog; the password listener reads from whatever this holds when it fires.
      */
     lateinit var mDialog: MainDialog
    var TAG = "SendpayActivity"
    /**
     * Captured when the activity object is constructed and used as the context for dialogs,
     * intents and prefs-driven locale changes.
     */
    var mContext: Context = this@SendpayActivity
    /**
     * Only configured in onCreate, so qrCameraStart must not run earlier; it is used solely to
     * build the scan intent.
     */
    lateinit var qrScan: IntentIntegrator
    /**
     * The password from the confirm dialog lives here only between the dialog's OK and the enqueue
     * in send, which resets it to an empty string.
     */
    var pass=""



    /**
     * Back goes explicitly to the dashboard and finishes this screen instead of popping the back
     * stack, the same as the top bar's back button.
     */
    private val event_back = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            startActivity(Intent(mContext,DashboardActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        bd = ActivitySendpayBinding.inflate(layoutInflater)
        setContentView(bd.root)
        pDialog = Loading(mContext)
        //backpresss
        onBackPressedDispatcher.addCallback(this, event_back)
        // Scans are restricted to QR codes with the Qrscan capture activity, no beep and rotation
        // allowed; results come back through qrResult rather than onActivityResult.
        qrScan = IntentIntegrator(this)
        qrScan.setCaptureActivity(Qrscan::class.java)
        qrScan.setOrientationLocked(false)
        qrScan.setBeepEnabled(false)
        qrScan.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)

        // Asynchronous: the balance, QR image and side menu fill in later, when the response
        // arrives.
        userinfo() //정보요청
        //localization
        var lng= Myset.prefs.getData("lng","kr")
        // The stored code maps to a button label, with "kr" shown as "KO"; any other code leaves
        // the label from the layout.
        when(lng){
            "kr"->{bd.viewTop.btnLang.setText("KO") }
            "in"->{bd.viewTop.btnLang.setText("IN") }
            "en"->{bd.viewTop.btnLang.setText("EN") }
            "cn"->{bd.viewTop.btnLang.setText("CN") }

        }
        bd.viewTop.tvTitle.setText(getString(R.string.side_text_send))
        //////////////////////////////////////////////////////////
        bd.viewTop.btnMenu.setOnClickListener {
            // Toggles the left drawer of the sendpayWallet drawer layout.
            if(bd.sendpayWallet.isDrawerOpen(Gravity.LEFT)){
                bd.sendpayWallet.closeDrawer(Gravity.LEFT)
            }
            else{bd.sendpayWallet.openDrawer(Gravity.LEFT)}
        }
        bd.viewTop.btnLang.setOnClickListener {
           // Any state other than GONE, including INVISIBLE, counts as showing, so the next click
           // hides the panel.
           if(bd.viewTop.viewLang.viewLang.visibility==View.GONE) { bd.viewTop.viewLang.viewLang.visibility = View.VISIBLE}
           else{ bd.viewTop.viewLang.viewLang.visibility = View.GONE }
        }
        // Each language button writes its code to prefs, sets the locale and relaunches this
        // activity so all strings reload; the stored "kr" pairs with Locale("ko"), which is why
        // the label mapping above uses the pref code rather than the locale.
        bd.viewTop.viewLang.btnKo.setOnClickListener {
            Myset.prefs.setData("lng","kr")
            LanguageSetting.setLanguage(mContext, Locale("ko"))
            startActivity(Intent(mContext,SendpayActivity::class.java))
            finish()
        }
        bd.viewTop.viewLang.btnEn.setOnClickListener {
            Myset.prefs.setData("lng","en")
            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)
            startActivity(Intent(mContext,SendpayActivity::class.java))
            finish()
        }
        bd.viewTop.viewLang.btnCn.setOnClickListener {
            Myset.prefs.setData("lng","cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)
            startActivity(Intent(mContext,SendpayActivity::class.java))
            finish()
        }
        bd.viewTop.viewLang.btnIn.setOnClickListener {
            Myset.prefs.setData("lng","in")
            LanguageSetting.setLanguage(mContext, Locale("in"))
            startActivity(Intent(mContext,SendpayActivity::class.java))
            finish()
        }
        //////////////////////////////////////////////////////////
        bd.btnSend.setOnClickListener {
            // A fresh dialog per click; the listener copies the typed password into pass before
            // dismissing, then runs validation, so nothing is sent unless OK is pressed.
            mDialog= MainDialog(mContext)
            var listener =
                View.OnClickListener {
                    pass = mDialog.edit_pass.text.toString()
                    mDialog.DiaDismiss()
                    pref_send()
                }
            mDialog.DiaSet(getString(R.string.send_text_passmsg),listener,"sendpass")

        }
        bd.btnQrscan.setOnClickListener { qrCameraStart()}
        bd.viewTop.btnBack.setOnClickListener {
            startActivity(Intent(mContext,DashboardActivity::class.java))
            finish()
        }

    }
    /**
     * Asks for the CAMERA permission with a rationale message and opens the scanner only when it
     * is granted; denial is silently ignored.
     */
    fun qrCameraStart(){
        TedPermission.with(mContext)
            .setRationaleMessage(getString(R.string.send_text_qrmsg))
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    qrResult.launch(qrScan.createScanIntent())
                }
                override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {}
            })
            .setPermissions(Manifest.permission.CAMERA)
            .check()
    }
    //qr카메라 결과값
    private val qrResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intentResult = IntentIntegrator.parseActivityResult(result.resultCode,result.data)
        // The launcher is registered as a field initializer, so it exists before the activity
        // starts, as the result API requires. Only non-null contents fill the address field; a
        // null result and an empty one (for example a cancelled scan) show the same message.
        if (intentResult != null) {
            if (intentResult.contents != null) { bd.editQrcode.setText(intentResult.contents) }
            else { // 취소된 경우
                mDialog= MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.send_text_qrmsg1))
            }
        } else {
            mDialog= MainDialog(mContext)
            mDialog.DiaSet(getString(R.string.send_text_qrmsg1))
        }
    }
    /**
     * Entry point from the password dialog: the network call happens only if every check passes.
     */
    fun pref_send(){ if(chk_send()){send()} }
    /**
     * Checks run in the order amount, address, password and stop at the first failure, so at most
     * one error dialog appears per attempt.
     */
    fun chk_send():Boolean{
        if(!chk_sendcoin(bd.editCoin.text.toString().trim())){return false}
        if(!chk_wallet(bd.editQrcode.text.toString().trim())){return false}
        if(!chk_pass(pass)){return false}
        return true
    }
    fun chk_sendcoin(coin:String):Boolean{
        // The pattern allows only digits and dots, so a minus sign never gets through; the last
        // check below turns away zero ("0", "0.00").
        if(!Pattern.matches("^[0-9\\.]*$", coin)){
            runOnUiThread(Runnable {
                mDialog= MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.send_text_error))
            })
            return false
        }
        // The pattern's star also matches an empty string, so empty input gets past the regex and
        // is caught here with its own message.
        if(coin.length < 1) {
            runOnUiThread(Runnable {
                mDialog= MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.send_text_error2))
            })
            return false
        }
        var bigDecimal=coin.toBigDecimalOrNull()
        // the pattern still lets through inputs like "." or "1.2.3"
        if (bigDecimal == null) {
            runOnUiThread(Runnable {
                mDialog= MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.send_text_error))
            })
            return false
        }
        // compareTo rather than equals, because BigDecimal("0.00") has scale 2 and is not equal to
        // ZERO, yet compareTo returns 0 and the input is rejected.
        if (bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
            runOnUiThread(Runnable {
                mDialog= MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.send_text_error2))
            })
            return false
        }
        return true
    }
    /**
     * Only the length of the trimmed address is checked: "abc12" (5 chars) fails, "abc123" passes,
     * and no other format rule is applied.
     */
    fun chk_wallet(wallet:String):Boolean{
        var bool=true
        if(wallet.length < 6) {
            bool=false
            runOnUiThread(Runnable {
                mDialog= MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.send_text_error3))
            })
        }
        return bool
    }
    /**
     * The password is checked as typed, without trimming, so surrounding spaces count toward the
     * six characters.
     */
    fun chk_pass(pass:String):Boolean{
        var bool=true
        if(pass.length < 6) {
            bool=false
            runOnUiThread {
                mDialog= MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.send_text_error4))
            }
        }
        return bool
    }
   /////////////////////NETWORD/////////////////////////////
   //////////////////////////////////////////////////////////
    fun userinfo(){
        // Sends the "userinfo" action with the email, login token and language from prefs,
        // defaulting to "N", "N" and "kr".
        pDialog.loading("Loading")
        val call = RetrofitClient.service.N_Userinfo("userinfo", Myset.prefs.getData("email","N"),
            Myset.prefs.getData("logintoken","N"),Myset.prefs.getData("lng","kr"),"Y","Y")
        call.enqueue(object : Callback<Userinfo> {
            override fun onResponse(call: Call<Userinfo>, response: Response<Userinfo>) {
                // The spinner closes before the body is examined, so every branch below runs with
                // it already dismissed.
                runOnUiThread(Runnable { pDialog.finish() })
                if (response.body() != null) {
                    val result = response.body()!!.result
                    if (result == "ok") {
                        // Saved so that send can pass it as the sender's wallet; until a
                        // successful response, send uses any earlier value or the "N" default.
                        Myset.prefs.setData("wallet",response.body()!!.wallet)
                        runOnUiThread(Runnable {
                            // Groups thousands and keeps at most eight fraction digits with no
                            // trailing zeros: 1234.5 shows as "1,234.5", and 0.123456789 rounds
                            // half-even to "0.12345679".
                            var df = DecimalFormat("#,###.########")
                            bd.tvCoin.setText(df.format(response.body()!!.coin))
                            bd.sidemenu.sideTvCoin.setText(df.format(response.body()!!.coin))
                            bd.sidemenu.sideTvName.setText(Myset.prefs.getData("name",""))
                            // The QR image encodes the user's own wallet address from this
                            // response.
                            var qr= QrcodeMaker(mContext)
                            bd.ivQrcode.setImageBitmap(qr.ImageQRCode(response.body()!!.wallet))

                        })
                    }
                    else if (result == "error_session") {
                        // On a session error, OK closes the dialog and returns to SplashActivity,
                        // finishing this screen.
                        mDialog= MainDialog(mContext)
                        var listener =
                            View.OnClickListener {
                                mDialog.DiaDismiss()
                                startActivity(Intent(mContext,SplashActivity::class.java))
                                finish()
                            }
                        mDialog.DiaSet(getString(R.string.error_text_error3),listener)
                    }
                    else { runOnUiThread(Runnable {
                        // Any other result string gets a generic error message.
                        mDialog= MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error4))
                    })
                    }
                } else { runOnUiThread(Runnable {
                    // A missing body, which Retrofit gives for non-2xx responses, shows the
                    // general network error.
                    mDialog= MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                })
            }
        }
        // Transport failure: the spinner is closed here because onResponse never runs.
        override fun onFailure(call: Call<Userinfo>, t: Throwable) { runOnUiThread(Runnable {
            pDialog.finish()
            mDialog= MainDialog(mContext)
            mDialog.DiaSet(getString(R.string.error_text_error))
        })
    }})}
    //send
    fun send(){
        // Sends the "sendcoin" action with email, token, password, the stored own wallet, the
        // trimmed destination and the trimmed amount as text.
        pDialog.loading("Loading")
        val call = RetrofitClient.service.N_Sendpay("sendcoin", Myset.prefs.getData("email","N"),
            Myset.prefs.getData("logintoken","N"),pass,Myset.prefs.getData("wallet","N"),
            bd.editQrcode.text.toString().trim(),bd.editCoin.text.toString().trim())
        call.enqueue(object : Callback<Sendpay> {
            override fun onResponse(call: Call<Sendpay>, response: Response<Sendpay>) {
                runOnUiThread(Runnable { pDialog.finish() })
                if (response.body() != null) {
                    val result = response.body()!!.result
                    // Each known server code maps to its own message; "FAIL" and "TINY" share the
                    // same text.
                    when (result) {
                        "SUCCESS" ->{runOnUiThread(Runnable {
                            mDialog= MainDialog(mContext)
                            var listener =
                                View.OnClickListener {
                                    mDialog.DiaDismiss()
                                    // Only success refreshes the data: OK reloads the balance
                                    // through userinfo.
                                    userinfo()
                                }
                            mDialog.DiaSet(getString(R.string.send_text_msg),listener)
                        })
                        }
                        "PASSWORD_INCORRECT" -> {runOnUiThread(Runnable {
                            mDialog= MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.send_text_error5))
                        })
                        }// 패스워드 틀림
                        "SEND_DISABLED" -> {runOnUiThread(Runnable {
                            mDialog= MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.send_text_error6))
                        })
                        }// 전송 금지
                        "error_session" -> {runOnUiThread(Runnable {
                            mDialog= MainDialog(mContext)
                            var listener =
                                View.OnClickListener {
                                    mDialog.DiaDismiss()
                                    startActivity(Intent(mContext,SplashActivity::class.java))
                                    finish()
                                }
                            // The same session-expired handling as in userinfo, sending the user
                            // back to SplashActivity.
                            mDialog.DiaSet(getString(R.string.error_text_error3),listener)
                        })
                        } //세션오류
                        "FAIL" -> {runOnUiThread(Runnable {
                            mDialog= MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.send_text_error9))
                        })
                        }
                        "TINY" -> {runOnUiThread(Runnable {
                            mDialog= MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.send_text_error9))
                        })
                        }
                        "LIMIT_COIN" -> {runOnUiThread(Runnable {
                            mDialog= MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.send_text_error11))
                        })
                        }
                        "LIMIT_CNT" -> {runOnUiThread(Runnable {
                            mDialog= MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.send_text_error12))
                        })
                        }
                        "SEND_ERROR" -> {runOnUiThread(Runnable {
                            mDialog= MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.send_text_error10))
                        })
                        }
                        "WALLET" -> {runOnUiThread(Runnable {
                            mDialog= MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.send_text_error13))
                        })
                        }
                        else -> {runOnUiThread(Runnable {
                            mDialog= MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.send_text_error8))
                        })
                        }
                    }
                } else { runOnUiThread(Runnable {
                    mDialog= MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                    })
                }
            }
            // Network failure: the spinner closes and a general error shows; no retry is
            // attempted.
            override fun onFailure(call: Call<Sendpay>, t: Throwable) {
                 runOnUiThread(Runnable {
                    pDialog.finish()
                    mDialog= MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                })
            }
        })
        // Runs right after enqueue, not in a callback; the request already holds the password
        // argument, so clearing it does not affect the call, and the next send needs the dialog
        // again.
        pass=""
    }
    /**
     * Hands the clicked view to a new SideBtn built with this activity's context on every call.
     */
    fun bottom_btn_click(v:View){
        var side= SideBtn(mContext)
        side.btnclick(v)
    }

}
