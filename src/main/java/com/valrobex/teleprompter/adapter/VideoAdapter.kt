/*
 * Lists videos as rows that hold a thumbnail, play and pause icons, a progress spinner and a
 * VideoView; binding resets each row to its idle look, and the click and info listeners then move
 * it through loading, playing and stopped.
 */
package com.valrobex.teleprompter.adapter

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valrobex.baselib.adapter.BindingViewHolder
import com.valrobex.baselib.adapter.RecyclerCommonAdapter
import com.valrobex.baselib.extensions.gone
import com.valrobex.baselib.extensions.invisible
import com.valrobex.baselib.extensions.visible
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.VideoItemLayoutBinding
import com.valrobex.teleprompter.entity.VideoEntityItem

class VideoAdapter(
   context: Context,
   data: List<VideoEntityItem>,
) : RecyclerCommonAdapter<VideoEntityItem>(context, data, R.layout.video_item_layout) {
   /**
    * 该方法是用来处理正常的逻辑业务
    */
   override fun covert(holder: BindingViewHolder, position: Int, data: VideoEntityItem) {

      val b = holder.binding as VideoItemLayoutBinding
      // A recycled holder may still be playing its earlier item, so it starts again stopped.
      b.videoView.stopPlayback()
      visible(b.videoImage)
      visible(b.videoPlayIv)
      invisible(b.progress)
      invisible(b.videoPauseIv)
      b.textview8.text = data.title
      b.description.setText(data.description)

      // Glide takes the frame time in microseconds, so the thumbnail is the frame about one second
      // into the video, cropped to fill the view.
      Glide.with(mContext).setDefaultRequestOptions(RequestOptions().frame(1000000).centerCrop())
         .load(data.video).into(b.videoImage)

      b.videoPlayIv.setOnClickListener {
         // The source is set only on a tap, so idle rows hold no player, and the spinner shows
         // until rendering starts.
         b.videoView.setVideoURI(Uri.parse(data.video))
         b.videoView.setOnCompletionListener {
            b.videoView.stopPlayback()
         }
         b.videoView.start()
         gone(b.videoImage)
         visible(b.progress)
         invisible(b.videoPlayIv)
      }

      b.videoView.apply {
         setOnInfoListener(object : MediaPlayer.OnInfoListener {
            override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
               // The spinner hides and pause shows once the first frame draws.
               if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                  invisible(b.progress)
                  visible(b.videoPauseIv)
               }
               return true

            }
         })
      }

      // Stopping brings the play icon back; a later tap sets the same URI again, so playback
      // starts over from the beginning.
      b.videoPauseIv.setOnClickListener {
         b.videoView.stopPlayback()
         visible(b.videoPlayIv)
         invisible(b.videoPauseIv)

      }

   }
}
