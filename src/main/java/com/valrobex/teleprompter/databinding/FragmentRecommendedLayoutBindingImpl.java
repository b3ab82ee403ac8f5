/*
 * Binds a layout with three id-tagged views and pushes the adapter variable into a privately held
 * RecyclerView. setAdapter or setVariable stores the adapter, sets dirty bit 0x1 and requests a
 * rebind; executeBindings then copies mAdapter into the RecyclerView whenever that bit or the
 * invalidate-all bit 0x2 is set.
 */
package com.valrobex.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrobex.teleprompter.BR;
import com.valrobex.teleprompter.R;

public class FragmentRecommendedLayoutBindingImpl extends FragmentRecommendedLayoutBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids map to slots 1 to 3 of the four-slot bindings array; slot 0 is the root, which is not
    // kept as a field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyTv, 1);
    sViewsWithIds.put(R.id.smartRefresh, 2);
    sViewsWithIds.put(R.id.recommendedRv, 3);
  }
  // views
  @NonNull
  private final RecyclerView mboundView3;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRecommendedLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentRecommendedLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (SmartRefreshLayout) bindings[2]
        );
    // The base class has no field for this RecyclerView, so only executeBindings sets its adapter.
    this.mboundView3 = (RecyclerView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.adapter is accepted; any other id returns false and leaves the adapter unchanged.
    if (BR.adapter == variableId) {
      setAdapter((RecyclerView.Adapter) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
    this.mAdapter = adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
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
    // Mask 0x3 covers both bits: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the
    // first pass applies mAdapter even while it is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView3.setAdapter(mAdapter);
    }
  }
}
