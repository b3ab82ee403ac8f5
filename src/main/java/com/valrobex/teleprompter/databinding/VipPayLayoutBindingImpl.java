/*
 * Holds the views of the VIP payment layout as fields. mapBindings walks the root view once and
 * fills a 20-slot array: slot 0 is the root LinearLayout, slot 1 the included header's binding,
 * and slots 2 to 19 the views listed in sViewsWithIds. The layout declares no variables, so
 * setVariable accepts none and executeBindings only clears the flags and runs the header's
 * bindings. Invalidation, the pending-binding check and the lifecycle owner are all passed on to
 * vipHeadView, so the header stays in step with this binding.
 */
package com.valrobex.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.valrobex.teleprompter.R;
import com.valrobex.teleprompter.widget.PriceTextLayout;

public class VipPayLayoutBindingImpl extends VipPayLayoutBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 20 is the slot count. It must equal the 20 given to mapBindings, which is the highest slot
    // (19) plus one.
    sIncludes = new IncludedLayouts(20);
    // The header layout is included under the root at slot 0, and its binding, not its view, ends
    // up in bindings[1].
    sIncludes.setIncludes(0,
        new String[] {"common_header_layout"},
        new int[] {1},
        new int[] {R.layout.common_header_layout});
    // Maps each view id to its slot. The private constructor casts by these same slots, for
    // example slot 18 to RecyclerView, so changing a slot here alone gives a wrong view or a
    // ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.averageTv1, 2);
    sViewsWithIds.put(R.id.averageTv2, 3);
    sViewsWithIds.put(R.id.averageTv3, 4);
    sViewsWithIds.put(R.id.checkOneView, 5);
    sViewsWithIds.put(R.id.checkThreeView, 6);
    sViewsWithIds.put(R.id.checkTwoView, 7);
    sViewsWithIds.put(R.id.newPrice1, 8);
    sViewsWithIds.put(R.id.newPrice2, 9);
    sViewsWithIds.put(R.id.newPrice3, 10);
    sViewsWithIds.put(R.id.oldPrice1, 11);
    sViewsWithIds.put(R.id.oldPrice2, 12);
    sViewsWithIds.put(R.id.oldPrice3, 13);
    sViewsWithIds.put(R.id.payBtn, 14);
    sViewsWithIds.put(R.id.textview3, 15);
    sViewsWithIds.put(R.id.textview4, 16);
    sViewsWithIds.put(R.id.textview5, 17);
    sViewsWithIds.put(R.id.vipRecycler, 18);
    sViewsWithIds.put(R.id.vipStatusTv, 19);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public VipPayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the array according to sIncludes and sViewsWithIds before the fields are
    // assigned.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private VipPayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 is the number of observable fields this binding watches; with none, onFieldChange has
    // nothing to react to.
    super(bindingComponent, root, 0
        , (PriceTextLayout) bindings[2]
        , (PriceTextLayout) bindings[3]
        , (PriceTextLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (CommonHeaderLayoutBinding) bindings[1]
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[18]
        , (TextView) bindings[19]
        );
    // Registers the header as a contained binding, so it is rebound along with this one.
    setContainedBinding(this.vipHeadView);
    setRootTag(root);
    // Starts dirty so the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag used. hasPendingBindings reports true until executeBindings resets
      // it to 0.
      mDirtyFlags = 0x1L;
    }
    vipHeadView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags can be clear while the header still waits to bind.
    return vipHeadView.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller that no variable id matched.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner, so both bindings follow one lifecycle.
    vipHeadView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are read and cleared under the lock. An invalidateAll that comes after this
      // point sets them again and brings another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the header's pending bindings as part of this pass.
    executeBindingsOn(vipHeadView);
  }
}
