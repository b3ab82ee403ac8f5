/*
 * Typed handles to the Problem layout: the root linear layout, the included header's binding and a
 * RecyclerView for the list, set once by the constructor in this parameter order.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityProblemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout problemContainer;

  @NonNull
  public final CommonHeaderLayoutBinding problemHeaderView;

  @NonNull
  public final RecyclerView problemRv;

  protected ActivityProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout problemContainer,
      CommonHeaderLayoutBinding problemHeaderView,
      RecyclerView problemRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.problemContainer = problemContainer;
    this.problemHeaderView = problemHeaderView;
    this.problemRv = problemRv;
  }
}
