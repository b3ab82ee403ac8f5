/*
 * Compound view that inflates a two-TextView price layout into itself and styles both texts from
 * XML attributes. The init block reads the text, color and size attributes into fields, inflates
 * the layout, then finds the two children and applies those fields. Later setters change the
 * children directly.
 */
package com.valrobex.teleprompter.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrobex.teleprompter.R

class PriceTextLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    var mLeftText: TextView? = null
    var mRigthText: TextView? = null

    var mContent: String? = null

    /**
     * Fallback color when priceColor is absent; it is read before the init block runs.
     */
    var mColor: Int = context.getColor(R.color.color_main)
    /**
     * Used as raw pixels when leftTextSize is missing, so 13 means 13 px.
     */
    var mLeftTextSize: Int = 13
    var mRigthTextSize: Int = 23

    private fun setInitData(context: Context){
        mLeftText = findViewById(R.id.leftTv)
        mRigthText = findViewById(R.id.rigthTv)
        mRigthText?.text = mContent
        mLeftText?.setTextColor(mColor)
        mRigthText?.setTextColor(mColor)
        mLeftText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTextSize.toFloat())
        mRigthText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRigthTextSize.toFloat())
    }

    fun sp2px(spValue: Float): Int {
        val fontScale: Float = context.resources.displayMetrics.scaledDensity
        // Adds 0.5 before truncating to round, so 13 sp at scaledDensity 2.75 gives 35.75 + 0.5 =
        // 36.25, which becomes 36.
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * Recolors both children but leaves mColor unchanged.
     */
    fun setTextColor(color: Int){
        mLeftText?.setTextColor(color)
        mRigthText?.setTextColor(color)
    }

    fun setTextData(str: String){
        mRigthText?.text = str
    }

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.PriceTextLayout)
        mContent = array.getString(R.styleable.PriceTextLayout_priceText)
        mColor = array.getColor(R.styleable.PriceTextLayout_priceColor, mColor)
        mLeftTextSize = array.getDimensionPixelSize(R.styleable.PriceTextLayout_leftTextSize, mLeftTextSize)
        mRigthTextSize = array.getDimensionPixelSize(R.styleable.PriceTextLayout_rightTextSize, mRigthTextSize)
        array.recycle()
        // Inflation has to come before setInitData; otherwise findViewById returns null and the
        // null-safe calls skip every update.
        LayoutInflater.from(context).inflate(R.layout.price_widget_layout, this, true)
        setInitData(context)
    }
}
