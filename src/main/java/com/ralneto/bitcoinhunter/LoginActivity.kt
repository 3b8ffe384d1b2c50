/*
 * Shows the lobby screen in one of two modes, chosen by the "auto" intent extra. When it equals
 * "y" the wallet counts as connected: the side drawer and dashboard button are enabled and
 * userinfo() loads balance, title and node level. Otherwise the login popup stays, the node and
 * mining-sell buttons only show a dialog, and lobbytitle() loads the title alone. Language buttons
 * store a code under "lng" in Myset.prefs, set the locale through LanguageSetting and restart this
 * screen with intent_lang, which carries the "auto" flag so the mode survives. The notice popup
 * pages through server notices with notice(), using noticenum as the cursor between calls.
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
import androidx.core.net.toUri
import androidx.drawerlayout.widget.DrawerLayout

import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.Network.Jsondata.Lobbytitle
import com.ralneto.bitcoinhunter.Network.Jsondata.Notice
import com.ralneto.bitcoinhunter.Network.Jsondata.Userinfo
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.InstallationStatus
import com.ralneto.bitcoinhunter.Tool.Loading
import com.ralneto.bitcoinhunter.Tool.MainDialog
import com.ralneto.bitcoinhunter.Tool.MyToast
import com.ralneto.bitcoinhunter.Tool.SideBtn
import com.ralneto.bitcoinhunter.databinding.ActivityLoginBinding

import java.text.DecimalFormat
import java.util.Locale

import retrofit2.Call
import retrofit2.Response

/**
 * Extends LocalizationActivity, the base whose locale the LanguageSetting.setLanguage calls in the
 * language buttons change before the restart.
 */
class LoginActivity : LocalizationActivity() {
    private lateinit var binding: ActivityLoginBinding
    lateinit var pDialog: Loading
    /**
     * The activity itself, used as the Context for every dialog, toast, intent and SideBtn created
     * here.
     */
    var mContext: Context = this
    /**
     * Replaced by a new MainDialog before every DiaSet call, so launchTargetApp dismisses
     * whichever dialog was stored last.
     */
    lateinit var mDialog: MainDialog
    var TAG = "LoginActivity"
    /**
     * Holds the idx of the notice currently shown; it is 0 until the first notice response and is
     * then sent back with "next" or "prev" so the server can return the neighbouring notice.
     */
    var noticenum = 0
    /**
     * Time in milliseconds of the last back press that showed the exit warning.
     */
    var mBackWait: Long = 0
    private val event_back: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A first press, or one 2000 ms or more after the last warning, records the time and
            // shows a toast; a press within 2000 ms closes the screen. For example, presses at
            // 10000 and 11500 differ by 1500, so the second one finishes. Because mBackWait starts
            // at 0, the very first press always shows the toast.
            if (System.currentTimeMillis() - mBackWait >= 2000) {
                mBackWait = System.currentTimeMillis()
                MyToast().toast(mContext, getString(R.string.error_text_error5))
            }else{
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be created before userinfo() or lobbytitle() run further down, since both call
        // pDialog.loading first.
        pDialog= Loading(mContext)
        //백버튼
        onBackPressedDispatcher.addCallback(this, event_back)
        // The top bar starts with no title and with back and menu hidden; only connected mode
        // shows the menu button again.
        binding.viewTop.tvTitle.text=""
        binding.viewTop.btnBack.visibility=View.GONE
        binding.viewTop.btnMenu.visibility=View.GONE

        // Shows the stored language code on the top-bar button, with "kr" when nothing is stored;
        // any other value leaves the button text unchanged.
        when(Myset.prefs.getData("lng","kr")){
            "kr"->{
                binding.viewTop.btnLang.text="KO"
            }
            "cn"->{
                binding.viewTop.btnLang.text="CN"
            }
            "ru"->{
                binding.viewTop.btnLang.text="RU"
            }
            "in"->{
                binding.viewTop.btnLang.text="IN"
                //인도네시아어 사이즈 작게
                binding.apply {
                    // Indonesian shrinks four labels to 8dip, while English shrinks only the
                    // whitebook label.
                    tvNode.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8f)
                    tvShopping.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8f)
                    tvWhitebook.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8f)
                    tvMiningsell.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8f)
                }
            }
            "en"->{
                binding.viewTop.btnLang.text="EN"
                binding.tvWhitebook.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8f)
            }
        }

        // Locked closed by default, so the side menu cannot be swiped open; only connected mode
        // unlocks it.
        binding.loginWallet.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        //지갑연결 구현
        val intent = getIntent()
        // Relaunch intent for the language buttons, built before the mode check so connected mode
        // can add the "auto" flag to it.
        val intent_lang=Intent(mContext,LoginActivity::class.java)
        // A missing extra and any value other than "y" both lead to the same guest-mode setup.
        if(intent.hasExtra("auto")){
            val auto=intent.getStringExtra("auto")
            if(auto=="y"){
                intent_lang.putExtra("auto","y")
                //팝업 안보이게
                binding.btnLoginpopup.visibility=View.GONE
                //지갑연결 성공 대시보드 버튼 보이게
                binding.btnDashboard.visibility=View.VISIBLE
                //측면 메뉴 보이게
                binding.viewTop.btnMenu.visibility=View.VISIBLE
                //drawer 락 해제
                binding.loginWallet.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                // 드로어 열기/닫기
                binding.viewTop.btnMenu.setOnClickListener {
                    // Toggles the drawer from the left edge, the same edge its open and close
                    // calls use.
                    if (binding.loginWallet.isDrawerOpen(Gravity.LEFT)) {
                        binding.loginWallet.closeDrawer(Gravity.LEFT)
                    } else {
                        binding.loginWallet.openDrawer(Gravity.LEFT)
                    }
                }
                //node history
                binding.btnNode.setOnClickListener {
                    // Each navigation button starts the target screen and finishes this one, so
                    // the lobby is not left behind in the back stack.
                    startActivity(Intent(mContext,NodehistoryActivity::class.java))
                    finish()
                }
                //mining sell
                binding.btnMiningsell.setOnClickListener {
                    startActivity(Intent(mContext,MiningsellActivity::class.java))
                    finish()
                }
                //유저데이터
                userinfo()

            }else{
                binding.btnNode.setOnClickListener {
                    // Guest mode: both buttons show a dialog with login_text_login3 instead of
                    // navigating.
                    mDialog= MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.login_text_login3))
                }
                binding.btnMiningsell.setOnClickListener {
                    mDialog= MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.login_text_login3))
                }
                // Called only in guest mode; connected mode gets the title from userinfo(), which
                // asks for it with lobbytitle = "Y".
                lobbytitle()
            }
        }else{
            binding.btnNode.setOnClickListener {
                mDialog= MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.login_text_login3))
            }
            binding.btnMiningsell.setOnClickListener {
                mDialog= MainDialog(mContext)
                mDialog.DiaSet(getString(R.string.login_text_login3))
            }
            lobbytitle()
        }

        //언어 클릭
        binding.viewTop.viewLang.btnKo.setOnClickListener {
            Myset.prefs.setData("lng","kr")
            // The stored code ("kr") and the Locale ("ko") differ. Likewise "in" is stored and
            // Locale("in") is used for Indonesian.
            LanguageSetting.setLanguage(mContext, Locale("ko"))
            // Restarts this screen with intent_lang so a fresh instance picks up the new locale,
            // and finishes the old one.
            startActivity(intent_lang)
            finish()


        }
        binding.viewTop.viewLang.btnEn.setOnClickListener {
            Myset.prefs.setData("lng","en")
            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)
            startActivity(intent_lang)
            finish()


        }
        binding.viewTop.viewLang.btnCn.setOnClickListener {
            Myset.prefs.setData("lng","cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)
            startActivity(intent_lang)
            finish()



        }
        binding.viewTop.viewLang.btnIn.setOnClickListener {
            Myset.prefs.setData("lng","in")
            LanguageSetting.setLanguage(mContext, Locale("in"))
            startActivity(intent_lang)
            finish()



        }

        //로그인 화면
        binding.btnLoginpopup.setOnClickListener {
            // Opens Login2Activity in place of this screen.
            startActivity(Intent(mContext,Login2Activity::class.java))
            finish()
        }

        //팝업 클릭 무시
        binding.popupNotice.setOnClickListener {  }

        //언어선택
        binding.viewTop.btnLang.setOnClickListener {
            // Toggles the language picker between GONE and VISIBLE.
            if(binding.viewTop.viewLang.viewLang.visibility==View.GONE){
                binding.viewTop.viewLang.viewLang.visibility=View.VISIBLE
            }else{
                binding.viewTop.viewLang.viewLang.visibility=View.GONE
            }
        }

        //공지사항보기
        binding.btnNotice.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, "https://telegram.example/channel".toUri()))
        }
        //공지사항 닫기
        binding.btnNoticeoff.setOnClickListener {
            binding.popupNotice.visibility=View.GONE
        }
        //다음
        binding.btnNext.setOnClickListener {
            // Paging sends the current noticenum; on the first press that is 0.
            notice(noticenum,"next")
        }
        //이전
        binding.btnPrev.setOnClickListener {
            notice(noticenum,"prev")
        }
        //대시보드 이동
        binding.btnDashboard.setOnClickListener {
            startActivity(Intent(mContext,DashboardActivity::class.java))
            finish()
        }
        //공식사이트
        binding.btnSite.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, "https://www.company.example".toUri()))
        }
        //연금시스템
        binding.btnPension.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, "https://community.example/chat/pension".toUri()))
        }
        //가맹점 제휴
        binding.btnFranchise.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, "https://community.example/chat/franchise".toUri()))
        }
        //거래소 상장
        binding.btnExchange.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, "https://community.example/chat/exchange".toUri()))
        }
        //쇼핑몰
        binding.btnShopping.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, "https://shop.example/shop/".toUri()))
        }
        //채굴게임
        binding.btnMining.setOnClickListener {
            fun launchTargetApp() {
                mDialog.DiaDismiss()
                val targetPackageName = getString(R.string.app_game_pak)
                if(InstallationStatus(mContext).app(targetPackageName)){
                    val launchIntent = packageManager.getLaunchIntentForPackage(targetPackageName)
                    startActivity(launchIntent)
                }else{
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse("market://details?id=$targetPackageName"))
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            mDialog= MainDialog(mContext)
            // Asks for confirmation first; launchTargetApp runs only from the dialog callback.
            mDialog.DiaSet(getString(R.string.login_text_ugc),{ launchTargetApp() },"bitcoinhunter")
        }
        //백서
        binding.btnWhitebook.setOnClickListener {
            // Maps the stored code to the file suffix. "in" becomes "id", and anything else,
            // including "ru", falls back to "kr".
            val lng=when(Myset.prefs.getData("lng","kr")){
                "cn"->{"cn"}
                "en"->{"en"}
                "in"->{"id"}
                else->{"kr"}
            }
            startActivity(Intent(Intent.ACTION_VIEW, "https://www.company.example/whitepaper_${lng}.pdf".toUri()))
        }
        //트위터
        binding.btnTwitter.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, "https://social.example/company".toUri()))
        }
        //유튜브
        binding.btnYoutube.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, "https://video.example/@company".toUri()))
        }
        //텔레그램
        binding.btnTelegram.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, "https://telegram.example/channel".toUri()))
        }
    }


    //게임 설치 여부 확인
    fun isInstalledApp(packageName: String): Boolean {
        // Returns true only when the package manager has a launch intent for the package, so an
        // installed app with no launcher entry counts as not installed.
        return packageManager.getLaunchIntentForPackage(packageName) != null
    }

    //유저 정보
    fun userinfo(){
        // Sends the stored email and logintoken, falling back to "N" for each when absent, plus
        // the language and flags that ask for the lobby title as well.
        pDialog.loading("Loading")
        RetrofitClient.service.N_Userinfo("userinfo",Myset.prefs.getData("email","N"),Myset.prefs.getData("logintoken","N"),Myset.prefs.getData("lng","kr"),"Y","Y",lobbytitle = "Y").enqueue(object : retrofit2.Callback<Userinfo>{
            override fun onResponse(call: Call<Userinfo>, response: Response<Userinfo>) {
                runOnUiThread { pDialog.finish() }
                if(response.body()!=null){
                    when(response.body()!!.result){
                        "ok" ->{
                            runOnUiThread {
                                // Groups thousands and keeps up to eight fraction digits, dropping
                                // trailing zeros: 12345.5 shows as "12,345.5" and 0.00000001 stays
                                // "0.00000001".
                                val df= DecimalFormat("#,###.########")
                                binding.tvMycoin.text=df.format(response.body()!!.coin)
                                binding.sidemenu.sideTvCoin.setText(df.format(response.body()!!.coin))
                                binding.sidemenu.sideTvName.setText(Myset.prefs.getData("name",""))
                            }
                            // The server text holds a backslash followed by n; this turns each
                            // such pair into the platform line separator, so "Hello\nWorld" shows
                            // on two lines.
                            binding.tvTitle.text=response.body()!!.lobbytitle.replace("\\n",System.getProperty("line.separator"))
                            binding.viewMycoin.visibility=View.VISIBLE
                            binding.tvBitcoinhunter.visibility=View.GONE
                            //지갑주소 저장
                            Myset.prefs.setData("wallet",response.body()!!.wallet)
                            //노드 레벨 및 퍼센트 보여주기
                            binding.tvLevel.visibility=View.VISIBLE
                            // Shows the level label, nodelevel and nodeper, separated by single
                            // spaces.
                            binding.tvLevel.setText(getString(R.string.login_text_level)+" "+ response.body()!!.nodelevel +" "+response.body()!!.nodeper)
                        }
                        "error_session" ->{
                            // A session error shows error_text_error3 and, on confirm, restarts
                            // from SplashActivity and closes this screen.
                            runOnUiThread {
                                mDialog= MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.error_text_error3),{
                                    mDialog.DiaDismiss()
                                    startActivity(Intent(mContext,SplashActivity::class.java))
                                    finish()
                                })
                            }

                        }
                        else ->{
                            // Any other result value shows error_text_error4.
                            runOnUiThread {
                                mDialog= MainDialog(mContext)
                                mDialog.DiaSet(getString(R.string.error_text_error4))
                            }
                        }
                    }
                }else{
                    // A null body, which Retrofit returns for non-successful HTTP responses, shows
                    // the generic error.
                    runOnUiThread {
                        mDialog= MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }

                }
            }
            // Network or parsing failure closes the loading dialog and shows the generic error.
            override fun onFailure(call: Call<Userinfo>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog= MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }
        })
    }
    //공지사항 이전, 이후
    fun notice(num:Int,next:String){
        pDialog.loading("Loading")
        // Sends the current notice idx and the direction, "next" or "prev", and the server picks
        // the notice relative to it.
        RetrofitClient.service.N_Notice("notice",num,next).enqueue(object : retrofit2.Callback<Notice>{
            override fun onResponse(
                call: Call<Notice>,
                response: Response<Notice>
            ) {
                runOnUiThread { pDialog.finish() }
                if(response.body()!=null){
                    // A count of 0 means there is no notice in that direction; noticenum stays
                    // unchanged, so paging the other way still works.
                    if(response.body()!!.count!=0){
                        // Stores the returned idx so the next press continues from this notice.
                        noticenum=response.body()!!.result.idx
                        // Title and contents are separated by three newlines inside one text view.
                        binding.tvNotice.text=response.body()!!.result.title+"\n\n\n"+response.body()!!.result.contents
                        binding.popupNotice.visibility=View.VISIBLE
                    }else{
                        mDialog= MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.login_text_noticeerror))
                    }

                }else{
                    runOnUiThread {
                        mDialog= MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }
                }
            }

            override fun onFailure(call: Call<Notice>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog= MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }
        })
    }

    //로비 타이틀 가져오기
    fun lobbytitle(){
        pDialog.loading("Loading")
        // Sends only the stored language code, with "kr" as default, so the title comes back in
        // that language.
        RetrofitClient.service.N_Lobbytitle("lobbytitle",Myset.prefs.getData("lng","kr")).enqueue(object : retrofit2.Callback<Lobbytitle>{
            override fun onResponse(call: Call<Lobbytitle>, response: Response<Lobbytitle>) {
                runOnUiThread { pDialog.finish() }
                if(response.body()!=null){
                    // Applies the same backslash-n to line-separator conversion as userinfo().
                    binding.tvTitle.setText(response.body()!!.result.replace("\\n",System.getProperty("line.separator")))
                }else{
                    runOnUiThread {
                        mDialog= MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }
                }
            }

            // Closes the loading dialog and shows the generic error, matching the other two calls.
            override fun onFailure(call: Call<Lobbytitle>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog= MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }
        })
    }


    fun bottom_btn_click(v: View){
        // Takes a View so it matches the signature of an XML onClick handler; it passes the
        // clicked view to a new SideBtn's btnclick.
        SideBtn(mContext).btnclick(v)
    }

}
