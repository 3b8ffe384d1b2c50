/*
 * Extends the journeyapps scanner's capture activity and, after the scanner's own setup, lays an
 * extra orange 30 sp text view over the scan screen. The view has a transparent background and is
 * given no text here.
 */
package com.ralneto.bitcoinhunter.Tool

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.journeyapps.barcodescanner.CaptureActivity

class Qrscan : CaptureActivity() {
    var mContext : Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass call comes first so the scanner layout exists before addContentView
        // places the text view on top of it.
        super.onCreate(savedInstanceState)
        mContext = this
        val ctx: Context = this
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)

        //텍스트 뷰 기본 설정
        val text = TextView(ctx)
        text.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.setBackgroundColor(Color.parseColor("#00FFFFFF"))
        text.setPadding(150,100,100,100)
        text.setTextColor(Color.parseColor("#FF7200"))
        text.setTextSize(30f)

        // addContentView adds the view beside the existing content instead of replacing it, and
        // the match-parent params passed here replace the wrap-content params set on the view
        // above.
        addContentView(text,lp)

    }
    override fun onResume() {
        super.onResume()
    }
}
