/*
 * Binds desk list entries into drama item rows that show a title and its text, and passes clicks
 * on the start and option views to one child click callback.
 */
package com.valrobex.teleprompter.adapter

import android.content.Context
import com.valrobex.baselib.adapter.BindingViewHolder
import com.valrobex.baselib.adapter.ItemChildClickCallback
import com.valrobex.baselib.adapter.RecyclerCommonAdapter
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.DramaItemLayoutBinding
import com.valrobex.teleprompter.entity.DeskListEntityItem

class DaramaItemAdapter(
   context: Context,
   data: List<DeskListEntityItem>,
) : RecyclerCommonAdapter<DeskListEntityItem>(context, data, R.layout.drama_item_layout) {

   override fun covert(holder: BindingViewHolder, position: Int, data: DeskListEntityItem) {

      val b = holder.binding as DramaItemLayoutBinding
      b.titleName.setText(data.title)

      b.contentTv.setText(data.writing)
      // Both views report to the same callback along with the clicked view, so the receiver tells
      // them apart by that view; the listener field is read at click time, so it may be set after
      // binding.
      b.beginTeleprompter.setOnClickListener {
         mChildClickListener?.itemClick(it, position, data)
      }
      b.optIv.setOnClickListener {
         mChildClickListener?.itemClick(it, position, data)
      }
   }

   /**
    * Stays null until setOnItemChildClickListener is called, and clicks before that do nothing.
    */
   private var mChildClickListener: ItemChildClickCallback<DeskListEntityItem>? = null

   fun setOnItemChildClickListener(itemChildClickCallback: ItemChildClickCallback<DeskListEntityItem>) {
      this.mChildClickListener = itemChildClickCallback
   }
}
