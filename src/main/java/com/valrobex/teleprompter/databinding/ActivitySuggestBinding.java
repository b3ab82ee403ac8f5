/*
 * Holds typed references to one layout's views: two EditText inputs, a TextView, the root
 * LinearLayout and the binding of an included header layout. The fields are final and filled once
 * by the constructor, which a concrete subclass calls after locating the views; screen code then
 * reads them directly instead of looking views up by id.
 */
package com.valrobex.teleprompter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySuggestBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedbackMsgEdit;

  @NonNull
  public final EditText feedbackMsgEditContact;

  @NonNull
  public final TextView minFeedbackSubmitLayout;

  @NonNull
  public final CommonHeaderLayoutBinding suggestHeaderView;

  @NonNull
  public final LinearLayout suggestParentView;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it; the concrete subclass passes 0.
   */
  protected ActivitySuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedbackMsgEdit,
      EditText feedbackMsgEditContact,
      TextView minFeedbackSubmitLayout,
      CommonHeaderLayoutBinding suggestHeaderView,
      LinearLayout suggestParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackMsgEdit = feedbackMsgEdit;
    this.feedbackMsgEditContact = feedbackMsgEditContact;
    this.minFeedbackSubmitLayout = minFeedbackSubmitLayout;
    this.suggestHeaderView = suggestHeaderView;
    this.suggestParentView = suggestParentView;
  }
}
