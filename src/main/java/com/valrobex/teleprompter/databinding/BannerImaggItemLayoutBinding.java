/*
 * Holds a single final ImageView reference, stored by the constructor so callers can set an image
 * without looking the view up.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BannerImaggItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  protected BannerImaggItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }
}
