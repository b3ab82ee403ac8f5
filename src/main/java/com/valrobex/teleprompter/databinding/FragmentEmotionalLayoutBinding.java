/*
 * Abstract binding type whose layout offers no view fields and no bindable variables, so
 * construction just passes through to ViewDataBinding.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmotionalLayoutBinding extends ViewDataBinding {
  protected FragmentEmotionalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
