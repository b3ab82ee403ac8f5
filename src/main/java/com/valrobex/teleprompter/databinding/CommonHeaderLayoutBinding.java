/*
 * Holds final references to a header layout's views: a RelativeLayout container, an
 * AppCompatImageView, a second ImageView and a TextView. Other bindings keep an instance of this
 * type for their included header, and the constructor only stores what a subclass found.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CommonHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final RelativeLayout headerContainerRl;

  @NonNull
  public final ImageView rigthIv;

  @NonNull
  public final TextView titleName;

  protected CommonHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backView,
      RelativeLayout headerContainerRl,
      ImageView rigthIv,
      TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.headerContainerRl = headerContainerRl;
    this.rigthIv = rigthIv;
    this.titleName = titleName;
  }
}
