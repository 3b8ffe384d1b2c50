/*
 * Checks that the package's launch intent names SplashActivity and that its layout is shown. Also
 * checks that starting through Host ends on a LoginActivity whose title is in the saved language.
 */
package com.ralneto.bitcoinhunter

import android.widget.TextView
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.ralneto.bitcoinhunter.Data.Myset
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import stubs.host.Host

class LaunchTest : Screens() {
    @Test
    fun launcherActivityShowsItsLayout() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = open<SplashActivity>()
        assertNotNull(splash.findViewById(R.id.imageView3))
    }

    @Test
    fun startReachesLobbyWithTitleOfSavedLanguage() {
        // Both the stored "lng" preference and the LanguageSetting locale are set to English, and
        // the title is expected in English.
        Myset.prefs.setData("lng", "en")
        LanguageSetting.setLanguage(RuntimeEnvironment.getApplication(), Locale.ENGLISH)
        val lobby = Host.start().last() as LoginActivity
        assertEquals("Bitcoin Hunter\nStart mining today", lobby.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
