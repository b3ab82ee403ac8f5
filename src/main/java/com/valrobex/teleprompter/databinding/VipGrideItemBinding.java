/*
 * Abstract binding that keeps an ImageView and a TextView from the layout and declares no
 * variables; its constructor only stores them.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VipGrideItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the slot the concrete class resolves.
   */
  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final TextView textItem;

  protected VipGrideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageItem,
      TextView textItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageItem = imageItem;
    this.textItem = textItem;
  }
}
