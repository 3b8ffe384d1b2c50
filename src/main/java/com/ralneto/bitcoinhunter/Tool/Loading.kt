/*
 * Wraps a progress dialog and a logout request that share one context. loading shows a
 * non-cancelable dialog with a message and finish dismisses it. Logout shows the dialog, sends the
 * stored email and login token to the server, and then clears the session and opens the login
 * screen.
 */
package com.ralneto.bitcoinhunter.Tool

import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.core.content.ContextCompat

import cn.pedant.SweetAlert.SweetAlertDialog

import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.LoginActivity
import com.ralneto.bitcoinhunter.Network.Jsondata.Logout
import com.ralneto.bitcoinhunter.Network.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Loading(mContext: Context) {
    var con: Context = mContext
    /**
     * Created once per instance, so loading and finish always act on this same dialog.
     */
    var pDialog: SweetAlertDialog = SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE)

    fun loading(msg: String){

        pDialog.progressHelper.barColor = Color.parseColor("#acf55d")
        pDialog.titleText = msg
        pDialog.setCancelable(false)
        pDialog.show()
    }

    fun finish(){
        pDialog.dismiss()
    }


    /**
     * Local logout happens whatever the server returns: success and failure run the same steps.
     */
    fun Logout(){
        loading("Loading")
        RetrofitClient.service.N_Logout("logout", Myset.prefs.getData("email", "N"), Myset.prefs.getData("logintoken", "N")).enqueue(object :
            Callback<Logout?> {
            override fun onResponse(call: Call<Logout?>, response: Response<Logout?>) {
                pDialog.dismiss()
                // Stored email and token are reset to "N", the same default used when they are
                // read.
                Myset.prefs.setData("email", "N")
                Myset.prefs.setData("logintoken", "N")
                Intent(con,LoginActivity::class.java).also {
                    ContextCompat.startActivity(con, it, null)
                }
                // Resolves to this class's finish, which dismisses the dialog again.
                finish()
            }
            override fun onFailure(call: Call<Logout?>, t: Throwable) {
                pDialog.dismiss()
                Myset.prefs.setData("email", "N")
                Myset.prefs.setData("logintoken", "N")
                Intent(con,LoginActivity::class.java).also {
                    ContextCompat.startActivity(con, it, null)
                }
                finish()
            }

        })
    }

}
