/*
 * Binds a layout with no variables and no expressions. Construction tags the root view and marks
 * the binding dirty, and the rebind that follows does nothing but reset that flag.
 */
package com.valrobex.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.valrobex.teleprompter.R;

public class FragmentEmotionalLayoutBindingImpl extends FragmentEmotionalLayoutBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentEmotionalLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Null include and id tables leave mapBindings with a single slot, the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentEmotionalLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the sole flag bit and overwrites the all-ones value the field starts with.
      mDirtyFlags = 0x1L;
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
    return false;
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
      // Taking and zeroing the flags inside the lock makes hasPendingBindings return false after
      // this pass; no views are updated.
      mDirtyFlags = 0;
    }
  }
}
