/*
 * Lets a signed-in user set a new password, and fills the side menu with the user's coin balance
 * and name. onCreate creates the loader, registers the back handler, asks the server for user info
 * and wires the buttons. Confirm runs the local length and match checks, then sends the new
 * password with the email kept in Myset.prefs. mDialog is replaced by a new MainDialog for each
 * message. Every exit path, back, success or language change, starts a new activity and finishes
 * this one.
 */
package com.ralneto.bitcoinhunter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.Network.Jsondata.PassModify
import com.ralneto.bitcoinhunter.Network.Jsondata.Userinfo
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.Loading
import com.ralneto.bitcoinhunter.Tool.MainDialog
import com.ralneto.bitcoinhunter.Tool.SideBtn
import com.ralneto.bitcoinhunter.databinding.ActivityChangepassBinding
import java.text.DecimalFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangepassActivity : LocalizationActivity() {
    private lateinit var bd: ActivityChangepassBinding
    var TAG = "ChangepassActivity"
    /**
     * Set to this activity when it is constructed, and used as the context for intents, dialogs
     * and LanguageSetting.
     */
    var mContext: Context = this
    lateinit var pDialog: Loading
    /**
     * Reassigned for every message. The click listeners read it when clicked, so they dismiss
     * whichever dialog was assigned last.
     */
    lateinit var mDialog: MainDialog


    // 백버튼
    private val event_back = object : OnBackPressedCallback(true){
        // The system back action leads to SettingActivity, the same as the top back button.
        override fun handleOnBackPressed() {
            startActivity(Intent(mContext, SettingActivity::class.java))
            finish()
        }}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityChangepassBinding.inflate(layoutInflater)
        setContentView(bd.root)




        // Must be created before userinfo() on the next lines, because that call shows the loader
        // at once.
        pDialog = Loading(mContext)
        onBackPressedDispatcher.addCallback(this, event_back)
        userinfo()

        bd.viewTop.tvTitle.setText(getString(R.string.chp_text_title))

        // The stored code defaults to "kr" when unset. Any code other than these four leaves the
        // label as the layout sets it.
        when(Myset.prefs.getData("lng","kr")) {
            "kr" -> bd.viewTop.btnLang.text = "KO"
            "en" -> bd.viewTop.btnLang.text = "EN"
            "cn" -> bd.viewTop.btnLang.text = "CN"
            "in" -> bd.viewTop.btnLang.text = "IN"
        }

        // Each language button saves the code that the label and the userinfo request read,
        // applies the locale, and restarts this activity so every string reloads in the new
        // language.
        bd.viewTop.viewLang.btnKo.setOnClickListener {
            Myset.prefs.setData("lng", "kr")
            LanguageSetting.setLanguage(mContext, Locale("ko"))
            startActivity(Intent(mContext, ChangepassActivity::class.java))
            finish()
        }

        bd.viewTop.viewLang.btnEn.setOnClickListener {
            Myset.prefs.setData("lng", "en")
            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)
            startActivity(Intent(mContext, ChangepassActivity::class.java))
            finish()
        }

        bd.viewTop.viewLang.btnCn.setOnClickListener {
            Myset.prefs.setData("lng", "cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)
            startActivity(Intent(mContext, ChangepassActivity::class.java))
            finish()
        }

        bd.viewTop.viewLang.btnIn.setOnClickListener {
            Myset.prefs.setData("lng", "in")
            // The "in" button stores "in" and builds Locale("in") from it.
            LanguageSetting.setLanguage(mContext, Locale("in"))
            startActivity(Intent(mContext, ChangepassActivity::class.java))
            finish()
        }

        // The request is sent only when chk_all passes, so a failed check shows only its own
        // dialog.
        bd.btnConfirm.setOnClickListener {
            if (chk_all()){
                runOnUiThread{pDialog.loading("Loading")}
                changepass()
            }
        }

        bd.viewTop.btnBack.setOnClickListener {
            startActivity(Intent(mContext, SettingActivity::class.java))
            finish()
        }

        bd.viewTop.btnMenu.setOnClickListener {
            // The menu button opens the left drawer or closes it, depending on whether it is open
            // now.
            if (bd.changepassWallet.isDrawerOpen(Gravity.LEFT)){
                bd.changepassWallet.closeDrawer(Gravity.LEFT)
            } else {
                bd.changepassWallet.openDrawer(Gravity.LEFT)
            }
        }

        bd.viewTop.btnLang.setOnClickListener {
            // The language button shows or hides the language panel.
            if (bd.viewTop.viewLang.viewLang.visibility == View.GONE){
                bd.viewTop.viewLang.viewLang.visibility = View.VISIBLE
            } else {
                bd.viewTop.viewLang.viewLang.visibility = View.GONE
            }
        }
    }



    /**
     * Both checks run before either result is tested. For example, "abc" and "abd" fail both
     * checks, so two dialogs open and mDialog keeps the second one.
     */
    fun chk_all():Boolean{
        var passOk = chk_pass(bd.editPass.text.toString())
        var passMatch = chk_pass2(bd.editPass.text.toString(), bd.editPass2.text.toString())

        if (!passMatch) {
            return false
        } else if (!passOk) {
            return false
        } else {
            return true
        }
    }

    fun chk_pass(pass:String):Boolean{
        // Only the length is checked. "12345" (5 characters) and an empty field fail, and "123456"
        // passes.
        if (pass.length < 6){
            // 비밀번호 규칙 오류

            mDialog = MainDialog(mContext)
            mDialog.DiaSet(getString(R.string.chp_text_error1))
            return false
        } else {
            return true
        }
    }

    fun chk_pass2(pass:String, pass2:String):Boolean{
        // Exact comparison, so "Abc123" and "abc123" count as a mismatch.
        if (pass!=pass2){
            // 비밀번호 재확인 오류
            mDialog = MainDialog(mContext)
            mDialog.DiaSet(getString(R.string.chp_text_error2))
            return false
        } else {
            return true
        }
    }

    // 통신
    fun changepass(){
        pDialog.loading("Loading")
        // Sends the action "change_mypass", the stored email ("N" if none is stored) and the
        // password text unchanged.
        RetrofitClient.service.N_PassModify("change_mypass", Myset.prefs.getData("email", "N"), bd.editPass.text.toString()).enqueue(object: Callback<PassModify> {
            override fun onResponse(
                call: Call<PassModify>, response: Response<PassModify>
            ) {
                // The loader is closed before any branch, so every response path clears it.
                runOnUiThread { pDialog.finish() }
                if (response.body() != null){
                    // Only a result of "ok" is success. Its dialog's click closes it and returns
                    // to SettingActivity. Any other result shows error4.
                    if(response.body()!!.result == "ok"){

                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.chp_text_confirm), View.OnClickListener {
                            mDialog.DiaDismiss()
                            startActivity(Intent(mContext, SettingActivity::class.java))
                            finish()
                        })
                    } else {
                        runOnUiThread {
                            mDialog = MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.error_text_error4))
                        }
                    }
                } else {
                    // Retrofit gives a null body for non-2xx responses, and these fall to the
                    // generic error.
                    runOnUiThread {
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }
                }
            }

            // Reached when the request could not be made or the reply could not be read, and shows
            // the same generic error.
            override fun onFailure(call: Call<PassModify>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }
        })
    }

    fun userinfo(){
        pDialog.loading("Loading")
        // Sends the stored email, login token and language code. Each one falls back to its
        // default when it is missing.
        RetrofitClient.service.N_Userinfo("userinfo", Myset.prefs.getData("email", "N"), Myset.prefs.getData("logintoken", "N"), Myset.prefs.getData("lng", "kr"), "Y", "Y").enqueue(object : Callback<Userinfo>{
            override fun onResponse(call: Call<Userinfo>, response: Response<Userinfo>) {
                runOnUiThread { pDialog.finish() }

                if (response.body() != null){
                    var result = response.body()!!.result
                    if (result == "ok"){
                        // The returned wallet is saved in prefs under "wallet".
                        Myset.prefs.setData("wallet", response.body()!!.wallet)
                        runOnUiThread {
                            // Groups thousands and keeps up to eight fraction digits, dropping
                            // trailing zeros. For example, 1234567.50000000 formats as
                            // "1,234,567.5".
                            val decimal = DecimalFormat("#,###.########")
                            bd.sidemenu.sideTvCoin.setText(decimal.format(response.body()!!.coin))
                            // The name comes from prefs, not from this response.
                            bd.sidemenu.sideTvName.setText(Myset.prefs.getData("name", ""))
                        }

                    } else if (result == "error_session"){
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error3), View.OnClickListener {
                            mDialog.DiaDismiss()
                            startActivity(Intent(mContext, SplashActivity::class.java))
                            finish()
                        })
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

            override fun onFailure(call: Call<Userinfo>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }
        })
    }

    // 하단 버튼 클릭
    fun bottom_btn_click(view: View){
        // Each click builds a new SideBtn and passes it the clicked view.
        SideBtn(mContext).btnclick(view)
    }
}
