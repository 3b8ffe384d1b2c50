/*
 * Reports whether a package is installed with a launchable entry by asking the package manager for
 * its launch intent.
 */
package com.ralneto.bitcoinhunter.Tool

import android.content.Context

class InstallationStatus(mContext: Context) {

    var con: Context = mContext

    fun app(packagename: String): Boolean {
        return con.packageManager.getLaunchIntentForPackage(packagename) != null
    }
}
