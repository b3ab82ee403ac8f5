// Stand-in for EasyFloat's TouchUtils (see EasyFloat.kt): whether a drag on the float moves it.
package com.lzf.easyfloat.core

import android.view.MotionEvent
import android.view.WindowManager

object TouchUtils {
    private var dragEnable = true
    private var lastX = 0f
    private var lastY = 0f

    @JvmStatic
    fun setDragEnable(dragEnable: Boolean) {
        this.dragEnable = dragEnable
    }

    /**
     * Moves params by the finger's travel since the last event; true when it moved.
     */
    internal fun drag(event: MotionEvent, params: WindowManager.LayoutParams): Boolean {
        val moved = dragEnable && event.actionMasked == MotionEvent.ACTION_MOVE
        if (moved) {
            params.x += (event.rawX - lastX).toInt()
            params.y += (event.rawY - lastY).toInt()
        }
        lastX = event.rawX
        lastY = event.rawY
        return moved
    }
}
