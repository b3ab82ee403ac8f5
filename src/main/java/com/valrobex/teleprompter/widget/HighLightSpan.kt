/*
 * Colors a span of text and also swaps in its own typeface and letter spacing whenever the span is
 * drawn.
 */
package com.valrobex.teleprompter.widget

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ForegroundColorSpan

class HighLightSpan(typeface: Typeface, spacing: Float, color: Int): ForegroundColorSpan(color) {
    private val typeface: Typeface = typeface
    private val spacing: Float = spacing

    override fun updateDrawState(textPaint: TextPaint) {
        // The parent call sets the foreground color first, then the typeface and spacing are set
        // on the same paint.
        super.updateDrawState(textPaint)
        textPaint.typeface = typeface
        textPaint.letterSpacing = spacing
    }
}
