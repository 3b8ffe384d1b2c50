package com.ralneto.bitcoinhunter

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.Network.Jsondata.AppVersion
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.MainDialog
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the system splash until the version check passes, then opens LoginActivity with an "auto"
 * extra.
 */
class SplashActivity : LocalizationActivity() {
    var TAG = SplashActivity::class.java.simpleName
    var mContext: Context = this@SplashActivity

    lateinit var intent_login : Intent
    lateinit var mDialog : MainDialog

    /**
     * Set true only after a passing version check; the pre-draw listener waits on it.
     */
    var isReady =false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        installSplashScreen()
        // installSplashScreen must run before super.onCreate for the splash theme to be swapped
        // in.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        intent_login = Intent(mContext, LoginActivity::class.java)

        val content : View = findViewById(android.R.id.content)
        // Returning false cancels each draw, so the splash stays up until isReady turns true.
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if(isReady){
                    // Check if the initial data is ready.
                    if (isReady) {
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        startActivity(intent_login)
                        finish()
                        return true
                    }
                }
                return false
            }
        })

        // "x" means no language has been saved yet, so the first launch defaults to Korean.
        if(Myset.prefs.getData("lng", "x") == "x"){
            Myset.prefs.setData("lng", "kr")
            LanguageSetting.setLanguage(mContext, Locale("ko"))
        }

        // Offline, the version call is skipped and the dialog button only finishes this activity.
        if(checkNetworkState()){
            VerChk()
        }else{
            mDialog = MainDialog(mContext)
            mDialog.DiaSet(getString(R.string.error_text_error6),View.OnClickListener {
                    v ->
                mDialog.DiaDismiss()
                finish()
            })
        }

    }

    fun checkNetworkState(): Boolean{
        var result = false
        var connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var networkInfo1 = connectivityManager.activeNetwork ?: return false
        var networkInfo = connectivityManager.getNetworkCapabilities(networkInfo1) ?: return false

        // Only Wi-Fi and cellular count; any other transport returns false.
        if(networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
            //와이파이
            //셀룰러 망(모바일 데이터)
            result = true
        }

        return result
    }

    fun VerChk(){
        // "N" is sent when no email or token is stored. Retrofit runs these callbacks on the main
        // thread.
        RetrofitClient.service.N_AppVersion("ver", "ANDROID", Myset.prefs.getData("email", "N"), Myset.prefs.getData("logintoken", "N")).enqueue(object : Callback<AppVersion> {
            override fun onResponse(
                call: Call<AppVersion>,
                response: Response<AppVersion>
            ) {
                // A null body leaves isReady false, so the splash keeps holding.
                if(response.body() != null){
                    val pInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
                    val version = pInfo.versionName
                    val version_api = (response.body()!!).ver
                    // Both strings must parse as decimals or toFloat throws. Example: installed
                    // "1.5" against server "1.4" passes.
                    val version_now = version.toFloat() //현재 버전 float형 전환
                    val version_nxt = version_api.toFloat() //버전 float 형

                    if(version_now >= version_nxt){

                        // "auto" is "y" only when the local setting is "Y" (the default) and the
                        // server reports session "y".
                        if(Myset.prefs.getData("autologin", "Y") == "Y"){
                            if((response.body()!!).session == "y"){
                                intent_login.putExtra("auto", "y")
                            }else{
                                intent_login.putExtra("auto", "n")
                            }
                        }else{
                            intent_login.putExtra("auto", "n")
                        }

                        isReady = true

                    }else{

                        // isReady is never set on this path; the button opens the store listing.
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_update),View.OnClickListener {
                                v -> startActivity(
                            Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.ralneto.bitcoinhunter")))

                        })

                    }
                }
            }

            override fun onFailure(call: Call<AppVersion>, t: Throwable) {
                mDialog = MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.error_text_error4))

            }
        })
    }

}
