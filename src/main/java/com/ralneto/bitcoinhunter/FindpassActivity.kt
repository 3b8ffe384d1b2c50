/*
 * Shows a screen from the activity_findpass layout, with no other behaviour.
 */
package com.ralneto.bitcoinhunter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class FindpassActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_findpass)
    }
}
