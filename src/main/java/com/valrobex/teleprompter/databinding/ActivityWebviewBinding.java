/*
 * Holds typed, final references to a layout's LinearLayout, its Html5Webview and the binding of an
 * included header layout. The constructor only stores what a concrete subclass found in the view
 * tree, so callers reach these views without id lookups.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.valrobex.teleprompter.widget.Html5Webview;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderLayoutBinding webHeaderView;

  @NonNull
  public final Html5Webview webview;

  @NonNull
  public final LinearLayout webviewParentView;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderLayoutBinding webHeaderView,
      Html5Webview webview,
      LinearLayout webviewParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webHeaderView = webHeaderView;
    this.webview = webview;
    this.webviewParentView = webviewParentView;
  }
}
