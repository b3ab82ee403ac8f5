/*
 * A Builder collects the content view, window size, cancelability, bottom placement and click
 * listeners keyed by view id. create() applies them all to a new dialog in the MyDialog style.
 * Listeners are attached after setContentView by looking each id up inside the content view, and
 * the window is sized last.
 */
package com.valrobex.teleprompter.dialog

import android.app.Dialog
import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import com.valrobex.teleprompter.R

/**
 * A dialog around a given view, of a given size, optionally at the bottom of the screen.
 */
class AlertDialog(context: Context) : Dialog(context, R.style.MyDialog) {

    class Builder(private val context: Context) {
        private var view: View? = null
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var cancelable = true
        private var fromBottom = false
        /**
         * Keyed by view id, so a second setListener for the same id replaces the first.
         */
        private val listeners = SparseArray<View.OnClickListener>()

        fun setView(view: View) = apply { this.view = view }

        fun setWithAndHeight(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun fromBottom(fromBottom: Boolean) = apply { this.fromBottom = fromBottom }

        fun setListener(viewId: Int, listener: View.OnClickListener) = apply { listeners.put(viewId, listener) }

        fun create(): AlertDialog {
            val dialog = AlertDialog(context)
            // setView must come before create(); without it this throws NullPointerException.
            val content = view!!
            dialog.setContentView(content)
            dialog.setCancelable(cancelable)
            // Each id must exist inside the content view, or findViewById gives null and the call
            // throws.
            listeners.forEach { id, listener -> content.findViewById<View>(id).setOnClickListener(listener) }
            // When the dialog has no window, size and gravity are simply not applied.
            dialog.window?.apply {
                setLayout(width, height)
                if (fromBottom) setGravity(Gravity.BOTTOM)
            }
            return dialog
        }
    }
}
