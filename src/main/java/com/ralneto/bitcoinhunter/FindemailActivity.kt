/*
 * Lets a user recover a forgotten account email (findtype 1) or request a password change
 * (findtype 2) by phone number. onCreate reads findtype from the launching intent and sets the
 * title, button and email field to match. It then calls countryload, which fetches dial codes into
 * the country spinner; picking an item writes country and country_code. The confirm button runs
 * chk_all, shows the loading dialog and calls findemail or findpass, which send country_code, the
 * trimmed phone (and email) and the stored language code, then report the outcome in a MainDialog.
 * Language buttons store a code, set the locale and restart this screen with the same findtype,
 * while back returns to Login2Activity.
 */
package com.ralneto.bitcoinhunter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.Network.Jsondata.Countrycode
import com.ralneto.bitcoinhunter.Network.Jsondata.Findemail
import com.ralneto.bitcoinhunter.Network.Jsondata.Findpass
import com.ralneto.bitcoinhunter.Network.RetrofitClient
import com.ralneto.bitcoinhunter.Tool.Loading
import com.ralneto.bitcoinhunter.Tool.MainDialog
import com.ralneto.bitcoinhunter.databinding.ActivityFindemailBinding
import java.util.Locale
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FindemailActivity : LocalizationActivity() {

    private lateinit var bd : ActivityFindemailBinding
    var TAG ="FindEmailActivity"

    var mContext: Context = this

    /**
     * Read from the "findtype" extra in onCreate. It picks both the screen texts and which request
     * the confirm button sends, and it is passed on whenever the activity restarts for a language
     * change.
     */
    var findtype = 1 //1 = email , 2 = Pass

    /**
     * Defaults used until the spinner's selection listener overwrites them; country_code is kept
     * without a leading "+" because the listener strips it.
     */
    var country = "대한민국"
    var country_code = "82"

    lateinit var mDialog : MainDialog
    lateinit var pDialog : Loading

    /**
     * Does the same as btnBack: opens Login2Activity and finishes this activity, so back never
     * returns to an earlier screen in the stack.
     */
    private val event_back = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val intent = Intent(mContext,Login2Activity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd= ActivityFindemailBinding.inflate(layoutInflater)
        setContentView(bd.root)
        // Must be created before countryload runs below, because countryload calls pDialog.loading
        // straight away.
        pDialog = Loading(mContext)

        onBackPressedDispatcher.addCallback(this,event_back)

        bd.viewTop.btnMenu.visibility= View.GONE

        // Falls back to 1, the email flow, when the extra is missing.
        findtype = intent.getIntExtra("findtype",1)

        when(findtype){
            1->{
                bd.viewTop.tvTitle.setText(getString(R.string.find_text_title))
                bd.btnConfirm.setText(getString(R.string.find_text_confirmemail))
            }
            2->{
                bd.viewTop.tvTitle.setText(getString(R.string.find_text_title2))
                bd.btnConfirm.setText(getString(R.string.find_text_confirmpass))
                // Only the password flow uses the email field, and chk_all validates it only when
                // findtype is 2.
                bd.editEmail.visibility = View.VISIBLE
            }
        }


        //Lang
        val lng= Myset.prefs.getData("lng","kr")
        // The stored code defaults to "kr"; an unmatched code leaves the button's text as the
        // layout set it.
        when(lng){
            "kr"->{
                bd.viewTop.btnLang.setText("KO")
            }
            "en"->{
                bd.viewTop.btnLang.setText("EN")
            }
            "cn"->{
                bd.viewTop.btnLang.setText("CN")
            }
            "in"->{
                bd.viewTop.btnLang.setText("IN")
            }
        }

        countryload()

        //event
        bd.viewTop.btnLang.setOnClickListener {
            // The language button toggles the panel of language choices open and shut.
            if(bd.viewTop.viewLang.viewLang.visibility==View.GONE){
                bd.viewTop.viewLang.viewLang.visibility= View.VISIBLE
            }else{
                bd.viewTop.viewLang.viewLang.visibility= View.GONE
            }
        }

        bd.viewTop.btnBack.setOnClickListener {
            val intent = Intent(mContext,Login2Activity::class.java)
            startActivity(intent)
            finish()
        }

        //Lang
        bd.viewTop.viewLang.btnKo.setOnClickListener {
            // Each language button saves its code, sets the locale and restarts this activity with
            // the same findtype so the new strings load. The saved code is also sent with every
            // request, so it must stay one of the four codes the switch above handles.
            Myset.prefs.setData("lng","kr")

            LanguageSetting.setLanguage(mContext, Locale("ko"))
            val intent = Intent(mContext,FindemailActivity::class.java)
            intent.putExtra("findtype",findtype)
            startActivity(intent)
            finish()
        }

        bd.viewTop.viewLang.btnEn.setOnClickListener {
            Myset.prefs.setData("lng","en")

            LanguageSetting.setLanguage(mContext, Locale.ENGLISH)
            val intent = Intent(mContext,FindemailActivity::class.java)
            intent.putExtra("findtype",findtype)
            startActivity(intent)
            finish()
        }

        bd.viewTop.viewLang.btnCn.setOnClickListener {
            Myset.prefs.setData("lng","cn")
            LanguageSetting.setLanguage(mContext, Locale.CHINA)
            val intent = Intent(mContext,FindemailActivity::class.java)
            intent.putExtra("findtype",findtype)
            startActivity(intent)
            finish()
        }

        bd.viewTop.viewLang.btnIn.setOnClickListener {
            Myset.prefs.setData("lng","in")
            LanguageSetting.setLanguage(mContext, Locale("in"))
            val intent = Intent(mContext,FindemailActivity::class.java)
            intent.putExtra("findtype",findtype)
            startActivity(intent)
            finish()
        }

        //btn
        bd.btnConfirm.setOnClickListener {
            // chk_all shows its own error dialogs, so a false result simply ends the click with
            // nothing sent.
            if(chk_all()){
                runOnUiThread {
                    pDialog.loading("Loading")
                }
                when(findtype){
                    1->{
                        findemail()
                    }
                    2->{
                        findpass()
                    }
                }
            }
        }
    }

    /**
     * Both checks always run. With findtype 2, an email "user" and a phone "010-1234" both fail,
     * so two error dialogs are created and mDialog ends up holding the phone one.
     */
    fun chk_all():Boolean{
        var chk = true

        if(findtype==2){
            chk = chk_email(bd.editEmail.text.toString().trim())
        }

        if(!chk_phone(bd.editPhone.text.toString().trim())){
            chk = false
        }
        return chk
    }

    /**
     * Uses Android's Patterns.EMAIL_ADDRESS on the trimmed text; "user" with no "@" fails and
     * shows find_text_erroremail.
     */
    fun chk_email(email : String):Boolean{
        var chk = true
        if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            chk=false
            mDialog = MainDialog(mContext)
            mDialog.DiaSet(getString(R.string.find_text_erroremail))
        }
        return chk
    }

    /**
     * The caller passes the trimmed field text. "01012345678" passes, but "010-1234-5678" fails
     * and shows find_text_errorphone.
     */
    fun chk_phone(phone : String):Boolean{
        var chk = true
        // One or more digits; an empty phone, spaces or a leading "+" fail.
        val pattern = "^[0-9]+$"
        if(!Pattern.matches(pattern,phone)){
            chk=false
            mDialog = MainDialog(mContext)
            mDialog.DiaSet(getString(R.string.find_text_errorphone))
        }
        return chk
    }

    /**
     * Fetches the dial-code list and binds it to the spinner. Each label is "+<code_id>
     * <code_name>" with exactly three spaces, which is the separator the selection listener splits
     * on, so the two formats must change together.
     */
    fun countryload(){
        pDialog.loading("Loading")
        val apiService = RetrofitClient.service
        apiService.N_Countrycode().enqueue(object : Callback<Countrycode> {
            override fun onResponse(call: Call<Countrycode>, response: Response<Countrycode?>) {
                runOnUiThread{
                    pDialog.finish()
                }
                val result: Countrycode? = response.body()
                if (result != null) {
                    // A body whose result is not "ok" shows error_text_error4. A null body, which
                    // Retrofit gives for a non-2xx response, shows the generic error_text_error.
                    if (result.result == "ok") {
                        val list = ArrayList<String>()
                        for (i in result.code) {
                            list.add("+" + i.code_id + "   " + i.code_name)
                        }

                        runOnUiThread(Runnable {
                            val adapter =
                                ArrayAdapter<String>(
                                    mContext,
                                    R.layout.sub_regi_country,
                                    list
                                )
                            adapter.setDropDownViewResource(R.layout.sub_regi_country_sub1)
                            // Setting the adapter makes the spinner select its first item and fire
                            // onItemSelected, so country_code then follows that item rather than
                            // the "82" default.
                            bd.spiCountry.setAdapter(adapter)
                            bd.spiCountry.setPopupBackgroundResource(R.drawable.num_box)
                            bd.spiCountry.setOnItemSelectedListener(object :
                                AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                    // Reverses the label format. "+82   X" loses every "+" to give
                                    // "82   X", which splits into ["82", "X"]. Index 0 becomes
                                    // country_code and index 1 becomes country.
                                    val temp =
                                        parent?.getItemAtPosition(position).toString().replace("+", "")
                                            .split("   ")

                                    country = temp.get(1)
                                    country_code = temp.get(0)
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {}
                            })
                        })
                    } else {
                        runOnUiThread {
                            mDialog = MainDialog(mContext)
                            mDialog.DiaSet(getString(R.string.error_text_error4))
                        }
                    }
                }else{
                    runOnUiThread {
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.error_text_error))
                    }
                }

            }

            // A network error or a response that cannot be parsed closes the loading dialog and
            // shows the generic error.
            override fun onFailure(call: Call<Countrycode>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }
        })
    }

    /**
     * Sends the "find_id" action with country_code, the trimmed phone and the stored language
     * code. On "ok" it masks the returned email before showing it.
     */
    fun findemail(){
        pDialog.loading("Loading")
        val apiService = RetrofitClient.service
        apiService.N_Findemail("find_id",
            country_code,
            bd.editPhone.text.toString().trim(),
            Myset.prefs.getData("lng","kr")).enqueue(object : Callback<Findemail> {
            override fun onResponse(call: Call<Findemail>, response: Response<Findemail?>) {
                runOnUiThread { pDialog.finish() }
                val result: Findemail? = response.body()
                if (result!=null) {
                    if (result.result == "ok") {
                        //Hide Email
                        val temp = result.email.split("@")
                        var first = ""
                        var sec = ""
                        if(temp.get(0).length>3){
                            var i=0
                            for(c in temp.get(0)){
                                if(i<2){
                                    first+=c
                                }else{
                                    first+="*"
                                }
                                i++
                            }
                        }else{
                            first = temp.get(0)
                        }

                        if(temp.get(1).length>3){
                            var i=0
                            for(c in temp.get(1)){
                                if(i<2){
                                    sec+=c
                                }else{
                                    sec+="*"
                                }
                                i++
                            }
                        }else{
                            sec = temp.get(1)
                        }

                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.find_text_emailmsg) + "\n"+first+"@"+sec
                        ) {
                            val intent = Intent(mContext, LoginActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    }else{
                        // A result other than "ok" means the server found no match for the input,
                        // and the generic find_text_errormsg is shown.
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.find_text_errormsg))
                    }
                }else{
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }

            // Transport or parse failure: closes the loading dialog and shows the generic error
            // without retrying.
            override fun onFailure(call: Call<Findemail>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }
        })
    }

    /**
     * Sends the "findpw_changepw" action with country_code, the trimmed phone and email, and the
     * stored language code. Only the result field is read, and no response data is shown to the
     * user.
     */
    fun findpass(){
        pDialog.loading("Loading")
        val apiService = RetrofitClient.service
        apiService.N_Findpass("findpw_changepw",country_code ,
            bd.editPhone.text.toString().trim(),
            bd.editEmail.text.toString().trim(),
            Myset.prefs.getData("lng","kr")).enqueue(object : Callback<Findpass> {
            override fun onResponse(call: Call<Findpass>, response: Response<Findpass?>) {
                runOnUiThread { pDialog.finish() }
                val result: Findpass? = response.body()
                if (result!=null) {
                    // On "ok" it shows find_text_passmsg. Confirming that message leads to
                    // LoginActivity, just as a successful email lookup does.
                    if (result.result == "ok") {

                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.find_text_passmsg)
                        ) {
                            val intent = Intent(mContext, LoginActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    }else{
                        mDialog = MainDialog(mContext)
                        mDialog.DiaSet(getString(R.string.find_text_errormsg))
                    }
                }else{
                    // A null body, as Retrofit returns for a non-2xx response, shows the generic
                    // error and leaves the user on this screen.
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }

            // Transport or parse failure: closes the loading dialog and shows the generic error,
            // leaving the entered fields in place for another attempt.
            override fun onFailure(call: Call<Findpass>, t: Throwable) {
                runOnUiThread {
                    pDialog.finish()
                    mDialog = MainDialog(mContext)
                    mDialog.DiaSet(getString(R.string.error_text_error))
                }
            }
        })
    }

}
