/*
 * Shows the user's account settings and lets the user set a recommender, switch the language or
 * move to other screens. On creation it inflates the binding, builds the loading dialog and calls
 * userinfo. The results of that request fill the profile fields and the coin balance in the side
 * menu when they arrive. Both network methods show the loading dialog, enqueue a Retrofit call and
 * close the dialog in either callback. They read the stored "email" and "logintoken" preferences
 * and send the user to SplashActivity when the server answers "error_session".
 */
package com.ralneto.bitcoinhunter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View

import androidx.activity.OnBackPressedCallback

import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.Network.Jsondata.Lobbytitle
import com.ralneto.bitcoinhunter.Network.Jsondata.Userinfo
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.Loading
import com.ralneto.bitcoinhunter.Tool.MainDialog
import com.ralneto.bitcoinhunter.Tool.SideBtn
import com.ralneto.bitcoinhunter.databinding.ActivitySettingBinding

import java.text.DecimalFormat
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingActivity : LocalizationActivity() {
    private lateinit var bd: ActivitySettingBinding
    lateinit var pDialog: Loading
    /**
     * Each result creates a fresh MainDialog here. The dismiss lambdas read this field, so they
     * close whichever dialog was assigned last.
     */
    lateinit var mDialog: MainDialog
    var TAG: String = "SettingActivity"
    /**
     * Set when the activity is constructed. It serves as the Context for every intent, dialog and
     * SideBtn this class creates.
     */
    var mContext: Context = this@SettingActivity

    /**
     * Enabled from the start. Back goes to DashboardActivity and finishes this screen instead of
     * popping the task, matching both back buttons below.
     */
    private val event_back: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            startActivity(Intent(mContext, DashboardActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(bd.root)
        // Must be built before userinfo runs, because userinfo calls pDialog.loading at once.
        pDialog = Loading(mContext)
        // Passing the activity as the lifecycle owner ties the callback to this activity's
        // lifecycle.
        this@SettingActivity.onBackPressedDispatcher.addCallback(this, event_back)

        // Only starts the request. The fields are filled later, in its callback, after the
        // listeners below are attached.
        userinfo()

        // "kr" is the default when nothing is stored, the same default userinfo sends.
        val lang = Myset.prefs.getData("lng", "kr")

        // A stored code other than these four leaves the button with its layout text.
        when (lang) {
            "kr" -> bd.viewTop.btnLang.text = "KO"
            "en" -> bd.viewTop.btnLang.text = "EN"
            "cn" -> bd.viewTop.btnLang.text = "CN"
            "in" -> bd.viewTop.btnLang.text = "IN"
        }
        bd.viewTop.tvTitle.text = getString(R.string.setting_text_title)
        bd.viewTop.btnMenu.setOnClickListener {
            if (bd.settingWallet.isDrawerOpen(Gravity.LEFT)) bd.settingWallet.closeDrawer(
                Gravity.LEFT
            )
            else bd.settingWallet.openDrawer(Gravity.LEFT)
        }

        bd.viewTop.btnLang.setOnClickListener {
            // Toggles the language list. Any state other than GONE, INVISIBLE included, becomes
            // GONE.
            if (bd.viewTop.viewLang.viewLang.visibility == View.GONE) bd.viewTop.viewLang.viewLang.visibility =
                View.VISIBLE
            else bd.viewTop.viewLang.viewLang.visibility = View.GONE
        }

        // One intent, shared by all four language buttons. Restarting the activity makes its
        // strings load again under the locale just set.
        val intentLang = Intent(mContext, SettingActivity::class.java)

        // Each language button saves its code under "lng" and sets the locale. The stored codes
        // differ from the locale tags: "kr" maps to Locale("ko") and "cn" to Locale.CHINA.
        bd.viewTop.viewLang.btnKo.setOnClickListener {
            Myset.prefs.setData("lng", "kr")
            LanguageSetting.setLanguage(mContext, Locale("ko"))
            startActivity(intentLang)
            finish()
        }
        bd.viewTop.viewLang.btnEn.setOnClickListener {
            Myset.prefs.setData("lng", "en")
            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)
            startActivity(intentLang)
            finish()
        }
        bd.viewTop.viewLang.btnCn.setOnClickListener {
            Myset.prefs.setData("lng", "cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)
            startActivity(intentLang)
            finish()
        }
        bd.viewTop.viewLang.btnIn.setOnClickListener {
            Myset.prefs.setData("lng", "in")
            LanguageSetting.setLanguage(mContext, Locale("in"))
            startActivity(intentLang)
            finish()
        }

        bd.btnBack.setOnClickListener {
            startActivity(Intent(mContext, DashboardActivity::class.java))
            finish()
        }

        bd.viewTop.btnBack.setOnClickListener {
            startActivity(Intent(mContext, DashboardActivity::class.java))
            finish()
        }

        // This screen is finished, so leaving the password screen does not come back to this
        // instance.
        bd.btnPasschange.setOnClickListener {
            startActivity(Intent(mContext, ChangepassActivity::class.java))
            finish()
        }

        // Sends whatever is typed in editRecommend, with no local check for empty text.
        bd.btnRecommend.setOnClickListener {
            recommend()
        }
    }

    /**
     * Fetches the profile for the stored email and token, with "N" when either is missing, and the
     * stored language. Results: "ok" fills the views, "error_session" sends the user to
     * SplashActivity, any other result shows error_text_error4, and a null body or a failed call
     * shows error_text_error.
     */
    fun userinfo() {
        pDialog.loading("Loading")

        var service = RetrofitClient.service
        var call =
            service.N_Userinfo(
                "userinfo",
                Myset.prefs.getData("email", "N"),
                Myset.prefs.getData("logintoken", "N"),
                Myset.prefs.getData("lng", "kr"),
                "Y",
                "Y"
            )
        call.enqueue(object : Callback<Userinfo> {
            override fun onFailure(call: Call<Userinfo>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }

            override fun onResponse(call: Call<Userinfo>, response: Response<Userinfo>) {
                runOnUiThread {
                    pDialog.finish()
                }

                // Retrofit leaves the body null for non-2xx responses, so HTTP errors end in the
                // generic error dialog.
                if (response.body() != null) {
                    if (response.body()!!.result == "ok") {
                        runOnUiThread {
                            // The email shown comes from preferences, not from the response.
                            bd.tvEmail.text = Myset.prefs.getData("email", "")
                            bd.tvPhone.text = response.body()!!.phone
                            bd.tvName.text = response.body()!!.name
                            if (response.body()!!.recommend != null) {
                                // A recommender is already set, so the field becomes read-only
                                bd.editRecommend.setText(response.body()!!.recommend)
                                bd.editRecommend.inputType = InputType.TYPE_NULL
                            } else {
                                // No recommender yet, so the field is shown and stays editable for
                                // recommend().
                                bd.editRecommend.visibility = View.VISIBLE
                            }

                            // Groups thousands and keeps up to eight fraction digits, dropping
                            // trailing zeros. For example, 1234567.5 becomes "1,234,567.5" and
                            // 12.3456789012 becomes "12.3456789".
                            val decimalFormat = DecimalFormat("#,###.########")

                            bd.sidemenu.sideTvCoin.text =
                                decimalFormat.format(response.body()!!.coin)

                            // The side menu name comes from preferences, not from the response
                            // name shown above.
                            bd.sidemenu.sideTvName.text = Myset.prefs.getData("name", "")

                        }
                    } else if (response.body()!!.result == "error_session") {
                        runOnUiThread {
                            mDialog = MainDialog(mContext)
                            // The confirm action closes the dialog, opens SplashActivity and
                            // finishes this screen.
                            mDialog.DiaSet(getString(R.string.error_text_error3), {
                                mDialog.DiaDismiss()
                                startActivity(
                                    Intent(
                                        mContext,
                                        SplashActivity::class.java
                                    )
                                )
                                finish()
                            })
                        }
                    } else {
                        // Any result other than "ok" or "error_session" ends here.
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
        })
    }

    /**
     * Submits the trimmed recommender text with the stored credentials. Unlike userinfo, the
     * success value here is upper-case "OK".
     */
    fun recommend() {
        pDialog.loading("Loading")

        var service = RetrofitClient.service
        var call =
            service.N_Recommend(
                "recommend",
                Myset.prefs.getData("email", "N"),
                Myset.prefs.getData("logintoken", "N"),
                bd.editRecommend.text.toString().trim()
            )
        call.enqueue(object : Callback<Lobbytitle> {
            override fun onFailure(call: Call<Lobbytitle>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }

            override fun onResponse(call: Call<Lobbytitle>, response: Response<Lobbytitle>) {
                runOnUiThread {
                    pDialog.finish()
                }

                if (response.body() != null) {
                    // The match is case-sensitive, so an unlisted value, "ok" included, falls to
                    // the else branch.
                    when (response.body()!!.result) {
                        "OK" -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.setting_text_recommendmsg1), {
                                    mDialog.DiaDismiss()
                                    // Restarting this activity runs onCreate again, so userinfo
                                    // reloads and the field becomes read-only once a recommender
                                    // is saved.
                                    startActivity(
                                        Intent(mContext, SettingActivity::class.java)
                                    )
                                    finish()
                                })
                            }
                        }
                        "ALREADY" -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                // ALREADY shows recommendmsg2 and then restarts the screen the
                                // same way as OK.
                                mDialog.DiaSet(getString(R.string.setting_text_recommendmsg2), {
                                    mDialog.DiaDismiss()
                                    startActivity(
                                        Intent(mContext, SettingActivity::class.java)
                                    )
                                    finish()
                                })
                            }
                        }
                        "RECOMMEND" -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                // Shows a registration error string and leaves the screen and the
                                // typed text unchanged for another try.
                                mDialog.DiaSet(getString(R.string.regi_text_errorregi4))
                            }
                        }
                        "error_session" -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                // Same session-expiry path as in userinfo.
                                mDialog.DiaSet(getString(R.string.error_text_error3), {
                                    mDialog.DiaDismiss()
                                    startActivity(
                                        Intent(mContext, SplashActivity::class.java)
                                    )
                                    finish()
                                })
                            }
                        }
                        else -> {
                            runOnUiThread {
                                mDialog = MainDialog(mContext)
                                // Generic error for any other result value.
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
        })
    }

    fun bottom_btn_click(v: View) {
        // Creates a new SideBtn on each click and passes it the clicked view.
        SideBtn(mContext).btnclick(v)
    }
}
