package com.valrobex.teleprompter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebView with JavaScript switched on; links open in it.
 */
@SuppressLint("SetJavaScriptEnabled")
class Html5Webview(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
    }
}
