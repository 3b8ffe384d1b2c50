/*
 * Shows the system splash screen and holds it while it checks the network and asks the server for
 * the current app version, then opens LoginActivity. onCreate installs a pre-draw listener that
 * keeps cancelling drawing until isReady is true. VerChk's callback sets that flag only when the
 * installed version is at least the server's, after putting an auto extra on intent_login. Every
 * other outcome leaves isReady false and shows a MainDialog instead. On first launch the screen
 * also stores Korean as the language.
 */
package com.ralneto.bitcoinhunter

import android.content.ActivityNotFoundException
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

class SplashActivity : LocalizationActivity() {
    var TAG = SplashActivity::class.java.simpleName
    var mContext: Context = this@SplashActivity

    lateinit var intent_login : Intent
    lateinit var mDialog : MainDialog

    /**
     * Written by the version callback and read by the pre-draw listener; Retrofit delivers Android
     * callbacks on the main thread, so both run there.
     */
    var isReady =false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        intent_login = Intent(mContext, LoginActivity::class.java)

        val content : View = findViewById(android.R.id.content)
        // Returning false cancels each frame, which keeps the splash screen up; once isReady is
        // true the listener removes itself, so LoginActivity is started only once.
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

        // x marks an unset language: the first launch saves kr and switches the locale to Korean,
        // and later launches keep the stored choice.
        if(Myset.prefs.getData("lng", "x") == "x"){
            Myset.prefs.setData("lng", "kr")
            LanguageSetting.setLanguage(mContext, Locale("ko"))
        }

        // Without a usable network the version check is skipped, and the dialog's button closes
        // this screen.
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
        var network = connectivityManager.activeNetwork ?: return false
        var capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // Only Wi-Fi or cellular counts; a network on any other transport, such as Ethernet, gives
        // false.
        if(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
            //와이파이
            //셀룰러 망(모바일 데이터)
            result = true
        }

        return result
    }

    fun VerChk(){
        // Sends the stored email and logintoken, or N when either is unset; the reply's session
        // field decides auto-login below.
        RetrofitClient.service.N_AppVersion("ver", "ANDROID", Myset.prefs.getData("email", "N"), Myset.prefs.getData("logintoken", "N")).enqueue(object : Callback<AppVersion> {
            override fun onResponse(
                call: Call<AppVersion>,
                response: Response<AppVersion>
            ) {
                // A null body (an error status or an empty answer) gets the same dialog as a
                // failed call.
                if(response.body() != null){
                    val pInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
                    val version = pInfo.versionName
                    val version_api = (response.body()!!).ver
                    // Compared part by part as whole numbers, a missing part counting as 0.
                    // Examples: installed "1.5" against server "1.4" passes, and "1.10" is above
                    // "1.9".
                    val version_now = version.split(".").map { it.toInt() } //현재 버전
                    // Both version strings must be dot-separated integers, since toInt throws on
                    // any other part. Example: installed 1.2 against server 1.2.1 compares 1 with
                    // 1, 2 with 2, then 0 with 1, giving -1 and the update dialog.
                    val version_nxt = version_api.split(".").map { it.toInt() } //버전
                    val version_cmp = (0 until maxOf(version_now.size, version_nxt.size))
                        .map { version_now.getOrElse(it) { 0 }.compareTo(version_nxt.getOrElse(it) { 0 }) }
                        .firstOrNull { it != 0 } ?: 0

                    if(version_cmp >= 0){

                        // auto is y only when the autologin setting is Y, which is also its
                        // default when unset, and the server's session is y; every other case
                        // sends n.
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

                        // The update dialog's button opens the app's store page through a market
                        // link; if no app handles that link, the exception is only logged.
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_update),View.OnClickListener {
                                v -> try { startActivity(
                            Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.ralneto.bitcoinhunter")))
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            }
                        })

                    }
                }else{
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error4))
                }
            }

            // Network errors and replies that cannot be decoded land here; isReady stays false, so
            // LoginActivity is never started from this screen.
            override fun onFailure(call: Call<AppVersion>, t: Throwable) {
                mDialog = MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.error_text_error4))

            }
        })
    }

}
