/*
 * Runs the registration screen: it loads a country-code list into a spinner, shows the sign-up
 * terms in a WebView and offers a language switcher that restarts the screen. Tapping register
 * first runs local checks on the form. If they all pass, it shows a loading dialog and sends the
 * form to the server, and each server result code is shown as a dialog. The spinner listener
 * writes country and country_code, and register() later reads them. pDialog must be created in
 * onCreate before countryload() uses it. mDialog is replaced by a new MainDialog every time a
 * message is shown, and only a successful registration moves on to LoginActivity.
 */
package com.ralneto.bitcoinhunter

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.Network.Jsondata.Countrycode
import com.ralneto.bitcoinhunter.Network.Jsondata.Register
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.Loading
import com.ralneto.bitcoinhunter.Tool.MainDialog
import com.ralneto.bitcoinhunter.databinding.ActivityRegisterBinding
import java.util.Locale
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterActivity : LocalizationActivity() {
    private lateinit var bd: ActivityRegisterBinding
    var TAG: String = "RegisterActivity"
    /**
     * The activity itself serves as the Context for intents, adapters and dialogs.
     */
    var mContext: Context = this
    /**
     * Holds only the most recent message dialog, because every check and callback assigns a fresh
     * MainDialog here.
     */
    lateinit var mDialog: MainDialog
    /**
     * Shared by the country load and the register call, and each of their callbacks closes it.
     */
    lateinit var pDialog: Loading


    /**
     * These defaults are what register() sends if the spinner never reports a selection;
     * onItemSelected overwrites both.
     */
    var country: String = "대한민국"
    var country_code: String = "82"


    /**
     * A system back press opens Login2Activity, while the top bar back button opens LoginActivity.
     */
    private val event_back: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val intent = Intent(mContext, Login2Activity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(bd.root)
        // Must stay before countryload(), which immediately calls pDialog.loading on it.
        pDialog = Loading(mContext)
        onBackPressedDispatcher.addCallback(this, event_back)
        countryload()
        bd.viewTop.tvTitle.setText(getString(R.string.regi_text_title))
        bd.viewTop.btnMenu.visibility = View.GONE
        // The stored key defaults to "kr"; a stored value other than the four listed leaves the
        // button label as the layout set it.
        when(Myset.prefs.getData("lng","kr")){
            "kr"->{
                bd.viewTop.btnLang.text = "KO"
            }
            "en"->{
                bd.viewTop.btnLang.text = "EN"
            }
            "cn"->{
                bd.viewTop.btnLang.text = "CN"
            }
            "in"->{
                bd.viewTop.btnLang.text = "IN"
            }
        }
        // All four language buttons reuse this intent. Each saves the key, sets the locale, starts
        // a fresh RegisterActivity and finishes this one so resources reload in the new language.
        // Anything typed into the form is not carried over.
        val intentLang = Intent(mContext, RegisterActivity::class.java)
        bd.viewTop.viewLang.btnKo.setOnClickListener {
            Myset.prefs.setData("lng","kr")
            LanguageSetting.setLanguage(mContext, Locale("ko"))
            startActivity(intentLang)
            finish()
        }
        bd.viewTop.viewLang.btnEn.setOnClickListener {
            Myset.prefs.setData("lng","en")
            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)
            startActivity(intentLang)
            finish()
        }
        bd.viewTop.viewLang.btnCn.setOnClickListener {
            Myset.prefs.setData("lng","cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)
            startActivity(intentLang)
            finish()
        }
        bd.viewTop.viewLang.btnIn.setOnClickListener {
            Myset.prefs.setData("lng","in")
            LanguageSetting.setLanguage(mContext, Locale("in"))
            startActivity(intentLang)
            finish()
        }
        // Toggles the language menu open or closed on each tap.
        bd.viewTop.btnLang.setOnClickListener {
            if( bd.viewTop.viewLang.viewLang.visibility==View.GONE){
                bd.viewTop.viewLang.viewLang.visibility = View.VISIBLE
            }else{
                bd.viewTop.viewLang.viewLang.visibility = View.GONE
            }
        }

        //약관안내 웹뷰
        var wv = bd.wvTerms
        wv.settings.javaScriptEnabled = true //자바스크립트 사용

        wv.settings.cacheMode = WebSettings.LOAD_DEFAULT //기본 캐시 모드 사용

// html 디스플레이 설정

        wv.settings.setSupportZoom(true)//줌인줌아웃 설정
        wv.settings.builtInZoomControls = true
        //줌인줌아웃 설정
        wv.settings.displayZoomControls = true

        wv.settings.blockNetworkImage = false //네트워크 이미지를 차단하지 않는다

        wv.settings.loadsImagesAutomatically = true //이미지를 자동으로 로드한다
        wv.settings.domStorageEnabled = true // HTML5의 localstorage  사용을 의미 함
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 오레오 버전 이상일때
            wv.settings.safeBrowsingEnabled = true
        }
        wv.settings.useWideViewPort = true //HTML 컨텐츠가 웹뷰에 맞도록 한다

        wv.settings.loadWithOverviewMode = true //페이지가 보이도록 처리 /이미지 사이즈화면에 꽉차게 처리, 100%로맞춰서 나오는게 해당 부분


        wv.settings.javaScriptCanOpenWindowsAutomatically = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wv.settings.mediaPlaybackRequiresUserGesture = false
        }

        wv.settings.domStorageEnabled = true

        wv.settings.setSupportMultipleWindows(true)

        wv.settings.loadWithOverviewMode = true

        wv.settings.setAllowContentAccess(true)

        wv.settings.setGeolocationEnabled(true)

        // File access is off, while content access and JavaScript stay enabled for the terms page.
        wv.settings.setAllowFileAccess(false) // 파일 접근 차단
        bd.wvTerms.fitsSystemWindows = true
        // The client keeps every link the terms page opens inside this same WebView.
        bd.wvTerms.webViewClient = MyWebViewClient(this)
        bd.wvTerms.loadUrl("https://wallet.example/app/terms_register.php")

        // Tapping the checkbox opens the terms panel. Its final checked state is set by the
        // confirm or cancel button, not by the tap itself.
        bd.chkTerm.setOnClickListener {
            bd.viewTerms.visibility = View.VISIBLE
        }
        bd.btnTermsconfirm.setOnClickListener {
            bd.viewTerms.visibility = View.GONE
            bd.chkTerm.isChecked = true
        }
        bd.btnTermscancel.setOnClickListener {
            bd.viewTerms.visibility = View.GONE
            bd.chkTerm.isChecked = false
        }

        bd.viewTop.btnBack.setOnClickListener {
            val intent = Intent(mContext, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }
        bd.btnRegister.setOnClickListener {
            // The loading dialog is shown only when every local check passed; register()'s
            // callbacks close it.
            if(chk_all()){
                runOnUiThread {pDialog.loading("Loading")}
                register()
            }
        }

    }
    /**
     * Every check runs even after an earlier one fails, so several error dialogs can appear from
     * one tap. For example, a bad email plus a five-character password creates two dialogs, and
     * mDialog keeps the second.
     */
    fun chk_all():Boolean{
        var bool = true
        if(!chk_email(bd.editEmail.text.toString().trim())) bool = false
        if(!chk_phone(bd.editPhone.text.toString().trim())) bool = false
        if(!chk_pass(bd.editPass.text.toString())) bool = false
        if(!chk_pass2(bd.editPass.text.toString(),bd.editPass2.text.toString())) bool = false
        return bool
    }
    /**
     * Matches the trimmed text against Android's built-in email pattern, and shows an error dialog
     * on mismatch.
     */
    fun chk_email(email: String):Boolean{
        var bool = true
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            bool = false
            mDialog = MainDialog(mContext)
            mDialog.DiaSet( getString(R.string.regi_text_erroremail))
        }
        return bool
    }
    fun chk_phone(phone: String):Boolean{
        var bool = true
        // At least one digit is needed, so an empty phone fails, as does any non-digit, including
        // "+" or "-".
        if (!Pattern.matches("^[0-9]+$", phone)) {
            bool = false
            mDialog = MainDialog(mContext)
            mDialog.DiaSet( getString(R.string.regi_text_errorphone))
        }
        return bool
    }
    /**
     * Fails below six characters: "12345" fails and "123456" passes. The password is not trimmed,
     * so spaces count toward the length.
     */
    fun chk_pass(pass:String):Boolean{
        var bool = true
        if (pass.length < 6) {
            bool = false
            mDialog = MainDialog(mContext)
            mDialog.DiaSet( getString(R.string.regi_text_errorpass))
        }
        return bool
    }
    /**
     * The comparison is exact and case-sensitive, so "abc123" and "ABC123" do not match.
     */
    fun chk_pass2(pass:String,pass2:String):Boolean{
        var bool = true
        if (pass != pass2) {
            bool = false
            mDialog = MainDialog(mContext)
            mDialog.DiaSet( getString(R.string.regi_text_errorpass2))
        }
        return bool
    }
    /**
     * Shows the loading dialog, then fetches the country list asynchronously and fills the
     * spinner. Each entry is built as "+" plus the code, three spaces and the name, and the
     * selection listener parses that same format back.
     */
    fun countryload(){
        pDialog.loading("Loading")
        RetrofitClient.service.N_Countrycode().enqueue(object : Callback<Countrycode> {
            override fun onResponse(call: Call<Countrycode>, response: Response<Countrycode>) {
                runOnUiThread {pDialog.finish()}
                // A null body, such as from an unsuccessful HTTP response, gives the generic
                // error; a body whose result is not "ok" gives error4.
                if(response.body() != null) {
                    val countrycode :Countrycode = response.body()!!
                    when (countrycode.result) {
                        "ok" -> {
                            val array = ArrayList<String>()
                            for (o in countrycode.code) {
                                // For a code "82" this builds "+82", three spaces, then the name.
                                // Changing the separator here requires the same change in the
                                // split below.
                                array.add("+"+o.code_id+"   "+o.code_name)
                            }
                            runOnUiThread {
                                val arrayAdapter = ArrayAdapter(mContext, R.layout.sub_regi_country, array)
                                arrayAdapter.setDropDownViewResource(R.layout.sub_regi_country_sub1)
                                bd.spiCountry.adapter = arrayAdapter
                                bd.spiCountry.setPopupBackgroundResource(R.drawable.num_box)
                                bd.spiCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                                    override fun onNothingSelected(parent: AdapterView<*>?) {

                                    }
                                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                        // 항목 형식: "+코드   국가명"
                                        val select = parent?.getItemAtPosition(position).toString().replace("+","")
                                        var codespi = select.split("   ")
                                        country = codespi[1]
                                        country_code = codespi[0]
                                    }
                                }
                            }
                        }
                        else -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet( getString(R.string.error_text_error4))
                            }
                        }
                    }
                }else{
                    runOnUiThread {
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet( getString(R.string.error_text_error))
                    }
                }
            }
            override fun onFailure(call: Call<Countrycode>, t: Throwable) {
                runOnUiThread{
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet( getString(R.string.error_text_error))
                }
            }

        })
    }
    /**
     * Sends action "register" with email, name, phone and referral trimmed and the password sent
     * as typed, along with the country fields last set by the spinner.
     */
    fun register(){
        RetrofitClient.service.N_Register("register",bd.editEmail.text.toString().trim(),bd.editName.text.toString().trim(),country, country_code,
        bd.editPhone.text.toString().trim(),bd.editPass.text.toString(),bd.editRecommend.text.toString().trim()).enqueue(object :Callback<Register>{
            override fun onResponse(call: Call<Register>, response: Response<Register>) {
                // Closes the loading dialog opened by the register button before the result is
                // examined.
                runOnUiThread {pDialog.finish()}
                if(response.body() != null) {
                    val item :Register = response.body()!!
                    // Each known result code has its own message. Only "ok" attaches a click
                    // listener, and that listener leads to LoginActivity. Unknown codes, a null
                    // body and network failure all share the regi_text_errorregi2 message.
                    when (item.result) {
                        "ok" -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                // Pressing the dialog's button starts LoginActivity and finishes
                                // this screen, so back does not return to the filled form.
                                val listener: View.OnClickListener = View.OnClickListener {
                                    val intent = Intent(mContext, LoginActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                }
                                mDialog.DiaSet( getString(R.string.regi_text_regiconfirm), listener)
                            }
                        }
                        "error_email" -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet( getString(R.string.regi_text_errorregi))
                            }
                        }
                        "error_phone" -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet( getString(R.string.regi_text_errorregi3))
                            }
                        }
                        "recommend" -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet( getString(R.string.regi_text_errorregi4))
                            }
                        }
                        else -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet( getString(R.string.regi_text_errorregi2))
                            }
                        }
                    }
                }else{
                    runOnUiThread {
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet( getString(R.string.regi_text_errorregi2))
                    }
                }
            }
            override fun onFailure(call: Call<Register>, t: Throwable) {
                runOnUiThread{
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet( getString(R.string.regi_text_errorregi2))
                }
            }

        })
    }
    /**
     * Both overrides load the requested URL in the same WebView and return true, so links in the
     * terms page never hand off to another app.
     */
    class MyWebViewClient(private val activity: Activity) :
        WebViewClient() {

     override  fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {

        }
        /**
         * The request-based overload is the one called from API 24 (Android N) on.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            view?.loadUrl(url)
            return true
        }


        /**
         * The string-URL overload is the one older platform versions call, and it behaves the
         * same.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url : String) : Boolean {
            webView.loadUrl(url)
            return true
        }
    }
}
