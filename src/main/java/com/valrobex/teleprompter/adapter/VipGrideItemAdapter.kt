/*
 * Fills each VIP grid cell with the item's image resource and its name.
 */
package com.valrobex.teleprompter.adapter

import android.content.Context
import com.valrobex.baselib.adapter.BindingViewHolder
import com.valrobex.baselib.adapter.RecyclerCommonAdapter
import com.valrobex.baselib.entity.VipGrideItem
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.VipGrideItemBinding

class VipGrideItemAdapter(
   context: Context,
   data: List<VipGrideItem>,
) : RecyclerCommonAdapter<VipGrideItem>(context, data, R.layout.vip_gride_item) {

   override fun covert(holder: BindingViewHolder, position: Int, data: VipGrideItem) {
      val b = holder.binding as VipGrideItemBinding

      // setImageResource loads the drawable on the UI thread during binding, so res must be a
      // valid drawable id.
      b.imageItem.setImageResource(data.res)
      b.textItem.setText(data.name)
   }

}
