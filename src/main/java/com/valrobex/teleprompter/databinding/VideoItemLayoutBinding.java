/*
 * Abstract binding that stores seven child views of a layout: two TextViews, a ProgressBar, three
 * ImageViews and a VideoView. It declares no bindable variables and only exposes these views.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textview8;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView videoPauseIv;

  @NonNull
  public final ImageView videoPlayIv;

  /**
   * The platform VideoView, so playback is driven through its own methods rather than binding
   * expressions.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Arguments arrive in alphabetical order of field name, and each is stored unchanged.
   */
  protected VideoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description,
      ProgressBar progress,
      TextView textview8,
      ImageView videoImage,
      ImageView videoPauseIv,
      ImageView videoPlayIv,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.progress = progress;
    this.textview8 = textview8;
    this.videoImage = videoImage;
    this.videoPauseIv = videoPauseIv;
    this.videoPlayIv = videoPlayIv;
    this.videoView = videoView;
  }
}
