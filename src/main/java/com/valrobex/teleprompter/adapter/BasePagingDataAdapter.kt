/*
 * Base for paged list adapters in which every row inflates the same data-binding layout into a
 * BindingViewHolder; subclasses bind the rows, and the given DiffUtil callback lets
 * PagingDataAdapter diff successive pages.
 */
package com.valrobex.teleprompter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.valrobex.baselib.adapter.BindingViewHolder

abstract class BasePagingDataAdapter<DATA : Any>(
   private val context: Context,
   private val layoutId: Int,
   callback: DiffUtil.ItemCallback<DATA>
) : PagingDataAdapter<DATA, BindingViewHolder>(callback) {

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
      val inflater = LayoutInflater.from(context)
      // attachToRoot is false because RecyclerView attaches the row view itself.
      val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
      return BindingViewHolder(binding)
   }
}
