/*
 * Concrete binding for that layout: seven ids map to slots 1 to 7 of an eight-slot array, slot 0
 * being the root, which is tagged but not kept as a field, and the constructor casts each slot to
 * its SeekBar or TextView type. No variables, includes or observed fields exist, so rebinding only
 * resets the dirty mask; listeners on the seek bars are not set here.
 */
package com.valrobex.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.valrobex.teleprompter.R;

public class DialogSetFragmentBindingImpl extends DialogSetFragmentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.alphaSb, 1);
    sViewsWithIds.put(R.id.alphaTv, 2);
    sViewsWithIds.put(R.id.closeDialog, 3);
    sViewsWithIds.put(R.id.speedSb, 4);
    sViewsWithIds.put(R.id.speedTv, 5);
    sViewsWithIds.put(R.id.textSb, 6);
    sViewsWithIds.put(R.id.textTv, 7);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogSetFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 covers the root plus the seven id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogSetFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SeekBar) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (SeekBar) bindings[4]
        , (TextView) bindings[5]
        , (SeekBar) bindings[6]
        , (TextView) bindings[7]
        );
    // Tags the root with this binding so later lookups on that view return this instance instead
    // of creating another.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
  }
}
