/*
 * Holds final references to four TextViews of an item layout, stored by the constructor in the
 * order a subclass passes them, so callers fill them without looking them up by id.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DramaItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView beginTeleprompter;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView optIv;

  @NonNull
  public final TextView titleName;

  protected DramaItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beginTeleprompter,
      TextView contentTv,
      TextView optIv,
      TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beginTeleprompter = beginTeleprompter;
    this.contentTv = contentTv;
    this.optIv = optIv;
    this.titleName = titleName;
  }
}
