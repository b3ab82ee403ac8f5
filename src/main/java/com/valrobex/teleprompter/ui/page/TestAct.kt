/*
 * Plays one script in a ScrollTextView. onCreate decodes the "data" extra as JSON into an
 * AListOfContentItem and loads its writing into the view with repeat scrolling enabled. start
 * resumes the scroll and pause halts it. Without the extra, the view is given no text.
 */
package com.valrobex.teleprompter.ui.page

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.entity.AListOfContentItem
import com.valrobex.teleprompter.widget.ScrollTextView

class TestAct : AppCompatActivity() {
    var mAListOfContentItem: AListOfContentItem? = null

    var scrollTextView: ScrollTextView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_act)
        scrollTextView = findViewById(R.id.scrollTextView)
        scrollTextView?.setScrollRepeatable(true)
        val stringExtra = intent.getStringExtra("data")
        if (stringExtra != null) {
            mAListOfContentItem = Gson().fromJson(stringExtra,AListOfContentItem::class.java)
        }
        mAListOfContentItem?.apply {
            scrollTextView?.setContentText(writing)
        }

    }

    /**
     * The View parameter matches the signature of a layout onClick handler.
     */
    fun start(view: View) {
        scrollTextView?.resume()
    }

    fun pause(view: View) {
        scrollTextView?.pause()
    }

}
