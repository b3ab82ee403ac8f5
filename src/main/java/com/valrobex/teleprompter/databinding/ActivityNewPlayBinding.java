/*
 * Typed handles to the NewPlay layout: two text views, two edit texts, the root linear layout and
 * the included header's binding, each a final field set once by the constructor; the subclass
 * passes them in this parameter order, so a reorder on one side must be matched on the other.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView beginTeleprompterBtn;

  @NonNull
  public final EditText playEdit;

  @NonNull
  public final CommonHeaderLayoutBinding playHeaderview;

  @NonNull
  public final EditText playNameEt;

  @NonNull
  public final LinearLayout playParentView;

  @NonNull
  public final TextView saveBtn;

  protected ActivityNewPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beginTeleprompterBtn,
      EditText playEdit,
      CommonHeaderLayoutBinding playHeaderview,
      EditText playNameEt,
      LinearLayout playParentView,
      TextView saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beginTeleprompterBtn = beginTeleprompterBtn;
    this.playEdit = playEdit;
    this.playHeaderview = playHeaderview;
    this.playNameEt = playNameEt;
    this.playParentView = playParentView;
    this.saveBtn = saveBtn;
  }
}
