/*
 * Binds the Setting layout from a seven-slot array: slot 0 the root, slot 1 the header include,
 * slots 2 to 6 the five rows found by id. Without variables, it keeps one dirty flag for itself
 * and relays every state call to the header binding, whose views it refreshes on each pass.
 */
package com.valrobex.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.valrobex.teleprompter.R;
import com.valrobex.teleprompter.widget.TextLineLayout;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(7);
    // The include lives under slot 0, the root, and its binding goes to slot 1.
    sIncludes.setIncludes(0,
        new String[] {"common_header_layout"},
        new int[] {1},
        new int[] {R.layout.common_header_layout});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of the super constructor's parameters, e.g. minSetLogout in
    // slot 4 becomes the third row argument.
    sViewsWithIds.put(R.id.minSetAbout, 2);
    sViewsWithIds.put(R.id.minSetLoginOut, 3);
    sViewsWithIds.put(R.id.minSetLogout, 4);
    sViewsWithIds.put(R.id.minSetPrivacyPolicy, 5);
    sViewsWithIds.put(R.id.minSetUserProtocol, 6);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is root plus header plus five rows; a larger slot number would need a larger array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextLineLayout) bindings[2]
        , (TextLineLayout) bindings[3]
        , (TextLineLayout) bindings[4]
        , (TextLineLayout) bindings[5]
        , (TextLineLayout) bindings[6]
        , (CommonHeaderLayoutBinding) bindings[1]
        , (LinearLayout) bindings[0]
        );
    setContainedBinding(this.settingHeaderView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value means work is pending; one bit suffices as nothing is tracked
      // separately.
      mDirtyFlags = 0x1L;
    }
    settingHeaderView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return settingHeaderView.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    settingHeaderView.setLifecycleOwner(lifecycleOwner);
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
      // Read and clear in one locked step so concurrent invalidations are not dropped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(settingHeaderView);
  }
}
