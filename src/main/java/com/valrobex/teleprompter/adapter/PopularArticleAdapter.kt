/*
 * Fills copywriting rows with an item's text and title, and with an icon that Glide loads
 * asynchronously into the row image.
 */
package com.valrobex.teleprompter.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.valrobex.baselib.adapter.BindingViewHolder
import com.valrobex.baselib.adapter.RecyclerCommonAdapter
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.AdapterCopywritingLayoutBinding
import com.valrobex.teleprompter.entity.AListOfContentItem

class PopularArticleAdapter(
   context: Context,
   data: List<AListOfContentItem>,
) : RecyclerCommonAdapter<AListOfContentItem>(context, data, R.layout.adapter_copywriting_layout) {

   override fun covert(holder: BindingViewHolder, position: Int, data: AListOfContentItem) {

      val b = holder.binding as AdapterCopywritingLayoutBinding

      b.contentTv.text = data.writing
      // Glide ties the request to mContext, and calling into on a reused image view replaces any
      // earlier load still pending for that view.
      Glide.with(mContext).load(data.icon).into(b.itemImage)
      b.itemTitle.setText(data.title.toString())
   }
}
