/*
 * Shows a dialog containing a WebView that displays the language-specific whitepaper PDF through
 * the Google Docs viewer; back presses and outside touches do not close it, and the confirm button
 * dismisses it. WBOpen does all the work in order: it inflates the binding, configures the
 * WebView, picks the file suffix from the stored lng preference, loads the URL and shows the
 * dialog. The nested client keeps every link navigation inside the same WebView.
 */
package com.ralneto.bitcoinhunter.Tool

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ralneto.bitcoinhunter.Data.Myset
import com.ralneto.bitcoinhunter.databinding.DialogWhitebookBinding

class WhitebookDialog (mContext: Context){

    val con = mContext
    /**
     * One Dialog exists per instance; calling WBOpen again re-inflates the binding and replaces
     * the content view of this same dialog.
     */
    val dialog = Dialog(mContext)

    private lateinit var bd : DialogWhitebookBinding

    @SuppressLint("SetJavaScriptEnabled")
    fun WBOpen(){
        bd = DialogWhitebookBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(bd.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        bd.wvWhitebook.settings.javaScriptEnabled = true
        bd.wvWhitebook.settings.setPluginState(WebSettings.PluginState.ON)
        bd.wvWhitebook.settings.cacheMode = WebSettings.LOAD_DEFAULT

        // 줌 표시 여부
        bd.wvWhitebook.settings.setSupportZoom(true)
        bd.wvWhitebook.settings.builtInZoomControls = true
        bd.wvWhitebook.settings.displayZoomControls = false

        // image block
        bd.wvWhitebook.settings.blockNetworkImage = false // 네트워크 이미지 access 필요시 false
        bd.wvWhitebook.settings.loadsImagesAutomatically = true
        bd.wvWhitebook.settings.domStorageEnabled = true

        // Safe Browsing
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bd.wvWhitebook.settings.setSafeBrowsingEnabled(true)
        }

        // setting 모바일 웹페이지의 viewport meta tag 혹은 setUseWideViewPort 적용
        bd.wvWhitebook.settings.useWideViewPort = false
        // loadWithOverviewMode is set again to true further down, and that later value is the one
        // in effect.
        bd.wvWhitebook.settings.loadWithOverviewMode = false

        bd.wvWhitebook.settings.javaScriptCanOpenWindowsAutomatically = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            bd.wvWhitebook.settings.mediaPlaybackRequiresUserGesture = false
        }
        bd.wvWhitebook.settings.domStorageEnabled = true
        bd.wvWhitebook.settings.setSupportMultipleWindows(true)
        bd.wvWhitebook.settings.loadWithOverviewMode = true // 메타 태그 허용 여부
        bd.wvWhitebook.settings.allowContentAccess = true
        bd.wvWhitebook.settings.setGeolocationEnabled(true) // 위치 정보 사용 여부
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bd.wvWhitebook.settings.allowUniversalAccessFromFileURLs = false
            bd.wvWhitebook.settings.allowFileAccessFromFileURLs = false
        }
        bd.wvWhitebook.settings.allowFileAccess = false

        bd.wvWhitebook.fitsSystemWindows = true

        bd.wvWhitebook.webViewClient = MyWebViewClient()

        // Same mapping as in SideBtn: in becomes id, kr, en and cn stay as they are, and any other
        // stored value falls back to kr.
        var lang = "kr"
        val lng = Myset.prefs.getData("lng", "kr")
        when (lng) {
            "kr" -> lang = "kr"
            "en" -> lang = "en"   //영어
            "in" -> lang = "id"   //인도네시아
            "cn" -> lang = "cn"   //중국
        }

        bd.btnConfirm.setOnClickListener {
            dialog.dismiss()
        }
        // The PDF address goes in the viewer's url parameter, since a WebView does not render PDF
        // files itself.
        bd.wvWhitebook.loadUrl("https://docs.google.com/gview?embedded=true&url=https://whitepaper.example/BTH_wp_$lang.pdf")
        // show runs after loadUrl, so loading has already started when the dialog appears.
        dialog.show()
    }

    /**
     * Both overrides load the requested URL into the same WebView and return true, so links never
     * leave for an external browser; the String variant serves older platforms that do not call
     * the request-based one.
     */
    class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
            webView?.loadUrl(request?.url.toString())
            return true
        }
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            return true
        }
        /**
         * Load errors get no handling here, and the dialog stays open.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {}
    }

}
