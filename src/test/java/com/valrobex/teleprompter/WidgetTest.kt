/*
 * Checks the custom widgets on their own. PriceTextLayout and TextLineLayout build their child
 * views from XML attributes, and HighLightSpan writes its style onto a paint. SMKBannerAdapter and
 * ImageAdapter are checked for how they size and fill banner images. The four layout-only discover
 * pages are each checked to inflate a single text.
 */
package com.valrobex.teleprompter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.belrevik.dcrm.butterfly.ui.adapter.image.ImageAdapter
import com.valrobex.teleprompter.adapter.SMKBannerAdapter
import com.valrobex.teleprompter.databinding.BannerImaggItemLayoutBinding
import com.valrobex.teleprompter.ui.page.TestAct
import com.valrobex.teleprompter.ui.page.discover.EducationFragment
import com.valrobex.teleprompter.ui.page.discover.EmotionalFragment
import com.valrobex.teleprompter.ui.page.discover.LifeFragment
import com.valrobex.teleprompter.ui.page.discover.ProfessionalFragment
import com.valrobex.teleprompter.widget.HighLightSpan
import com.valrobex.teleprompter.widget.PriceTextLayout
import com.valrobex.teleprompter.widget.TextLineLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest : AppTest() {

    @Test
    fun priceAndLineLayoutsReadTheirAttributes() {
        val act = launch(TestAct::class.java)
        // Sizes are given in px, so textSize reads back unchanged as 11 and 31.
        val price = PriceTextLayout(act, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.leftTextSize, "11px").addAttribute(R.attr.priceText, "9.90")
            .addAttribute(R.attr.rightTextSize, "31px").addAttribute(R.attr.priceColor, "#FF0000").build())
        assertEquals("9.90", price.mRigthText!!.text.toString())
        assertEquals(11f, price.mLeftText!!.textSize)
        assertEquals(31f, price.mRigthText!!.textSize)
        assertEquals(Color.RED, price.mLeftText!!.currentTextColor)
        // Without attributes the left text falls back to color_main.
        assertEquals(act.getColor(R.color.color_main), PriceTextLayout(act).mLeftText!!.currentTextColor)

        val line = TextLineLayout(act, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.lineText, "常见问题").addAttribute(R.attr.lineImage, "@mipmap/play_icon").build())
        assertEquals("常见问题", line.mTextView!!.text.toString())
        // The image is checked by the resource it was created from, which is the lineImage
        // reference.
        assertEquals(R.mipmap.play_icon, shadowOf(line.mImageView!!.drawable).createdFromResId)
    }

    @Test
    fun highLightSpanSetsColourTypefaceAndSpacing() {
        val paint = TextPaint()
        HighLightSpan(Typeface.DEFAULT_BOLD, 0.2f, Color.BLUE).updateDrawState(paint)
        assertEquals(Color.BLUE, paint.color)
        assertEquals(Typeface.DEFAULT_BOLD, paint.typeface)
        // updateDrawState copies the span's colour, typeface and letter spacing onto the paint.
        assertEquals(0.2f, paint.letterSpacing)
    }

    @Test
    fun bannerPagesFillThePagerAndImagesLoad() {
        val act = launch(TestAct::class.java)
        val adapter = SMKBannerAdapter(listOf(act.getString(R.string.base_url) + "banner/vip.png"), act)
        // The created holder uses the banner item binding and fills the pager in both directions.
        val holder = adapter.onCreateHolder(FrameLayout(act), 0)
        assertTrue(holder.binding is BannerImaggItemLayoutBinding)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, holder.itemView.layoutParams.width)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, holder.itemView.layoutParams.height)

        val image = ImageView(act)
        // A null source shows the default load picture, and a URL leaves some drawable set.
        ImageAdapter.setImageRes(image, null)
        assertEquals(R.drawable.common_load_pic_default, shadowOf(image.drawable).createdFromResId)
        ImageAdapter.setImageRes(image, act.getString(R.string.base_url) + "banner/vip.png")
        assertNotNull(image.drawable)
    }

    @Test
    fun layoutOnlyDiscoverPagesInflate() {
        val act = launch(TestAct::class.java)
        val pages = listOf<Fragment>(EducationFragment(), EmotionalFragment(), LifeFragment(), ProfessionalFragment())
        pages.forEach { act.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        // Each page's view holds exactly one text, its category name, and single() fails if there
        // are none or several.
        assertEquals(listOf("教育", "情感", "生活", "职场"), pages.map { texts(it.requireView()).single() })
    }
}
