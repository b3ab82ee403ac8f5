/*
 * Abstract binding that stores twenty child references of a layout, among them a RecyclerView,
 * three LinearLayout check views, PriceTextLayout widgets and the nested binding of an included
 * header. It declares no bindable variables, so its constructor is the only logic: each argument
 * is assigned to the field of the same name.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valrobex.teleprompter.widget.PriceTextLayout;

public abstract class VipPayLayoutBinding extends ViewDataBinding {
  /**
   * The numbered fields form three parallel sets, averageTv, newPrice and oldPrice, each suffixed
   * 1 to 3; the check views use One, Two and Three instead of digits.
   */
  @NonNull
  public final PriceTextLayout averageTv1;

  @NonNull
  public final PriceTextLayout averageTv2;

  @NonNull
  public final PriceTextLayout averageTv3;

  @NonNull
  public final LinearLayout checkOneView;

  /**
   * Declared between checkOneView and checkTwoView because fields and parameters follow
   * alphabetical order rather than the suffix.
   */
  @NonNull
  public final LinearLayout checkThreeView;

  @NonNull
  public final LinearLayout checkTwoView;

  @NonNull
  public final TextView newPrice1;

  @NonNull
  public final TextView newPrice2;

  @NonNull
  public final TextView newPrice3;

  @NonNull
  public final TextView oldPrice1;

  @NonNull
  public final TextView oldPrice2;

  @NonNull
  public final TextView oldPrice3;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView textview5;

  /**
   * A nested binding, not a View; its own children are reached through its fields.
   */
  @NonNull
  public final CommonHeaderLayoutBinding vipHeadView;

  @NonNull
  public final LinearLayout vipParentView;

  /**
   * This binding never sets an adapter on it, as no adapter variable is declared.
   */
  @NonNull
  public final RecyclerView vipRecycler;

  @NonNull
  public final TextView vipStatusTv;

  protected VipPayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PriceTextLayout averageTv1,
      PriceTextLayout averageTv2,
      PriceTextLayout averageTv3,
      LinearLayout checkOneView,
      LinearLayout checkThreeView,
      LinearLayout checkTwoView,
      TextView newPrice1,
      TextView newPrice2,
      TextView newPrice3,
      TextView oldPrice1,
      TextView oldPrice2,
      TextView oldPrice3,
      TextView payBtn,
      TextView textview3,
      TextView textview4,
      TextView textview5,
      CommonHeaderLayoutBinding vipHeadView,
      LinearLayout vipParentView,
      RecyclerView vipRecycler,
      TextView vipStatusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageTv1 = averageTv1;
    this.averageTv2 = averageTv2;
    this.averageTv3 = averageTv3;
    this.checkOneView = checkOneView;
    this.checkThreeView = checkThreeView;
    this.checkTwoView = checkTwoView;
    this.newPrice1 = newPrice1;
    this.newPrice2 = newPrice2;
    this.newPrice3 = newPrice3;
    this.oldPrice1 = oldPrice1;
    this.oldPrice2 = oldPrice2;
    this.oldPrice3 = oldPrice3;
    this.payBtn = payBtn;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.textview5 = textview5;
    this.vipHeadView = vipHeadView;
    this.vipParentView = vipParentView;
    this.vipRecycler = vipRecycler;
    this.vipStatusTv = vipStatusTv;
  }
}
