/*
 * Abstract binding holding the included header's nested binding, a LinearLayout and a
 * SmartRefreshLayout, along with a bindable RecyclerView adapter that subclasses apply in
 * setAdapter.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTutorialLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View, so the concrete class must keep it invalidated and
   * executed alongside its own bindings.
   */
  @NonNull
  public final CommonHeaderLayoutBinding tutorHeaderView;

  @NonNull
  public final LinearLayout tutorParentView;

  @NonNull
  public final SmartRefreshLayout videoSrl;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected FragmentTutorialLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderLayoutBinding tutorHeaderView,
      LinearLayout tutorParentView,
      SmartRefreshLayout videoSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tutorHeaderView = tutorHeaderView;
    this.tutorParentView = tutorParentView;
    this.videoSrl = videoSrl;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  /**
   * Returns the adapter last stored by setAdapter; null until one is set.
   */
  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }
}
