/*
 * Shows each problem entry as a numbered title over its content text in the problem item layout.
 */
package com.valrobex.teleprompter.adapter

import android.content.Context
import com.valrobex.baselib.adapter.BindingViewHolder
import com.valrobex.baselib.adapter.RecyclerCommonAdapter
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.ProblemItemLayoutBinding
import com.valrobex.teleprompter.entity.ProblemEntityItem

class ProblemAdapter(
   context: Context,
   data: List<ProblemEntityItem>,
) : RecyclerCommonAdapter<ProblemEntityItem>(context, data, R.layout.problem_item_layout) {


   override fun covert(holder: BindingViewHolder, position: Int, data: ProblemEntityItem) {

      val b = holder.binding as ProblemItemLayoutBinding
      // The number and question are joined by an ideographic comma, so id 3 with "How to scroll"
      // reads "3、How to scroll".
      b.problemTitle.text = "${data.problemId}、${data.problem}"
      b.problemContent.text = data.content

   }


}
