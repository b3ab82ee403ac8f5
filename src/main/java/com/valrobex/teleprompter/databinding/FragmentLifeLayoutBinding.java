/*
 * Abstract binding type with no view fields and no bindable variables; its constructor hands every
 * argument straight to ViewDataBinding.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLifeLayoutBinding extends ViewDataBinding {
  protected FragmentLifeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
