/*
 * Stores string settings in the app-private "setting" preferences file; setData uses apply, so the
 * in-memory value changes at once and the disk write happens later.
 */
package com.ralneto.bitcoinhunter.Data

import android.content.Context
import android.content.SharedPreferences

class Pref(mContext: Context) {

    private val prefs = mContext.getSharedPreferences("setting", Context.MODE_PRIVATE)

    fun getData(key: String, defValue: String): String {
        return "${prefs.getString(key, defValue)}"//null이면 "null" 문자열 반환
    }

    fun setData(key: String, str: String) {
        prefs.edit().putString(key, str).apply()
    }
}
