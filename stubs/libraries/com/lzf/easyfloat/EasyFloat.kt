// Stand-in for the EasyFloat library (com.lzf.easyfloat), which no registry here serves: the members
// the app calls, written from its callers. A float is the inflated layout added to the WindowManager
// as an application overlay and kept under its tag; a tag that already has a float is refused.
package com.lzf.easyfloat

import android.animation.Animator
import android.content.Context
import android.graphics.PixelFormat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.core.TouchUtils
import com.lzf.easyfloat.enums.ShowPattern

object EasyFloat {
    private val floats = HashMap<String?, FloatWindow>()

    @JvmStatic
    fun with(context: Context) = Builder(context)

    /**
     * Resizes the float with that tag; -1 keeps a value as it is.
     */
    @JvmStatic
    fun updateFloat(tag: String? = null, width: Int = -1, height: Int = -1) {
        val float = floats[tag] ?: return
        val params = float.params
        if (width != -1) params.width = width
        if (height != -1) params.height = height
        float.update()
    }

    @JvmStatic
    fun dismiss(tag: String? = null) {
        floats.remove(tag)?.let { it.windowManager.removeView(it) }
    }

    class Builder(private val context: Context) {
        private var tag: String? = null
        private var gravity = 0
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null

        fun setTag(tag: String?) = apply { this.tag = tag }

        fun setShowPattern(showPattern: ShowPattern) = this

        fun setDragEnable(dragEnable: Boolean) = apply { TouchUtils.setDragEnable(dragEnable) }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        fun setAnimator(animator: Animator?) = this

        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun show() {
            if (floats.containsKey(tag)) return
            val float = FloatWindow(context)
            val view = LayoutInflater.from(context).inflate(layoutId, float, false)
            float.addView(view)
            invokeView?.invoke(view)
            float.params.gravity = gravity
            float.windowManager.addView(float, float.params)
            floats[tag] = float
        }
    }

    /**
     * The window's root: a drag on it moves the window while TouchUtils allows dragging.
     */
    private class FloatWindow(context: Context) : FrameLayout(context) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        fun update() = windowManager.updateViewLayout(this, params)

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            if (TouchUtils.drag(event, params)) update()
            return super.dispatchTouchEvent(event)
        }
    }
}
