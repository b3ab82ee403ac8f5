package com.valrobex.teleprompter.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The teleprompter's text. It starts still; resume() scrolls the text upward at the set speed, in dp
 * a second, until pause(). At the end it starts again from the top when repeatable, else stops.
 */
class ScrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var speed = 15f
    private var repeatable = false
    private var running = false
    private var lastTime = 0L
    private var offset = 0f

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val now = SystemClock.uptimeMillis()
            offset += speed * resources.displayMetrics.density * (now - lastTime) / 1000f
            lastTime = now
            val end = (layout?.height ?: 0) - (height - totalPaddingTop - totalPaddingBottom)
            if (offset >= end) {
                if (repeatable) {
                    offset = 0f
                } else {
                    offset = end.coerceAtLeast(0).toFloat()
                    running = false
                }
            }
            scrollTo(0, offset.toInt())
            if (running) postDelayed(this, FRAME_MS)
        }
    }

    /**
     * TextView brings its text back to the top after a new layout; the text stays where it had
     * scrolled to.
     */
    override fun onPreDraw(): Boolean {
        val changed = super.onPreDraw()
        scrollTo(0, offset.toInt())
        return changed
    }

    fun setContentText(text: String) {
        setText(text)
        offset = 0f
        scrollTo(0, 0)
    }

    fun setScrollRepeatable(repeatable: Boolean) {
        this.repeatable = repeatable
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
    }

    fun resume() {
        if (running) return
        running = true
        lastTime = SystemClock.uptimeMillis()
        postDelayed(tick, FRAME_MS)
    }

    fun pause() {
        running = false
        removeCallbacks(tick)
    }

    private companion object {
        const val FRAME_MS = 16L
    }
}
