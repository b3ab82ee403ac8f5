/*
 * Binds a layout whose root includes the common header and which holds a refresh layout and a
 * RecyclerView; the adapter variable is copied into the RecyclerView on each rebind where it or a
 * full invalidate is flagged. The header binding is registered as contained, and invalidation,
 * pending checks, lifecycle owner and execution are forwarded to it, so one rebind here also
 * brings the header up to date.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrobex.teleprompter.BR;
import com.valrobex.teleprompter.R;

public class FragmentTutorialLayoutBindingImpl extends FragmentTutorialLayoutBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the root, which includes the header layout at slot 1; the id table fills
    // slots 2 and 3.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"common_header_layout"},
        new int[] {1},
        new int[] {R.layout.common_header_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoSrl, 2);
    sViewsWithIds.put(R.id.videoRv, 3);
  }
  // views
  @NonNull
  private final RecyclerView mboundView3;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTutorialLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentTutorialLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CommonHeaderLayoutBinding) bindings[1]
        , (LinearLayout) bindings[0]
        , (SmartRefreshLayout) bindings[2]
        );
    setContainedBinding(this.tutorHeaderView);
    // Kept privately because the base class exposes no field for the RecyclerView; executeBindings
    // is its only reader.
    this.mboundView3 = (RecyclerView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full invalidate and bit 0x1 a changed adapter; the header is invalidated
      // too so both rebind together.
      mDirtyFlags = 0x2L;
    }
    tutorHeaderView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return tutorHeaderView.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tutorHeaderView.setLifecycleOwner(lifecycleOwner);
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
    // Either bit triggers the copy: setAdapter gives 0x1, invalidateAll gives 0x2, and both
    // together give 0x3.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView3.setAdapter(mAdapter);
    }
    executeBindingsOn(tutorHeaderView);
  }
}
