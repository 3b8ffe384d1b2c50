package com.ralneto.bitcoinhunter.Data

import android.app.Application

class Myset : Application() {

    //prefs 초기화
    override fun onCreate() {
        // Assigned before any activity runs; reading prefs earlier throws.
        prefs = Pref(applicationContext)
        super.onCreate()
    }

    // static으로 인스턴스를 어디서든 접근 가능
    // 앱 실행내내 꺼지지 않음
    companion object{
        lateinit var prefs : Pref
    }
}
