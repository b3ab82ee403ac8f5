/*
 * Binds a layout whose root LinearLayout holds an included header and eleven id-tagged views, and
 * accepts a MineVM through setVm or setVariable. The header binding is registered as contained,
 * and invalidation, pending checks, lifecycle owner and execution are forwarded to it. Two dirty
 * bits are kept, 0x1 for the model and 0x2 for a full invalidate; executeBindings clears them and
 * runs the header's pending bindings.
 */
package com.valrobex.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.valrobex.teleprompter.BR;
import com.valrobex.teleprompter.R;
import com.valrobex.teleprompter.vm.MineVM;
import com.valrobex.teleprompter.widget.TextLineLayout;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, includes the common header layout, whose binding goes into slot 1 of the
    // 13-slot array.
    sIncludes = new IncludedLayouts(13);
    sIncludes.setIncludes(0,
        new String[] {"common_header_layout"},
        new int[] {1},
        new int[] {R.layout.common_header_layout});
    // Each id maps to its slot in the bindings array, slots 2 through 12; the casts in the private
    // constructor rely on these positions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collectionView, 2);
    sViewsWithIds.put(R.id.imageIconIv, 3);
    sViewsWithIds.put(R.id.nikeNmaeTv, 4);
    sViewsWithIds.put(R.id.openViewTv, 5);
    sViewsWithIds.put(R.id.problemView, 6);
    sViewsWithIds.put(R.id.scoreView, 7);
    sViewsWithIds.put(R.id.serviceView, 8);
    sViewsWithIds.put(R.id.suggestView, 9);
    sViewsWithIds.put(R.id.textview9, 10);
    sViewsWithIds.put(R.id.vipImageView, 11);
    sViewsWithIds.put(R.id.vipStatusTv, 12);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextLineLayout) bindings[2]
        , (ImageView) bindings[3]
        , (CommonHeaderLayoutBinding) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextLineLayout) bindings[6]
        , (TextLineLayout) bindings[7]
        , (TextLineLayout) bindings[8]
        , (TextLineLayout) bindings[9]
        , (TextView) bindings[10]
        , (ImageView) bindings[11]
        , (TextView) bindings[12]
        );
    // Registering the header as contained routes its rebind requests through this binding.
    setContainedBinding(this.mineHeaderView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit while 0x1 belongs to the vm variable, so a full invalidate
      // hands executeBindings 0x2.
      mDirtyFlags = 0x2L;
    }
    mineHeaderView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if either this binding or the header still has dirty flags.
    return mineHeaderView.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((MineVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable MineVM vm) {
    this.mVm = vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the vm property changed before the rebind is scheduled.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mineHeaderView.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(mineHeaderView);
  }
}
