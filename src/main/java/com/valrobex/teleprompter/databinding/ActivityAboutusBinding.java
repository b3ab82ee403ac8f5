/*
 * Typed handles to the Aboutus layout: the included header's own binding and the root linear
 * layout, filled in once by the implementing subclass's constructor.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutusBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderLayoutBinding aboutHeaderView;

  @NonNull
  public final LinearLayout aboutParentView;

  protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderLayoutBinding aboutHeaderView,
      LinearLayout aboutParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutHeaderView = aboutHeaderView;
    this.aboutParentView = aboutParentView;
  }
}
