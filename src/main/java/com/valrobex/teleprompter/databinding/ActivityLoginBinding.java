/*
 * Typed handle to the login layout's loginBtn text view, set once by the implementing subclass and
 * exposed as a final field.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginBtn;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBtn = loginBtn;
  }
}
