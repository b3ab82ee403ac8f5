/*
 * Binds the Problem layout from a three-slot array filled by mapBindings: slot 0 the root
 * container, slot 1 the included header binding and slot 2 problemRv. It holds no variables, so
 * invalidation, pending checks, lifecycle owner and each binding pass are all handed on to the
 * header.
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
import com.valrobex.teleprompter.R;

public class ActivityProblemBindingImpl extends ActivityProblemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"common_header_layout"},
        new int[] {1},
        new int[] {R.layout.common_header_layout});
    sViewsWithIds = new SparseIntArray();
    // problemRv is found by id and lands in slot 2, which the constructor casts to RecyclerView.
    sViewsWithIds.put(R.id.problemRv, 2);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the parent constructor: container, header, list.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (CommonHeaderLayoutBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    setContainedBinding(this.problemHeaderView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the header too ensures its views are rewritten on the next pass, not only this
    // binding's.
    problemHeaderView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work can come from the header even when this binding is clean.
    return problemHeaderView.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    problemHeaderView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing here is observed, so no field change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(problemHeaderView);
  }
}
