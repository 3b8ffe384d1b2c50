/*
 * Routes clicks from side-menu buttons, chosen by view id, to one action each: opening an in-app
 * screen and finishing the current one, opening an external link, showing a MainDialog message, or
 * logging out through Loading. The context given to the constructor is used for every launch and
 * must be an Activity for the branches that cast it in order to finish it. For the mining button,
 * the dialog's click handler checks whether a package is installed and either launches it or opens
 * its store page. Ids not listed in the when are ignored.
 */
package com.ralneto.bitcoinhunter.Tool

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.core.content.ContextCompat

import com.ralneto.bitcoinhunter.DashboardActivity
import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.GetpayActivity
import com.ralneto.bitcoinhunter.HistoryActivity
import com.ralneto.bitcoinhunter.NodehistoryActivity
import com.ralneto.bitcoinhunter.R
import com.ralneto.bitcoinhunter.RecommendlistActivity
import com.ralneto.bitcoinhunter.SendpayActivity

class SideBtn (mContext: Context){
    var con = mContext
    /**
     * Assigned only in the mining and multiwallet branches; being lateinit, reading it before
     * either has run throws.
     */
    lateinit var mDialog : MainDialog

    fun btnclick(v: View){

        when(v.id) {

            // Logout is left entirely to Loading; this branch does not finish the Activity itself.
            R.id.side_btn_logout -> Loading(con).Logout()

            //지갑
            R.id.side_btn_getpay -> {
                // Starts the target screen, then finishes the current Activity so it leaves the
                // back stack; the cast throws ClassCastException if con is not an Activity.
                ContextCompat.startActivity(con, Intent(con, GetpayActivity::class.java), null)
                (con as Activity).finish()
            }
            R.id.side_btn_sendpay -> {
                ContextCompat.startActivity(con, Intent(con, SendpayActivity::class.java), null)
                (con as Activity).finish()
            }
            R.id.side_btn_history -> {
                ContextCompat.startActivity(con, Intent(con, HistoryActivity::class.java), null)
                (con as Activity).finish()
            }

            //대시보드
            R.id.side_btn_dashboard -> {
                ContextCompat.startActivity(con, Intent(con, DashboardActivity::class.java), null)
                (con as Activity).finish()
            }
            R.id.side_btn_mining -> {
                mDialog = MainDialog(con)
                // This string is the dialog message; the listener's own str shadows it and holds
                // the package name read from app_game_pak.
                var str = con.getString(R.string.login_text_ugc)
                val Clickfun = View.OnClickListener {
                    // The listener reads the mDialog field when clicked, so it dismisses whichever
                    // dialog the field holds at that moment.
                    mDialog.DiaDismiss()
                    var str = con.getString(R.string.app_game_pak)
                    val inApp = InstallationStatus(con).app(str)
                    if (inApp) { //설치확인
                        //패키지명으로 앱 시작
                        ContextCompat.startActivity(
                            con,
                            con.packageManager.getLaunchIntentForPackage(str)!!, null
                        )
                    } else {
                        try {
                            //설치파일이 없을 경우 스토어에서 파일 다운로드
                            val intent = Intent(Intent.ACTION_VIEW)
                            // The market scheme needs an installed store app to handle it; without
                            // one startActivity throws ActivityNotFoundException, which the catch
                            // only logs.
                            intent.setData(Uri.parse("market://details?id=" + str))
                            ContextCompat.startActivity(con, intent, null)
                        } catch (anfe: ActivityNotFoundException) {
                            anfe.printStackTrace()
                        }
                    }
                }
                // The message, the click handler and a label string are passed to DiaSet together.
                mDialog.DiaSet(str,Clickfun, "bitcoinhunter")
            }
            R.id.side_btn_exchange -> {
                // External links do not finish the current Activity, so returning from the browser
                // lands back on this screen.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://band.us/band/10000001/chat/ExampleA"))
                con.startActivity(intent)
            }

            //노드
            R.id.side_btn_node -> {
                ContextCompat.startActivity(con, Intent(con, NodehistoryActivity::class.java), null)
                (con as Activity).finish()
            }
            R.id.side_btn_franchise -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://band.us/band/10000001/chat/ExampleB"))
                con.startActivity(intent)
            }

            //추천인
            R.id.side_btn_recommend ->{
                ContextCompat.startActivity(con, Intent(con, RecommendlistActivity::class.java), null)
                (con as Activity).finish()
            }

            //멀티월렛
            R.id.side_btn_multiwallet ->{
                mDialog = MainDialog(con)
                var str = con.getString(R.string.login_text_unready)
                // This branch passes only the message, with no click handler.
                mDialog.DiaSet(str)
            }

            //연금
            R.id.side_btn_pension -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://band.us/band/10000002/chat/ExampleC"))
                ContextCompat.startActivity(con, intent, null)
            }


            //쇼핑몰
            R.id.side_btn_shop -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/shop/"))
                ContextCompat.startActivity(con, intent, null)
            }

            //백서
            R.id.side_btn_whitebook -> {
                // Maps the stored lng preference to the file suffix: kr, en and cn pass through
                // unchanged, in becomes id, and any other value keeps the default kr; for example,
                // lng=in yields BTH_wp_id.pdf.
                var lang = "kr"
                val lng = Myset.prefs.getData("lng", "kr")
                when (lng) {
                    "kr" -> lang = "kr"
                    "en" -> lang = "en"   //영어
                    "in" -> lang = "id"   //인도네시아
                    "cn" -> lang = "cn"   //중국
                }
                // Opens the PDF in an external viewer, whereas WhitebookDialog shows the same file
                // inside a WebView.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://whitepaper.example/BTH_wp_$lang.pdf"))
                ContextCompat.startActivity(con, intent, null)
            }

            //트위터
            R.id.side_btn_twitter -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_account"))
                ContextCompat.startActivity(con, intent, null)
            }

            //유튜브
            R.id.side_btn_youtube -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://youtube.com/@example_channel"))
                ContextCompat.startActivity(con, intent, null)
            }

            //텔레그램
            R.id.side_btn_telegram -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"))
                ContextCompat.startActivity(con, intent, null)
            }
        }
    }//click
}
