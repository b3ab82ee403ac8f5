/*
 * Binds the NewPlay layout from a six-slot array: slot 0 the root, slot 1 the included header
 * binding, slots 2 to 5 the views named by id. With no variables of its own, its dirty flags serve
 * only as a trigger; each pass clears them and then runs the header's pending bindings.
 */
package com.valrobex.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.valrobex.teleprompter.R;

public class ActivityNewPlayBindingImpl extends ActivityNewPlayBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: root, header, and the four id views.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"common_header_layout"},
        new int[] {1},
        new int[] {R.layout.common_header_layout});
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 2 to 5 in the order the super constructor reads them, e.g. playEdit in slot
    // 3 becomes the second argument.
    sViewsWithIds.put(R.id.beginTeleprompterBtn, 2);
    sViewsWithIds.put(R.id.playEdit, 3);
    sViewsWithIds.put(R.id.playNameEt, 4);
    sViewsWithIds.put(R.id.saveBtn, 5);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityNewPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityNewPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (EditText) bindings[3]
        , (CommonHeaderLayoutBinding) bindings[1]
        , (EditText) bindings[4]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[5]
        );
    // Registers the header as a child so its rebind requests go through this binding.
    setContainedBinding(this.playHeaderview);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    playHeaderview.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are clear here, so pending work can come only from the header.
    return playHeaderview.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    playHeaderview.setLifecycleOwner(lifecycleOwner);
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
    // Runs the header's pending work within this pass.
    executeBindingsOn(playHeaderview);
  }
}
