/*
 * Email login screen that checks the entered email and password, sends them to the server through
 * RetrofitClient and reacts to the result string in the reply. On SUCCESS it saves the email, name
 * and logintoken in Myset.prefs and reopens LoginActivity with "auto" set to "y". Every other
 * outcome shows a MainDialog with a matching error string. The Loading dialog is shown before the
 * request and closed in both callbacks. The language picker, top back button, device back,
 * register and find buttons each start another activity and finish this one.
 */
package com.ralneto.bitcoinhunter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.Network.Jsondata.Login
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.Loading
import com.ralneto.bitcoinhunter.Tool.MainDialog
import com.ralneto.bitcoinhunter.databinding.ActivityLogin2Binding
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//* 로그인 (이메일) *//
class Login2Activity : LocalizationActivity() {
    var TAG : String = "Login2Activity"
    var mContext: Context = this@Login2Activity

    /**
     * Set in onCreate; any use before that throws because it is lateinit.
     */
    private lateinit var bd: ActivityLogin2Binding
    lateinit var pDialog: Loading
    /**
     * A new MainDialog is built for each message and stored here, so only the latest one is
     * referenced.
     */
    lateinit var mDialog: MainDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityLogin2Binding.inflate(layoutInflater)
        setContentView(bd.root)
        pDialog = Loading(mContext)
        // Ties event_back to this activity's lifecycle so device back behaves like btnBack.
        onBackPressedDispatcher.addCallback(this,event_back)

        // Reads the saved language code, defaulting to "kr"; any other stored value leaves the
        // button label as the layout sets it.
        when (Myset.prefs.getData("lng", "kr")) {
            "kr" -> bd.viewTop.btnLang.setText("KO")
            "en" -> bd.viewTop.btnLang.setText("EN")
            "cn" -> bd.viewTop.btnLang.setText("CN")
            "in" -> bd.viewTop.btnLang.setText("IN")
        }

        bd.viewTop.tvTitle.setText(getString(R.string.login_text_login2))
        bd.viewTop.btnMenu.visibility = View.GONE

        bd.viewTop.btnLang.setOnClickListener {
            // Toggles the language panel between shown and hidden.
            if (bd.viewTop.viewLang.viewLang.visibility == View.GONE) bd.viewTop.viewLang.viewLang.visibility = View.VISIBLE
            else bd.viewTop.viewLang.viewLang.visibility = View.GONE
        }

        // One intent shared by all four language buttons; each saves its code in prefs before
        // applying the locale, then reopens LoginActivity and closes this screen.
        var login = Intent(mContext, LoginActivity::class.java)

        bd.viewTop.viewLang.btnKo.setOnClickListener {
            Myset.prefs.setData("lng", "kr")
            LanguageSetting.setLanguage(mContext, Locale("ko"))
            startActivity(login)
            finish()
        }

        bd.viewTop.viewLang.btnEn.setOnClickListener {
            Myset.prefs.setData("lng", "en")
            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)
            startActivity(login)
            finish()
        }

        bd.viewTop.viewLang.btnCn.setOnClickListener {
            Myset.prefs.setData("lng", "cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)
            startActivity(login)
            finish()
        }

        bd.viewTop.viewLang.btnIn.setOnClickListener {
            Myset.prefs.setData("lng", "in")
            LanguageSetting.setLanguage(mContext, Locale("in"))
            startActivity(login)
            finish()
        }

        bd.viewTop.btnBack.setOnClickListener {
            startActivity(Intent(mContext, LoginActivity::class.java))
            finish()
        }

        //-- 로그인 버튼 클릭 --//
        bd.btnLogin.setOnClickListener {
            // IsFormChk already shows its own error dialog when it returns false, so only the
            // success path needs handling here.
            if (IsFormChk() == true) {
                // Loading stays up until onResponse or onFailure closes it.
                this@Login2Activity.runOnUiThread { pDialog.loading("Loading") }
                Login()
            }
        }

        bd.btnRegister.setOnClickListener {
            startActivity(Intent(mContext, RegisterActivity::class.java))
            finish()
        }

        bd.btnFindemail.setOnClickListener {
            var find = Intent(mContext, FindemailActivity::class.java)
            // The same find screen is opened by both find buttons; only the findtype extra
            // differs, 1 here and 2 for the password button.
            find.putExtra("findtype", 1)
            startActivity(find)
            finish()
        }

        bd.btnFindpass.setOnClickListener {
            var find = Intent(mContext, FindemailActivity::class.java)
            find.putExtra("findtype", 2)
            startActivity(find)
            finish()
        }
    }

    //-- 로그인 데이터 체크 --//
    fun IsFormChk(): Boolean {
        //-- 이메일 입력 체크 --//
        if (IsEmailChk(bd.editEmail.text.toString().trim()) == false) {
            // Example: "abc@" fails the pattern, so error4 is shown and the password is never
            // checked.
            this@Login2Activity.runOnUiThread {
                mDialog = MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.login_text_error4))
            }
            return false
        }
        //-- 비밀번호 입력 체크 --//
        if (bd.editPass.text.toString().length < 6) {
            // Length counts the untrimmed text: "12345" (5 chars) fails, while "123456" passes.
            this@Login2Activity.runOnUiThread {
                mDialog = MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.login_text_error5))
            }
            return false
        }
        return true
    }

    //-- 이메일 체크 --//
    fun IsEmailChk(email: String): Boolean {
        // The whole string must match, so an empty field returns false.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    //-- 로그인 --//
    fun Login() {
        // The password is sent untrimmed while the email is trimmed, matching how IsFormChk
        // checked them; the fourth argument is an empty string.
        val jsonCall = RetrofitClient.service.N_Login("login",
            bd.editEmail.text.toString().trim(),
            bd.editPass.text.toString(),
            "")
        // The request runs asynchronously; the form stays usable while Loading is shown.
        jsonCall.enqueue(object : Callback<Login> {
            override fun onResponse(call: Call<Login>, response: Response<Login>) {
                // Loading is closed first on every response path, including a null body.
                this@Login2Activity.runOnUiThread { pDialog.finish() }
                // A null body is reported with error2, the same message as a network failure.
                if (response.body() != null) {
                    when (response.body()!!.result) {
                        "SUCCESS" -> {
                            // The email is read from the field again here, after the reply
                            // arrives, not reused from the request.
                            Myset.prefs.setData("email", bd.editEmail.text.toString().trim())
                            Myset.prefs.setData("name", response.body()!!.name)
                            Myset.prefs.setData("logintoken", response.body()!!.logintoken)

                            var login = Intent(mContext, LoginActivity::class.java)
                            // The "auto" extra is passed to LoginActivity together with the saved
                            // token.
                            login.putExtra("auto", "y")
                            startActivity(login)
                            finish()
                        }

                        "PASSWORD_INCORRECT" -> {
                            this@Login2Activity.runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.login_text_error3))
                            }
                        }

                        "ACCOUNT_DISABLED" -> {
                            this@Login2Activity.runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.login_text_error1))
                            }
                        }

                        else -> {
                            this@Login2Activity.runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.login_text_error6))
                            }
                        }
                    }
                }
                else{
                    // Same message as onFailure, so the user cannot tell an empty reply from a
                    // failed connection.
                    this@Login2Activity.runOnUiThread {
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.login_text_error2))
                    }
                }
            }

            // Runs when the call fails outright, such as a connection error or a reply that cannot
            // be converted to Login.
            override fun onFailure(call: Call<Login>, t: Throwable) {
                this@Login2Activity.runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.login_text_error2))
                }
            }
        })
    }

    //-- === 디바이스 뒤로가기 버튼 클릭 === --//
    private val event_back: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        // Same behaviour as btnBack: return to LoginActivity and close this screen.
        override fun handleOnBackPressed() {
            startActivity(Intent(mContext, LoginActivity::class.java))
            finish()
        }
    }
}
