/*
 * Supplies the image banner with pages built from a list of image locations: each holder inflates
 * the banner image layout once, and binding loads the page's string into that image with Glide.
 */
package com.valrobex.teleprompter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.valrobex.baselib.adapter.BindingViewHolder
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.BannerImaggItemLayoutBinding
import com.youth.banner.adapter.BannerAdapter

class SMKBannerAdapter(
   data: List<String>,
   val context: Context,
) : BannerAdapter<String, BindingViewHolder>(data) {

   override fun onCreateHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
      val inflater = LayoutInflater.from(context)
      // Inflated with the adapter's own context and not attached, since the banner's list attaches
      // pages itself.
      val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.banner_imagg_item_layout, parent, false)
      return BindingViewHolder(binding)

   }

   override fun onBindView(holder: BindingViewHolder, data: String, position: Int, size: Int) {

      val b = holder.binding as BannerImaggItemLayoutBinding

      Glide.with(context).load(data).into(b.bannerImage)
   }
}
