/*
 * Holds final references to an item layout's two TextViews and one ImageView, filled by a subclass
 * constructor after the views are located, so callers can set content on them without id lookups.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterCopywritingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  protected AdapterCopywritingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv,
      ImageView itemImage,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }
}
