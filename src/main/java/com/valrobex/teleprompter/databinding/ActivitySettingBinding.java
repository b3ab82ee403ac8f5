/*
 * Typed handles to the Setting layout: five TextLineLayout rows, the included header's binding and
 * the root linear layout. Each is a final field assigned once, from parameters the subclass
 * supplies in this exact order; because five parameters share one type, swapping two of them would
 * compile yet bind the wrong rows.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.valrobex.teleprompter.widget.TextLineLayout;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextLineLayout minSetAbout;

  /**
   * minSetLoginOut and minSetLogout are separate rows with separate ids.
   */
  @NonNull
  public final TextLineLayout minSetLoginOut;

  @NonNull
  public final TextLineLayout minSetLogout;

  @NonNull
  public final TextLineLayout minSetPrivacyPolicy;

  @NonNull
  public final TextLineLayout minSetUserProtocol;

  @NonNull
  public final CommonHeaderLayoutBinding settingHeaderView;

  @NonNull
  public final LinearLayout settingParentView;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLineLayout minSetAbout,
      TextLineLayout minSetLoginOut,
      TextLineLayout minSetLogout,
      TextLineLayout minSetPrivacyPolicy,
      TextLineLayout minSetUserProtocol,
      CommonHeaderLayoutBinding settingHeaderView,
      LinearLayout settingParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minSetAbout = minSetAbout;
    this.minSetLoginOut = minSetLoginOut;
    this.minSetLogout = minSetLogout;
    this.minSetPrivacyPolicy = minSetPrivacyPolicy;
    this.minSetUserProtocol = minSetUserProtocol;
    this.settingHeaderView = settingHeaderView;
    this.settingParentView = settingParentView;
  }
}
