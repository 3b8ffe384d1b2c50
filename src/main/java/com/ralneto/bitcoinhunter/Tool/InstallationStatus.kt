package com.ralneto.bitcoinhunter.Tool

import android.content.Context
import android.content.pm.PackageManager

class InstallationStatus(mContext: Context) {

    var con: Context = mContext

    /**
     * True only when the package has a launch intent, so an installed app with no launcher entry
     * reports false.
     */
    fun app(packagename: String): Boolean {
        val pm: PackageManager? = con.packageManager
        var app_installed = if (pm!!.getLaunchIntentForPackage(packagename) != null) true else false
        return app_installed
    }
}
