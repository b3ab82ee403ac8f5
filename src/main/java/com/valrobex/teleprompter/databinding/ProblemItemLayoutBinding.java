/*
 * Abstract binding that declares no variables and only stores the two TextView references its
 * constructor receives.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProblemItemLayoutBinding extends ViewDataBinding {
  /**
   * Both fields are final and set once in the constructor from the resolved bindings.
   */
  @NonNull
  public final TextView problemContent;

  @NonNull
  public final TextView problemTitle;

  protected ProblemItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView problemContent,
      TextView problemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.problemContent = problemContent;
    this.problemTitle = problemTitle;
  }
}
