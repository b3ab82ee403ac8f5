/*
 * Abstract binding exposing a TextView and a SmartRefreshLayout from the layout, plus a bindable
 * RecyclerView adapter variable that subclasses must apply through setAdapter.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecommendedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Held here so the concrete binding can push it into its RecyclerView.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected FragmentRecommendedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTv,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTv = emptyTv;
    this.smartRefresh = smartRefresh;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  /**
   * Returns the adapter last passed to setAdapter, or null if none was set.
   */
  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }
}
