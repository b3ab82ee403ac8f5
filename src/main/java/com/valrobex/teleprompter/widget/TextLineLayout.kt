/*
 * Compound view that inflates an icon-and-text row into itself and fills the icon and text from
 * the lineImage and lineText attributes. The init block reads those attributes, inflates the
 * layout, then finds both children and applies the values. The two setters later replace them
 * directly.
 */
package com.valrobex.teleprompter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrobex.teleprompter.R

class TextLineLayout @JvmOverloads constructor(context: Context,
                                                      attributeSet: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Default icon, also used when lineImage is not set in XML.
     */
    var mImageSrc: Int = R.mipmap.mine_problem
    var mImageView: ImageView? = null
    var mTextView: TextView? = null

    var mContent: String? = null

    private fun setInitData(context: Context){
        mImageView = findViewById(R.id.leftIv)
        mTextView = findViewById(R.id.textTv)
        mTextView?.text = mContent
        mImageView?.setImageResource(mImageSrc)
    }

    /**
     * Changes only the displayed image, and mImageSrc keeps its earlier value.
     */
    fun setImageSrc(@DrawableRes res: Int){
        mImageView?.setImageResource(res)
    }

    /**
     * Changes only the shown text, and mContent keeps the value read from XML.
     */
    fun setCOntext(text: String){
        mTextView?.text = text
    }

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.TextLineView)
        mContent = array.getString(R.styleable.TextLineView_lineText)
        mImageSrc = array.getResourceId(R.styleable.TextLineView_lineImage, R.mipmap.mine_problem)
        array.recycle()
        // Must run before setInitData so the leftIv and textTv lookups find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.common_widget_layout, this, true)
        setInitData(context)
    }

}
