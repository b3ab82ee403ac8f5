/*
 * Holds typed references to a layout's children, one of them the nested binding of an included
 * header, plus a bindable MineVM variable. The constructor only stores the views it is handed;
 * subclasses resolve them and must implement setVm, which writes the mVm field that getVm reads
 * back.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valrobex.teleprompter.vm.MineVM;
import com.valrobex.teleprompter.widget.TextLineLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextLineLayout collectionView;

  @NonNull
  public final ImageView imageIconIv;

  /**
   * Nested binding of the included header, not a plain View; its own views are reached through it.
   */
  @NonNull
  public final CommonHeaderLayoutBinding mineHeaderView;

  @NonNull
  public final LinearLayout mineParentView;

  @NonNull
  public final TextView nikeNmaeTv;

  @NonNull
  public final TextView openViewTv;

  @NonNull
  public final TextLineLayout problemView;

  @NonNull
  public final TextLineLayout scoreView;

  @NonNull
  public final TextLineLayout serviceView;

  @NonNull
  public final TextLineLayout suggestView;

  @NonNull
  public final TextView textview9;

  @NonNull
  public final ImageView vipImageView;

  @NonNull
  public final TextView vipStatusTv;

  /**
   * Written by the subclass setVm; protected so the concrete binding can assign it directly.
   */
  @Bindable
  protected MineVM mVm;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLineLayout collectionView,
      ImageView imageIconIv,
      CommonHeaderLayoutBinding mineHeaderView,
      LinearLayout mineParentView,
      TextView nikeNmaeTv,
      TextView openViewTv,
      TextLineLayout problemView,
      TextLineLayout scoreView,
      TextLineLayout serviceView,
      TextLineLayout suggestView,
      TextView textview9,
      ImageView vipImageView,
      TextView vipStatusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionView = collectionView;
    this.imageIconIv = imageIconIv;
    this.mineHeaderView = mineHeaderView;
    this.mineParentView = mineParentView;
    this.nikeNmaeTv = nikeNmaeTv;
    this.openViewTv = openViewTv;
    this.problemView = problemView;
    this.scoreView = scoreView;
    this.serviceView = serviceView;
    this.suggestView = suggestView;
    this.textview9 = textview9;
    this.vipImageView = vipImageView;
    this.vipStatusTv = vipStatusTv;
  }

  /**
   * The concrete binding stores the model, flags it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable MineVM vm);

  /**
   * Returns whatever setVm last stored, which is null until a model is set or after setVm(null).
   */
  @Nullable
  public MineVM getVm() {
    return mVm;
  }
}
