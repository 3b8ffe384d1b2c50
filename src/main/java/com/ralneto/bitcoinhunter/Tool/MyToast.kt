/*
 * Shows a short-duration toast with the given message in the supplied context.
 */
package com.ralneto.bitcoinhunter.Tool

import android.content.Context
import android.widget.Toast

class MyToast {
    fun toast(mContext: Context, msg :String){
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
    }
}
