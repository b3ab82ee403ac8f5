/*
 * Shows a platform AlertDialog with the given title and message and two buttons, each calling the
 * matching listener method. Cancelling with back calls neither method.
 */
package com.valrobex.teleprompter.dialog

import android.content.Context

/**
 * A confirmation with a positive and a negative button.
 */
class ShowDialog {
    interface OnBottomClickListener {
        fun positive()
        fun negative()
    }

    fun show(context: Context, title: String, message: String, listener: OnBottomClickListener) {
        android.app.AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> listener.positive() }
            .setNegativeButton("取消") { _, _ -> listener.negative() }
            .show()
    }
}
