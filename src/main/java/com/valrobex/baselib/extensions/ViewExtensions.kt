/*
 * Sets a view's visibility; each state exists as an extension and as a plain function, renamed on
 * the JVM so the two signatures don't clash.
 */
package com.valrobex.baselib.extensions

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()
