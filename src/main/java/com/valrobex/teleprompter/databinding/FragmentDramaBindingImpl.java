/*
 * Concrete binding that combines an included header, four id'd views and a RecyclerView bound to
 * the adapter variable. A six-slot array is built from the include and id tables, and the
 * constructor casts slots into fields and keeps the RecyclerView privately. Setting the adapter,
 * directly or through setVariable, sets dirty bit 0x1 and schedules a pass; invalidateAll uses bit
 * 0x2; the pass hands the adapter to the RecyclerView when either bit is set, then runs the
 * header's bindings.
 */
package com.valrobex.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrobex.teleprompter.BR;
import com.valrobex.teleprompter.R;
import com.youth.banner.Banner;

public class FragmentDramaBindingImpl extends FragmentDramaBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"common_header_layout"},
        new int[] {1},
        new int[] {R.layout.common_header_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bannerView, 2);
    sViewsWithIds.put(R.id.dramaSmrl, 3);
    sViewsWithIds.put(R.id.fab, 4);
    sViewsWithIds.put(R.id.dramaRv, 5);
  }
  // views
  @NonNull
  private final RecyclerView mboundView5;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentDramaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentDramaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Banner) bindings[2]
        , (CommonHeaderLayoutBinding) bindings[1]
        , (LinearLayout) bindings[0]
        , (SmartRefreshLayout) bindings[3]
        , (FloatingActionButton) bindings[4]
        );
    setContainedBinding(this.darmaHeaderView);
    // The RecyclerView found by id dramaRv is kept here only to receive the adapter; it has no
    // public field.
    this.mboundView5 = (RecyclerView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means everything is stale; it stays apart from 0x1 so a later setAdapter can OR
      // its bit in without losing this one.
      mDirtyFlags = 0x2L;
    }
    darmaHeaderView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return darmaHeaderView.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.adapter is the only variable id; a value that is not a RecyclerView.Adapter throws
    // ClassCastException here.
    if (BR.adapter == variableId) {
      setAdapter((RecyclerView.Adapter) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
    // The field is written before the bit is set, so the scheduled pass reads the new adapter.
    this.mAdapter = adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    darmaHeaderView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x3 covers both the adapter bit and the invalidate-all bit; for example, after
    // construction the mask is 0x2, so the first pass still sets the adapter, which is null until
    // setAdapter is called.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView5.setAdapter(mAdapter);
    }
    executeBindingsOn(darmaHeaderView);
  }
}
