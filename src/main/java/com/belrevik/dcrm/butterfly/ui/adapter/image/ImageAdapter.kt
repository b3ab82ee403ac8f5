/*
 * Lets data-binding layouts set an ImageView's picture from a URL through the imageSrc attribute,
 * loading it with Glide and falling back to a default drawable.
 */
package com.belrevik.dcrm.butterfly.ui.adapter.image

import android.text.TextUtils
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valrobex.teleprompter.R

class ImageAdapter {
    companion object {
        /**
         * Data binding calls binding adapters as static methods, so the companion function must be
         * exposed as a Java static.
         */
        @JvmStatic
        @BindingAdapter("imageSrc")
        fun setImageRes(imageView: ImageView, url: String?) {
            // A null or empty URL cancels an earlier load and shows the placeholder.
            if (TextUtils.isEmpty(url)) {
                Glide.with(imageView.context).clear(imageView)
                imageView.setImageResource(R.drawable.common_load_pic_default)
                return
            }
            // The placeholder shows only while the request is in flight.
            val options = RequestOptions()
                .placeholder(R.drawable.common_load_pic_default)
            Glide.with(imageView.context).load(url).apply(options).into(imageView)
        }
    }
}
