/*
 * Holds final references to a layout's LinearLayout, a TabLayout and a ViewPager2, stored by the
 * constructor; pairing the tabs with the pager is not done here.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout discoverParentView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp2;

  protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout discoverParentView,
      TabLayout tabLayout,
      ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverParentView = discoverParentView;
    this.tabLayout = tabLayout;
    this.vp2 = vp2;
  }
}
