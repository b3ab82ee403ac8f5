/*
 * Shows a web page under a simple header. onCreate inserts the status bar view at the top of the
 * parent layout and sets up a back arrow that finishes the activity. It then fills the title and
 * the Html5Webview from the "name" and "url" intent extras. Any exception during this setup is
 * printed and not rethrown.
 */
package com.valrobex.teleprompter.ui.page

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.valrobex.baselib.mvvm.BaseActivity
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.widget.Html5Webview

class WebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        try {
            val webViewparentView = findViewById<LinearLayout>(R.id.webviewParentView)
            // Index 0 puts statusBarView, supplied by BaseActivity, ahead of the header inside the
            // parent layout.
            webViewparentView.addView(statusBarView, 0)

            val topView = findViewById<View>(R.id.webHeaderView)
            val headerContainerRl = topView.findViewById<RelativeLayout>(R.id.headerContainerRl)
            val backButton = topView.findViewById<AppCompatImageView>(R.id.backView)
            backButton.setImageResource(R.mipmap.ic_back_arrow)
            backButton.setOnClickListener { finish() }

            val titleName = topView.findViewById<TextView>(R.id.titleName)
            titleName.setTextColor(Color.BLACK)
            val title = intent.getStringExtra("name")
            titleName.text = title

            val webview = findViewById<Html5Webview>(R.id.webview)
            val url = intent.getStringExtra("url")
            webview.loadUrl(url)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
