/*
 * Binds the multi-select question layout to typed fields: a LinearLayout holding a label, a
 * subtitle and a RecyclerView. inflate passes the new tree to bind, which checks the children in a
 * fixed order and throws naming the first id it cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FppCustomerQaMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; hiding it hides the whole question.
   */
  @NonNull
  public final LinearLayout layoutToHide;

  @NonNull
  public final RecyclerView multiSelectRv;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final TextView subtitleTextView;

  private FppCustomerQaMultiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutToHide, @NonNull RecyclerView multiSelectRv,
      @NonNull TextView questionLabel, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.layoutToHide = layoutToHide;
    this.multiSelectRv = multiSelectRv;
    this.questionLabel = questionLabel;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppCustomerQaMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppCustomerQaMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by inflate, so a null parent is
    // fine only when it is false.
    View root = inflater.inflate(R.layout.fpp_customer_qa_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppCustomerQaMultiSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
      // even if children are also missing.
      LinearLayout layoutToHide = (LinearLayout) rootView;

      id = R.id.multi_select_rv;
      // This is the first lookup, so it is the id reported when it and later views are both
      // missing.
      RecyclerView multiSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectRv == null) {
        break missingId;
      }

      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new FppCustomerQaMultiSelectBinding((LinearLayout) rootView, layoutToHide,
          multiSelectRv, questionLabel, subtitleTextView);
    }
    // When the lookup for subtitleTextView fails, id equals that id here and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
