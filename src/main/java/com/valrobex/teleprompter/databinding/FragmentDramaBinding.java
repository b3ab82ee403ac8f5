/*
 * Holds final references to a layout's Banner, SmartRefreshLayout, FloatingActionButton,
 * LinearLayout and included header binding, plus one bindable adapter variable. The adapter is
 * stored here but set only through the abstract setAdapter, whose subclass marks it dirty and
 * pushes it into a RecyclerView during the next pass; getAdapter just returns the last value set.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentDramaBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final CommonHeaderLayoutBinding darmaHeaderView;

  @NonNull
  public final LinearLayout darmaParentView;

  @NonNull
  public final SmartRefreshLayout dramaSmrl;

  @NonNull
  public final FloatingActionButton fab;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected FragmentDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView,
      CommonHeaderLayoutBinding darmaHeaderView,
      LinearLayout darmaParentView,
      SmartRefreshLayout dramaSmrl,
      FloatingActionButton fab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.darmaHeaderView = darmaHeaderView;
    this.darmaParentView = darmaParentView;
    this.dramaSmrl = dramaSmrl;
    this.fab = fab;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }
}
