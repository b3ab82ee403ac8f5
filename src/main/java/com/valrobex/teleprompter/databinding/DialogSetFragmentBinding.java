/*
 * Holds final references to a layout's three SeekBars, three paired TextViews and a fourth
 * TextView, and adds a static inflate helper. Of the bindings here it is the only one that can
 * inflate itself: DataBindingUtil looks up the binding class registered for the layout resource,
 * so callers get a ready binding without a parent.
 */
package com.valrobex.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valrobex.teleprompter.R;

public abstract class DialogSetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar alphaSb;

  @NonNull
  public final TextView alphaTv;

  @NonNull
  public final TextView closeDialog;

  @NonNull
  public final SeekBar speedSb;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final SeekBar textSb;

  @NonNull
  public final TextView textTv;

  protected DialogSetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar alphaSb,
      TextView alphaTv,
      TextView closeDialog,
      SeekBar speedSb,
      TextView speedTv,
      SeekBar textSb,
      TextView textTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaSb = alphaSb;
    this.alphaTv = alphaTv;
    this.closeDialog = closeDialog;
    this.speedSb = speedSb;
    this.speedTv = speedTv;
    this.textSb = textSb;
    this.textTv = textTv;
  }

  @NonNull
  public static DialogSetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root that takes no layout params
    // from any parent; the caller must attach it.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_set_fragment, null, false);
  }
}
