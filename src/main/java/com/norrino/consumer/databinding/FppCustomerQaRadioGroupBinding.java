/*
 * Binds the radio-group question layout to typed fields: a LinearLayout with a label, a subtitle
 * and a RecyclerView. Both inflate forms feed bind, which checks question_label, radioGroupRv and
 * subtitleTextView in that order and throws naming the first one absent.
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

public final class FppCustomerQaRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root, the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutToHide;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final RecyclerView radioGroupRv;

  @NonNull
  public final TextView subtitleTextView;

  private FppCustomerQaRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutToHide, @NonNull TextView questionLabel,
      @NonNull RecyclerView radioGroupRv, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.layoutToHide = layoutToHide;
    this.questionLabel = questionLabel;
    this.radioGroupRv = radioGroupRv;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppCustomerQaRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppCustomerQaRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent only shapes the layout parameters. Attaching
    // happens once via addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fpp_customer_qa_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppCustomerQaRadioGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // There is no lookup for this one; the root is reused, and the cast fails early if the
      // layout's root is not a LinearLayout.
      LinearLayout layoutToHide = (LinearLayout) rootView;

      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      // The RecyclerView is still a required child: if it is absent, bind throws rather than
      // returning a binding with a null list.
      id = R.id.radioGroupRv;
      RecyclerView radioGroupRv = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRv == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new FppCustomerQaRadioGroupBinding((LinearLayout) rootView, layoutToHide,
          questionLabel, radioGroupRv, subtitleTextView);
    }
    // id is whichever lookup failed, e.g. radioGroupRv when the label was found but the list was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
