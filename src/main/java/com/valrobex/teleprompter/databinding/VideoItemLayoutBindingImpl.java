/*
 * Resolves seven id-tagged views of a layout that has no variables or expressions, and passes them
 * to the base class in slot order. The constructor invalidates once, and executeBindings only
 * clears the flag.
 */
package com.valrobex.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.valrobex.teleprompter.R;

public class VideoItemLayoutBindingImpl extends VideoItemLayoutBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids fill slots 1 to 7 in the order of the base constructor's parameters; slot 0 holds the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.description, 1);
    sViewsWithIds.put(R.id.progress, 2);
    sViewsWithIds.put(R.id.textview8, 3);
    sViewsWithIds.put(R.id.videoImage, 4);
    sViewsWithIds.put(R.id.videoPauseIv, 5);
    sViewsWithIds.put(R.id.videoPlayIv, 6);
    sViewsWithIds.put(R.id.videoView, 7);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public VideoItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private VideoItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ProgressBar) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (VideoView) bindings[7]
        );
    setRootTag(root);
    // Leaves mDirtyFlags at 0x1 and requests a rebind, so hasPendingBindings is true until the
    // first pass.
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
    // Every variable id is refused because the layout defines none.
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
      // Only the flag is reset; the views keep whatever state other code has given them.
      mDirtyFlags = 0;
    }
  }
}
